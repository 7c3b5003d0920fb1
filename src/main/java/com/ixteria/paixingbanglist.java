/*
 * Screen whose root view paixingbanglist_v, when clicked, fetches a user's profile JSON by uid and
 * stores it in the static index.user before calling gj.tz("chakanziliao"). onCreate sets the
 * layout and then binds the listener. The click handler reads the uid from the tapped item through
 * sj.lb and runs the request inside a Thread passed to gj.xc. Failure messages go through gj.ts
 * inside a Runnable handed to gj.jmxc.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class paixingbanglist extends iActivity{
	
	public final paixingbanglist lei = this;//自引用
	public final paixingbanglist 类 = this;//自引用
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paixingbanglist);
		_$_viewAutomaticSettingEvent();
	};
	
	//以下是控件绑定函数====================================================================================================
	private View.OnClickListener profileClickListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onProfileClick(v);
		};
	};//用户资料点击
	
	private void onProfileClick(final View v)//用户资料点击
	{
		sj.lb wbh = sj.lb(v);
		wbh.lbxmst();
		// lbcfsj(-1) is read after lbxmst() on the same sj.lb wrapper. It is kept final because
		// the Thread below reads it.
		final Object uid = wbh.lbcfsj(-1);
		gj.xc(new Thread() {

				@Override
				public void run() {
					try {
						String urlapi = wj.dqwb("$Appurl.txt") 
								+ "/api/uidzuser.html?uid=" + uid;
						String json = wl.hq(urlapi, "utf-8");
						// Null and empty responses both count as failure. Any other text, even an
						// error body from the server, is treated as a profile.
						if (zf.dy(json, null) || zf.dy(json, "")) {
							gj.jmxc(new Runnable() {

									@Override
									public void run() {
										gj.ts("获取资料，失败请稍候再试");
									}
								});
						} else {
							gj.sc(json);
							// index.user is static shared state and is written before gj.tz is
							// called.
							index.user = zf.qctwkg(json);
							gj.tz("chakanziliao");
						}
					} catch(Throwable e) {
						gj.jmxc(new Runnable() {

								@Override
								public void run() {
									gj.ts("服务器连接失败");
								}
							});
					}
				}
			});
	};//end function
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View progressDialogLayout) {
		RelativeLayout paixingbanglist_v = (RelativeLayout)findViewById(activity, progressDialogLayout, R.id.paixingbanglist_v);
		paixingbanglist_v.setOnClickListener(profileClickListener);//用户资料点击
		__layoutIsLoaded(activity, progressDialogLayout);
	}//end function
}
//end class
