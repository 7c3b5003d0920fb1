/*
 * Sets the tc layout in onCreate, then goes through the private no-argument method to the
 * override, which only passes this activity and a null view on to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tc extends iActivity{
	public final tc lei = this;
	public final tc 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tc);
		_$_viewAutomaticSettingEvent();
		
	}
	
	// ====== 以下是系统生成的布局读取、点击事件绑定 ======
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View viewGroup) {
		__layoutIsLoaded(activity, viewGroup);
	}
	
}
