package com.ixteria;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.aldaria.lottieview.LottieTabView;
import com.lumyuan.lt.seven.Widget.BlurView;

import es.dmoral.toasty.Toasty;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class index extends iActivity {
public LottieTabView view_1;

public LottieTabView view_2;

public LottieTabView view_3;

public LottieTabView view_4;

/**
 * Each tab handler passes its own page index: tab n goes to page n.
 */
private void onTab0Click(View _view) {
hdct1.zsjm(0);
}private void onTab1Click(View _view) {
hdct1.zsjm(1);
}private void onTab2Click(View _view) {
hdct1.zsjm(2);
}private void onTab3Click(View _view) {
hdct1.zsjm(3);
}public static View[] hdctgl;
// 该方法会在以下几种情况被系统执行: 当ViewPager 显示一个新页面, 用户正在拖拽或 自动滚动中
// 恢复成静止状态
private void onPageScrollStateChanged(int state) {

}
public static int wdlv;

public static int credits;

public static String user = "";

public static boolean xhhqxx;

public Object out;

// 当前正在滑动的页数
private void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

}private void onBlurClick(View _view) {

}
public static hdct hdct1;

private xxbj findxxbj8;

public final index lei;

@Override
public void onRestart() {
super.onRestart();
xhhqxx = false;
gj.sc(sj.hqtz("dl"));
// When main.sfdl is null, empty or the literal "null", it is filled from sj.hqtz("dl") before the
// login check below.
if (zf.dy(main.sfdl, null) ||
    zf.dy(main.sfdl, "") ||
    zf.dy(main.sfdl, "null")) {
    main.sfdl = sj.hqtz("dl");
}
// Only the value "s" counts as logged in. Any other value takes the else branch and shows
// placeholder profile values.
if (zf.dy(main.sfdl, "s")) {
    main.sfdl = "s";
    final String u = wj.dqwb("$Appurl.txt") + "/api/user";
    final String[] p = {"user=" + wj.dqwb("$user.txt"), "type=index"};
    // Profile widgets come from hdctgl[3] and the message list from hdctgl[2], so hdctgl must hold
    // at least four pages before this runs.
    final wb wb27 = st.wb(hdctgl[3], R.id.wb27);
    final wb wb26 = st.wb(hdctgl[3], R.id.wb26);
    final wb wb2 = st.wb(hdctgl[3], R.id.wb2);
    st.tx(hdctgl[3], R.id.tx2);
    final wb wb3 = st.wb(hdctgl[3], R.id.wb3);
    final wb wb4 = st.wb(hdctgl[3], R.id.wb4);
    final wb wb8 = st.wb(hdctgl[3], R.id.wb8);
    final wb wb6 = st.wb(hdctgl[3], R.id.wb6);
    final wb wb15 = st.wb(hdctgl[3], R.id.wb15);
    final wb wb13 = st.wb(hdctgl[3], R.id.wb13);
    final wb wb10 = st.wb(hdctgl[3], R.id.wb10);
    final wb wb21 = st.wb(hdctgl[3], R.id.wb21);
    gj.xc(new Thread(){
        @Override
        public void run() {
            String html = wl.hq(
                u,
                p,
                "utf-8",
                null,
                true,
                "User-Agent=jmbbs",
                20000,
                20000,
                null
            );
            try {
                zf.json json1 = zf.json(html);
                JSONObject json2 = json1.json;
                gj.sc(json2);
                Object Data = json1.hq(json2, "data");
                Object DataData = json1.hq(Data, "data");
                // 头像链接
                final Object avatar = json1.hq(json1.hq(DataData, "avatar"), "a");
                // UID
                final Object wduid = json1.hq(DataData, "uid");
                // 用户组
                final Object yhzname = json1.hq(DataData, "yhzname");
                // 用户名
                final Object user = json1.hq(DataData, "user");
                final Object ps = json1.hq(DataData, "ps");
                final Object gold = json1.hq(DataData, "gold");
                // 关注
                final Object follow = json1.hq(DataData, "follow");
                // 粉丝
                final Object fans = json1.hq(DataData, "fans");
                // 用户组
                final Object gid = json1.hq(DataData, "gid");
                // 主题
                final Object threads = json1.hq(DataData, "threads");
                // 回帖
                final Object posts = json1.hq(DataData, "posts");
                // 签名
                final Object sign = json1.hq(DataData, "sign");
                // 认证
                final Object rz = json1.hq(DataData, "rz");
                // [用户等级] [Level]
                final Object lv = json1.hq(DataData, "lv");
                // 性别
                final Object sex = json1.hq(DataData, "sex");
                // 装饰
                final Object Avatarframe = json1.hq(DataData, "Avatarframe");
                // 到期时间
                final Object vip = json1.hq(DataData, "vip_expiry_date");
				// Both parseInt calls run before the UI update is posted. A level or credits value
				// that is not an integer throws into the outer catch, and then none of the profile
				// fields are updated.
				wdlv = Integer.parseInt(String.valueOf(lv));
                credits = Integer.parseInt(String.valueOf(json1.hq(DataData, "credits")));
                gj.jmxc(new Runnable() {
                    public void run() {
                        // Group id "5" shows the member greeting with its expiry date. Every other
                        // group shows the upgrade prompt.
                        if (zf.dy(gid, "5")) {
                            wb27.zf("尊贵的超级会员您好\n有效期至:" + vip);
                        } else {
                            wb27.zf("开通星云超级会员");
                        }
                        wb21.zf(sign);
                        wb2.zf(user);
                        // A local $user.png takes priority over the avatar link from the server.
                        if (wj.cz("$user.png")) {
                            st.tx(hdctgl[3], R.id.tx2).tx("$user.png");
                        } else {
                            Glide.with(lei)
                                    .load(avatar).thumbnail(0.2f)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(st.tx(hdctgl[3], R.id.tx2).st);
                        }
                        wb4.zf(lv);
                        wb3.zf(yhzname);
                        wb6.zf(follow);
                        wb8.zf(fans);
                        wb15.zf(threads);
                        wb13.zf(posts);
                        wb26.zfhtml(rz);
                        wb10.zfhtml("<u>" + gold);
                        try {
                            // These values are saved even when they are null. A write failure is
                            // ignored so the UI update already done is kept.
                            wj.xrwb("$avatar.txt", avatar);
                            wj.xrwb("$wdgid.txt", gid);
                            wj.xrwb("$wduid.txt", wduid);
                            wj.xrwb("$wdlv.txt", sj.zh(lv).zstring());
                            wj.xrwb("$wdsex.txt", sex);
                            wj.xrwb("$wdAvatarframe.txt", Avatarframe);
                        } catch (Throwable e) {}
                    }
                });
            } catch (Throwable e) {}
        }
    });

    final v7lb.UserAdapter findxxlb = st.v7lb(hdctgl[2], R.id.v7lb1).v7lbspq(xiaoxilist.class, R.layout.xiaoxilist);
    findxxlb.sx();
    gj.xc(new Thread() {
        public void run() {
            // Skips the message fetch entirely when main.network_security() returns true.
            if (main.network_security()) {
                return;
            }
            try {
                String user = wj.dqwb("$user.txt");
                String dt = wj.dqwb("$Appurl.txt") + "/api/user";
                String[] dta = {"user=" + user, "type=message"};
                String response = wl.hq(
                        dt,
                        dta,
                        "utf-8",
                        null,
                        true,
                        "User-Agent=jmbbs",
                        20000,
                        20000,
                        null
                );
                // A response containing "未登录" or a null response means the session is gone. A
                // login is retried only when both saved credential files exist, and the list stays
                // unfilled.
                if (zf.cz(response, "未登录") || zf.dy(response, null)) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            boolean user = wj.cz("$user.txt");
                            boolean pass = wj.cz("$pass.txt");
                            if (user && pass) {
                                new login(_APPINFO).login();
                            }
                            findxxbj8.kjd("0");
                        }
                    });
                    return;
                }
                // Rows from an earlier fetch are cleared so this fetch does not add them a second
                // time.
                if (findxxlb.zs() > 0) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            boolean user = wj.cz("$user.txt");
                            boolean pass = wj.cz("$pass.txt");
                            if (user && pass) {
                                new login(_APPINFO).login();
                            }
                            findxxlb.sc();
                        }
                    });
                }
                zf.json php = zf.json(response);
                JSONObject json = php.json;
                Object data = php.hq(json, "data");
                JSONArray friend_list = php.dxlb(data, "friend_list");
                int size = php.cd(friend_list);
                // Starts at -1 and increments before use, so friend indexes run from 0 to size-1.
                // An empty or missing list adds no rows.
                int i = -1;
                while (size > 0) {
                    i++;
                    size--;
                    JSONObject friend = php.dx(friend_list, i);
                    final Object xinxx = php.hq(friend, "c");
                    final Object friendUser = php.hq(friend, "user");
                    final Object ps = php.hq(friend, "ps");
                    final Object uid2 = php.hq(friend, "uid2");
                    Object avatar = php.hq(php.hq(friend, "avatar"), "a");
                    final Object ol = php.hq(friend, "ol");
                    String wdxx = "";
                    if (Double.parseDouble(String.valueOf(xinxx)) > 0) {
                        wdxx = "有未读";
                        gj.jmxc(new Runnable() {
                            public void run() {
                                String lkxx = wj.dqwb("$lkxxxk.txt");
                                // The badge shows only when this count exceeds the last one stored
                                // in $lkxxxk.txt. For example, stored 1 and c=4 stores 4 and shows
                                // the badge with 4. If c=4 arrives again, the badge is hidden.
                                if (Double.parseDouble(String.valueOf(xinxx)) <= Double.parseDouble(lkxx)){
                                    st.kp(R.id.xinxxkp).kjd("8");
                                } else {
                                    wj.xrwb("$lkxxxk.txt", xinxx);
                                    st.wb(R.id.xinxx0).zf(xinxx);
                                    st.kp(R.id.xinxxkp).kjd("0");
                                }
                            }
                        });
                    }
                    final String wdxx2 = wdxx;
                    // Replaces the server's bell image with the bundled system-notice icon.
                    if ( zf.dy(avatar, "View/hy_friend/bell.png") ) {
                        avatar = "@ic_system_notice.png";
                    }
                    // 添加一行到消息列表
                    {
                        // Ids pair with values by position, so both arrays must stay the same
                        // length and order: uid2 goes to -1, avatar to -2, the unread label to
                        // wb5, the count to -3, the user name to wb2 and ps to wb3.
                        int[] sxsjid = { -1, -2, R.id.wb5, -3, R.id.wb2, R.id.wb3 };
                        Object[] sxsjdm = { uid2, avatar, wdxx2, xinxx, friendUser, ps };
                        findxxlb.j(sxsjid, sxsjdm);
                    }
                }
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        findxxlb.sx();
                        findxxbj8.kjd("gone");
                        // 没有未读记录时隐藏消息提醒小红点
                        String lkxx = wj.dqwb("$lkxxxk.txt");
                        // The stored count may be compared as a number or as a string, so both
                        // forms hide the badge.
                        if (zf.dy(lkxx, 0) || zf.dy(lkxx, "0")) {
                            st.kp(R.id.xinxxkp).kjd("8");
                        }
                        boolean user = wj.cz("$user.txt");
                        boolean pass = wj.cz("$pass.txt");
                        if (user && pass) {
                            new login(_APPINFO).login();
                        }
                    }
                });
            } catch (Throwable e) {
                gj.jmxc(new Runnable() {
                    public void run() {
                        findxxbj8.kjd("0");
                        boolean user = wj.cz("$user.txt");
                        boolean pass = wj.cz("$pass.txt");
                        if (user && pass) {
                            new login(_APPINFO).login();
                        }
                    }
                });
            }
        }
    }
   );
} else {
    final wb wb2 = st.wb(hdctgl[3], R.id.wb2);
    final wb wb4 = st.wb(hdctgl[3], R.id.wb4);
    final wb wb6 = st.wb(hdctgl[3], R.id.wb6);
    final wb wb8 = st.wb(hdctgl[3], R.id.wb8);
    final wb wb10 = st.wb(hdctgl[3], R.id.wb10);
    final tx tx1 = st.tx(hdctgl[3], R.id.tx2);
    final wb wb27 = st.wb(hdctgl[3], R.id.wb27);
    wb27.zf("开通星云超级会员");
    wb2.zf("未登录");
    tx1.tx(R.mipmap.i);
    wb6.zf("0");
    wb8.zf("0");
    wb10.zf("0");
}
}

@Override
public void onStop() {
super.onStop();
xhhqxx = true;
// Polls every 5000 ms until onRestart sets xhhqxx to false, the login flag main.sfdl stops being
// "s", or main.network_security() returns true. Each stop call starts another loop, and all of
// them end at their next check once xhhqxx is false.
gj.xc(new Thread() {
    public void run() {
        while (true) {
            gj.zt(5000);
            if (!xhhqxx || zf.dy(xhhqxx, null)) {
                gj.sc("停止获取消息");
                break;
            } else {
                if (!zf.dy(main.sfdl, "s")) {
                    break;
                }
                if (main.network_security()) {
                    break;
                }
                String user = wj.dqwb("$user.txt");
                String dt = wj.dqwb("$Appurl.txt") + "/api/user.html/multipart/form-data";
                String[] dta = {"user=" + user, "type=message"};
                try {
                    String html = wl.hq(dt, dta, "utf-8", null, true);
                    zf.json php = zf.json(html);
                    JSONObject json = php.json;
                    Object data = php.hq(json, "data");
                    JSONArray friend_list = php.dxlb(data, "friend_list");
                    int size = php.cd(friend_list);
                    int i = -1;
                    while (size > 0) {
                        i++;
                        size--;
                        JSONObject friend = php.dx(friend_list, i);
                        final Object user5 = php.hq(friend, "user");
                        final Object ps5 = php.hq(friend, "ps");
                        final Object uid5 = php.hq(friend, "uid2");
                        final Object avatar5 = php.hq(php.hq(friend, "avatar"), "a");
                        final Object xinxx = php.hq(friend, "c");
                        final Object ol5 = php.hq(friend, "ol");
                        String lkxx = wj.dqwb("$lkxxx.txt");
                        // Notifies only when the count "c" is above the value kept in $lkxxx.txt
                        // and above zero. Writing the new count means the same count does not
                        // notify twice: stored 2 and c=3 notifies and stores 3; on the next pass
                        // c=3 stays silent. This file is separate from $lkxxxk.txt, which drives
                        // the in-app badge.
                        if (!(Double.parseDouble(String.valueOf(xinxx)) <= Double.parseDouble(lkxx))) {
                            if (Double.parseDouble(String.valueOf(xinxx)) > 0) {
                                final String[] il = {"uid", "xxtx", "xxuser"};
                                final Object[] is = {uid5, avatar5, user5};
                                wj.xrwb("$lkxxx.txt", xinxx);
                                gj.ftz(user5, user5, "给您发了一条私聊消息", R.mipmap.i, null, liaotian.class, il, is);
                                gj.mtbf(R.raw.fe).ks();
                            }
                        }
                    }
                } catch (Throwable e) {}
            }
        }
    }
});
}

@Override
public void onResume() {
super.onResume();
// Same empty-value fallback as onRestart, except here the value is read with the key "key" instead
// of "dl".
if (zf.dy(main.sfdl, null) ||
    zf.dy(main.sfdl, "") ||
    zf.dy(main.sfdl, "null")) {
    main.sfdl = sj.hqtz("key");
}
}

private void onPageSelected(int selected) {
// Only indexes 0 to 3 are handled. Any other index leaves all four tab states as they are.
if (selected == 0) {
    this.view_1.selected();
    this.view_2.unSelected();
    this.view_3.unSelected();
    this.view_4.unSelected();
} else if (selected == 1) {
    this.view_2.selected();
    this.view_1.unSelected();
    this.view_3.unSelected();
    this.view_4.unSelected();
} else if (selected == 2) {
    this.view_3.selected();
    this.view_2.unSelected();
    this.view_1.unSelected();
    this.view_4.unSelected();
} else if (selected == 3) {
    this.view_4.selected();
    this.view_2.unSelected();
    this.view_3.unSelected();
    this.view_1.unSelected();
}
}
private ViewPager.OnPageChangeListener pageChangeListener;

private View.OnClickListener blurClickListener;

private View.OnClickListener tab3ClickListener;

private View.OnClickListener tab2ClickListener;

private View.OnClickListener tab1ClickListener;

private View.OnClickListener tab0ClickListener;

private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this,null);
}

public void cdan(View __view) {}

@Override
public boolean onKeyDown(int KeyID, KeyEvent K) {
if (KeyID == KeyEvent.KEYCODE_BACK) {
	// Two-step exit. The first back press sets out and shows the toast, and a thread clears out
	// after 1500 ms. A second press inside that window leaves the app. The method never calls
	// super and returns false for every key.
	if (zf.dy(out, null)) {
		out = 0;
        Object out2 = "再按一次退出";
        Toasty.warning(lei, out2.toString(), Toast.LENGTH_SHORT, true).show();
        gj.xc(new Thread() {
			public void run() {
			    gj.zt(1500);
			    out = null;
			}
		}
		);
	} else {
        finishAffinity();
        finish();
        System.exit(0);
        gj.gb();
	}
}
return false;
}

@Override
public void _$_viewAutomaticSettingEvent(final Activity activity, final View parentView) {
	((ViewPager) findViewById(activity,parentView,R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
	((LinearLayout) findViewById(activity,parentView,R.id.xxbj2)).setOnClickListener(this.tab0ClickListener);
	LinearLayout xxbj3 = (LinearLayout) findViewById(activity,parentView,R.id.xxbj3);
	xxbj3.setOnClickListener(this.tab1ClickListener);
	ImageView tx5 = (ImageView) findViewById(activity,parentView,R.id.tx5);
	LinearLayout xxbj7fb = (LinearLayout) findViewById(activity,parentView,R.id.xxbj7fb);
	((LinearLayout) findViewById(activity,parentView,R.id.xxbj5)).setOnClickListener(this.tab2ClickListener);
	((LinearLayout) findViewById(activity,parentView,R.id.xxbj4)).setOnClickListener(this.tab3ClickListener);
	((BlurView) findViewById(activity,parentView,R.id.v1gs)).setOnClickListener(this.blurClickListener);
// Runs only after every listener above has been attached.
__layoutIsLoaded(activity,parentView);
}
}
