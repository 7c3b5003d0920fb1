/*
 * Shows a signed-in user's profile summary with a grid of entries that lead elsewhere. onCreate
 * sets the layout, then _$_viewAutomaticSettingEvent attaches the listeners and finishes by
 * calling __layoutIsLoaded. When zf.dy(main.sfdl, "s") holds, __layoutIsLoaded posts a form to the
 * $Appurl.txt base plus "/api/user" on a background Thread and applies the parsed fields to the
 * views. It also stores the static index.credits and index.wdlv and writes group id, uid, level
 * and other fields through wj.xrwb. The long-press handler 后台 later reads $wdgid.txt back, so its
 * result depends on that load having run once.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

public class wode extends iActivity{
    /**
     * Each listener field only forwards to the private method of the same name.
     * _$_viewAutomaticSettingEvent binds them to views, so a handler with no view bound there is
     * never reached.
     */
    private View.OnLongClickListener 后台LongListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return wode.this.后台(view);
        }
    };
    private View.OnClickListener 系统设置Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.系统设置(view);
        }
    };
    private View.OnClickListener 文件管理器Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.文件管理器(view);
        }
    };
    private View.OnClickListener 提现余额兑换Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.提现余额兑换(view);
        }
    };
    private View.OnClickListener 系统通知Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.系统通知(view);
        }
    };
    private View.OnClickListener 我的收藏Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.我的收藏(view);
        }
    };
    private View.OnClickListener 如何获得勋章Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.如何获得勋章(view);
        }
    };
    private View.OnClickListener 实名认证Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.实名认证(view);
        }
    };
    private View.OnClickListener 应用管理Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.应用管理(view);
        }
    };
    private View.OnClickListener 我的发帖Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.我的发帖(view);
        }
    };
    private View.OnClickListener 我的帖子Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.我的帖子(view);
        }
    };
    private View.OnClickListener 快速充值Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.快速充值(view);
        }
    };
    private View.OnClickListener 签到Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.签到(view);
        }
    };
    private View.OnClickListener 流水明细Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.流水明细(view);
        }
    };
    private View.OnClickListener 我的粉丝Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.我的粉丝(view);
        }
    };
    private View.OnClickListener 我的关注Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.我的关注(view);
        }
    };
    private View.OnClickListener 编辑资料Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.编辑资料(view);
        }
    };
    private View.OnClickListener 查看资料Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wode.this.查看资料(view);
        }
    };
    public final wode lei = this;
    public final wode 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the wiring below, because findViewById on this activity
        // only finds views after setContentView.
        setContentView(R.layout.wode);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity,View rootView) {
        // With no signed-in state the whole load is skipped, and the views keep whatever the
        // layout defines.
        if(zf.dy(main.sfdl,"s")){
            // The form sends the stored user value together with type=index. The URL is the stored
            // base plus the "/api/user" path.
            final String[] post=new String[]{"user="+wj.dqwb("$user.txt"),"type=index"};
            final String url=wj.dqwb("$Appurl.txt")+"/api/user";
            // The views are looked up here, before the Thread starts, and captured as finals so
            // the Runnable below can update them.
            final wb wb2 = st.wb(rootView,R.id.wb2);
            final wb wb3 = st.wb(rootView,R.id.wb3);
            final wb wb8 = st.wb(rootView,R.id.wb8);
            final wb wb6 = st.wb(rootView,R.id.wb6);
            final wb wb10 = st.wb(rootView,R.id.wb10);
            st.tx(rootView,R.id.tx2);
            final wb wb15 = st.wb(rootView,R.id.wb15);
            final wb wb26 = st.wb(rootView,R.id.wb26);
            final wb wb13 = st.wb(rootView,R.id.wb13);
            final wb wb21 = st.wb(rootView,R.id.wb21);
            final wb wb4 = st.wb(rootView,R.id.wb4);
            final wb wb27 = st.wb(rootView,R.id.wb27);
            // The request and parsing run inside this Thread, which is handed to gj.xc. Every view
            // change is wrapped in a Runnable passed to gj.jmxc rather than done on this thread.
            gj.xc(new Thread(){
                @Override
                public void run() {
                    // Headers are given as one string: "||" separates the pairs, and "=" splits
                    // each name from its value.
                    String resp = wl.hq(url, post, "utf-8", null, true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",20000, 20000, null);
                    try{
                        final zf.json txzf=zf.json(resp);
                        // The profile object sits under "data" twice in the response, and every
                        // field below is read from that inner object.
                        Object data=txzf.hq(txzf.hq(txzf.json,"data"),"data");
                        final Object avatar=txzf.hq(txzf.hq(data,"avatar"),"a");
                        final Object wduid=txzf.hq(data,"uid");
                        final Object threads=txzf.hq(data,"threads");
                        final Object posts=txzf.hq(data,"posts");
                        final Object user=txzf.hq(data,"user");
                        final Object yhzname=txzf.hq(data,"yhzname");
                        final Object gold=txzf.hq(data,"gold");
                        final Object follow=txzf.hq(data,"follow");
                        final Object fans=txzf.hq(data,"fans");
                        final Object gid=txzf.hq(data,"gid");
                        final Object sign=txzf.hq(data,"sign");
                        final Object rz=txzf.hq(data,"rz");
                        final Object wdsex=txzf.hq(data,"sex");
                        final Object wdAvatarframe=txzf.hq(data,"Avatarframe");
                        final Object emailyz=txzf.hq(data,"email_state");
                        final Object lv=txzf.hq(data,"lv");
                        // If credits or lv is not a decimal integer string, Integer.parseInt
                        // throws. The catch at the end then skips every view update and cache
                        // write. index.credits may already be set when the lv parse is the one
                        // that fails.
                        index.credits=Integer.parseInt(String.valueOf(txzf.hq(data,"credits")));
                        index.wdlv=Integer.parseInt(String.valueOf(lv));
                        final Object vip=txzf.hq(data,"vip_expiry_date");
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                // Only group id "5", as a string, gets the message with
                                // vip_expiry_date; any other gid gets the signup prompt.
                                if(zf.dy(gid,"5")){
                                    wb27.zf("尊贵的超级会员您好\n有效期至:"+String.valueOf(vip));
                                }else{
                                    wb27.zf("开通沐享超级会员");
                                }
                                wb21.zf(sign);
                                wb2.zf(user);
                                //头像缓存问题
                                if(wj.cz("$user.png")){
                                    st.tx(rootView,R.id.tx2).tx("$user.png");
                                }else{
                                    ImageView txView = st.tx(rootView,R.id.tx2).st;
                                    Glide.with(txView).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(txView);
                                }
                                wb4.zf(lv);
                                wb3.zf(yhzname);
                                wb6.zf(follow);
                                wb8.zf(fans);
                                wb15.zf(threads);
                                wb13.zf(posts);
                                wb26.zfhtml(rz);
                                // The gold value is shown as HTML inside an underline tag, on the
                                // same wb10 view that opens 流水明细 when clicked.
                                wb10.zfhtml("<u>"+String.valueOf(gold));
                                //缓存部分设置
                                try{
                                    wj.xrwb("$avatar.txt",avatar);
                                    wj.xrwb("$wdgid.txt",gid);
                                    wj.xrwb("$wduid.txt",wduid);
                                    wj.xrwb("$wdlv.txt",sj.zh(lv).zstring());
                                    wj.xrwb("$wdsex.txt",wdsex);
                                    wj.xrwb("$wdAvatarframe.txt",wdAvatarframe);
                                }catch(Throwable e){}
                                // Both the number 0 and the string "0" are checked, because the
                                // JSON value may arrive as either type.
                                if(zf.dy(emailyz,0)||zf.dy(emailyz,"0")){
                                    st.tctx(R.id.xxbj1,"该账号没有验证QQ邮箱部分功能无法正常使用,请发送验证并前往QQ邮箱APP内完成验证并可正常使用。",-2,"验证",new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The WaitDialog stays up while the request runs. Each
                                            // path that reaches a result below dismisses it inside
                                            // a Runnable passed to gj.jmxc.
                                            WaitDialog.show("发送验证中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
                                                @Override
                                                public boolean onBackPressed(WaitDialog dialog) {
                                                    return false;
                                                }
                                            });
                                            gj.xc(new Thread(){
                                                @Override
                                                public void run() {
                                                    try{
                                                        // The value from xt.sbxx().id() goes out as the sbid
                                                        // query parameter of the Activate_mail request.
                                                        String sbid=xt.sbxx().id();
                                                        String url=wj.dqwb("$Appurl.txt")+"/api/Activate_mail?sbid="+sbid;
                                                        final String text=wl.hq(url,"","utf-8",null,true);
                                                        // When zf.dy(text, null) holds, the dialog is
                                                        // dismissed with no message. Otherwise the response,
                                                        // after zf.qctwkg, appears in a PopTip that
                                                        // auto-dismisses after 7000 ms.
                                                        if (zf.dy(text,null)) {
                                                            gj.jmxc(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    WaitDialog.dismiss();
                                                                }
                                                            });
                                                            return;
                                                        }
                                                        gj.jmxc(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                WaitDialog.dismiss();
                                                                PopTip.show(zf.qctwkg(text)).showShort().autoDismiss(7000L);
                                                            }
                                                        });
                                                    }catch(Throwable e){}
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                    }catch(Throwable e){
                        gj.sc(e);
                    }
                }
            });
        }
    }
    /**
     * index.user is filled from the wb2 text under the view returned by sj.lb(v1).lbxmst(). It is
     * set before "chakanziliao" is passed to gj.tz.
     */
    private void 查看资料(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            View xmlvs = sj.lb(v1).lbxmst();
            index.user = st.wb(xmlvs,R.id.wb2).zf();
            gj.tz("chakanziliao");
        }
    }
    /**
     * Unlike the other gated handlers, this one passes the user class object, not the "user"
     * string, when not signed in.
     */
    private void 编辑资料(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz(user.class);
        } else {
           gj.tz("xiugaiziliao");
        }
    }
    /**
     * Same gate as the other profile entries: "user" goes to gj.tz without sign-in, and the screen
     * name does once signed in.
     */
    private void 我的关注(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
           gj.tz("wodeguanzhu");
        }
    }
    private void 我的粉丝(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("wodefensi");
        }
    }
    /**
     * Only the screen name differs from the neighbouring handlers; the gate on main.sfdl is
     * identical.
     */
    private void 签到(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("qiandao");
        }
    }
    private void 流水明细(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("liushui");
        }
    }
    private void 快速充值(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("chongzhiviphuiyuan");
        }
    }
    /**
     * 我的帖子 and 我的发帖 use the same gate but pass different names, "wodetiezi" and "wodehuifu".
     */
    private void 我的帖子(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("wodetiezi");
        }
    }
    private void 我的发帖(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("wodehuifu");
        }
    }
    private void 应用管理(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("wodeyingyong");
        }
    }
    private void 实名认证(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("wodetouxianrenzheng");
        }
    }
    private void 如何获得勋章(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("xunzhangtouxiangkuang");
        }
    }
    private void 我的收藏(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("wodeshoucang");
        }
    }
    /**
     * 系统通知, 文件管理器 and 系统设置 have no sign-in check and pass a class object to gj.tz.
     */
    private void 系统通知(View v1){
        gj.tz(llls.class);
    }
    private void 提现余额兑换(View v1){
        if (!zf.dy(main.sfdl, "s")) {
            gj.tz("user");
        } else {
            gj.tz("tixianyuduihuan");
        }
    }
    private void 文件管理器(View v1){
        gj.tz(wenjianguanliqi.class);
    }
    private void 系统设置(View v1){
        gj.tz(shezhi.class);
    }
    /**
     * Group id "1" in $wdgid.txt opens the admin screen, "17" (reviewer) the reviewer's thread review
     * list. Before the profile has been cached once, the file may not hold a group yet.
     */
    private boolean 后台(View v1){
        String gid=wj.dqwb("$wdgid.txt");
        
        // A gid that matches neither value, including the empty or missing case before the first
        // profile load, does nothing.
        if (zf.dy(gid, "1"))
            gj.tz("shequguanlihoutai");
        else
        if (zf.dy(gid, "17"))
            gj.tz("shytiezishenhe");
        // Returning false leaves the long press unconsumed, so Android also delivers the ordinary
        // click on xdbj8 to 系统设置Listener when the finger lifts.
        return false;
    }

    /**
     * The no-argument form passes this activity and a null view, so findViewById and
     * __layoutIsLoaded receive a null root.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(查看资料Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj2)).setOnClickListener(编辑资料Listener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj5)).setOnClickListener(我的关注Listener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj6)).setOnClickListener(我的粉丝Listener);
        ((TextView) findViewById(activity, view, R.id.wb10)).setOnClickListener(流水明细Listener);
        LinearLayout layout = (LinearLayout) findViewById(activity, view, R.id.xxbj10);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj12)).setOnClickListener(签到Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj15)).setOnClickListener(快速充值Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj6)).setOnClickListener(我的帖子Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj5)).setOnClickListener(我的发帖Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj12)).setOnClickListener(应用管理Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj14)).setOnClickListener(实名认证Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj13)).setOnClickListener(如何获得勋章Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj10)).setOnClickListener(我的收藏Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj11)).setOnClickListener(系统通知Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj7)).setOnClickListener(提现余额兑换Listener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj9)).setOnClickListener(文件管理器Listener);
        // xdbj8 carries two listeners: a tap opens settings, and a long press runs 后台.
        RelativeLayout settingsLayout = (RelativeLayout) findViewById(activity, view, R.id.xdbj8);
        settingsLayout.setOnClickListener(系统设置Listener);
        settingsLayout.setOnLongClickListener(后台LongListener);
        // The profile load is started last, after every listener is attached.
        __layoutIsLoaded(activity, view);
    }
}
