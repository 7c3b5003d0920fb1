/*
 * Shows the ziyuan layout with no handlers of its own: onCreate sets the content view, then passes
 * control to __layoutIsLoaded through _$_viewAutomaticSettingEvent.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class ziyuan extends iActivity {
	public final ziyuan lei = this;
	public final ziyuan 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziyuan);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		__layoutIsLoaded(activity, layout);
	}
}
