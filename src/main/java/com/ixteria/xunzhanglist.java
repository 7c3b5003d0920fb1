/*
 * Activity that sets R.layout.xunzhanglist and then, through the private no-argument
 * _$_viewAutomaticSettingEvent, passes itself and a null view to the override, whose only step is
 * __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xunzhanglist extends iActivity {
	
	public final xunzhanglist lei = this;
	public final xunzhanglist 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xunzhanglist);
		_$_viewAutomaticSettingEvent();
	}
	
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		__layoutIsLoaded(_activity,_view);
	}
}
