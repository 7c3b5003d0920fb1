/*
 * Activity that sets R.layout.xunzhang as its content. The private no-argument
 * _$_viewAutomaticSettingEvent then passes itself and a null view to the override, which only
 * calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xunzhang extends iActivity {
	
	public final xunzhang lei = this;
	public final xunzhang 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xunzhang);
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
