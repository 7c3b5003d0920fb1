/*
 * Screen with no behaviour of its own: onCreate sets its layout, and _$_viewAutomaticSettingEvent
 * runs with this activity and a null view. It only forwards those two to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class shijianxuanzeqi extends iActivity {

	public final shijianxuanzeqi lei = this;
	public final shijianxuanzeqi 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shijianxuanzeqi);
		_$_viewAutomaticSettingEvent();

    }


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$_layout_activity, final View _$_layout_v){
		__layoutIsLoaded(_$_layout_activity,_$_layout_v);
	}

}
