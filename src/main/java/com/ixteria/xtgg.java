/*
 * Activity whose event setup casts view xxbj6 to LinearLayout and then calls __layoutIsLoaded; it
 * sets no listener and does not override onCreate.
 */
package com.ixteria;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class xtgg extends iActivity {
	
	public final xtgg lei = this;
	public final xtgg 类 = this;
	
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		{
			LinearLayout dt = (LinearLayout)findViewById(_activity, _view, R.id.xxbj6);
		}
		__layoutIsLoaded(_activity,_view);
	}
}
