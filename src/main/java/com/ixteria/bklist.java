/*
 * Inflates the bklist layout and passes control to the inherited __layoutIsLoaded; the wrie__v and
 * xxbj1 lookups only bind locals and register no listeners.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bklist extends iActivity {
	public final bklist lei = this;
	public final bklist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bklist);
		_$_viewAutomaticSettingEvent();
		
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		LinearLayout wrie__v = (LinearLayout)findViewById(activity, view, R.id.wrie__v);
		LinearLayout xxbj1 = (LinearLayout)findViewById(activity, view, R.id.xxbj1);
		// This is reached only after setContentView in onCreate, so the inflated views exist when
		// the hook runs.
		__layoutIsLoaded(activity, view);
	}

}
