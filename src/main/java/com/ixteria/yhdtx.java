/*
 * Inflates the yhdtx layout, then runs the inherited __layoutIsLoaded hook without binding any
 * listeners of its own.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class yhdtx extends iActivity {

    public final yhdtx lei = this;
    public final yhdtx 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yhdtx);
		_$_viewAutomaticSettingEvent();
	}
	
	private void _$_viewAutomaticSettingEvent() {
		// Passes itself with a null root, the same entry path xzjs uses.
		_$_viewAutomaticSettingEvent(lei, null);
    }
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity aty,View root) {
			__layoutIsLoaded(aty, root);
    }
}
