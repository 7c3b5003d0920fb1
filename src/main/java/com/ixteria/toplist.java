/*
 * Tapping tjlist_v reads lbcfsj(-1) for the clicked view and passes it to gj.tz with
 * "tiezixiangqing" under "key". No override of __layoutIsLoaded is present, so the iActivity
 * version runs after the listener is set.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class toplist extends iActivity {

	public final toplist lei = this;
	public final toplist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toplist);

		this._$_viewAutomaticSettingEvent();
	}

	private View.OnClickListener itemListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			toplist.this.onItemClick(v);
		}
	};

	private void onItemClick(View v) {
		Object itemData = sj.lb(v).lbcfsj(-1);

		// keys and values are parallel arrays: index 0 of each forms the single "key" entry.
		String[] keys = new String[]{"key"};

		Object[] values = new Object[]{itemData};

		gj.tz("tiezixiangqing", keys, values);
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity source, View parent) {
		((RelativeLayout) findViewById(source, parent, R.id.tjlist_v)).setOnClickListener(itemListener);

		__layoutIsLoaded(source, parent);
	}
}
