/*
 * Shows a web page in an embedded browser view, starting from the address passed under the "url"
 * key, and wraps it with toolbar buttons, an options menu, resource sniffing and download
 * handling. onCreate configures the WebView and its client, and _$_viewAutomaticSettingEvent
 * attaches the chrome client, the download listener and the click listeners before calling
 * __layoutIsLoaded for the status bar, the toolbar and the password tip. Page downloads go to
 * handleDownloadStart, which either passes the link to wl.fw or runs the dow downloader with the
 * DownloadView showing progress, and then dkwj opens the saved file. Several callbacks share the
 * fields fwurl, webView, 下载链接 and 下载路径, so the download fields must be set before the button's
 * start callback reads them.
 */
package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zaltano.downloadprogress.widget.DownloadView;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.unstoppable.submitbuttonview.SubmitButton;
import com.yyz.webtozip.util.WebToFile;

import es.dmoral.toasty.Toasty;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebChromeClient;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;

import java.net.URLDecoder;

import me.jingbin.progress.WebProgress;

import xz.dow;

/**
 * Members reached through llq.this, such as st, zf and sj, come from the superclass, since none
 * are declared here; lei and 类 both hold this instance so anonymous classes can refer to it.
 */
public class llq extends iActivity {

    /**
     * Used as the Context for the Toasty messages that report the result of packaging a site.
     */
    public final llq lei = this;
    public jdt jd;
    public Uri uri;
    /**
     * Holds the most recent sniffed address that matched ".mp4", ".m3u8" or "video"; each later
     * match replaces it.
     */
    public Object wybf = null;
    public WebProgress mProgress;
    public gjlbj.gjl tool;
    /**
     * Changed to "下载完成" by the downloader's completion callback.
     */
    public String 状态 = "开始下载";
    /**
     * Assigned in __layoutIsLoaded and used by llqurl to start the external-app intent, so it
     * stays null until that method has run.
     */
    public Activity 活动;
    /**
     * This field and 下载路径 are set in handleDownloadStart before the DownloadView starts, because
     * the start callback reads them rather than the local url.
     */
    public String 下载链接;
    public String 下载路径;
    public final llq 类 = this;
    /**
     * Holds the file name taken from Content-Disposition while it is being cleaned in
     * handleDownloadStart.
     */
    public String apkkk = "";
    public DownloadView button;
    public static String hqdz;
    /**
     * Holds the starting address; set(), the sniffing reload, site packaging and the source view
     * all load or fetch this value rather than the page currently shown.
     */
    public String fwurl;
    /**
     * Built in zyxt; 嗅探 adds rows to it, so sniffing works only after zyxt has created the list,
     * which zyxt ensures by assigning it before it installs the sniffing client.
     */
    public v7lb.UserAdapter lbspq2;
    /**
     * Wrapper around the page view; its st field is the WebView whose settings and client are
     * configured below.
     */
    public i.runlibrary.app.v.llq webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llq);
        _$_viewAutomaticSettingEvent();
        // The same "url" value goes into the local 网址 for the first load and into fwurl for later
        // reloads.
        String 网址 = sj.hqtz("url");
        fwurl = sj.hqtz("url");
        webView = st.llq(R.id.browser_llq1);
        jd = st.jdt(R.id.browser_jdt1);
        mProgress = st.st(R.id.v2);
        webView.zrwz(网址);
        button = st.st(R.id.v1);
        // The eight checks cover common image extensions; when one matches, the loading button is
        // shown, and its click runs onSbtnLoadingClick to save the address as a .png.
        if( zf.cjw(网址, "bmp")||zf.cjw(网址, "jpg")||zf.cjw(网址, "png")||zf.cjw(网址, "tif")||zf.cjw(网址, "gif")||zf.cjw(网址, "svg")||zf.cjw(网址, "webp")||zf.cjw(网址, "jpeg") ) {
                findViewById(R.id.sbtn_loading).setVisibility(View.VISIBLE);
            }
        // 设置1 and 设置 are the settings of the same WebView, so the later
        // setBuiltInZoomControls(true) is the value that holds, while on-screen zoom buttons stay
        // hidden.
        WebSettings 设置1 = webView.st.getSettings();
        设置1.setDisplayZoomControls(false);
        设置1.setBuiltInZoomControls(false);
        WebSettings 设置 = webView.st.getSettings();
        // Only the string "false" under $llqjs.txt turns JavaScript off; the settings switch
        // writes String.valueOf of its state under this key, so its "false" and "true" values map
        // back here.
        设置.setJavaScriptEnabled(!zf.dy(wj.dqwb("$llqjs.txt"), "false"));
        设置.setUseWideViewPort(true);
        // Works the same way as the JavaScript flag, using the $llqsf.txt key that the zoom switch
        // writes.
        设置.setSupportZoom(!zf.dy(wj.dqwb("$llqsf.txt"), "false"));
        设置.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        设置.supportMultipleWindows();
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and reaches the
        // network only when nothing is cached.
        设置.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        设置.setAllowFileAccess(true);
        设置.setNeedInitialFocus(true);
        设置.setBuiltInZoomControls(true);
        设置.setJavaScriptCanOpenWindowsAutomatically(true);
        设置.setLoadWithOverviewMode(true);
        // Lets https pages load http subresources instead of having them blocked.
        设置.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        设置.setLoadsImagesAutomatically(true);
        设置.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.st.loadUrl(网址);
        webView.st.setWebViewClient(
            new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    llq.this.llqurl(view, url);
                    return true;
                }

                @Override
                public void onReceivedSslError(
                    WebView view, 
                    SslErrorHandler handler, 
                    SslError error
                ) {
                    // Any certificate error cancels the load, so such pages stop loading and are
                    // not shown.
                    handler.cancel();
                }
            }
        );
        // A click on the WebView itself finishes the activity.
        webView.st.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    finish();
                }
            }
        );
        set(st.llq(R.id.browser_llq1));
    }

    @Override
    public void __layoutIsLoaded(Activity ACTIVITYNOTFOUND, View activityRootView) {
        // Sets a white status bar, then the status-bar spacer view gets the bar's height through
        // g(屏幕.ztl).
        xt.pm 屏幕 = xt.pm();
        屏幕.ztl("#ffffff", 1);
        // DialogX must be initialised before any PopTip, WaitDialog or BottomDialog is shown;
        // MaterialStyle becomes the style for all of them.
        DialogX.init(this);
        DialogX.globalStyle = MaterialStyle.style();
        st.xdbj(R.id.browser_ztl).g(屏幕.ztl);
        tool = st.gjlbj(R.id.browser_gjlbj1).gjl();
        tool.zanxs(true);
        tool.zanxjt(true);
        tool.zanky(true);
        // The toolbar arrow closes through gj.gb, the same call the back key uses when there is no
        // history.
        tool.zanjtsj(
            new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    gj.gb();
                }
            }
        );
        活动 = ACTIVITYNOTFOUND;
        String password = sj.hqtz("pass");
        // The tip appears only when "pass" is neither null nor empty; its copy button puts the
        // password through xt.jqbxr and confirms with a second tip, and the tip closes itself
        // after 7000 ms.
        if(!zf.dy(password , null)&&!zf.dy(password , "")) {
            final String final_password = password;
            PopTip.show("网盘访问密码: " + password , "复制").setButton(
                new OnDialogButtonClickListener<PopTip>() {
                    @Override
                    public boolean onClick(PopTip popTip, View v) {
                        xt.jqbxr(final_password);
                        PopTip.show("复制成功");
                        return false;
                    }
                }
            ).showShort().autoDismiss(7000);
        }
    }

    /**
     * The intent has no action, only a parsed URL with type video/mp4, so intent resolution picks
     * the receiver; if nothing matches, startActivity throws ActivityNotFoundException.
     */
    public static void dk(iActivity activity, String url) {
        Intent intent = new Intent();
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        activity.startActivity(intent);
    }

    /**
     * Fills the sniffing dialog's list, shows a wait dialog, then replaces the page client with
     * one that reports every resource request and reloads fwurl. The onCreate client, with its
     * llqurl routing and certificate cancel, is dropped for the rest of the activity, and the
     * default WebViewClient handling applies to certificate errors.
     */
    public void zyxt(View view) {
        lbspq2 = st.v7lb(view, R.id.v7lb1).v7lbspq(ziyuanxiutanliebiao.class, R.layout.ziyuanxiutanliebiao, 
            new v7lb.OnUserAdapterView() {
                @Override
                public void getView(v7lb.UserAdapter p1, int p2, View p3) {
                    // Key -1 is the slot that 嗅探 fills with the cleaned address, so the icon is
                    // chosen from the address itself.
                    sj.lb lb = llq.this.sj.lb(p3);
                    tx tx = llq.this.st.tx(p3, R.id.tx1);
                    Object 名称 = lb.lbcfsj(-1);
                    // The tests run in a fixed order: "apk" first, then image extensions, then the
                    // video markers, then archive and web-file names, else the unknown icon. A
                    // name containing both "apk" and ".mp4" therefore gets the apk icon.
                    if(llq.this.zf.cz(名称 , "apk") != false) {
                        tx.tx(R.mipmap.download_file_type_apk);
                    } else if(llq.this.zf.cjw(名称 , "bmp") == false && llq.this.zf.cjw(名称 , "jpg") == false && llq.this.zf.cjw(名称 , "png") == false && llq.this.zf.cjw(名称 , "tif") == false && llq.this.zf.cjw(名称 , "gif") == false && llq.this.zf.cjw(名称 , "svg") == false && llq.this.zf.cjw(名称 , "webp") == false && llq.this.zf.cjw(名称 , "jpeg") == false) {
                        if(llq.this.zf.cz(名称 , ".mp4") == false && llq.this.zf.cz(名称 , ".m3u8") == false && llq.this.zf.cz(名称 , "video") == false) {
                            if(llq.this.zf.cz(名称 , "zip") == false && llq.this.zf.cz(名称 , "7z") == false && llq.this.zf.cz(名称 , "rar") == false && llq.this.zf.cz(名称 , "js") == false && llq.this.zf.cz(名称 , "css") == false && llq.this.zf.cz(名称 , "html") == false) {
                                tx.tx(R.mipmap.download_file_type_unknown);
                            } else {
                                tx.tx(R.mipmap.download_file_type_doc);
                            }
                        } else {
                            tx.tx(R.mipmap.download_file_type_video);
                        }
                    } else {
                        tx.tx(R.mipmap.download_file_type_picture);
                    }

                }
            }
        );
        // Back closes only the wait dialog, and the first sniffed request also closes it from 嗅探.
        WaitDialog.show("正在嗅探中…").setOnBackPressedListener(
            new OnBackPressedListener<WaitDialog>() {
                @Override
                public boolean onBackPressed(WaitDialog waitDialog) {
                    WaitDialog.dismiss();
                    return false;
                }
            }
        );
        webView.st.setWebViewClient(
            new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only addresses starting with "http" are loaded; others are dropped silently
                    // because true is still returned.
                    if(url.startsWith("http")) {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    llq.this.嗅探(url);
                    return super.shouldInterceptRequest(view , url);
                }
            }
        );
        // Reloading fwurl through the new client makes each resource of the start page pass
        // through shouldInterceptRequest.
        webView.zrwz(fwurl);
    }

    /**
     * Adds one row per requested address, storing the zf.qctwkg result under both key -1 and
     * R.id.wb1. The list refresh, dialog dismiss and video check are placed in a Runnable given to
     * gj.jmxc, since the caller runs off the UI thread.
     */
    public void 嗅探(String 嗅探) {
        lbspq2.j(new int[]{-1, R.id.wb1}, new String[]{
            zf.qctwkg(嗅探),
            zf.qctwkg(嗅探)
        });
        gj.jmxc(
            new Runnable() {
                @Override
                public void run() {
                    lbspq2.sx();
                    WaitDialog.dismiss();
                    if (zf.cz(嗅探, ".mp4") || zf.cz(嗅探, ".m3u8") || zf.cz(嗅探, "video")){
                        gj.sc(嗅探 + "视频资源");
                        wybf = 嗅探;
                    } else {
                        gj.sc(嗅探 + "其他");
                    }
                }
            }
        );
    }

    /**
     * fullPath and msg are the same path in the fixed Download folder; the hint dialog is shown
     * first, and xxbj2 gets kjd("8") here after handleDownloadStart gave it kjd("0"), so the two
     * calls bracket the download.
     */
    public void dkwj(String filePath) {
        String fullPath = "/storage/emulated/0/沐享社区/Download/"+filePath;
        String msg = "/storage/emulated/0/沐享社区/Download/"+filePath;
        try {
            st.tc(null, "提示", "如果无法下载，请点击右上角更多选择浏览器打开", "好的",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                           gj.sc("按钮1");
                        }
                    });
            st.xxbj(R.id.xxbj2).kjd("8");
            gj.sc(fullPath);
            wj.dk(fullPath);
        } catch (Throwable after) {
            gj.sc(after);
            try {
                wj.dk(fullPath);
            } catch (Throwable e) {
                // 如果直接打开文件失败，尝试通过Intent分享文件
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*"); // 设置文件MIME类型
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(msg));
                startActivity(Intent.createChooser(shareIntent, "分享文件"));
            }
        }
    }

    public void llqurl(WebView p1, String p2) {
        if(zf.ckt(p2 , "http://")==false && zf.ckt(p2 , "https://")==false) {
            AlertDialog view = 视图.弹窗(null, "提示", "请求打开第三方应用," + "是否继续?", "打开", "取消", 
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(p2));
                            活动.startActivity(intent);
                        } catch(Throwable error) {
                            String 网址 = sj.hqtz("url");
                        wl.fw(网址);
                        }
                    }
                }, 
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //啥也不干
                    }
                }
            );
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose
            // open or cancel.
            view.setCancelable(false);
            view.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
        } else {
            // http and https addresses load in the same view, which completes the navigation that
            // shouldOverrideUrlLoading declined.
            p1.loadUrl(p2);
        }
    }

    /**
     * The window's whole view tree is removed before the normal finish runs.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    /**
     * Requests the address named by $Appurl.txt through wl.hq and sets a HYBBS_HEX cookie for that
     * address from the part of the reply that follows "HYBBS_HEX=". It then reloads fwurl through
     * gj.jmxc so the cookie is sent with the reload. Any throwable skips both the cookie and the
     * reload without a message.
     */
    public void set(i.runlibrary.app.v.llq browser) {
        final i.runlibrary.app.v.llq browser2 = browser;
        final String serverAddress = wj.dqwb("$Appurl.txt")+"";
        try {
            String serverAddress2 = wj.dqwb("$Appurl.txt")+"";
            String 响应头 = wl.hq(serverAddress2);
            cookie.set(serverAddress, ("HYBBS_HEX="+zf.qc(响应头, "HYBBS_HEX=", null)));
            cookie.get(serverAddress);
            gj.jmxc(
                new Runnable() {
                    @Override
                    public void run() {
                        browser2.st.loadUrl(fwurl);
                    }
                }
            );
        } catch(Throwable exception) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and leaves the view on a blank page.
        webView.st.loadUrl("about:blank");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history when there is any, otherwise closes through gj.gb; false
        // is returned for every key, and the superclass is never called.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(webView.kht()) {
                webView.kzqjht(-1);
            } else {
                gj.gb();
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menus) {
        getMenuInflater().inflate(R.menu.webview, menus);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem p1) {
        // The desktop choice replaces the first bracketed group of the default agent and drops "
        // Mobile". For example, "Mozilla/5.0 (Linux; Android 13; K) AppleWebKit/537.36 Mobile
        // Safari/537.36" becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36
        // Safari/537.36". The Android choice passes null to restore the default, and both choices
        // reload the starting "url".
        if(p1.getItemId() == R.id.UA) {
            st.tc(null, "UA设置", "切换浏览器UA标识", "电脑", "安卓", "取消", 
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        i.runlibrary.app.v.llq llq = st.llq(R.id.browser_llq1);
                        llq.st.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(llq.this).replaceFirst("\\([^)]*\\)", "(X11; Linux x86_64)").replace(" Mobile", ""));
                        llq.zrwz(sj.hqtz("url"));
                        llq.csh();
                            gj.sc("按钮1");
                    }
                }, 
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        i.runlibrary.app.v.llq llq = st.llq(R.id.browser_llq1);
                        llq.st.getSettings().setUserAgentString(null);
                        llq.zrwz(sj.hqtz("url"));
                        llq.csh();
                            gj.sc("按钮2");
                    }
                }, 
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                            gj.sc("按钮3");
                    }
            });
        }
        // Packaging runs on a worker thread with fwurl after zf.th with "https" and "http";
        // getSrc's boolean picks the success or error toast, shown after the wait dialog is
        // dismissed.
        if(p1.getItemId() == R.id.打包) {
            WaitDialog.show("正在打包网站…").setOnBackPressedListener(
                new OnBackPressedListener<WaitDialog>() {
                    @Override
                    public boolean onBackPressed(WaitDialog waitDialog) {
                        WaitDialog.dismiss();
                        return false;
                    }
                }
            );
            gj.xc(
                new Thread() {
                    @Override
                    public void run() {
                        WebToFile webToFile = new WebToFile("/storage/emulated/0/示例应用/网站源码", zf.th(fwurl, "https", "http"));
                        boolean fhss = webToFile.getSrc();
                        gj.jmxc(
                            new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();
                                    if(fhss) {
                                        Toasty.success(lei, "打包成功/storage/emulated/0/示例应用/网站源码/", 
                                        0,
                                        true
                                        ).show();
                                    } else {
                                        Toasty.error(lei, "打包异常网站可能存在加密,请换一个姿势试试", 0, true).show();
                                    }
                                }
                            }
                        );
                    }
                }
            );
        }
        if(p1.getItemId() == R.id.设置) {
            xxbj 消息 = st.xxbj();
            消息.jm(new Class[]{
                llqsz.class
            }, new int[]{
                R.layout.llqsz
            });
            st.tc(null, "WebView", 消息).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
            // 开关取网页当前设置（打开时读自 $llqjs.txt、$llqsf.txt，未存时为开），切换即存并用于网页
            CompoundButton.OnCheckedChangeListener 开关 = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton p1, boolean p2) {
                    // Only the JavaScript switch reloads the page; a zoom change is stored and
                    // applied without a reload.
                    if(p1.getId() == R.id.kg1) {
                        wj.xrwb("$llqjs.txt", String.valueOf(p2));
                        webView.st.getSettings().setJavaScriptEnabled(p2);
                        webView.st.reload();
                    } else {
                        wj.xrwb("$llqsf.txt", String.valueOf(p2));
                        webView.st.getSettings().setSupportZoom(p2);
                    }
                }
            };
            kg js = st.kg(消息, R.id.kg1);
            kg sf = st.kg(消息, R.id.kg2);
            // The switches are set to the current settings before their listener is attached, so
            // setting them does not trigger a write or a reload.
            js.xzzt(webView.st.getSettings().getJavaScriptEnabled());
            sf.xzzt(webView.st.getSettings().supportZoom());
            ((CompoundButton) js.st).setOnCheckedChangeListener(开关);
            ((CompoundButton) sf.st).setOnCheckedChangeListener(开关);
            
        }
        if(p1.getItemId() == R.id.复制) {
            // Copies the address currently shown, which can differ from fwurl after navigation.
            xt.jqbxr(webView.wz());
            gj.ts("已复制");
        }
        if(p1.getItemId() == R.id.刷新) {
            webView.st.reload();
        }
        if(p1.getItemId() == R.id.打开) {
            // Passes the current address to wl.fw, the same call used for downloads handled
            // outside the app.
            wl.fw(webView.wz());
        }
        if(p1.getItemId() == R.id.源码) {
            // WebView opens no view-source: address, so the page's source is saved as a text file
            // and the new browser shows that file.
            gj.xc(new Thread() {
                public void run() {
                    // The page source is fetched from fwurl as UTF-8 on a worker thread, and the
                    // new llq receives the file address under the same "url" key that onCreate
                    // reads.
                    wj.xrwb("$llqym.txt", wl.hq(fwurl, "utf-8"));
                    gj.tz(llq.class, new String[]{
                        "url"
                    }, new String[]{
                        "file://" + getFilesDir() + "/llqym.txt"
                    });
                }
            });
        }
        if(p1.getItemId() == R.id.嗅探) {
            // Binding the dialog view runs zyxt, which starts sniffing as soon as the dialog is
            // shown.
            new BottomDialog("资源嗅探", "已嗅探到该网页以下所有资源", 
                new OnBindView<BottomDialog>(R.layout.ziyuanxiutan) {
                    @Override
                    public void onBind(BottomDialog p1, View p2) {
                        llq.this.zyxt(p2);
                    }
                }
             ).show();
        }
        if(p1.getItemId() == R.id.下载设置) {
            // The stored word is what handleDownloadStart checks: a value containing "浏览器" sends
            // downloads to wl.fw, and anything else uses the built-in downloader.
            st.tc(null, "下载设置", "默认内置下载器,也可以到设置切换", "浏览器", "内置", 
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        wj.xrwb("$llqxzsz.txt", "浏览器");
                    }
               }, 
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface p1, int p2) {
                        wj.xrwb("$llqxzsz.txt", "内置");
                    }
               }
            ).getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
        }
        // Returns false for every item, even those handled above.
        return false;
    }
    private void _$_viewAutomaticSettingEvent() {
        // Passes this activity and a null root view, so the lookups below go through the
        // activity's own layout.
        _$_viewAutomaticSettingEvent(this, null);
    }

    // 设置视图监听事件
    @Override
    public void _$_viewAutomaticSettingEvent(Activity ACTIVITYNOTFOUND, View activityRootView) {
        ProgressBar browser_jdt1 = (ProgressBar) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.browser_jdt1);
        LinearLayout browser_xxbj1 = (LinearLayout) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.browser_xxbj1);
        try {
            // Any exception from csh is ignored, so view setup continues.
            st.llq(R.id.browser_llq1).csh();
        } catch(Exception exception) {

        }
        WebView browser_llq1 = (WebView) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.browser_llq1);
        // The chrome client is given the WebView before it is installed, and it forwards progress
        // to handleProgressChanged.
        webChromeClient.setWebView(browser_llq1);
        browser_llq1.setWebChromeClient(webChromeClient);
        browser_llq1.setDownloadListener(downloadListener);
        LinearLayout xxbj4 = (LinearLayout) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.xxbj4);
        xxbj4.setOnClickListener(xxbj4ClickListener);
        LinearLayout xxbj6 = (LinearLayout) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.xxbj6);
        xxbj6.setOnClickListener(xxbj6ClickListener);
        LinearLayout xxbj8 = (LinearLayout) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.xxbj8);
        xxbj8.setOnClickListener(xxbj8ClickListener);
        LinearLayout xxbj10 = (LinearLayout) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.xxbj10);
        xxbj10.setOnClickListener(xxbj10ClickListener);
        LinearLayout xxbj1 = (LinearLayout) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.xxbj1);
        xxbj1.setOnClickListener(xxbj1ClickListener);
        SubmitButton sbtn_loading = (SubmitButton) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.sbtn_loading);
        sbtn_loading.setOnClickListener(sbtnLoadingClickListener);
        DownloadView v1 = (DownloadView) findViewById(ACTIVITYNOTFOUND, activityRootView, R.id.v1);
        // Runs last, after every listener is attached, so tool is ready before any progress
        // callback uses it.
        __layoutIsLoaded(ACTIVITYNOTFOUND , activityRootView);
    }

    private onWebChromeClient webChromeClient = new onWebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            handleProgressChanged(view, newProgress);
        }
    };

    /**
     * At 100 a worker thread calls gj.zt(60) and then sets the toolbar title to the page title
     * through gj.jmxc; below 100 the title shows the percentage, for example "正在加载...45%" for 45.
     * The progress bar is updated on every call.
     */
    private void handleProgressChanged(WebView view, int newProgress) {
        if(newProgress == 100) {
            gj.xc(
                new Thread() {
                    @Override
                    public void run() {
                        gj.zt(60);
                        gj.jmxc(
                            new Runnable() {
                                @Override
                                public void run() {
                                    tool.bt(webView.bt());
                                }
                            }
                        );
                    }
                }
            );
        } else {
            tool.bt("正在加载..." + newProgress + "%");
        }
        mProgress.setWebProgress(newProgress);
        mProgress.setColor("#FF2196F3");
        mProgress.setColor("#ff008bfd", "#fff1f13f");
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            handleDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
        }
    };
    /**
     * Downloads go to wl.fw when the filename part of Content-Disposition is null, empty or "[]",
     * when the cleaned name is empty, when the stored choice is "浏览器", or when anything throws.
     * Otherwise the cleaned name becomes the local file name for the built-in downloader.
     */
    private void handleDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            if(zf.dy(zf.qc(contentDisposition, "filename=", null) , null)||zf.dy(zf.qc(contentDisposition, "filename=", null) , "")|| zf.dy(zf.qc(contentDisposition, "filename=", null),"[]")) {
                wl.fw(url);
            } else {
                apkkk = zf.qc(contentDisposition, "filename=", null);
                apkkk = zf.th(apkkk, "\"", "");
                try {
                    // Keeps only ASCII letters, digits, dots and CJK characters from U+4E00 to
                    // U+9FA5; for example "my app v1.apk" becomes "myappv1.apk", which also
                    // removes any path separators.
                    apkkk = apkkk.replaceAll("[^a-zA-Z0-9.\u4e00-\u9fa5]", "");
                } catch(Throwable after) {
                    wl.fw(url);
                }
                if(zf.dy(apkkk , null)||zf.dy(apkkk , "")) {
                    wl.fw(url);
                } else {
                    String decoded_str = null;
                    try {
                        // If decoding throws, the cleaned name is used as it is, and both branches
                        // set the link so the downloader always has one.
                        decoded_str = URLDecoder.decode(apkkk.toString());
                        下载路径 = decoded_str;
                        下载链接 = url;
                    } catch(Throwable error) {
                        下载路径 = apkkk;
                        下载链接 = url;
                    }
                    String output = wj.dqwb("$llqxzsz.txt");
                    if(zf.cz(output , "浏览器")) {
                        wl.fw(url);
                    } else {
                        gj.ts("如果无法下载请点击右上角更多选择浏览器打开!");
                        // xxbj2 gets kjd("0") when the download starts; dkwj gives it "8" after
                        // completion.
                        st.xxbj(R.id.xxbj2).kjd("0");
                        try {
                            button.start(new DownloadView.OnCompleteListener() {
                                @Override
                                public void startComplete() {
                                    dow downloader = new dow();
                                    downloader.setondow(new dow.ondow() {
                                        @Override
                                        public void dowing(int totalSize, int downloadedSize) {
                                            try {
                                                // The division is done in double so it does not
                                                // truncate to zero: 512 of 2048 gives 0.25 × 100 =
                                                // 25. A total of 0 gives Infinity, which casts to
                                                // Integer.MAX_VALUE, or NaN, which casts to 0 when
                                                // nothing has been downloaded.
                                                int percent = (int) (((double) downloadedSize / totalSize) * 100);
                                                button.setProgress(percent);
                                                button.setText(percent + "%");
                                            } catch(Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void dowok(String path) {
                                            状态 = "下载完成";
                                            // Opens the saved file by name; dkwj adds the same
                                            // Download folder prefix used when saving.
                                            dkwj(下载路径);
                                        }
                                    });
                                    // The target is the fixed Download folder plus the decoded
                                    // name, so a second download with the same name uses the same
                                    // path.
                                    downloader.dowmFile(下载链接, "/storage/emulated/0/沐享社区/Download/"+下载路径);
                                }
                            });
                        } catch(Throwable error) {
                           wl.fw(url);
                        }
                    }
                }
            }
        } catch(Throwable after) {
            wl.fw(url);
        }
    }

    private View.OnClickListener xxbj4ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj4Click(view);
        }
    };
    private void onXxbj4Click(View view) {
        // Works the same as the back key: history first, otherwise the activity closes.
        if(webView.kht()) {
            webView.kzqjht(-1);
        } else {
            gj.gb();
        }
    }

    private View.OnClickListener xxbj6ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj6Click(view);
        }
    };
    private void onXxbj6Click(View view) {
        // Passes 1, the opposite step to the -1 that the back handlers pass.
        webView.kzqjht(1);
    }

    private View.OnClickListener xxbj8ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj8Click(view);
        }
    };
    private void onXxbj8Click(View view) {
        webView.st.reload();
    }

    private View.OnClickListener xxbj10ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj10Click(view);
        }
    };
    private void onXxbj10Click(View view) {
        try {
            String 网址 = webView.wz();
            // Any throwable from reading or passing on the address is ignored.
            wl.fw(网址);
        } catch(Throwable after) {                    
                    
        }
    }

    private View.OnClickListener xxbj1ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onXxbj1Click(view);
        }
    };
    /**
     * On a worker thread it stops at once if main.network_security() returns true. Otherwise it
     * saves the starting "url" as a .png whose name is sj.md5 of a number from zf.sjs(1, 999999).
     * Result 0 shows success and broadcasts the folder from wj.hqml to the media scanner, 1
     * reports that the file exists, and any other value reports failure.
     */
    private void onXxbj1Click(View view) {
        gj.xc(
            new Thread() {
                @Override
                public void run() {
                    if (main.network_security()) return;
                    String 网址 = sj.hqtz("url");
                    long 签名 = zf.sjs(1, 999999);
                    String 路径 = "/storage/emulated/0/沐享社区/Download/"+sj.md5(签名)+".png";
                    boolean 标识 = true;
                    int 下载 = wl.xz(网址, 路径, 标识);
                    gj.jmxc(
                        new Runnable() {
                            @Override
                            public void run() {
                                if(下载 == 0) {
                                    gj.ts("下载成功" + 路径);
                                    String 目标路径 = wj.hqml(路径);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri ml = Uri.parse("file://" + 目标路径);
                                    intent.setData(ml);
                                    sendBroadcast(intent);
                                } else if(下载 == 1) {
                                    gj.ts("文件已存在");
                                } else {
                                    gj.ts("下载失败,请稍候再试");
                                }
                            }
                        }
                    );
                }
            }
        );
    }

    private View.OnClickListener sbtnLoadingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSbtnLoadingClick(view);
        }
    };
    private void onSbtnLoadingClick(View view) {
        // Runs the same save-as-png steps as onXxbj1Click, and also ends the loading button's
        // animation: doResult(true) for results 0 and 1, false otherwise.
        gj.xc(
            new Thread() {
                @Override
                public void run() {
                    if (main.network_security()) return;
                    String 网址 = sj.hqtz("url");
                    long 签名 = zf.sjs(1, 999999);
                    String 路径 = "/storage/emulated/0/沐享社区/Download/"+sj.md5(签名)+".png";
                    boolean 标识 = true;
                    int 下载 = wl.xz(网址, 路径, 标识);
                    gj.jmxc(
                        new Runnable() {
                            @Override
                            public void run() {
                                if(下载 == 0) {
                                    gj.ts("下载成功" + 路径);
                                    String 目标路径 = wj.hqml(路径);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri ml = Uri.parse("file://" + 目标路径);
                                    intent.setData(ml);
                                    sendBroadcast(intent);
                                    ((SubmitButton) findViewById(R.id.sbtn_loading)).doResult(true);
                                } else if(下载 == 1) {
                                    gj.ts("文件已存在");
                                    ((SubmitButton) findViewById(R.id.sbtn_loading)).doResult(true);
                                } else {
                                    gj.ts("下载失败,请稍候再试");
                                    ((SubmitButton) findViewById(R.id.sbtn_loading)).doResult(false);
                                }
                            }
                        }
                    );
                }
            }
        );
    }

}
