/*
 * Settings screen: it wires click handlers for its rows, styles the status area and toolbar,
 * starts four card animations, shows the cache size in wb11 and restores three SwitchButtons from
 * stored strings. kg, tggg and bfmp3 each read one switch's stored value before that switch's
 * listener is attached. Each listener then writes under the same key its reader uses. main.sfdl
 * holds the login flag that this screen reads and the logout row resets to "f". It decides kp4's
 * kjd value and whether the profile row opens xiugaiziliao. Rows for help, changelog, rules and
 * privacy open llq with a page under the $Appurl.txt base.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.suke.widget.SwitchButton;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.kp;

public class shezhi extends iActivity {

    /**
     * Each switch is assigned in onCreate before kg, tggg or bfmp3 runs, and those methods use the
     * field directly.
     */
    public SwitchButton switchButton1;
    public SwitchButton switchButton2;
    public SwitchButton switchButton3;

	public final shezhi lei = this;
	public final shezhi 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shezhi);
		// Runs before the rest of onCreate. It attaches the row listeners and then calls
		// __layoutIsLoaded, so the toolbar and card animations are set up before DialogX is
		// initialised and the switches are restored.
		_$_viewAutomaticSettingEvent();

        //启用弹窗框架支持
        DialogX.init(this);
        // globalStyle is a static setting, so it applies to every later MessageDialog and PopTip,
        // not only on this screen.
        DialogX.globalStyle = MaterialStyle.style();

        // Any failure while measuring or showing the cache size is swallowed, and wb11 keeps the
        // text from the layout.
        try{
            String totalSize = CacheDataManager.getTotalCacheSize(this);
            st.wb(R.id.wb11).zf(totalSize);
        }catch(Throwable r){}


        switchButton1 = (SwitchButton)findViewById(R.id.v1);
        // The switch is restored before its listener exists, so this setChecked cannot write the
        // same value back.
        kg();
        //添加SwitchButton事件监听器
        switchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButtonv, boolean checked) {
                // kg reads the same key and tests it against "内置".
                if(checked){
                    wj.xrwb("$llqxzsz.txt","内置");
                }else{
                    wj.xrwb("$llqxzsz.txt","浏览器");
                }
            }
        });

        //定义SwitchButton实例
        switchButton2 = (SwitchButton)findViewById(R.id.v2);
        tggg();
        //添加SwitchButton事件监听器
        switchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButtonvvv, boolean checked) {
                // tggg compares the stored value with both the text "1" and the int 1. This
                // listener always writes the text form.
                if(checked){
                    wj.xrwb("$tggge.txt","1");
                }else{
                    wj.xrwb("$tggge.txt","0");
                }
            }
        });

        //定义SwitchButton实例
        switchButton3 = (SwitchButton)findViewById(R.id.v3);
        bfmp3();
        //添加SwitchButton事件监听器
        switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButtonvvvv, boolean checked) {
                // The new state goes to gj.sc first. Then "true" or "false" is written under the
                // key that bfmp3 compares with "true".
                gj.sc(checked);
                if(checked){
                    wj.xrwb("$mpbf.txt","true");
                }else{
                    wj.xrwb("$mpbf.txt","false");
                }
            }
        });


    }

    /**
     * Called from the clean-cache dialog's OK handler after its PopTip has been shown. It calls
     * CacheDataManager.clearAllCache and passes a message to gj.sc. It then recomputes the total
     * and rewrites wb11, so the row shows the new figure. A failure in the recount is swallowed,
     * and wb11 keeps the old figure.
     */
    public void hc() {
        CacheDataManager.clearAllCache(this);
        gj.sc("清理成功");
        try{
            String totalSize = CacheDataManager.getTotalCacheSize(this);
            st.wb(R.id.wb11).zf(totalSize);
        }catch(Throwable r){}
    }

    /**
     * Turns switchButton1 on when any of three zf tests on the stored value passes: zf.cz with
     * "内置", or zf.dy with null or with "". Every other value leaves it off.
     */
    public void kg(){
        String browser = wj.dqwb("$llqxzsz.txt");
        if(zf.cz(browser,"内置") || zf.dy(browser,null) || zf.dy(browser,"")){
            switchButton1.setChecked(true);
        }else{
            switchButton1.setChecked(false);
        }
    }

    /**
     * Turns switchButton2 on only when zf.dy matches the stored value against "1" or 1. Otherwise
     * it stays off.
     */
    public void tggg(){
        String noti = wj.dqwb("$tggge.txt");
        if(zf.dy(noti,"1") || zf.dy(noti,1)){
            switchButton2.setChecked(true);
        }else{
            switchButton2.setChecked(false);
        }
    }

    /**
     * Only a value that zf.dy matches with "true" turns switchButton3 on. The raw value is passed
     * to gj.sc before the test each time the screen is created.
     */
    public void bfmp3(){
        String mpbf = wj.dqwb("$mpbf.txt");
        gj.sc(mpbf);
        if(zf.dy(mpbf,"true")){
            switchButton3.setChecked(true);
        }else{
            switchButton3.setChecked(false);
        }
    }

	@Override
	public void __layoutIsLoaded(final Activity a, final View _v){
        // Passes xt.pm().ztl to the app_set_ztl view through g. Only then is ztl called with the
        // colour string "#F7F8FA" and 1.
        st.xdbj(R.id.app_set_ztl).g(xt.pm().ztl);
        xt.pm().ztl("#F7F8FA", 1);

        gjlbj.gjl toolbar = st.gjlbj(R.id.app_set_gjlbj1).gjl();
        toolbar.zanxs(true);
        toolbar.zanxjt(true);
        toolbar.zanky(true);
        // The toolbar listener closes the page through gj.gb.
        toolbar.zanjtsj(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               gj.gb();
            }
        });

        //设置底部导航栏颜色(安卓5.0以上)
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        }

        kp kp3 = st.kp(R.id.kp3);
        kp kp1 = st.kp(R.id.kp1);
        kp kp2 = st.kp(R.id.kp2);
        kp kp4 = st.kp(R.id.kp4);

        // kp4's kjd value follows the login flag: "0" when zf.dy matches main.sfdl with "s", and
        // "8" otherwise. The logout handler applies the same rule.
        String isLogin = main.sfdl;
        if(!zf.dy(isLogin,"s")){
            kp4.kjd("8");
        }else{
            kp4.kjd("0");
        }

        gj.dh dh = gj.dh();

        // Each card gets its own Animationx from dh.wzyd(0, 0, 100, 0). The cxsc values rise by
        // 100 (300, 400, 500, 600) in the order kp3, kp1, kp2, kp4.
        gj.Animationx animx = dh.wzyd(0, 0, 100, 0);
        animx.cxsc(300);
        kp3.dh(animx);

        gj.Animationx animx2 = dh.wzyd(0, 0, 100, 0);
        animx2.cxsc(400);
        kp1.dh(animx2);

        gj.Animationx animx3 = dh.wzyd(0, 0, 100, 0);
        animx3.cxsc(500);
        kp2.dh(animx3);

        gj.Animationx animx4 = dh.wzyd(0, 0, 100, 0);
        animx4.cxsc(600);
        kp4.dh(animx4);

	}



    /**
     * Replays the same four card animations when the activity restarts, for example on returning
     * from a page that a row opened. The values must match those in __layoutIsLoaded for the two
     * to look alike. kp4's kjd value is not re-evaluated here.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        kp kp3 = st.kp(R.id.kp3);
        kp kp1 = st.kp(R.id.kp1);
        kp kp2 = st.kp(R.id.kp2);
        kp kp4 = st.kp(R.id.kp4);
        gj.dh dh = gj.dh();

        gj.Animationx animx = dh.wzyd(0, 0, 100, 0);
        animx.cxsc(300);
        kp3.dh(animx);

        gj.Animationx animx2 = dh.wzyd(0, 0, 100, 0);
        animx2.cxsc(400);
        kp1.dh(animx2);

        gj.Animationx animx3 = dh.wzyd(0, 0, 100, 0);
        animx3.cxsc(500);
        kp2.dh(animx3);

        gj.Animationx animx4 = dh.wzyd(0, 0, 100, 0);
        animx4.cxsc(600);
        kp4.dh(animx4);
    }


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * __layoutIsLoaded is called only after every row listener has been attached.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$_layout_activity, final View _$_layout_v){
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj17)).setOnClickListener($_on_setOnClickListener_i8890b048c8);
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj21)).setOnClickListener($_on_setOnClickListener_i510943dba1);
		((LinearLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xxbj10)).setOnClickListener($_on_setOnClickListener_i464e6cc6fb);
		LinearLayout xxbj8 = (LinearLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xxbj8);
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj11)).setOnClickListener($_on_setOnClickListener_i67b461495f);
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj23)).setOnClickListener($_on_setOnClickListener_i059307b48c);
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj25)).setOnClickListener($_on_setOnClickListener_i4ed34126d5);
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj13)).setOnClickListener($_on_setOnClickListener_i62f27ff563);
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj15)).setOnClickListener($_on_setOnClickListener_i6834408ef9);
		((RelativeLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xdbj19)).setOnClickListener($_on_setOnClickListener_a229195608);
		__layoutIsLoaded(_$_layout_activity,_$_layout_v);
	}


	private View.OnClickListener $_on_setOnClickListener_a229195608 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_a229195608(p1);
		}};

	/**
	 * Logout row. When main.sfdl is not "s", it only sets kp4 to "8". Otherwise it sets kp4 to "0"
	 * and calls wl.hq with "del cookie". It then deletes the user, pass, wdgid and wduid keys and
	 * sets main.sfdl to "f", so later checks here and in the profile row fail. Finally it closes
	 * the page.
	 */
	private void $_onClick_a229195608(android.view.View $_param){
        String isLogin = main.sfdl;
        if(!zf.dy(isLogin,"s")){
            st.kp(R.id.kp4).kjd("8");
        }else{
            st.kp(R.id.kp4).kjd("0");

            //删除cookie
            wl.hq("del cookie");

            //删除登录缓存
            wj.sc("$user.txt");
            wj.sc("$pass.txt");

            //清理全局登录状态
			wj.sc("$wdgid.txt");
			wj.sc("$wduid.txt");
            main.sfdl = "f";
            //关闭页面
            gj.gb();
        }
	}

	private View.OnClickListener $_on_setOnClickListener_i6834408ef9 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i6834408ef9(p1);
		}};

	/**
	 * Opens gz through gj.tz with no extras.
	 */
	private void $_onClick_i6834408ef9(android.view.View $_param){
        gj.tz(gz.class);
	}

	private View.OnClickListener $_on_setOnClickListener_i62f27ff563 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i62f27ff563(p1);
		}};

	/**
	 * Asks before clearing. The OK handler shows the success PopTip and then runs hc. Both
	 * handlers return false, which lets DialogX dismiss the dialog after the click. The vertical
	 * orientation and the three red, bold TextInfo objects only affect how the dialog looks.
	 */
	private void $_onClick_i62f27ff563(android.view.View $_param){
        new MessageDialog("提示", "清空APP数据缓存会花费数据流量重新加载，确定清理吗?", "立即清理", "取消")
                .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        PopTip.show("清理成功").iconSuccess();
                        hc();
                        return false;
                    }
                }).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        return false;
                    }
                }).setButtonOrientation(LinearLayout.VERTICAL)
                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
                .setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
                .show();
	}

	private View.OnClickListener $_on_setOnClickListener_i4ed34126d5 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i4ed34126d5(p1);
		}};

	private void $_onClick_i4ed34126d5(android.view.View $_param){
        // The zf.sjs(1,10000) result is appended after "?" to the rules page under the base's
        // "/app/" path. Only this query part differs between opens.
        long randomNum = zf.sjs(1,10000);
        gj.tz(llq.class,new String[]{"url"},new String[]{wj.dqwb("$Appurl.txt")+"/app/jligz.html?"+randomNum});
	}

	private View.OnClickListener $_on_setOnClickListener_i059307b48c = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i059307b48c(p1);
		}};

	private void $_onClick_i059307b48c(android.view.View $_param){
        // Same pattern as the rules row, but for gxrz.html directly under the base.
        long randomNum = zf.sjs(1,10000);
        gj.tz(llq.class,new String[]{"url"},new String[]{wj.dqwb("$Appurl.txt")+"/gxrz.html?"+randomNum});
	}

	private View.OnClickListener $_on_setOnClickListener_i67b461495f = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i67b461495f(p1);
		}};

	private void $_onClick_i67b461495f(android.view.View $_param){
        // Same pattern again, for bz.html.
        long randomNum = zf.sjs(1,10000);
        gj.tz(llq.class,new String[]{"url"},new String[]{wj.dqwb("$Appurl.txt")+"/bz.html?"+randomNum});
	}

	private View.OnClickListener $_on_setOnClickListener_i464e6cc6fb = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i464e6cc6fb(p1);
		}};

	private void $_onClick_i464e6cc6fb(android.view.View $_param){
        // Writes "false" under the same key that switchButton3's listener writes and that bfmp3
        // reads.
        wj.xrwb("$mpbf.txt","false");
	}

	private View.OnClickListener $_on_setOnClickListener_i510943dba1 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i510943dba1(p1);
		}};

	private void $_onClick_i510943dba1(android.view.View $_param){
        // Unlike the other page rows, no number is appended to this URL.
        gj.tz(llq.class,new String[]{"url"},new String[]{wj.dqwb("$Appurl.txt")+"/yszc.html"});
	}

	private View.OnClickListener $_on_setOnClickListener_i8890b048c8 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i8890b048c8(p1);
		}};

	/**
	 * Profile row. When main.sfdl is not "s", it only shows the gj.ts message. Otherwise it opens
	 * xiugaiziliao by name.
	 */
	private void $_onClick_i8890b048c8(android.view.View $_param){
        String isLogin = main.sfdl;
        if(!zf.dy(isLogin,"s")){
            gj.ts("未登录，请登录在试");
        }else{
            gj.tz("xiugaiziliao");
        }
	}
}
