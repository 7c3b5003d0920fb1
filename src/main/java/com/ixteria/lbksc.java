/*
 * An activity with no handlers of its own: onCreate sets the lbksc layout, and the wiring step
 * only passes this activity and a null parent to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class lbksc extends iActivity {

	public final lbksc lei = this;
	public final lbksc 类 = this;

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lbksc);
		_$_viewAutomaticSettingEvent();
	}

			
	
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this , null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		
				
				__layoutIsLoaded(activity, parent);
	}
	
			
}
