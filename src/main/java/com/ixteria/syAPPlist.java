/*
 * Sets the syAPPlist layout and goes through __findAllViewById to _$_viewAutomaticSettingEvent.
 * That method looks up no views, sets no listeners and only calls the inherited __layoutIsLoaded
 * with a null view.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class syAPPlist extends iActivity {
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.syAPPlist);
		__findAllViewById();
		
	}
	
	public final syAPPlist lei = this;
	public final syAPPlist 类 = this;
	
	private void __findAllViewById() {
		_$_viewAutomaticSettingEvent(this, null);
		
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
		
		__layoutIsLoaded(_activity, _contentView);
	}
}
