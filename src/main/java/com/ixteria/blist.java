/*
 * Handles taps on a list row. The avatar tap copies the row item's wb3 text into the static
 * index.user and then calls gj.tz with "chakanziliao". The section tap forwards the row's stored
 * value under key -16 to bankuaixiangqing as "key".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class blist extends iActivity {
	private View.OnClickListener avatarClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onAvatarClick(v);
		}
	};
	private View.OnClickListener sectionClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onSectionClick(v);
		}
	};
	public final blist lei = this;
	public final blist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blist);
		_$_viewAutomaticSettingEvent();
		
	}
	private void onAvatarClick(View v) {
		View os = sj.lb(v).lbxmst();
		// index.user is a static field, so it is set before gj.tz is called and the next screen
		// can read it.
		index.user = st.wb(os, R.id.wb3).zf();
		gj.tz("chakanziliao");
	}
	
	private void onSectionClick(View v) {
		Object id = sj.lb(v).lbcfsj(-16);
		// A row whose -16 value zf.dy matches against null makes no call, so bankuaixiangqing
		// never receives a null key.
		if (!zf.dy(id,null)) {
			gj.tz("bankuaixiangqing",new String[]{"key"},new Object[]{id});	
		}
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView)findViewById(activity, view, R.id.tx1)).setOnClickListener(avatarClickListener);
		android.widget.ImageView __infoBtn = (android.widget.ImageView)findViewById(activity, view, R.id.tx2);
		((RelativeLayout)findViewById(activity, view, R.id.xdbj4)).setOnClickListener(sectionClickListener);
		__layoutIsLoaded(activity, view);
	}

}
