/*
 * Activity that sets the pinglundanchuang layout and looks up its RecyclerView v7lb1 during setup,
 * then calls __layoutIsLoaded. It binds no listeners and keeps no state beyond the self
 * references.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;

public class pinglundanchuang extends iActivity{
	
	public final pinglundanchuang lei = this;//自引用
	public final pinglundanchuang 类 = this;//自引用
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinglundanchuang);
		_$_viewAutomaticSettingEvent();
	};
	
	/**
	 * The no-argument form passes this activity and a null progressDialogLayout to the overridden
	 * binder.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View progressDialogLayout) {
		final RecyclerView v7lb1 = (RecyclerView)findViewById(activity, progressDialogLayout, R.id.v7lb1);
		__layoutIsLoaded(activity, progressDialogLayout);
	}//end function
}
//end class
