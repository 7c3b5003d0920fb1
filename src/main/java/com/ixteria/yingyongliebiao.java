/*
 * Shows the yingyongliebiao layout. onCreate sets it and then reaches __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent, which here wires no views and adds nothing else.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class yingyongliebiao extends iActivity {

    public final yingyongliebiao lei = this;
    public final yingyongliebiao 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.yingyongliebiao);
        bindViewEvents();
	}

	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent (Activity activity ,View v ){		
		__layoutIsLoaded(activity,v);

	}

}
