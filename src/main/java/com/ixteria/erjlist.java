/*
 * Opens a detail screen for a tapped icon. The handler reads 22 values stored on the view at
 * offsets -1 to -22. It then passes them to gj.tz with the screen name "yingyongxiangqing" and two
 * parallel arrays of names and values. Only tx1 gets the listener, attached during setup before
 * __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class erjlist extends iActivity{
	public final erjlist lei=this;
	public final erjlist 类=this;

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置当前Activity使用资源文件（layout文件夹）
        setContentView(R.layout.erjlist);
        _$_viewAutomaticSettingEvent();
    }

	private View.OnClickListener detailClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onDetailClick(view);
		}
	};
	private void onDetailClick(View sender){

		  // 获取当前视图的参数
		  sj.lb findAppInfo = sj.lb(sender);
		  
		  // Only these two values are parsed as ints. A null value becomes the text "null", and it
		  // or any non-digit text makes Integer.parseInt throw NumberFormatException outside the
		  // try below.
		  int appid = Integer.parseInt (String.valueOf(findAppInfo.lbcfsj(-1)));
		  int category_tag = Integer.parseInt (String.valueOf(findAppInfo.lbcfsj(-2)));
		  // String.valueOf turns a missing value into the text "null" instead of null, so the
		  // later entries are never null.
		  String app_name = String.valueOf(findAppInfo.lbcfsj(-3));
		  String app_package_name = String.valueOf(findAppInfo.lbcfsj(-4));
		  String app_size = String.valueOf(findAppInfo.lbcfsj(-5));
		  String app_version = String.valueOf(findAppInfo.lbcfsj(-6));
		  String release_time = String.valueOf(findAppInfo.lbcfsj(-7));
		  String developer = String.valueOf(findAppInfo.lbcfsj(-8));
		  String wjs = String.valueOf(findAppInfo.lbcfsj(-9));
		  String sms = String.valueOf(findAppInfo.lbcfsj(-10));
		  String link = String.valueOf(findAppInfo.lbcfsj(-11));
		  String leibid = String.valueOf(findAppInfo.lbcfsj(-12));
		  String type = String.valueOf(findAppInfo.lbcfsj(-13));
		  String uid = String.valueOf(findAppInfo.lbcfsj(-14));
		  String pass1 = String.valueOf(findAppInfo.lbcfsj(-15));
		  String pass2 = String.valueOf(findAppInfo.lbcfsj(-16));
		  String pass3 = String.valueOf(findAppInfo.lbcfsj(-17));
		  String pass4 = String.valueOf(findAppInfo.lbcfsj(-18));
		  String pass5 = String.valueOf(findAppInfo.lbcfsj(-19));
		  String car = String.valueOf(findAppInfo.lbcfsj(-20));
		  String downlist = String.valueOf(findAppInfo.lbcfsj(-21));
		  String categoryname = String.valueOf(findAppInfo.lbcfsj(-22));
		  
		  try{
    		// Names and values pair by position and both arrays hold 22 entries, so any edit must
    		// keep them aligned. For example, categoryname, read last at -22, is sent first under
    		// "category_name", and appid from -1 goes under "appid".
    		String[] canshu = {
"category_name", "appid", "category_tag","app_name", "app_package_name", "app_size", "app_version", "release_time", "app_developer", "app_introduction","app_description","app_download_link","category_id","uid","pass","screenshot1","screenshot2","screenshot3","screenshot4","screenshot5","icon","download_num"};
    		    //通过查找到的信息打开应用详情
    		    Object[] values = {categoryname,  appid, category_tag, app_name, app_package_name, app_size, app_version, release_time, developer, wjs, sms, link, leibid, type, uid, pass1, pass2, pass3, pass4, pass5, car, downlist};
	gj.tz("yingyongxiangqing",canshu,values);
} catch (Throwable th) {
	                 gj.sc(th);
	             }
	}

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _this,View _rootView){
		((ImageView)findViewById(_this,_rootView,R.id.tx1)).setOnClickListener(detailClickListener);
		
        __layoutIsLoaded(_this,_rootView);
    }

}
