/*
 * Screen whose controls each hand off to another app, an address or another screen: one fires a
 * view intent with an mqqapi URI built from main.qqqj, three pass fixed or file-read addresses to
 * wl.fw, and the enter button either opens index directly or first posts stored credentials on a
 * worker thread. onCreate sets the layout and then wires the listeners through
 * _$_viewAutomaticSettingEvent. That method calls __layoutIsLoaded last, so the status bar change
 * comes after every listener is attached. The listener fields are initialised during construction,
 * so they exist before onCreate reads them.
 */
package com.ixteria;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class weihu extends iActivity{
	
	public final weihu lei = this;
	public final weihu 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weihu);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(Activity activity,View contentView) {
		int ztl=xt.pm().ztl;//状态栏
		// 透明状态栏
		xt.pm().ztl("#00000000",1);
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Passes this activity and a null content view to the overriding version below.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View contentView) {
		
		// The casts assume an1 to an4 are Buttons and wb3 is a TextView in R.layout.weihu; any
		// other view type throws ClassCastException here.
		Button an1 = (Button) findViewById(activity,contentView,R.id.an1);
		an1.setOnClickListener(joinGroupClickListener);
		an1.setOnLongClickListener(joinGroupLongClickListener);
		
		
		Button an3 = (Button) findViewById(activity,contentView,R.id.an3);
		an3.setOnClickListener(channelClickListener);
		
		
		Button an4 = (Button) findViewById(activity,contentView,R.id.an4);
		an4.setOnClickListener(websiteClickListener);
		an4.setOnLongClickListener(websiteLongClickListener);
		
		
		Button an2 = (Button) findViewById(activity,contentView,R.id.an2);
		an2.setOnClickListener(enterClickListener);
		
		
		TextView wb3 = (TextView) findViewById(activity,contentView,R.id.wb3);
		wb3.setOnClickListener(feedbackClickListener);
		
		__layoutIsLoaded(activity,contentView);
	}
	
	/**
	 * Each listener field only forwards to a private handler, which keeps the logic in named
	 * methods.
	 */
	private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onFeedbackClick(v);
		}
	};
	
	private View.OnClickListener enterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onEnterClick(v);
		}
	};
	
	private View.OnLongClickListener websiteLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			return onWebsiteLongClick(v);
		}
	};
	private View.OnClickListener websiteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onWebsiteClick(v);
		}
	};
	
	private View.OnClickListener channelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onChannelClick(v);
		}
	};
	
	private View.OnLongClickListener joinGroupLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			return onJoinGroupLongClick(v);
		}
	};
	private View.OnClickListener joinGroupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onJoinGroupClick(v);
		}
	};
	
	private void onJoinGroupClick(View v) {
		String key = main.qqqj;
		// The value from main.qqqj goes into the query as is. If no app handles the mqqapi scheme,
		// startActivity throws ActivityNotFoundException, which is caught below.
		String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + key + "&card_type=group&source=qrcode";
		Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		try{
			startActivity(intent);
		}
		catch(ActivityNotFoundException err){
			gj.ts("未安装QQ");
		}
	}
	
	private boolean onJoinGroupLongClick(View v) {
		gj.tz("index");
		// Returning false tells Android the long press was not consumed, so releasing the finger
		// can still trigger the normal click handler as well.
		return false;
	}
	
	private void onChannelClick(View v) {
		wl.fw("https://pd.qq.com/s/CHANNEL_ID");
	}
	
	private void onWebsiteClick(View v) {
		wl.fw(wj.dqwb("$www.txt"));
	}
	
	private boolean onWebsiteLongClick(View v) {
		gj.tz("index");
		return false;
	}
	
	/**
	 * Before any check, main.url is set from main.dz, and wj.xrwb writes "0" to $lkxxx.txt
	 * whenever wj.cz returns false for that name.
	 */
	private void onEnterClick(View v) {
		main.url = main.dz("http://forum.example");
		if(!wj.cz("$lkxxx.txt")){
			wj.xrwb("$lkxxx.txt","0");
		}
		// A login request is made only when wj.cz is true for both $user.txt and $pass.txt;
		// otherwise the else branch sets main.sfdl to "f" and goes straight to index.
		boolean user = wj.cz("$user.txt");
		boolean pass = wj.cz("$pass.txt");
		if (user && pass) {
			String yhm = wj.dqwb("$user.txt");
			String mm = wj.dqwb("$pass.txt");
			// yhm and mm are effectively final locals, which lets the anonymous Thread handed to
			// gj.xc capture them.
			gj.xc(new Thread(){
					public void run(){
						// On this branch neither gj.tz nor gj.gb is reached, so no request is sent
						// and this screen stays open.
						if(main.network_security() == true){
							gj.ts("请关闭VPN后重启APP");
						}
						else{
							// For a base address B read from $Appurl.txt, the post goes to
							// B/api/login.html/multipart/form-data with fields user=<name> and
							// pass=<password>, and both numeric arguments are 20000.
							String users = wj.dqwb("$Appurl.txt") + "/api/login.html/multipart/form-data";
							String[] data = {"user=" + yhm, "pass=" + mm};
							String html = wl.hq(users, data, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
							// When zf.dy is true for the response, the thread returns early: sfdl
							// keeps its old value and index is not opened.
							if(zf.dy(html, null)){
								gj.ts("服务器错误，请添加官方QQ群");
								return;
							}
							// If anything in here throws, the catch below treats it as a failed
							// login and opens index.
							try{
								zf.json json = zf.json(html);
								JSONObject j = json.json;
								Object msg = json.hq(j, "msg");
								json.hq(json.hq(json.hq(json.hq(j, "data"), "user"), "avatar"), "a");
								// Success depends only on msg matching one of the two fixed
								// strings; both branches open index and call gj.gb, and differ
								// only in whether sfdl becomes "s" or "f".
								if(zf.cz(msg, "登录成功") || zf.cz(msg, "已经登录")){
									main.sfdl = "s";
									gj.tz(index.class);
									gj.gb();
								}
								else{
									main.sfdl = "f";
									gj.tz(index.class);
									gj.gb();
								}
							}
							catch(Throwable err){
								main.sfdl = "f";
								gj.tz(index.class);
								gj.gb();
							}
						}
					}
				});
		}
		else{
			main.sfdl = "f";
			gj.tz(index.class);
			gj.gb();
		}
	}
	
	private void onFeedbackClick(View v) {
		wl.fw("https://support.qq.com/product/PRODUCT_ID");
	}
}
