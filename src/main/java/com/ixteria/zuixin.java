/*
 * Shows the zuixin layout. _$_viewAutomaticSettingEvent looks up the RecyclerView v7lb1 inside
 * that layout and then passes control to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;

public class zuixin extends iActivity {
	public final zuixin lei = this;
	public final zuixin 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuixin);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		RecyclerView list1 = (RecyclerView) findViewById(activity, layout, R.id.v7lb1);
		__layoutIsLoaded(activity, layout);
	}
}
