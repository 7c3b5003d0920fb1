/*
 * Displays the flAPPlist layout. The chain runs onCreate, initializeLogic, super.onCreate,
 * setContentView, and finally __layoutIsLoaded through the view-wiring method.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class flAPPlist extends iActivity {
	public final flAPPlist lei = this;
	public final flAPPlist 类 = this;
	@Override public void onCreate(Bundle savedInstanceState) {
		initializeLogic(savedInstanceState);
	}

	private void initializeLogic(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flAPPlist);
		_$_viewAutomaticSettingEvent();//自动布局
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * No listeners are attached; this only forwards to the layout-loaded hook.
	 */
	@Override public void _$_viewAutomaticSettingEvent(Activity ctx, View view) {
		__layoutIsLoaded(ctx, view);
	}

}
