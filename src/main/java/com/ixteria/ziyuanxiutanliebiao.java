/*
 * Shows a layout whose ziyuanxiutanliebiao_v container, when tapped, opens llq with a "url" extra
 * read from the tapped view. The listener is attached before __layoutIsLoaded runs.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class ziyuanxiutanliebiao extends iActivity {
	private View.OnClickListener repairListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			repairClickListener(v);
		}
	};
	public final ziyuanxiutanliebiao lei = this;
	public final ziyuanxiutanliebiao 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziyuanxiutanliebiao);
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * The value under key -1 is read at tap time and passed to llq unconverted as the only extra,
	 * so it may be any object, including null.
	 */
	private void repairClickListener(View v) {
		Object url = sj.lb(v).lbcfsj(-1);
		gj.tz(llq.class, new String[]{"url"}, new Object[]{url});
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		((LinearLayout) findViewById(activity, layout, R.id.ziyuanxiutanliebiao_v))
				.setOnClickListener(repairListener);
		__layoutIsLoaded(activity, layout);
	}
}
