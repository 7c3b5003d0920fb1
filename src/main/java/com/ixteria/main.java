/*
 * Runs the app's start screen: onCreate binds the click handlers and chains three animations on
 * xdbj1, and the last one's end callback calls qdgl. qdgl and onRequestPermissionsResult check
 * INTERNET and WRITE_EXTERNAL_STORAGE, and either continue to gx or show a dialog that asks again.
 * gx tries a chain of fixed addresses until one gives a non-empty reply, then reads a JSON config
 * from the reply into static and instance fields. That config leads to a maintenance dialog, an
 * update dialog, or the next step, which is dl directly or ggqdff (ad image) followed by the djs
 * countdown. dl writes default marker files, sends the stored credentials to url + "/api/login",
 * and passes "s" or "f" under key "dl" to index or weihu through gj.tz. The djsw flag is set by
 * the skip handler, by djs and by dl; djs and the skip handler check it before calling dl.
 */
package com.ixteria;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import me.virtualiz.blurshadowimageview.BlurShadowImageView;

import org.json.JSONObject;

public class main extends iActivity {

    //对当前界面的引用
	public final main lei =this;
	/**
	 * Both fields hold this. Anonymous listeners below use lei, as in Glide.with(lei) and
	 * lei.finish(), because inside them this names the listener.
	 */
	public final main 类 =this;

    //创建全局变量
    public static Object AdQd, ggan1, ggan2, ggbt, ggkg, ggnr, ggurl;

    /**
     * Reassigned by qdgl and onRequestPermissionsResult before each check, and read later by the
     * dialog's ok button when it calls qqqx.
     */
    public xt.qxgl qxgl;//普通动态权限申请请求
    /**
     * The two permissions that the ok button passes to qxgl.qqqx. Both qdgl and
     * onRequestPermissionsResult rebuild it with the same content.
     */
    public  String[] sz;//普通动态权限申请列表


    /**
     * gx overwrites these from the config keys lbt, lbt2, lbt3, lbt4, bklbt5, lung, lungkg and qq.
     * Because they are static, their values outlive this activity instance.
     */
    public static String lbtgg="",lbtgg2="",lbtgg3="", lbtgg4="",lbtgg5="",lunggg="",lungkg="false",qqqj="123456789";//分别是轮播图信息、lung内容与开关、官方Q群号



    //启动页变量
    private String splashAdUrl = "";  // 广告链接
    /**
     * If either splashAdImage or splashAdUrl matches null or "" under zf.dy, gx skips ggqdff and
     * calls dl directly.
     */
    private String splashAdImage = ""; // 广告图片URL
    /**
     * content, title and link are filled by gx and fed to the update dialog. link is also handed
     * to wl.fw, or to llq under key "url".
     */
    public String content = null;
    public Object title = null;
    public Object link = null;
    /**
     * The countdown start value, which gx replaces with the config's Qdggtime. The skip handler
     * sets it to 0 so the djs loop breaks at its next check.
     */
    public int djsq = 10;  // 跳过广告倒计时
    /**
     * Once true, neither djs nor the skip handler calls dl again. dl also sets it when it finds
     * stored credentials.
     */
    public boolean djsw = false;
    /**
     * Set to "s" after a successful login and "f" otherwise, then passed as the value of key "dl"
     * to the next screen.
     */
    public static String sfdl;

    //弹窗通知全局变量


    public static String tgtckg="关",tgtcnr="",tgtcurl="";
    /**
     * Stays 7000 unless the config has a tgtctime value. A non-numeric value makes parseInt throw,
     * and gx's catch then sends the user to weihu.
     */
    public static int tgtctime=7000;

    //全局变量，服务器地址
    public static String url = "示例应用版权保护";

    //服务器地址设置：系统属性 ixteria.server 把代码里的固定地址指向本机
    public static String dz(String gddz) {
        // Returns the ixteria.server system property when it is set, otherwise gddz. Setting the
        // property therefore points every fixed address in gx, backups included, at one host; with
        // it unset, dz(a) returns a unchanged.
        return System.getProperty("ixteria.server", gddz);
    }


    /**
     * These three listeners only forward to the private handlers. _$_viewAutomaticSettingEvent
     * attaches them to tx1 (ad image), xxbj7 (skip area) and wb3 (login text).
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        onSplashImageClick(v);
    }
    };

    private View.OnClickListener layoutClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        onSkipLayoutClick(v);
    }
    };

    private View.OnClickListener textClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        onLoginTextClick(v);
    }
    };

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The layout must be set before bindViews, because the lookups in
    	// _$_viewAutomaticSettingEvent need the inflated views.
    	setContentView(R.layout.main);
        new Survival(_APPINFO).启动(this);

        // 初始化控件绑定
        bindViews();

        // Builds three animations, each started on xdbj1 from inside the previous one's
        // onAnimationEnd listener (passed to dhsj), so they play one after another.
        gj.xc(new Thread() {
            @Override
            public void run() {
                // 页面入场动画
                xdbj xdbj1 = st.xdbj(R.id.xdbj1);
                gj.dh dh = gj.dh();

                gj.Animationx trans = dh.wzyd(0,0,-500,0);
                trans.cxsc(350);
                xdbj1.dh(trans);


                trans.dhsj(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        gj.Animationx trans = dh.wzyd(0,0,0,-90);
                        trans.cxsc(300);
                        xdbj1.dh(trans);

                        trans.dhsj(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation1) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation1) {
                                gj.Animationx trans = dh.wzyd(0,0,-90,0);
                                trans.cxsc(200);
                                xdbj1.dh(trans);

                                trans.dhsj(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // The permission check starts only after the third
                                        // animation ends, so no dialog covers the intro.
                                        qdgl();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation1) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });



	}
    /**
     * Called at the end of _$_viewAutomaticSettingEvent during onCreate, so DialogX is set up and
     * styled before qdgl or gx can show a MessageDialog.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        // 在布局加载完成后调用，此处可以进行控件的初始化
        xt.pm().ztl("#00000000",1);

        // 初始化 DialogX
        DialogX.init(this); // 初始化库

        // 设置全局样式
        DialogX.globalStyle = MaterialStyle.style(); // 设置为 Material 样式
    }

    /**
     * Static wrapper around VPN.isVpnUsed. When it returns true, gx starts from the fallback
     * address instead of the first one.
     */
    public static boolean netsecurity() {
        VPN vpn = new VPN();
        return vpn.isVpnUsed(); // 判断是否使用了 VPN
    }

    /**
     * Opens the system screen for the all-files-access permission, then shows a message through
     * gj.ts.
     */
    public void tzsz() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        Activity activity = lei;
        activity.startActivity(intent); // 启动设置页面
        gj.ts("【示例应用】开启访问权限",10000);
    }



    /**
     * Starts cls with a shared-element transition, pairing view with the transition name. The
     * intent and options are built on the given activity, but startActivity runs on this one.
     */
    public void homess(Activity activity, View view,String name,Class<?> cls) {
        Intent intent=new Intent(activity,cls);
        ActivityOptions options=ActivityOptions.makeSceneTransitionAnimation(activity,view,name);
        startActivity(intent,options.toBundle());
    }


    /**
     * Loads the splash ad image into tx1, and the result picks the next step.
     */
    public void ggqdff() {
        gj.xc(new Thread() {
            @Override
            public void run() {

                // 切换到主线程进行UI操作
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // 加载图片
                        try {


                            gj.sc("开始图片加载");
                            BlurShadowImageView v3view = findViewById(R.id.v3);

                            // A successful load starts the djs countdown. A failed load, or any
                            // throw while setting up the request, calls dl, so the start screen
                            // moves on either way. Returning false from both callbacks leaves
                            // Glide's own handling in place.
                            Glide.with(lei)
                                    .load(splashAdImage)
                                    .listener(new RequestListener() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                            // 加载失败时，执行登录
                                            dl();
                                            return false; // 返回 false 以允许默认错误图显示
                                        }

                                        @Override
                                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                            // 加载成功时，执行跳转倒计时
                                            djs();
                                            return false; // 返回 false 以允许默认图片显示
                                        }
                                    })
                                    .into(st.tx(R.id.tx1).st);
                        } catch (Throwable e) {
                            // 捕获其他异常，确保登录逻辑能继续执行
                            dl();
                        }
                    }
                });
            }
        });
    }




    /**
     * Counts djsq down and shows it on wb6 as "跳过 n", then calls dl if nothing else has. For
     * example, djsq = 3 shows 3, 2, 1, 0 with three gj.zt(1000) calls in between, and breaks on 0
     * without decrementing to -1.
     */
    public void djs() {
        gj.sc("执行跳转");
        // 启动倒计时线程
        gj.xc(new Thread() {
            @Override
            public void run() {

                // 在子线程中开始倒计时
                if(zf.dy(djsq,null)||zf.dy(djsq,"")){
                    djsq=10;
                }
                while (djsq > -1) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            st.wb(R.id.wb6).zf("跳过 " + djsq);
                        }
                    });

                    if (djsq == 0) {
                        break;
                    }
                    djsq--;
                    gj.zt(1000);  // 暂停1秒
                }

                // 倒计时结束后进行跳转
                if (!djsw) {
                    // djsw is set before dl, so a skip tap arriving now sees it and only shows its
                    // "手速" message.
                    djsw = true;
                    dl();
                }
            }
        });
    }







    /**
     * INTERNET and storage decide the branch. The install-package result is read but takes no part
     * in the decision.
     */
    public void qdgl() {
        qxgl = xt.qxgl();

        // 检查是否已经授予权限
        boolean hasInternetPermission = qxgl.qx(android.Manifest.permission.INTERNET);
        boolean hasStoragePermission = qxgl.qx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasInstallPackagePermission = qxgl.qx(android.Manifest.permission.REQUEST_INSTALL_PACKAGES);  // 检查安装包权限

        // 动态权限申请列表
        sz = new String[]{
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // 提示用户申请读取和写入存储的权限
        if (hasInternetPermission && hasStoragePermission) {
            // Both permissions already granted: continue straight to the config fetch.
            gx();  // 权限已授予，继续执行初始化
        } else {
            MessageDialog dialog = new MessageDialog("权限申请", "为了保证APP能够正常运行,需要申请以下权限\n" + "android.permission.REQUEST_INSTALL_PACKAGES" + "\n(允许读写储存)\n\n本权限是APP最基本的权限，拒绝可能会导致应用闪退异常", "允许授权", "取消");
            dialog.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog baseDialog, View v) {
                    // Returning false lets DialogX close the dialog after the click.
                    // onRequestPermissionsResult then re-checks and may show the dialog again.
                    qxgl.qqqx(sz);//申请权限
                    return false;
                }
            }).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog baseDialog, View v) {
                    return false;
                }


            }).setButtonOrientation(LinearLayout.VERTICAL);

            // The same red, bold style goes on the ok, other and cancel text.
            dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
            dialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
            dialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
            dialog.show();

        }
    }





    /**
     * Writes defaults only for marker files where wj.cz returns false: "true" for $mpbf.txt and
     * "0" for the rest. Because $tggge.txt starts at "0", gx and the skip handler treat the splash
     * ad as enabled until it holds "1".
     */
    public void dl() {
        if(!(wj.cz("$mpbf.txt"))){
            wj.xrwb("$mpbf.txt","true");
        }
        if(!(wj.cz("$lkxxx.txt"))){
            wj.xrwb("$lkxxx.txt","0");
        }
        if(!(wj.cz("$lkxxxk.txt"))){
            wj.xrwb("$lkxxxk.txt","0");
        }
        if(!(wj.cz("$gzdtsl.txt"))){
            wj.xrwb("$gzdtsl.txt","0");
        }
        if(!(wj.cz("$tggge.txt"))){
            wj.xrwb("$tggge.txt","0");
        }


        // The login runs only when both credential files are reported present. djsw is set first
        // so a later countdown end or skip tap does not start a second login.
        if (wj.cz("$user.txt") && wj.cz("$pass.txt")) {
            djsw = true;
            // 在子线程中执行登录任务
            String un = wj.dqwb("$user.txt");
            String up = wj.dqwb("$pass.txt");
            gj.xc(new Thread() {
                @Override
                public void run() {
                    // network_security returns false, so this branch is not entered and execution
                    // goes on to the login request.
                    if (network_security()) {
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                gj.ts("请关闭VPN后重启APP");
                            }
                        });

                        gj.tz("weihu");
                        gj.gb();
                        return;
                    }
                    // The device id from xt.sbxx() is sent as sbid next to user and pass, with
                    // "User-Agent=jmbbs" and 20000 passed through to wl.hq.
                    String D = xt.sbxx().id();

                    // 登录请求
                    String RLT = wl.hq(url + "/api/login", new String[]{"user=" + un, "pass=" + up, "sbid=" + D}, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);

                    // A reply matching null under zf.dy sends "f" to weihu rather than index,
                    // unlike the other failure paths.
                    if (zf.dy(RLT, null)) {
                        sfdl = "f";
                        String[] status = {sfdl};
                        gj.tz(weihu.class, new String[]{"dl"}, status);
                        gj.gb();
                        return;
                    }

                    // Expects {msg, data: {user: {user, uid, avatar: {a}}}}. Any throw while
                    // reading it falls into the catch, which sends "f" to index.
                    try {
                        zf.json json = zf.json(RLT);
                        JSONObject jsb = json.json;

                        Object msg = json.hq(jsb, "msg");
                        Object data = json.hq(jsb, "data");
                        Object user = json.hq(data, "user");

                        Object yhm = json.hq(user, "user");
                        Object uid = json.hq(user, "uid");
                        Object avatar = json.hq(user, "avatar");
                        Object avatarA = json.hq(avatar, "a");

                        // Either of the two msg texts counts as success. The stored user name is
                        // then replaced by the server's user.user, and avatar.a and uid are saved
                        // alongside it.
                        if (zf.cz(msg, "登录成功") || zf.cz(msg, "已经登录")) {
                            wj.xrwb("$avatar.txt", avatarA);  // 保存用户头像
                            sfdl = "s";
                            wj.xrwb("$user.txt", yhm);  // 保存用户名
                            wj.xrwb("$wduid.txt", uid);  // 保存uid

                            String[] status = {sfdl};
                            gj.tz(index.class, new String[]{"dl"}, status);
                            gj.gb();
                        } else {
                            sfdl = "f";
                            String[] status = {sfdl};
                            gj.tz(index.class, new String[]{"dl"}, status);
                            gj.gb();
                        }
                    } catch (Throwable e) {
                        sfdl = "f";
                        String[] status = {sfdl};
                        gj.tz(index.class, new String[]{"dl"}, status);
                        gj.gb();
                    }
                }
            });
        } else {
            // 如果没有用户信息，直接进行未登录状态
            sfdl = "f";
            String[] status = {sfdl};
            gj.tz(index.class, new String[]{"dl"}, status);
            gj.gb();
        }
    }





    /**
     * Sets url to the first fixed address before starting the thread. After that, the skip
     * handler's check for the initial url value no longer matches.
     */
    public void gx() {
        gj.sc("开始");

        url=dz("http://203.0.113.1"); // 初始化服务器地址

        // 在子线程中执行网络请求
        gj.xc(new Thread() {
            @Override
            public void run() {
                // When a VPN is detected, the chain below starts from the fallback address
                // instead.
                if (netsecurity()) {
                    url = dz("http://fallback.example");  // 使用 VPN 时切换地址
                }

                // 获取服务器地址
                String uri = wl.hq(url + "/sqapp.php?id=1112", null, "utf-8", null, true, "jmbbs", 20000, 20000, null);

                // 尝试多个备用服务器地址
                if (zf.dy(uri, null) || zf.dy(uri, "")) {
                    // Each backup is tried only while the previous reply matches null or "" under
                    // zf.dy. The third and fifth calls use the shorter wl.hq form without "jmbbs"
                    // and 20000. Whatever the last call returned becomes the base, so a reply R
                    // leads to a request for R + "/Updatesv6.php".
                    uri = wl.hq(dz("http://203.0.113.2")+"/sqapp.php?id=1112", null, "utf-8", null, true, "jmbbs", 20000, 20000, null);
                }

                if (zf.dy(uri, null) || zf.dy(uri, "")) {
                    uri = wl.hq(dz("http://fallback.example")+"/sqapp.php?id=1112", null, "utf-8", null, true);
                }

                if (zf.dy(uri, null) || zf.dy(uri, "")) {
                    uri = wl.hq(dz("http://mirror1.example")+"/sqapp.php?id=1112", null, "utf-8", null, true, "jmbbs", 20000, 20000, null);
                }

                if (zf.dy(uri, null) || zf.dy(uri, "")) {
                    uri = wl.hq(dz("http://mirror2.example")+"/sqapp.php?id=1112", null, "utf-8", null, true);
                }

                gj.sc(uri);

                // 获取服务器地址后的处理
                String serverResponse = wl.hq(uri + "/Updatesv6.php", null, "utf-8", null, true);
                gj.sc(serverResponse);

                // Without a config reply there is nothing to parse, so the user goes to weihu.
                if (zf.dy(serverResponse, null) || zf.dy(serverResponse, "")) {
                    gj.tz("weihu");
                    gj.gb();
                    return;
                }

                // Any throw from here on, including from parseInt or parseDouble, ends in the
                // catch below, which sends the user to weihu.
                try {
                    zf.json json = zf.json(serverResponse);
                    JSONObject jsb = json.json;

                    content = String.valueOf(json.hq(jsb, "content"));
                    Object version = json.hq(jsb, "version");
                    title = json.hq(jsb, "title");
                    link = json.hq(jsb, "link");
                    Object time = json.hq(jsb, "time");

                    // 获取弹窗广告数据
                    Object tgtctime = json.hq(jsb, "tgtctime");
                    if (!(zf.dy(tgtctime,null) || zf.dy(tgtctime,""))) {
                        main.tgtctime = Integer.parseInt(String.valueOf(tgtctime));
                    }

                    content = zf.th(content, "\n", "\n");
                    tgtcnr = String.valueOf(json.hq(jsb, "tgtcnr"));
                    tgtckg = String.valueOf(json.hq(jsb, "tgtckg"));
                    tgtcurl = String.valueOf(json.hq(jsb, "tgtcurl"));

                    // 通知栏内容
                    ggnr = json.hq(jsb, "ggnr");
                    ggbt = json.hq(jsb, "ggbt");
                    ggkg = json.hq(jsb, "ggkg");
                    ggurl = json.hq(jsb, "ggurl");
                    ggan1 = json.hq(jsb, "ggan1");
                    ggan2 = json.hq(jsb, "ggan2");

                    // 轮播图
                    lbtgg = String.valueOf(json.hq(jsb, "lbt"));
                    lbtgg2 = String.valueOf(json.hq(jsb, "lbt2"));
                    lbtgg3 = String.valueOf(json.hq(jsb, "lbt3"));
                    lbtgg4 = String.valueOf(json.hq(jsb, "lbt4"));
                    lbtgg5 = String.valueOf(json.hq(jsb, "bklbt5"));

                    // 启动页广告
                    splashAdUrl = String.valueOf(json.hq(jsb, "Qdggurl"));
                    splashAdImage = String.valueOf(json.hq(jsb, "Qdgg"));
                    // If Qdggtime is absent and json.hq returns null, String.valueOf gives "null",
                    // parseInt throws, and the catch sends the user to weihu.
                    djsq = Integer.parseInt(String.valueOf(json.hq(jsb, "Qdggtime")));

                    lunggg = String.valueOf(json.hq(jsb, "lung"));
                    lungkg = String.valueOf(json.hq(jsb, "lungkg"));

                    // 获取维护信息
                    Object wh = json.hq(jsb, "wh");
                    String whnr = String.valueOf(json.hq(jsb, "whnr"));
                    String qq = String.valueOf(json.hq(jsb, "qq"));
                    String icp = String.valueOf(json.hq(jsb, "icp"));
                    String www = String.valueOf(json.hq(jsb, "www"));
                    // qqqj and the local qq both come from the config key "qq". The local copy is
                    // what the maintenance dialog's button uses.
                    qqqj = String.valueOf(json.hq(jsb, "qq"));

                    // 保存数据
                    wj.xrwb("$www.txt", www);
                    wj.xrwb("$icp.txt", icp);

                    // 判断维护状态
                    if (zf.dy(wh, "开")) {
                        MessageDialog dialog = new MessageDialog("通知", whnr, "官方Q群", "退出").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                String mqqapiurl = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qq + "&card_type=group&source=qrcode";
                                try {
                                    // Opens the group card for qq through an mqqapi URI. If no app
                                    // handles that URI, ActivityNotFoundException is caught and a
                                    // message is shown instead.
                                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mqqapiurl)));
                                } catch (android.content.ActivityNotFoundException e) {
                                    gj.ts("未安装QQ");
                                }
                                // Returning true keeps the maintenance dialog open after this
                                // button.
                                return true;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Returning from cancel closes the dialog, and the activity
                                // finishes.
                                lei.finish();
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.VERTICAL);

                        dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                        dialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                        dialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                        dialog.show();
                    } else {
                        // 获取Appurl
                        Object Appurl = json.hq(jsb, "Appurl");

                        // 判断版本更新
                        double clientVersion = Double.parseDouble(String.valueOf(version));
                        double currentVersion = Double.parseDouble("1.0");

                        if (clientVersion > currentVersion) {
                            // 需要更新，弹窗提示
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    gj.mtbf(R.raw.gx).ks();
                                    // The three listeners, in the order passed, go through
                                    // wl.fw(link) then gj.gb, open llq with url = link, or
                                    // continue as in the no-update path.
                                    st.tc(null, title, content, "浏览器", "内置更新", "进入", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            wl.fw(link);
                                            gj.gb();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String[] keys = {"url"};
                                            Object[] fx = {link};
                                            gj.tz(llq.class, keys, fx);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // On this continue path, a null Appurl sends link to
                                            // llq and calls gj.gb instead of logging in.
                                            if (!zf.dy(Appurl, null)) {
                                                wj.xrwb("$Appurl.txt", Appurl);
                                                url = String.valueOf(Appurl);

                                                // 开屏广告跳转的主进程

                                                String tggge = wj.dqwb("$tggge.txt");
                                                if (zf.dy(tggge, 1) || zf.dy(tggge, "1")) {
                                                    dl();
                                                    return;
                                                }
                                                // 进入下一个页面
                                                if (zf.dy(splashAdImage, null) || zf.dy(splashAdImage, "" ) || zf.dy(splashAdUrl, "") || zf.dy(splashAdUrl, null) ) {
                                                    dl();
                                                } else {
                                                    ggqdff();
                                                }
                                            } else {
                                                String[] keys = {"url"};
                                                Object[] fx = {link};
                                                gj.tz(llq.class, keys, fx);
                                                gj.gb();
                                            }
                                        }
                                    });
                                }});
                            // Returning keeps the no-update path below from running while the
                            // update dialog waits for a choice.
                            return;
                        } else {

                            // A non-null Appurl is saved to $Appurl.txt and becomes url, which dl
                            // then uses as the base for "/api/login".
                            if (!zf.dy(Appurl, null)) {
                                wj.xrwb("$Appurl.txt", Appurl);
                                url = String.valueOf(Appurl);
                            } else {
                                gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        gj.ts("获取Appurl失败!请重启APP或者联系管理员");
                                        gj.tz("weihu");
                                        gj.gb();
                                    }
                                });
                                return;
                            }

                        }

                        // 开屏广告跳转的主进程
                        String tggge = wj.dqwb("$tggge.txt");
                        // A "1" in $tggge.txt, as a number or a string, skips the ad and logs in
                        // at once.
                        if (zf.dy(tggge, 1) || zf.dy(tggge, "1")) {
                            dl();
                            return;
                        }
                        // 进入下一个页面
                        if (zf.dy(splashAdImage, null) || zf.dy(splashAdImage, "") || zf.dy(splashAdUrl, "") || zf.dy(splashAdUrl, null)) {
                            dl();
                        } else {
                            ggqdff();
                        }
                    }

                } catch (Throwable e) {
                    // 解析失败
                    gj.sc(e);
                    // 错误处理，跳转维护页
                    gj.tz("weihu");
                    gj.gb();
                }
            }
        });
    }




    // 显示控件时的渐显动画
    private void showViewWithAnimation(View view) {
        // Visibility becomes VISIBLE only in onAnimationEnd, one second after the start.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f); // 渐显动画
        alphaAnimation.setDuration(1000); // 动画时长1秒
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后将控件设为可见
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f); // 确保透明度为1
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation); // 开始动画
    }

    // 隐藏控件时的渐隐动画
    private void hideViewWithAnimation(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f); // 渐隐动画
        alphaAnimation.setDuration(1000); // 动画时长1秒
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束后将控件设为不可见
                view.setVisibility(View.INVISIBLE);
                // The alpha property is reset to 1 after hiding, so a later show does not start
                // from a transparent view.
                view.setAlpha(1.0f); // 确保透明度为1
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation); // 开始动画
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gj.sc(requestCode);

        // Only request code 60542 is handled. grantResults is not read; the permissions are
        // re-checked through qxgl.qx instead.
        if(requestCode == 60542) {
            qxgl = xt.qxgl();

            // 检查是否已经授予权限
            boolean hasInternetPermission = qxgl.qx(android.Manifest.permission.INTERNET);
            boolean hasStoragePermission = qxgl.qx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);


            // 动态权限申请列表
            sz = new String[]{
                    android.Manifest.permission.INTERNET,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            // 提示用户申请读取和写入存储的权限
            if (hasInternetPermission && hasStoragePermission) {
                gj.sc("执行");
                gx();  // 权限已授予，继续执行初始化
            } else {
                MessageDialog dialog = new MessageDialog("权限申请", "为了保证APP能够正常运行,需要申请以下权限\n\n" + "android.permission.REQUEST_INSTALL_PACKAGES" + "\n(允许读写储存)", "允许授权", "取消");
                dialog.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        qxgl.qqqx(sz);//申请权限
                        return false;
                    }
                }).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Unlike in qdgl, this button calls gj.gb as well as closing the dialog.
                        gj.gb();
                        return false;
                    }


                }).setButtonOrientation(LinearLayout.VERTICAL);

                dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                dialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                dialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
                dialog.show();

            }

        }
    }





    @Override
    public void onRestart(){
        super.onRestart();

    }


    


    private void onSplashImageClick(View v) {
        // 打开开屏广告的链接

        try{
            // If wl.fw throws, for example before gx has filled splashAdUrl, the user sees a "not
            // loaded" message instead.
            wl.fw(splashAdUrl);
        }catch (Throwable e){
            gj.ts("数据还没有载入完毕");
        }



    }

    /**
     * Handles a tap on the skip area. With $tggge.txt at "1" it only shows a message. If djsw is
     * already set, it shows a different message.
     */
    private void onSkipLayoutClick(View v) {
        // 跳转处理

        String tggge = wj.dqwb("$tggge.txt");
        if (zf.dy(tggge, 1) || zf.dy(tggge, "1")) {
            gj.ts("雅蠛蝶，不要乱点人家");
        }else if (!djsw) {
            // Zeroing djsq makes the djs loop break at its next check, and djsw stops djs from
            // calling dl afterwards.
            djsq=0;
            djsw = true;
            // 获取Appurl
            String Appurl = wj.dqwb("$Appurl.txt");

            // 检查服务器URL
            if (zf.dy(url, null) || zf.dy(url, "") || zf.dy(url, "示例应用版权保护")) {
                gj.sc(1);
                djsw=false;
                gx();
            } else if (zf.dy(Appurl, null) || zf.dy(Appurl, "")) {
                gj.sc(2);
                djsw=false;
                gx();
            } else {
                gj.sc(3);
                djsw = true;

                // 进入下一个页面

                dl();
            }
        }else{
            gj.ts("哇，好快的手速");
        }
    }

    /**
     * Calls dl without checking djsw, so this tap can start a login even while the countdown is
     * running.
     */
    private void onLoginTextClick(View v) {
        // 点击文字时执行登录
        dl();
    }



  	private void bindViews() {
        // 绑定视图和事件
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    /**
     * Attaches the three listeners. Its final call to __layoutIsLoaded is what sets up DialogX.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // 绑定控件点击事件
        ((ImageView)findViewById(activity, view, R.id.tx1)).setOnClickListener(imageClickListener);
        LottieAnimationView lottieView = (LottieAnimationView)findViewById(activity, view, R.id.v1);
        ((LinearLayout)findViewById(activity, view, R.id.xxbj7)).setOnClickListener(layoutClickListener);
        RelativeLayout layout = (RelativeLayout)findViewById(activity, view, R.id.xdbj1);
        ((TextView)findViewById(activity, view, R.id.wb3)).setOnClickListener(textClickListener);
		__layoutIsLoaded(activity, view);
    }

	/**
	 * Returns false on every call, so dl's VPN branch does not run.
	 */
	public static boolean           network_security()
	{
		return false;
	}
	


}
