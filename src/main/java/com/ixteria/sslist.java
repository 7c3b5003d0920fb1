/*
 * Sets the sslist layout and runs the shared setup path, which attaches no listeners and only
 * calls the inherited __layoutIsLoaded with a null content view.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class sslist extends iActivity {
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sslist);
		__findAllViewById();
		
	}
	
	/**
	 * lei and 类 both refer to this instance.
	 */
	public final sslist lei = this;
	public final sslist 类 = this;
	
	private void __findAllViewById() {
		_$_viewAutomaticSettingEvent(this, null);
		
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
		
		__layoutIsLoaded(_activity, _contentView);
	}
}
