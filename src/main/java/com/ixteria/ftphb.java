/*
 * Shows three tappable areas, xdbj1 to xdbj3, each tied to one text view: wb1, wb3 and wb5 in
 * order. A tap copies that view's text into the shared static index.user, then calls gj.tz with
 * "chakanziliao".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class ftphb extends iActivity {
	public final ftphb lei = this;
	public final ftphb 类 = this;
	@Override public void onCreate(Bundle savedInstanceState) {
		initializeLogic(savedInstanceState);
	}

	private void initializeLogic(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ftphb);
		_$_viewAutomaticSettingEvent();//自动布局
	}

	private void onWb1Click(View view){
		// index.user is set before gj.tz runs, so the value is already in place when that call
		// happens.
		index.user=st.wb(view,R.id.wb1).zf();
		gj.tz("chakanziliao");
	}

	private void onWb3Click(View view){
		index.user=st.wb(view,R.id.wb3).zf();
		gj.tz("chakanziliao");
	}

	private void onWb5Click(View view){
		index.user=st.wb(view,R.id.wb5).zf();
		gj.tz("chakanziliao");
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Each area gets its own listener. xdbj2 maps to wb3 and xdbj3 maps to wb5, not to wb2 and
	 * wb3.
	 */
	@Override public void _$_viewAutomaticSettingEvent(Activity ctx, View view) {
		((RelativeLayout) findViewById(ctx, view, R.id.xdbj1)).setOnClickListener(wb1ClickListener);
		((RelativeLayout) findViewById(ctx, view, R.id.xdbj2)).setOnClickListener(wb3ClickListener);
		((RelativeLayout) findViewById(ctx, view, R.id.xdbj3)).setOnClickListener(wb5ClickListener);
		__layoutIsLoaded(ctx, view);
	}

	private View.OnClickListener wb5ClickListener=new View.OnClickListener(){
		@Override public void onClick(View view){
			onWb5Click(view);
		}
	};

	private View.OnClickListener wb3ClickListener=new View.OnClickListener(){
		@Override public void onClick(View view){
			onWb3Click(view);
		}
	};

	private View.OnClickListener wb1ClickListener=new View.OnClickListener(){
		@Override public void onClick(View view){
			onWb1Click(view);
		}
	};
}
