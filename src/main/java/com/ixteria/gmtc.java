/*
 * Sets up the gmtc layout and looks up its an1 button before running the layout-loaded hook.
 * onCreate delegates to initializeLogic, which calls super.onCreate first.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import i.app.iActivity;

public class gmtc extends iActivity {
	public final gmtc lei = this;
	public final gmtc 类 = this;
	@Override public void onCreate(Bundle savedInstanceState) {
		initializeLogic(savedInstanceState);
	}

	/**
	 * super.onCreate has to run before setContentView and the view lookups below.
	 */
	private void initializeLogic(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gmtc);
		_$_viewAutomaticSettingEvent();//自动布局
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override public void _$_viewAutomaticSettingEvent(Activity ctx, View view) {
		Button an1 = (Button) findViewById(ctx, view, R.id.an1);
		__layoutIsLoaded(ctx, view);
	}

}
