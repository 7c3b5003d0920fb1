/*
 * Activity that only shows the tiezff layout: onCreate sets the content view, and the no-argument
 * binder forwards this activity with a null parent view to the override, which binds no controls
 * and goes straight to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tiezff extends iActivity{
public final tiezff lei = this;
public final tiezff 类 = this;
  	  
  			@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiezff);
		
	  	/*================事件引用区初始启用================*/       
	 	_$_viewAutomaticSettingEvent();
	  	/*================END 事件引用区初始启用================*/
	}
	
	/*视图元件动态绑定方法*/
	private void _$_viewAutomaticSettingEvent(){
		final Activity activity=this;
		final View fatherview = null;
		 _$_viewAutomaticSettingEvent(activity,fatherview);
	}
	
	
/*视图元件动态绑定方法*/
@Override
public void _$_viewAutomaticSettingEvent(final Activity activity, final View fatherview){
		/*===========动态绑定控件结束==========*/
			__layoutIsLoaded(activity,fatherview);
}
	
}
