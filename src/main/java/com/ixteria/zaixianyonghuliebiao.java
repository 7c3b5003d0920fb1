/*
 * Shows a layout whose tx1 image, when tapped, stores a value read from that view into index.user
 * and opens "chakanziliao". The listener is attached before __layoutIsLoaded runs.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class zaixianyonghuliebiao extends iActivity {
	private View.OnClickListener userListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			userClickListener(v);
		}
	};
	public final zaixianyonghuliebiao lei = this;
	public final zaixianyonghuliebiao 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zaixianyonghuliebiao);
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * String.valueOf turns a null under key -1 into the text "null", so index.user is never null
	 * after this, and it is set before the next screen opens.
	 */
	private void userClickListener(View v) {
		index.user = String.valueOf(sj.lb(v).lbcfsj(-1));
		gj.tz("chakanziliao");
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		((ImageView) findViewById(activity, layout, R.id.tx1)).setOnClickListener(userListener);
		__layoutIsLoaded(activity, layout);
	}
}
