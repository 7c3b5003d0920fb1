/*
 * Displays one list item whose row opens a detail screen. Once its listener is bound,
 * __layoutIsLoaded passes the value from sj.lb(parent).lbcfsj(-2) to bj on xxbj1. A click on
 * tjlist_v reads lbcfsj(-1) for the clicked view and passes it to gj.tz with "tiezixiangqing"
 * under the key "key".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class tjlist extends iActivity {

	public final tjlist lei = this;
	public final tjlist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tjlist);

		this._$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity source, View parent) {
		Object itemData = sj.lb(parent).lbcfsj(-2);

		st.xxbj(parent, R.id.xxbj1).bj(itemData);
	}

	private View.OnClickListener itemListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			tjlist.this.onItemClick(v);
		}
	};

	/**
	 * The lookup starts from the clicked view, not the parent, and uses index -1 rather than the
	 * -2 used when binding.
	 */
	private void onItemClick(View v) {
		Object itemData = sj.lb(v).lbcfsj(-1);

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
