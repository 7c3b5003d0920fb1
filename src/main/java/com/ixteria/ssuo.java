/*
 * Implements a search screen with five modes held in ssuolx (apps, posts, users, user ID, URL).
 * The five tab handlers switch the mode, and a search starts from the editor action, the search
 * button or a tap on a saved history keyword. Every request URL begins with the text wj.dqwb
 * returns for "$Appurl.txt". App results, user results and the online-user strip are each filled
 * in one pass from a JSON reply, while post results are paged through index, which shares the page
 * counter with the refresh and load-more listeners on the static SmartRefreshLayout sl. onCreate
 * binds the listeners, which first runs __layoutIsLoaded, and only after that assigns ppspq1,
 * ppspq2 and appspq with their row binders.
 */
package com.ixteria;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.wj;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ssuo extends iActivity {

    public Object name = null;
    public Object jrtx = null;
    public TextView btnTipDialog;

    // 搜索类型：0 应用，1 帖子，2 用户，3 用户ID，4 网址
    public int ssuolx = 0;

    /**
     * Starts at 1 and rises by one after each apphqff reply that parses.
     */
    public int apppage = 1;
    /**
     * Keyword read by the two listeners that lsssuo installs. They read this field each time they
     * fire rather than capturing it, so it must already hold the post keyword before lsssuo runs,
     * as the history-chip path makes sure.
     */
    public String lisssuo = "";

    /**
     * Configures sl for post search on lisssuo: a ClassicsFooter with the Scale spinner and black
     * primary colors, a ClassicsHeader, auto load-more, and content disabled while refreshing or
     * loading. The listeners it sets replace any from an earlier search, since SmartRefreshLayout
     * keeps one listener of each kind. onSearchEditorAction and onSearchClick repeat the same
     * setup but capture their local keyword instead.
     */
    public void lsssuo() {
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        sl.setRefreshFooter(footer);
        sl.setRefreshHeader(new ClassicsHeader(this));
        sl.setEnableAutoLoadMore(true);
        // The first page of results comes from the refresh listener set below; nothing in this
        // method calls index directly.
        sl.autoRefresh();
        sl.setEnableAutoLoadMore(true);
        sl.setEnableAutoLoadMore(true);
        sl.setEnableRefresh(true);
        sl.setDisableContentWhenRefresh(true);
        sl.setDisableContentWhenLoading(true);
        sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                // A refresh starts over: ppspq2.sc(), then page goes back to 1, because index puts
                // page straight into the URL. Without the reset, a pull-to-refresh would ask for
                // whatever page the last load-more reached. sxfl 1 tells index to finish only the
                // refresh indicator.
                ppspq2.sc();
                page = 1;
                index(ppspq2, 1, lei, lisssuo);
            }
        });
        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more leaves page as it is. index raises it by one only after a page parses,
                // so a failed load asks for the same page next time. sxfl 2 finishes only the
                // load-more indicator.
                index(ppspq2, 2, lei, lisssuo);
            }
        });
    }

    public String url(String jsnr) {
        String retVal = "http://baidu.com";
        Pattern p = Pattern.compile("http[s]?://(?:[a-zA-Z]|[0-9]|[$-_@.&+]|[!*\\\\(\\\\),]|(?:%[0-9a-fA-F][0-9a-fA-F]))+");
        Matcher m = p.matcher(jsnr);
        while (m.find()) {
            return m.group();
        }
        return retVal;
    }

    /**
     * Guards history names. The keyword becomes the file name in "$ssls/<keyword>.txt", so a '/'
     * or '\' would put the path at a different folder level. Example: "cat" passes, while "a/b"
     * and null are refused. A refused keyword gets no history entry, but the search itself still
     * runs.
     */
    private static boolean isHistoryName(String name) {
        return name != null && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }

    public static RelativeLayout boxPassword;
    public static RelativeLayout boxUserName;
    public static EditText editPassword;
    public static EditText editUserName;

    /**
     * Result adapters: zxuserspq holds the online-user strip, ppspq1 the user search rows, ppspq2
     * the post rows (reassigned in onCreate to the adapter with a row binder) and appspq the app
     * rows.
     */
    public v7lb.UserAdapter zxuserspq;
    public v7lb.UserAdapter ppspq1;
    public v7lb.UserAdapter ppspq2;
    public v7lb.UserAdapter appspq;


    public static xxbj xxbj2ss;
    /**
     * Static, so the last ssuo instance to run __layoutIsLoaded sets it for every instance; index
     * reads it through ssuo.sl at call time.
     */
    public static SmartRefreshLayout sl;


    /**
     * User search. After the optional history entry, it builds /api/ssyh with the encoded keyword
     * and adds one ppspq1 row per element of "data", pairing -1 with the avatar and R.id.wb1 with
     * the user value. WaitDialog is dismissed whether parsing succeeds or throws. The early return
     * on main.network_security() leaves before either path.
     */
    public void userss(String bjknr) {
        gj.xc(new Thread() {
            public void run() {

                if (main.network_security()) return;
                try {

                    // The history entry is created only when isHistoryName accepts the keyword and
                    // wj.cz does not already hold for the path, so repeating a search keeps a
                    // single entry. Errors here are swallowed and the search goes on.
                    String s = "$ssls/" + bjknr + ".txt";
                    if (isHistoryName(bjknr) && !wj.cz(s)) {

                        wj.xrwb(s, "1");
                    }
                } catch (Throwable e) {
                }

                String postUrl = wj.dqwb("$Appurl.txt") + "/api/ssyh?user=" + android.net.Uri.encode(bjknr);

                String jsnr = wl.hq(postUrl, "utf-8");
                try {
                    zf.json json = zf.json(jsnr);
                    JSONArray bnrArray = json.dxlb(json.json, "data");

                    int cd = json.cd(bnrArray);
                    // Walks the array from the last element to the first. cd is lowered before
                    // use, so with 3 elements the indexes read are 2, 1, 0, and the rows enter
                    // ppspq1 in reverse of the array order.
                    while (cd > 0) {

                        cd = cd - 1;
                        JSONObject bbc = json.dx(bnrArray, cd);

                        Object av = json.hq(bbc, "avatar");
                        Object nc = json.hq(bbc, "user");

                        ppspq1.j(new int[]{-1, R.id.wb1}, new Object[]{av, nc});
                    }

                    // sx() and the dismiss go in one Runnable for gj.jmxc after all rows are
                    // added. A throw while parsing skips that Runnable and only dismisses, so rows
                    // added before the throw stay in ppspq1 without the sx() call.
                    gj.jmxc(new Runnable() {
                        public void run() {
                            WaitDialog.dismiss();
                            ppspq1.sx();
                        }
                    });

                } catch (Throwable e) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            WaitDialog.dismiss();
                        }
                    });

                }
            }
        });
    }

    /**
     * Next page of post results to request. index reads it into the URL, the refresh listener sets
     * it back to 1, and index adds one after each page that parses.
     */
    public int page = 1;

    /**
     * App search. It builds /app/ssuoapp.php with the encoded name, walks the "list" array from
     * first to last and adds one appspq row per element. Unlike userss and index, it has no
     * main.network_security() check and writes no history entry.
     */
    public void apphqff(String appName) {
        gj.xc(new Thread() {
            public void run() {
                String postUrl = wj.dqwb("$Appurl.txt") + "/app/ssuoapp.php?app_name=" + android.net.Uri.encode(appName);

                String result = wl.hq(postUrl, "utf-8");
                try {

                    zf.json json = zf.json(result);
                    JSONArray data = json.dxlb(json.json, "list");
                    int arrayLength = json.cd(data);

                    int i = -1;
                    while (arrayLength > 0) {
                        i++;
                        arrayLength = arrayLength - 1;

                        JSONObject object = json.dx(data, i);

                        Object app_id = json.hq(object, "app_id");
                        // category_tag must parse as an int. Any other value throws out of the
                        // loop into the catch, which reports no match even when earlier rows were
                        // already added.
                        int category_tag = Integer.parseInt(String.valueOf(json.hq(object, "category_tag")));
                        Object app_name = json.hq(object, "app_name");
                        Object app_package_name = json.hq(object, "app_package_name");
                        Object app_size = json.hq(object, "app_size");
                        Object app_version = json.hq(object, "app_version");
                        Object release_time = json.hq(object, "release_time");
                        Object app_developer = json.hq(object, "app_developer");
                        Object app_introduction = json.hq(object, "app_introduction");
                        Object app_description = json.hq(object, "app_description");
                        Object app_download_link = json.hq(object, "app_download_link");
                        Object category_id = json.hq(object, "category_id");
                        Object uid = json.hq(object, "uid");
                        Object pass = json.hq(object, "pass");
                        Object screenshot1 = json.hq(object, "screenshot1");
                        Object screenshot2 = json.hq(object, "screenshot2");
                        Object screenshot3 = json.hq(object, "screenshot3");
                        Object screenshot4 = json.hq(object, "screenshot4");
                        Object screenshot5 = json.hq(object, "screenshot5");
                        Object icon = json.hq(object, "icon");
                        Object download_num = json.hq(object, "download_num");

                        // Label for R.id.wb5: tag 1 gives 官方, 2 gives 破解, 3 gives 国际 and 4 gives
                        // 内测. Any other tag keeps the 官方 default set before the checks.
                        String fl = "官方";
                        if (category_tag == 1) {
                            fl = "官方";
                        } else if (category_tag == 2) {
                            fl = "破解";
                        } else if (category_tag == 3) {
                            fl = "国际";
                        } else if (category_tag == 4) {
                            fl = "内测";
                        }
                        // Keys and values pair by position. -1 is app_id, -2 is category_tag, and
                        // so on down to -21 for download_num; these are exactly the numbers the
                        // appspq binder in onCreate reads back, so both lists must change
                        // together. The visible fields get the icon URL under /app/, the name, a
                        // line such as "1.2 15MB 300次下载" built from version, size and download
                        // count, the introduction and the label.
                        appspq.j(new int[]{-21, -20, -19, -18, -17, -16, -15, -14, -13, -12, -11, -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, R.id.tx1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5}, new Object[]{download_num, icon, screenshot5, screenshot4, screenshot3, screenshot2, screenshot1, pass, uid, category_id, app_download_link, app_description, app_introduction, app_developer, release_time, app_version, app_size, app_package_name, app_name, category_tag, app_id, wj.dqwb("$Appurl.txt") + "/app/" + icon, app_name, app_version + " " + app_size + " " + download_num + "次下载", app_introduction, fl});
                    }

                    // On success, sx() and the page counter update run together with the dismiss
                    // inside the gj.jmxc Runnable.
                    gj.jmxc(new Runnable() {
                        public void run() {
                            appspq.sx();
                            apppage = apppage + 1;
                            WaitDialog.dismiss();
                        }
                    });

                } catch (Throwable ee) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            gj.ts("没有匹配到应用");
                            WaitDialog.dismiss();
                        }
                    });

                }
            }
        });
    }

    /**
     * Opens targetActivityClass with the extra "key" and a shared-element transition from view
     * under sharedElementName. The platform only animates the shared view when the target layout
     * uses the same transition name. Every caller in this class passes "au" and lei.
     */
    public void dj(Activity activity, View view, String sharedElementName, Class<?> targetActivityClass, String key) {

        Intent intent = new Intent(activity, targetActivityClass);
        intent.putExtra("key", key);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, sharedElementName);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * Same as dj, but also adds the "avatar" extra. A post row uses it to open tiezixiangqing with
     * the post tid and the avatar URL.
     */
    public void djxxbj(Activity activity, View view, String sharedElementName, Class<?> targetActivityClass, String key, String avatarUrl) {

        Intent intent = new Intent(activity, targetActivityClass);
        intent.putExtra("key", key);
        intent.putExtra("avatar", avatarUrl);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, sharedElementName);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * Online users. Requests /api/zxusercx once, adds a zxuserspq row per "data" element, then
     * writes the header through zfhtml. Every exception is swallowed, so on a bad reply the strip
     * and header keep their previous content.
     */
    public void zxusercx() {
        gj.xc(new Thread() {
            public void run() {

                String postUrl = wj.dqwb("$Appurl.txt") + "/api/zxusercx";
                String jsnr = wl.hq(postUrl, "utf-8");
                try {
                    zf.json json = zf.json(jsnr);
                    JSONArray data = json.dxlb(json.json, "data");
                    int count = json.cd(data);
                    int i = -1;
                    while (count > 0) {
                        i++;
                        count = count - 1;
                        JSONObject object = json.dx(data, i);
                        Object avatar = json.hq(object, "avatar");
                        Object user = json.hq(object, "user");
                        // The order here is user to -1 and avatar to R.id.tx1, the reverse of how
                        // userss pairs avatar and user.
                        zxuserspq.j(new int[]{-1, R.id.tx1}, new Object[]{user, avatar});
                    }
                    gj.jmxc(new Runnable() {
                        public void run() {
                            zxuserspq.sx();
                            // The number in the header is whatever zxuserspq.zs() gives after
                            // sx(); a value of 12 yields 在线人数<b>(12).
                            st.wb(R.id.wb1).zfhtml("在线人数<b>(" + zxuserspq.zs() + ")");
                        }
                    });
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Loads one page of post results for keyword bjknr into postResultList. sxfl says who asked: 1
     * is the refresh listener, 2 is the load-more listener, and any other value finishes both
     * indicators. context is used only to look up avatar frame resources.
     */
    public void index(v7lb.UserAdapter postResultList, int sxfl, Context context, String bjknr) {
        // Captured once, so both Runnables finish the layout that was in sl when this call began.
        SmartRefreshLayout refreshLayout = ssuo.sl;
        gj.xc(new Thread() {
            public void run() {

                // page is read inside run(), not when index is called, so the URL uses its value
                // at the moment the body executes.
                String postUrl = wj.dqwb("$Appurl.txt") + "/api/ssuo?page=" + page + "&nr=" + android.net.Uri.encode(bjknr);

                String jsnr = wl.hq(postUrl, "", "utf-8", null, true);

                // On a failed request or any parse failure both indicators are closed and page is
                // left unchanged.
                final Runnable failed = new Runnable() {
                    public void run() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        WaitDialog.dismiss();
                    }
                };
                // Checked before parsing, so an unusable reply goes straight to the failure
                // Runnable without touching the list.
                if (zf.dy(jsnr, null)) {
                    gj.jmxc(failed);
                    return;
                }
                try {
                    zf.json json = zf.json(jsnr);
                    JSONArray bnrArray = json.dxlb(json.json, "list");
                    int cd = json.cd(bnrArray);
                    // Walks "list" from first to last. f starts at -1 and is raised before each
                    // read, so 3 elements give indexes 0, 1, 2.
                    int f = -1;
                    while (cd > 0) {

                        f = f + 1;
                        cd = cd - 1;
                        JSONObject bbc = json.dx(bnrArray, f);

                        gj.sc(bbc);

                        final Object tid = json.hq(bbc, "tid");
                        final Object fid = json.hq(bbc, "fid");
                        final Object uid = json.hq(bbc, "uid");
                        final Object pid = json.hq(bbc, "pid");
                        final Object gname = json.hq(bbc, "gname");
                        final Object ysdm = json.hq(bbc, "ysdm");
                        final Object hftime = json.hq(bbc, "hftime");
                        final Object hfuser = json.hq(bbc, "hfuser");
                        final Object fbtime = json.hq(bbc, "fbtime");
                        final Object forumname = json.hq(bbc, "forumname");
                        final Object user = json.hq(bbc, "user");
                        final Object title = json.hq(bbc, "title");
                        final Object summary = json.hq(bbc, "summary");
                        final Object views = json.hq(bbc, "views");
                        final Object goods = json.hq(bbc, "goods");
                        final Object posts = json.hq(bbc, "posts");
                        final Object img = json.hq(bbc, "img");
                        // img_count and Avatarframe must parse as ints, and posts as a double. A
                        // bad value in any element throws into the catch, which runs failed,
                        // leaves page unchanged and skips sx() for the rows already added.
                        final int imgCount = Integer.parseInt(String.valueOf(json.hq(bbc, "img_count")));
                        final Object sfgz = json.hq(bbc, "sfgz");
                        final Object avatar = json.hq(bbc, "avatar");
                        final Object gid = json.hq(bbc, "gid");
                        String[] images = zf.fg(img, ",");
                        final Object sex = json.hq(bbc, "sex");

                        final Object lv = json.hq(bbc, "lv");

                        final Object jing = json.hq(bbc, "jing");
                        final Object medals = json.hq(bbc, "medals");
                        final int Avatarframe = Integer.parseInt(String.valueOf(json.hq(bbc, "Avatarframe")));

                        // Avatar frame lookup: 0 stays 0, and any other number n becomes the
                        // mipmap name "k" + n, so 3 looks up "k3". getIdentifier returns 0 when no
                        // such resource exists, so an unknown frame ends up the same as 0.
                        String k = "k" + Avatarframe;
                        int id = Avatarframe;
                        if (Avatarframe != 0) {
                            id = context.getResources().getIdentifier(k, "mipmap", context.getPackageName());
                        }

                        // Value for R.id.tx14: "@null" when zf.dy matches jing against null or 0,
                        // otherwise "@00" + jing + ".gif", so jing 2 gives "@002.gif".
                        String Czjing = "@null";
                        if (zf.dy(jing, null) || zf.dy(jing, 0)) {
                            Czjing = "@null";
                        } else {
                            Czjing = "@00" + jing + ".gif";
                        }

                        // 新帖标记优先于热帖标记
                        String Hottag = "@null";
                        // The two checks run in a fixed order. More than 500 posts sets the hot
                        // tag, then the fbtime check runs and, when it holds, overwrites it. A
                        // post with 620 replies whose fbtime passes that check therefore shows the
                        // new tag.
                        if (Double.parseDouble(String.valueOf(posts)) > 500) {
                            Hottag = "@ic_game_center_hot.png";
                        }

                        if (zf.cz(fbtime, "分钟")) {
                            Hottag = "@ic_game_center_new.png";
                        }

                        String firstImg = "";
                        String secondImg = "";
                        String thirdImg = "";

                        // Spreads the img pieces into three slots. No pieces leaves all three
                        // empty, one piece fills only the first, and pieces past the third are
                        // ignored. The row binder chooses its layout from img_count, not from this
                        // count.
                        if (images.length == 1) {
                            firstImg = images[0];
                        } else if (images.length == 2) {
                            firstImg = images[0];
                            secondImg = images[1];
                        } else if (images.length >= 3) {
                            firstImg = images[0];
                            secondImg = images[1];
                            thirdImg = images[2];
                        }

                        // Passes the title through zf.th with the #MP4-# marker and a colored 【视频】
                        // tag. The result and the summary are stored with an "(html)" prefix.
                        Object yf = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");

                        // 28 keys pair with 28 values by position. The negative keys must match
                        // what the ppspq2 binder in onCreate reads: -1 img_count, -2 to -4 the
                        // image slots, -5 the avatar URL, -6 lv, -7 sex, -8 the forum icon URL, -9
                        // tid, -11 ysdm, -13 uid, -999 medals and -1618 gid. R.id.wb6 carries
                        // sfgz, which the follow button later rewrites.
                        postResultList.j(new int[]{-1618, R.id.dtt1, R.id.tx15, -999, R.id.tx14, -16, R.id.wb6, -13, -11, R.id.wb11, R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1, -2, -3, -4, -5, R.id.wb1, R.id.wb2}, new Object[]{gid, id, Hottag, medals, Czjing, fid, sfgz, uid, ysdm, gname, "[" + hfuser + ":最后回复" + hftime + "]", tid, wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png", forumname, fbtime, "浏览" + views, posts, goods, user, lv, sex, imgCount, firstImg, secondImg, thirdImg, wj.dqwb("$Appurl.txt") + "/" + avatar, "(html)" + yf, "(html)" + summary});
                    }

                    // page advances only here, after every element was added, so the next
                    // load-more asks for the following page.
                    gj.jmxc(new Runnable() {
                        public void run() {
                            page = page + 1;
                            postResultList.sx();
                            WaitDialog.dismiss();
                            // Only the indicator that was started is finished. Finishing both is
                            // left to unknown sxfl values and to failed.
                            if (sxfl == 1) {
                                refreshLayout.finishRefresh();
                            } else if (sxfl == 2) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }
                        }
                    });
                } catch (Throwable e) {
                    gj.jmxc(failed);
                }
            }
        });
    }

    /**
     * Runs at the end of _$_viewAutomaticSettingEvent, which onCreate calls before it assigns
     * ppspq1, ppspq2 and appspq. Nothing here touches those adapters until a history keyword is
     * tapped, and by then onCreate has finished. It sets up DialogX, sl, the online-user strip and
     * the history list.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        // DialogX is set up here, before any WaitDialog or PopTip in this class is shown.
        DialogX.init(this);

        DialogX.globalStyle = MaterialStyle.style();
        v7lb v7lb1 = st.v7lb(R.id.v7lb1);
        sl = st.st(R.id.v1);

        zxuserspq = v7lb1.v7lbspq(zaixianyonghuliebiao.class, R.layout.zaixianyonghuliebiao);

        // A one-span GridLayoutManager turned horizontal lays the online users out in a single row
        // that scrolls sideways.
        RecyclerView.LayoutManager layoutManager6 = new GridLayoutManager(this, 1);
        ((GridLayoutManager) layoutManager6).setAutoMeasureEnabled(true);
        ((GridLayoutManager) layoutManager6).setOrientation(RecyclerView.HORIZONTAL);
        v7lb1.st.setLayoutManager(layoutManager6);

        // Starts the online-user request right away; its rows go into zxuserspq, which is created
        // just above.
        zxusercx();

        // Each freshly loaded layout starts in mode 0, the app search.
        ssuolx = 0;

        v7lb v7lb_sslist = st.v7lb(R.id.v7lb4);
        // Binder for history keywords. Each row's -1 value is its keyword, and tapping the row
        // runs the same mode dispatch as onSearchClick with it, except that there is no branch for
        // mode 4.
        v7lb.UserAdapter sslistAdapter = v7lb_sslist.v7lbspq(sslist.class, R.layout.sslist, new v7lb.OnUserAdapterView() {
            public void getView(v7lb.UserAdapter heads, final int position, View view) {

                final xxbj xxbj1 = st.xxbj(view, R.id.xxbj1);

                sj.lb map = sj.lb(view);
                // Read once when the row is bound; the click listener below uses this captured
                // value.
                final Object bjknr = map.lbcfsj(-1);

                xxbj1.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        WaitDialog.show("加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
                            @Override
                            public boolean onBackPressed(WaitDialog waitDialog) {
                                WaitDialog.dismiss();
                                return false;
                            }
                        });
                        // When zf.dy matches the keyword against null, the prompt is shown and the
                        // spinner closed, and no request is made.
                        if (zf.dy(bjknr, null)) {

                            gj.ts("请输入搜索内容");

                            WaitDialog.dismiss();

                        } else {

                            // Earlier results are dropped before a new search. Each adapter whose
                            // zs() is positive gets the same sc() and sx() pair the refresh
                            // listener uses before reloading, passed through gj.jmxc.
                            if (ppspq2.zs() > 0) {
                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        ppspq2.sc();
                                        ppspq2.sx();
                                    }
                                });
                            }
                            if (ppspq1.zs() > 0) {
                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        ppspq1.sc();
                                        ppspq1.sx();
                                    }
                                });
                            }
                            if (appspq.zs() > 0) {
                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        appspq.sc();
                                        appspq.sx();
                                    }
                                });
                            }

                            // Mode dispatch. Modes 0 to 2 pass "8" to the R.id.xxbj3 container,
                            // while mode 3 leaves it as it is.
                            xt.ycxnjp();
                            xxbj xxbj2 = st.xxbj(R.id.xxbj3);
                            if (ssuolx == 0) {

                                //应用
                                xxbj2.kjd("8");
                                apphqff(String.valueOf(bjknr));
                            } else if (ssuolx == 1) {

                                //贴子
                                xxbj2.kjd("8");
                                // lisssuo is set before lsssuo() because the listeners lsssuo
                                // installs read this field each time they fire.
                                lisssuo = String.valueOf(bjknr);

                                try {

                                    String s = "$ssls/" + String.valueOf(bjknr) + ".txt";
                                    if (isHistoryName(String.valueOf(bjknr)) && !wj.cz(s)) {
                                        wj.xrwb(s, "1");
                                    }
                                } catch (Throwable e) {
                                }
                                lsssuo();
                            } else if (ssuolx == 2) {

                                //用户
                                xxbj2.kjd("8");
                                userss(String.valueOf(bjknr));
                            } else if (ssuolx == 3) {
                                //用户ID
                                gj.xc(new Thread() {
                                    public void run() {
                                        try {

                                            // User ID lookup. The keyword goes through zf.qctwkg
                                            // into /api/ssuouid. A reply that zf.dy matches
                                            // against "", null, false, "false" or "no" counts as
                                            // no such user. Any other reply is stored unchanged in
                                            // index.user before gj.tz opens chakanziliao, and
                                            // exceptions are swallowed.
                                            String postUrl = wj.dqwb("$Appurl.txt") + "/api/ssuouid?uid=" + zf.qctwkg(bjknr);
                                            String jsnr = wl.hq(postUrl, "utf-8");
                                            if (zf.dy(jsnr, "") || zf.dy(jsnr, null) || zf.dy(jsnr, false) || zf.dy(jsnr, "false") || zf.dy(jsnr, "no")) {

                                                gj.jmxc(new Runnable() {
                                                    public void run() {

                                                        PopTip.show("用户不存在");

                                                        WaitDialog.dismiss();
                                                    }
                                                });
                                            } else {

                                                WaitDialog.dismiss();
                                                index.user = jsnr;
                                                gj.tz("chakanziliao");
                                            }
                                        } catch (Throwable e) {
                                        }

                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        // A failure anywhere in this block, such as the listing throwing, leaves the history list
        // empty and also skips setting its layout manager.
        try {

            // 搜索历史：每个关键词对应 $ssls/ 下的一个文件
            String[] s = wj.lb("$ssls/", false);

            for (String str : s) {

                // Keeps the part after the last '/', so "x/cat.txt" gives "cat.txt". It then
                // passes through zf.th with ".txt" and "" and serves as both the label and the -1
                // keyword.
                String shuchuNr = str.substring(str.lastIndexOf("/") + 1);
                String nr = zf.th(shuchuNr, ".txt", "");

                sslistAdapter.j(new int[]{R.id.wb1, -1}, new String[]{nr, nr});
            }

            sslistAdapter.sx();

            // Five columns of staggered cells, so short keywords pack into rows.
            v7lb_sslist.st.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        } catch (Throwable e) {
        }
    }

    /**
     * Private overload that binds against this activity with no root view.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Wires the editor action, the search button, the five tab buttons and the clear-history text
     * to the listener fields below, then runs __layoutIsLoaded. The listener fields are already
     * set here because instance field initializers run before onCreate.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((EditText) findViewById(activity, view, R.id.bjk1)).setOnEditorActionListener(searchEditorActionListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj6)).setOnClickListener(searchClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj8)).setOnClickListener(appTabClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj9)).setOnClickListener(postTabClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj11)).setOnClickListener(userTabClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj12)).setOnClickListener(uidTabClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj14)).setOnClickListener(urlTabClickListener);
        ((TextView) findViewById(activity, view, R.id.wb8)).setOnClickListener(clearHistoryClickListener);
        Button an1 = (Button) findViewById(activity, view, R.id.an1);
        __layoutIsLoaded(activity, view);
    }
    /**
     * Each listener field only forwards to its private handler. They are initialised together with
     * the instance, before onCreate, which is why _$_viewAutomaticSettingEvent can use them
     * although they are declared later in the class.
     */
    private View.OnClickListener clearHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClearHistoryClick(v);
        }
    };
    private View.OnClickListener urlTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUrlTabClick(v);
        }
    };
    private View.OnClickListener uidTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUidTabClick(v);
        }
    };
    private View.OnClickListener userTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUserTabClick(v);
        }
    };
    private View.OnClickListener postTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onPostTabClick(v);
        }
    };
    private View.OnClickListener appTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onAppTabClick(v);
        }
    };
    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onSearchClick(v);
        }
    };
    private TextView.OnEditorActionListener searchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            return onSearchEditorAction(v, actionId, keyEvent);
        }
    };

    /**
     * lei and 类 both hold this activity. Anonymous listener and Runnable classes use lei because,
     * inside them, this refers to the anonymous object.
     */
    public final ssuo lei = this;
    public final ssuo 类 = this;

    /**
     * Sets the layout, wires the listeners (which also runs __layoutIsLoaded), colors the status
     * bar, then builds the user, post and app result adapters with their row binders.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssuo); //为当前页面指定xml格式的布局文件

        _$_viewAutomaticSettingEvent(); //给页面布局中所有带有id属性的组件绑定事件监听器
        xt.pm().ztl("#ffffff", 1); //设置状态栏的色值

        xxbj2ss = st.xxbj(R.id.xxbj2);

        ppspq1 = st.v7lb(R.id.v7lb2).v7lbspq(sousuoyonghuliebiao.class, R.layout.sousuoyonghuliebiao);

        // This first post adapter on R.id.v7lb3 is replaced a few lines below by the
        // xinsousuoliebiao adapter on the same list; only the later one stays in ppspq2.
        ppspq2 = st.v7lb(R.id.v7lb3).v7lbspq(sousuoliebiao.class, R.layout.sousuoliebiao);
        appspq = st.v7lb(R.id.appv7).v7lbspq(syAPPlist.class, R.layout.syAPPlist, new v7lb.OnUserAdapterView() {
            public void getView(v7lb.UserAdapter heads, int position, View view) {

                final sj.lb map = sj.lb(view);
                xdbj xdbj1 = st.xdbj(view, R.id.xdbj1);
                kp kp_fl = st.kp(view, R.id.kp2);
                // app_id and category_tag come from keys -1 and -2 written by apphqff; a
                // non-integer value throws out of the binder.
                int app_id = Integer.parseInt(String.valueOf(map.lbcfsj(-1)));
                int category_tag = Integer.parseInt(String.valueOf(map.lbcfsj(-2)));

                // Background color for kp_fl for tags 1 to 4. Any other tag leaves whatever color
                // the layout or an earlier bind of the same recycled view set.
                if (category_tag == 1) {
                    kp_fl.kpbjys("#ff66b08a");
                } else if (category_tag == 2) {
                    kp_fl.kpbjys("#FF7043");
                } else if (category_tag == 3) {
                    kp_fl.kpbjys("#00ACC1");
                } else if (category_tag == 4) {
                    kp_fl.kpbjys("#2196F3");
                }
                // The click reads all 21 stored values again from map when tapped, not from the
                // bind-time locals. It passes them to gj.tz under names listed in the same order
                // as the values, so the two arrays must stay aligned.
                xdbj1.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        int app_id = Integer.parseInt(String.valueOf(map.lbcfsj(-1)));
                        int category_tag = Integer.parseInt(String.valueOf(map.lbcfsj(-2)));
                        Object app_name = map.lbcfsj(-3);
                        Object app_package_name = map.lbcfsj(-4);
                        Object app_size = map.lbcfsj(-5);
                        Object app_version = map.lbcfsj(-6);
                        Object release_time = map.lbcfsj(-7);
                        Object app_developer = map.lbcfsj(-8);
                        Object app_introduction = map.lbcfsj(-9);
                        Object app_description = map.lbcfsj(-10);
                        Object app_download_link = map.lbcfsj(-11);
                        Object category_id = map.lbcfsj(-12);
                        Object uid = map.lbcfsj(-13);
                        Object pass = map.lbcfsj(-14);
                        Object screenshot1 = map.lbcfsj(-15);
                        Object screenshot2 = map.lbcfsj(-16);
                        Object screenshot3 = map.lbcfsj(-17);
                        Object screenshot4 = map.lbcfsj(-18);
                        Object screenshot5 = map.lbcfsj(-19);
                        Object icon = map.lbcfsj(-20);
                        Object download_num = map.lbcfsj(-21);
                        gj.tz("yingyongxiangqing", new String[]{"appid", "category_tag", "app_name", "app_package_name", "app_size", "app_version", "release_time", "app_developer", "app_introduction", "app_description", "app_download_link", "category_id", "uid", "pass", "screenshot1", "screenshot2", "screenshot3", "screenshot4", "screenshot5", "icon", "download_num"}, new Object[]{app_id, category_tag, app_name, app_package_name, app_size, app_version, release_time, app_developer, app_introduction, app_description, app_download_link, category_id, uid, pass, screenshot1, screenshot2, screenshot3, screenshot4, screenshot5, icon, download_num});
                    }
                });
            }
        });
        // Post row binder. It reads the negative keys that index writes, colors the user name,
        // shows medals and wires the follow button and image viewers. It also picks one of three
        // image layouts by img_count and replaces #[name]# codes in the summary with emoji images.
        ppspq2 = st.v7lb(R.id.v7lb3).v7lbspq(xinsousuoliebiao.class, R.layout.xinsousuoliebiao, new v7lb.OnUserAdapterView() {
            public void getView(v7lb.UserAdapter heads, int position, View view) {

                final sj.lb map = sj.lb(view);

                // img_count, lv and sex must parse as ints. The image values and the avatar go
                // through String.valueOf, so a null value becomes the text "null".
                final int imgCount = Integer.parseInt(String.valueOf(map.lbcfsj(-1)));
                final String img = String.valueOf(map.lbcfsj(-2));
                final String img2 = String.valueOf(map.lbcfsj(-3));
                final String img3 = String.valueOf(map.lbcfsj(-4));
                final String avatar = String.valueOf(map.lbcfsj(-5));
                final String forumIcon = String.valueOf(map.lbcfsj(-8));
                final String tid = String.valueOf(map.lbcfsj(-9));
                final String dt = String.valueOf(map.lbcfsj(-11));
                final int lv = Integer.parseInt(String.valueOf(map.lbcfsj(-6)));
                int sex = Integer.parseInt(String.valueOf(map.lbcfsj(-7)));
                final Object tduid = map.lbcfsj(-13);

                kp kp2 = st.kp(view, R.id.kp14);
                xxbj xxbj1 = st.xxbj(view, R.id.xxbj2);
                xxbj xxbj2 = st.xxbj(view, R.id.xxbj4);
                xxbj xxbj3 = st.xxbj(view, R.id.xxbj5);
                kp kp13 = st.kp(view, R.id.kp10);
                tx tx = st.tx(view, R.id.tx9);
                final xxbj xxbj7 = st.xxbj(view, R.id.xxbj7);

                final Object medals = map.lbcfsj(-999);

                // gid from key -1618: values 5, 1 and 17 give the user name R.id.wb3 the #ffea022c
                // color, and every other value gives it #333333.
                int tdgz = Integer.parseInt(String.valueOf(map.lbcfsj(-1618)));
                if (tdgz == 5 || tdgz == 1 || tdgz == 17) {
                    st.wb(view, R.id.wb3).zfys("#ffea022c");
                } else {
                    st.wb(view, R.id.wb3).zfys("#333333");
                }

                v7lb v7lb1 = st.v7lb(view, R.id.v7lb1);

                // Medals get "8" when the value matches null, "null" or "[]". Otherwise the
                // container gets "0", and a new horizontal one-row adapter is built for this row
                // each time it binds.
                if (zf.dy(medals, null) || zf.dy(medals, "null") || zf.dy(medals, "[]")) {
                    v7lb1.kjd("8");
                } else {
                    v7lb1.kjd("0");

                    v7lb.UserAdapter Medals = v7lb1.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView() {
                        public void getView(v7lb.UserAdapter heads, int position, View view) {

                            sj.lb map1 = sj.lb(view);
                            String url = String.valueOf(map1.lbcfsj(-1));
                            tx tx = st.tx(view, R.id.tx1);
                            Glide.with(view).load(url).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx.st);
                        }
                    });
                    try {

                        // Each piece from zf.fg on ";" goes through zf.qc with "[" and "]", then
                        // through zf.fg on ","; index 0 becomes the image URL and index 1 the
                        // name. A piece with fewer than two parts throws, and the catch then skips
                        // Medals.sx() for the rows already added.
                        String[] medal = zf.fg(medals, ";");
                        for (String str : medal) {
                            String medal1 = zf.qc(str, "[", "]");
                            String[] retVal = zf.fg(medal1, ",");
                            String mendalUrl = retVal[0];
                            String mendalName = retVal[1];
                            Medals.j(new int[]{-1, -2}, new String[]{mendalUrl, mendalName});
                        }
                        Medals.sx();
                    } catch (Throwable e) {
                    }
                    RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(lei, 1);
                    ((GridLayoutManager) layoutManager1).setAutoMeasureEnabled(true);
                    ((GridLayoutManager) layoutManager1).setOrientation(RecyclerView.HORIZONTAL);
                    v7lb1.st.setLayoutManager(layoutManager1);
                }

                xxbj7.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {

                        // The row position is taken when the button is tapped, so the label update
                        // below targets the row as it is placed at that moment.
                        final int lbcfwz = map.lbcfwz();

                        String postUrl = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
                        // The follow toggle posts uid=<poster uid> to /friend/friend_state.html,
                        // and the reply decides which label R.id.wb6 gets.
                        final String[] post = {"uid=" + tduid};

                        gj.xc(new Thread() {
                            public void run() {

                                if (main.network_security()) return;
                                String jsnr = wl.hq(postUrl, post, "utf-8", null, true);
                                try {
                                    final JSONObject json = zf.json(jsnr).json;
                                    gj.jmxc(new Runnable() {
                                        public void run() {

                                            // When zf.cz finds "添加成功" in the reply, the label
                                            // switches to 取消; when it finds "删除", the label goes
                                            // back to 关注. Both cases also play the firework on the
                                            // button. Any other reply shows the retry prompt and
                                            // leaves the label unchanged.
                                            if (zf.cz(json, "添加成功")) {
                                                new BezierFireworkAnim(lei).startAnim(xxbj7.st);
                                                ppspq2.sz(lbcfwz, R.id.wb6, "取消");
                                                ppspq2.sx();
                                            } else if (zf.cz(json, "删除")) {
                                                new BezierFireworkAnim(lei).startAnim(xxbj7.st);
                                                ppspq2.sz(lbcfwz, R.id.wb6, "关注");
                                                ppspq2.sx();
                                            } else {
                                                gj.ts("请稍候再试一下叭");
                                            }
                                        }
                                    });
                                } catch (Throwable e) {
                                }
                            }
                        });
                    }
                });
                // Level badge: lv up to 9 maps to "@ic_lv<lv>.png", and anything above 9 is capped
                // at "@ic_lv9.png", so lv 12 shows the same badge as 9.
                if (lv > 9) {
                    st.tx(view, R.id.tx10).tx("@ic_lv9.png");
                } else {
                    String lve = "@ic_lv" + lv + ".png";
                    st.tx(view, R.id.tx10).tx(lve);
                }

                // ysdm (key -11) is used as a color string; "null" or an empty value falls back to
                // #ef6d11.
                if (zf.dy(dt, "null") || zf.dy(dt, "")) {
                    kp2.kpbjys("#ef6d11");
                } else {
                    kp2.kpbjys(dt);
                }

                final tx tx2 = st.tx(view, R.id.tx2);
                final tx tx4 = st.tx(view, R.id.tx4);
                final kp kp1 = st.kp(view, R.id.kp1);
                final tx tx5 = st.tx(view, R.id.tx5);
                final tx tx6 = st.tx(view, R.id.tx6);
                final tx tx7 = st.tx(view, R.id.tx7);
                final tx tx8 = st.tx(view, R.id.tx8);

                // Tapping the row opens the post with kp1 as the shared element, and tapping an
                // image opens tupianchakan for that image. tx2, tx4 and tx6 open the first image,
                // tx5 and tx7 the second, and tx8 the third.
                st.xxbj(view, R.id.list_v).sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        djxxbj(lei, kp1.st, "au", tiezixiangqing.class, tid, avatar);
                    }
                });

                tx2.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        dj(lei, tx2.st, "au", tupianchakan.class, img);
                    }
                });

                tx4.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        dj(lei, tx4.st, "au", tupianchakan.class, img);
                    }
                });

                tx5.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        dj(lei, tx5.st, "au", tupianchakan.class, img2);
                    }
                });

                tx6.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        dj(lei, tx6.st, "au", tupianchakan.class, img);
                    }
                });

                tx7.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        dj(lei, tx7.st, "au", tupianchakan.class, img2);
                    }
                });

                tx8.sj.dj(new View.OnClickListener() {
                    public void onClick(View p1) {
                        dj(lei, tx8.st, "au", tupianchakan.class, img3);
                    }
                });

                Glide.with(view).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx1).st);
                Glide.with(view).load(forumIcon).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx3).st);

                // sex 1 and 2 each pick an icon and a color for kp13. Any other value passes "8"
                // to kp13 without changing the icon.
                if (sex == 1) {
                    tx.tx(R.mipmap.nan_icon3);
                    kp13.kjd("0");
                    kp13.kpbjys("#333333");
                } else if (sex == 2) {
                    tx.tx(R.mipmap.nv_icon3);
                    kp13.kjd("0");
                    kp13.kpbjys("#EB4F46");
                } else {
                    kp13.kjd("8");
                }
                // Exactly one container gets "0" and the other two get "8". One image uses xxbj1
                // (tx2), two images use xxbj2 (tx4, tx5), and three or more use xxbj3 (tx6 to
                // tx8). Zero or a negative count gives all three "8".
                if (imgCount == 1) {
                    xxbj1.kjd("0");
                    xxbj2.kjd("8");
                    xxbj3.kjd("8");

                    Glide.with(view).load(img).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx2.st);
                } else if (imgCount == 2) {
                    xxbj1.kjd("8");
                    xxbj2.kjd("0");
                    xxbj3.kjd("8");

                    Glide.with(view).load(img).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx4.st);
                    Glide.with(view).load(img2).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx5.st);
                } else if (imgCount >= 3) {
                    xxbj1.kjd("8");
                    xxbj2.kjd("8");
                    xxbj3.kjd("0");

                    Glide.with(view).load(img).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx6.st);
                    Glide.with(view).load(img2).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx7.st);
                    Glide.with(view).load(img3).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx8.st);
                } else {
                    xxbj1.kjd("8");
                    xxbj2.kjd("8");
                    xxbj3.kjd("8");
                }

                wb wb2 = st.wb(view, R.id.wb2);

                // Reads the text back from wb2 after it was filled from "(html)" + summary, and
                // scans it only when zf.cz finds "#[" in it.
                String nr = wb2.zf();
                if (zf.cz(nr, "#[")) {

                    // 把 #[名称]# 替换为同名 mipmap 表情图片
                    try {

                        SpannableString result = new SpannableString(wb2.zf());

                        // The pattern is non-greedy, so "#[a]#x#[b]#" yields two matches, #[a]#
                        // and #[b]#, instead of one match spanning both.
                        Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
                        Matcher m = pattern.matcher(wb2.zf());
                        while (m.find()) {

                            String mystr = m.group(0);
                            String image = zf.qc(mystr, "#[", "]#");
                            Resources resources = lei.getResources();
                            String imgRname = image;
                            // The text between #[ and ]# names a mipmap resource. When none
                            // exists, getIdentifier returns 0, decodeResource gives null and
                            // getWidth throws. The catch then drops every span, so the text shows
                            // no images at all.
                            int imageResId = resources.getIdentifier(imgRname, "mipmap", lei.getPackageName());

                            Bitmap bitmap = BitmapFactory.decodeResource(resources, imageResId);

                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Scaled to exactly 55 by 55 pixels whatever the source size. A 110 by
                            // 88 bitmap gets factors 0.5 and 0.625, so its aspect ratio is not
                            // kept.
                            int newWidth = 55;
                            int newHeight = 55;
                            float scaleWidth = ((float) newWidth) / width;
                            float scaleHeight = ((float) newHeight) / height;

                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleHeight);

                            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

                            ImageSpan imageSpan = new ImageSpan(lei, resizedBitmap);
                            // The span covers the whole #[name]#, since group 1 is the entire
                            // match.
                            result.setSpan(imageSpan, m.start(1), m.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }

                        // setText runs only after every match was replaced; the original text
                        // stays when any step above throws.
                        wb2.st.setText(result);
                    } catch (Throwable espw) {
                    }
                }
            }
        });
    }

    /**
     * Editor action on R.id.bjk1, following the same flow as onSearchClick behind a zf.dy check on
     * the action code. It returns false, which tells TextView the action was not consumed, so its
     * default handling still happens.
     */
    private boolean onSearchEditorAction(TextView _viewSrc, int _keyCode, KeyEvent _event) {
        gj.sc(_keyCode);
        if (!zf.dy(_keyCode, null)) {

            WaitDialog.show("加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
                @Override
                public boolean onBackPressed(WaitDialog waitDialog) {
                    WaitDialog.dismiss();
                    return false;
                }
            });
            // An empty keyword stops the search with a prompt and closes the spinner shown just
            // above.
            final String bjknr = st.bjk(R.id.bjk1).zf();
            if (zf.dy(bjknr, "")) {

                gj.ts("请输入搜索内容");

                WaitDialog.dismiss();

            } else {

                if (ppspq2.zs() > 0) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            ppspq2.sc();
                            ppspq2.sx();
                        }
                    });
                }
                if (ppspq1.zs() > 0) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            ppspq1.sc();
                            ppspq1.sx();
                        }
                    });
                }
                if (appspq.zs() > 0) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            appspq.sc();
                            appspq.sx();
                        }
                    });
                }

                xt.ycxnjp();
                xxbj xxbj1 = st.xxbj(R.id.xxbj3);
                if (ssuolx == 0) {

                    //应用
                    xxbj1.kjd("8");
                    apphqff(bjknr);
                } else if (ssuolx == 1) {

                    //贴子
                    xxbj1.kjd("8");

                    try {

                        String s = "$ssls/" + bjknr + ".txt";
                        if (isHistoryName(bjknr) && !wj.cz(s)) {
                            wj.xrwb(s, "1");
                        }
                    } catch (Throwable e) {
                    }
                    // Same SmartRefreshLayout setup as lsssuo, but this copy does not touch
                    // lisssuo, and its listeners capture this call's bjknr.
                    ClassicsFooter footer = new ClassicsFooter(this);
                    footer.setSpinnerStyle(SpinnerStyle.Scale);
                    footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
                    sl.setRefreshFooter(footer);
                    sl.setRefreshHeader(new ClassicsHeader(this));
                    sl.setEnableAutoLoadMore(true);
                    sl.autoRefresh();
                    sl.setEnableAutoLoadMore(true);
                    sl.setEnableAutoLoadMore(true);
                    sl.setEnableRefresh(true);
                    sl.setDisableContentWhenRefresh(true);
                    sl.setDisableContentWhenLoading(true);
                    // Each new search replaces the listeners of the one before, because
                    // SmartRefreshLayout keeps only one of each.
                    sl.setOnRefreshListener(new OnRefreshListener() {
                        @Override
                        public void onRefresh(RefreshLayout layout) {

                            ppspq2.sc();
                            page = 1;
                            index(ppspq2, 1, lei, bjknr);
                        }
                    });
                    sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout layout) {
                            index(ppspq2, 2, lei, bjknr);
                        }
                    });
                } else if (ssuolx == 2) {

                    //用户
                    xxbj1.kjd("8");
                    userss(bjknr);
                } else if (ssuolx == 3) {
                    //用户ID
                    gj.xc(new Thread() {
                        public void run() {
                            try {

                                String postUrl = wj.dqwb("$Appurl.txt") + "/api/ssuouid?uid=" + zf.qctwkg(bjknr);
                                String jsnr = wl.hq(postUrl, "utf-8");
                                if (zf.dy(jsnr, "") || zf.dy(jsnr, null) || zf.dy(jsnr, false) || zf.dy(jsnr, "false") || zf.dy(jsnr, "no")) {

                                    gj.jmxc(new Runnable() {
                                        public void run() {

                                            PopTip.show("用户不存在");
                                            WaitDialog.dismiss();
                                        }
                                    });
                                } else {

                                    WaitDialog.dismiss();
                                    // Unlike the history-chip path, the reply goes through
                                    // zf.qctwkg before it is stored in index.user.
                                    index.user = zf.qctwkg(jsnr);
                                    gj.tz("chakanziliao");
                                }
                            } catch (Throwable e) {
                            }
                        }
                    });
                } else if (ssuolx == 4) {
                    // URL mode makes no request: the spinner closes and the text is handed to llq
                    // under "url".
                    WaitDialog.dismiss();
                    String url = bjknr;
                    if (!zf.ckt(url, "http")) {

                        url = "http://" + url;
                    }
                    gj.tz(llq.class, new String[]{"url"}, new String[]{zf.qctwkg(url)});
                }
            }
        }
        return false;
    }

    /**
     * Search button handler. It shows the spinner, rejects an empty keyword and drops earlier
     * results. Then, by ssuolx, it runs the app search, sets up paged post search, runs the user
     * search, looks up a user ID or opens the text as a URL.
     */
    private void onSearchClick(View _v) {
        WaitDialog.show("加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
            @Override
            public boolean onBackPressed(WaitDialog waitDialog) {
                WaitDialog.dismiss();
                return false;
            }
        });
        // bjknr is final so that the refresh listeners and the ID lookup thread below can capture
        // it.
        final String bjknr = st.bjk(R.id.bjk1).zf();
        if (zf.dy(bjknr, "")) {

            gj.ts("请输入搜索内容");

            WaitDialog.dismiss();

        } else {

            if (ppspq2.zs() > 0) {
                gj.jmxc(new Runnable() {
                    public void run() {
                        ppspq2.sc();
                        ppspq2.sx();
                    }
                });
            }
            if (ppspq1.zs() > 0) {
                gj.jmxc(new Runnable() {
                    public void run() {
                        ppspq1.sc();
                        ppspq1.sx();
                    }
                });
            }
            if (appspq.zs() > 0) {
                gj.jmxc(new Runnable() {
                    public void run() {
                        appspq.sc();
                        appspq.sx();
                    }
                });
            }

            xt.ycxnjp();
            xxbj xxbj1 = st.xxbj(R.id.xxbj3);
            if (ssuolx == 0) {

                //应用
                xxbj1.kjd("8");
                apphqff(bjknr);
            } else if (ssuolx == 1) {

                //贴子
                xxbj1.kjd("8");

                try {

                    String s = "$ssls/" + bjknr + ".txt";
                    if (isHistoryName(bjknr) && !wj.cz(s)) {
                        wj.xrwb(s, "1");
                    }
                } catch (Throwable e) {
                }
                ClassicsFooter footer = new ClassicsFooter(this);
                footer.setSpinnerStyle(SpinnerStyle.Scale);
                footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
                sl.setRefreshFooter(footer);
                sl.setRefreshHeader(new ClassicsHeader(this));
                sl.setEnableAutoLoadMore(true);
                sl.autoRefresh();
                sl.setEnableAutoLoadMore(true);
                sl.setEnableAutoLoadMore(true);
                sl.setEnableRefresh(true);
                sl.setDisableContentWhenRefresh(true);
                sl.setDisableContentWhenLoading(true);
                sl.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout layout) {

                        ppspq2.sc();
                        page = 1;
                        index(ppspq2, 1, lei, bjknr);
                    }
                });
                sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout layout) {
                        index(ppspq2, 2, lei, bjknr);
                    }
                });
            } else if (ssuolx == 2) {

                //用户
                xxbj1.kjd("8");
                userss(bjknr);
            } else if (ssuolx == 3) {
                //用户ID
                gj.xc(new Thread() {
                    public void run() {
                        try {

                            String postUrl = wj.dqwb("$Appurl.txt") + "/api/ssuouid?uid=" + zf.qctwkg(bjknr);
                            String jsnr = wl.hq(postUrl, "utf-8");
                            if (zf.dy(jsnr, "") || zf.dy(jsnr, null) || zf.dy(jsnr, false) || zf.dy(jsnr, "false") || zf.dy(jsnr, "no")) {

                                gj.jmxc(new Runnable() {
                                    public void run() {

                                        PopTip.show("用户不存在");
                                        WaitDialog.dismiss();
                                    }
                                });
                            } else {

                                WaitDialog.dismiss();
                                index.user = zf.qctwkg(jsnr);
                                gj.tz("chakanziliao");
                            }
                        } catch (Throwable e) {
                        }
                    }
                });
            } else if (ssuolx == 4) {
                WaitDialog.dismiss();
                String url = bjknr;
                if (!zf.ckt(url, "http")) {

                    url = "http://" + url;
                }
                gj.tz(llq.class, new String[]{"url"}, new String[]{zf.qctwkg(url)});
            }
        }
    }

    /**
     * Tab handlers. Each marks its own label with ic_selected_label and the other four with
     * ic_unselected_label, then sets ssuolx: tx2 is apps (0), tx3 posts (1), tx4 users (2), tx5
     * user ID (3) and tx6 URL (4). Switching tabs does not search again; it only changes what the
     * next search does.
     */
    private void onAppTabClick(View _v) {
        st.tx(R.id.tx4).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx5).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx2).tx(R.mipmap.ic_selected_label);

        st.tx(R.id.tx3).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx6).tx(R.mipmap.ic_unselected_label);

        ssuolx = 0;
    }

    /**
     * Mode 1: posts, paged through sl.
     */
    private void onPostTabClick(View _v) {
        st.tx(R.id.tx5).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx3).tx(R.mipmap.ic_selected_label);

        st.tx(R.id.tx4).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx2).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx6).tx(R.mipmap.ic_unselected_label);

        ssuolx = 1;
    }

    /**
     * Mode 2: user search through userss.
     */
    private void onUserTabClick(View _v) {
        st.tx(R.id.tx5).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx2).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx3).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx4).tx(R.mipmap.ic_selected_label);

        st.tx(R.id.tx6).tx(R.mipmap.ic_unselected_label);

        ssuolx = 2;
    }

    /**
     * Mode 3: lookup by user ID.
     */
    private void onUidTabClick(View _v) {
        st.tx(R.id.tx2).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx3).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx4).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx5).tx(R.mipmap.ic_selected_label);

        st.tx(R.id.tx6).tx(R.mipmap.ic_unselected_label);

        ssuolx = 3;
    }

    /**
     * Mode 4: open the input as a web address.
     */
    private void onUrlTabClick(View _v) {
        st.tx(R.id.tx2).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx3).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx4).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx5).tx(R.mipmap.ic_unselected_label);

        st.tx(R.id.tx6).tx(R.mipmap.ic_selected_label);

        ssuolx = 4;
    }

    /**
     * Asks for confirmation through st.tc. The confirm action hands each path under $ssls/ to
     * wj.sc inside a Thread given to gj.xc, then shows the success text.
     */
    private void onClearHistoryClick(View _v) {
        st.tc(null, "", "清空搜索历史", "立即清空", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // The catch covers only handing the Thread to gj.xc; anything thrown inside
                    // run() does not reach it.
                    gj.xc(new Thread() {
                        public void run() {
                            wj wj1 = wj;
                            String[] s = wj1.lb("$ssls/", false);

                            for (String item : s) {

                                wj.sc(item);
                            }
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    gj.ts("清空搜索历史记录成功");
                                }
                            });
                        }
                    });
                } catch (Throwable e) {
                    gj.ts("没有历史记录");
                }
            }
        }, new DialogInterface.OnClickListener() {
            // The cancel button does nothing further.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
    }
}
