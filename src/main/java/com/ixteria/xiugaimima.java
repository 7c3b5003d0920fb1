/*
 * Activity that shows R.layout.xiugaimima and, through _$_viewAutomaticSettingEvent with itself
 * and a null view, goes straight to __layoutIsLoaded without attaching any listeners.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xiugaimima extends iActivity {
	
	public final xiugaimima lei = this;
	public final xiugaimima 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiugaimima);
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
