/*
 * Sets the touxiangkuanglist layout and runs the view-setup hook, which binds no listeners and
 * only calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class touxiangkuanglist extends iActivity {

	public final touxiangkuanglist lei = this;
	public final touxiangkuanglist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touxiangkuanglist);

		this._$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity source, View parent) {

		// With no override here, the iActivity version of __layoutIsLoaded runs.
		__layoutIsLoaded(source, parent);
	}
}
