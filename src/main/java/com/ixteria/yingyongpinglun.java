/*
 * Screen for posting a comment on an app. Loading fills the header with the app's icon and name,
 * each read with sj.hqtz, and the icon's URL is built from a base read from "$Appurl.txt". Three
 * views get click handlers: one calls gj.gb, one posts the typed text, and one only shows a tip
 * that image upload is not supported. Posting shows a wait dialog, then builds the request inside
 * a Thread handed to gj.xc. Each outcome is passed back through gj.jmxc before any dialog or tip
 * is touched.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;

public class yingyongpinglun extends iActivity {

	public final yingyongpinglun lei=this;
	public final yingyongpinglun 类=this;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		this.setContentView(R.layout.yingyongpinglun);
		// Runs after setContentView, so the view lookups that bind the click handlers can find
		// their targets.
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(final Activity _activity, final View 当前界面) {
		int color = xt.pm().ztl;
		xt.pm().ztl("#ffffffff",1);
		DialogX.init(this);
		
		DialogX.globalStyle = MaterialStyle.style();

		String id=sj.hqtz("appid");
String icon=sj.hqtz("icon");
String name=sj.hqtz("name");
// The icon URL is the base, then "/app/", then the icon value. A thumbnail at 0.2 of full size is
// shown while the full image loads.
Glide.with(_activity).load(wj.dqwb("$Appurl.txt")+"/app/"+icon).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(R.id.tx3).st);
st.wb(R.id.wb3).zf(name);
	
}
	
	
	
	
	private View.OnClickListener $_on_setOnClickListener_i4d951cdb0e = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			$_onClick_i4d951cdb0e(view);
		}
	};
	
	private View.OnClickListener $_on_setOnClickListener_e1433e26d6 = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			$_onClick_e1433e26d6(view);
		}
	};
	
	private View.OnClickListener $_on_setOnClickListener_i34dc7bf20a = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			$_onClick_i34dc7bf20a(view);
		}
	};
	

	private void $_onClick_i34dc7bf20a(View view) {
gj.gb();
	}
private void $_onClick_e1433e26d6(View view) {
final String bjk1=st.bjk(R.id.bjk1).zf();
// When the text is "", only the tip is shown and nothing is posted.
if(zf.dy(bjk1,""))
{
PopTip.show("请填写评论内容");
}
else
{
	//发布
	WaitDialog.show("发布中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
		// Returning false tells DialogX not to close the wait dialog on a back press while the
		// request runs.
		@Override
		public boolean onBackPressed(WaitDialog waitDialog) {
			return false;
		}
			}
			);
	final String appid=sj.hqtz("appid");
	
	// Two fields of xt.sbxx() are joined with a single space, for example "A B".
	final String sbe=xt.sbxx().pp+" "+xt.sbxx().xh;

	gj.xc(new Thread() {
			@Override
			public void run() {
		
				String url=wj.dqwb("$Appurl.txt")+"/api/postapp.html";
				// The rating field is always sent as 0.
				String data2=wl.hq(
				url,
				new String[]{
				"app_id="+appid,
				"content="+bjk1,
				"device_name="+sbe,
				"rating=0",
			},
				"utf-8",
				null,
				true,
				"User-Agent=jmbbs",
				20000,
				20000,
				null);
		
				final String data=data2;
				try
				{
					// If the reply contains "成功", a toast is shown and gj.gb is called. Otherwise
					// the raw reply is shown as a tip, or "连接服务器失败" when the reply is null.
					if(zf.cz(data,"成功"))
					{
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
					gj.ts("评论成功");
									gj.gb();

								}});
				}
				else
				{
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
					
							if (!zf.dy(data,null)) {
								PopTip.show(data);
								WaitDialog.dismiss();
							} else {
								PopTip.show("连接服务器失败");
								WaitDialog.dismiss();
							}
						}});
				}
				
		}
				catch(Throwable e)
				{
					// Any Throwable only dismisses the wait dialog, and no message is shown.
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
											WaitDialog.dismiss();
						}});
				}
				}});
	}
	}
private void $_onClick_i4d951cdb0e(View view) {
	PopTip.show("暂不支持上传图像");
	
}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * The ImageView tx1, the LinearLayout xxbj1 and the ImageView tx2 are bound first, and then
	 * the header is filled.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity, final View 当前界面) {
		((ImageView)findViewById(_activity, 当前界面, R.id.tx1)).setOnClickListener($_on_setOnClickListener_i34dc7bf20a);
		((LinearLayout)findViewById(_activity, 当前界面, R.id.xxbj1)).setOnClickListener($_on_setOnClickListener_e1433e26d6);
		((ImageView)findViewById(_activity, 当前界面, R.id.tx2)).setOnClickListener($_on_setOnClickListener_i4d951cdb0e);
		__layoutIsLoaded(_activity, 当前界面);
	}
}
