/*
 * A screen with three tappable rows. Each row's click reads the text of its own view (wb1, wb3 or
 * wb5) from the clicked row into index.user, then calls gj.tz with "chakanziliao". onCreate sets
 * the jmphb layout and then wires the listeners through _$_viewAutomaticSettingEvent, which ends
 * by calling __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class jmphb extends iActivity {
	private View.OnClickListener row1ClickListener = new View.OnClickListener()
	{

		public void onClick(View v)
		{
			onRow1Click(v);
		}
	};

	private View.OnClickListener row2ClickListener = new View.OnClickListener()
	{

		public void onClick(View v)
		{
			onRow2Click(v);
		}
	};

	private View.OnClickListener row3ClickListener = new View.OnClickListener()
	{

		public void onClick(View v)
		{
			onRow3Click(v);
		}
	};
	public final jmphb lei = this;
	public final jmphb 类 = this;

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jmphb);
		_$_viewAutomaticSettingEvent();
	}

			
	
	
	/**
	 * The clicked view, xdbj1, is passed to st.wb together with wb1, and index.user is assigned
	 * before gj.tz is called.
	 */
	private void onRow1Click(View view) {
		index.user = st.wb(view,R.id.wb1).zf();
		gj.tz("chakanziliao");
	}
	private void onRow2Click(View view) {
		index.user = st.wb(view,R.id.wb3).zf();
		gj.tz("chakanziliao");
	}

	
	
	private void onRow3Click(View view) {
		index.user = st.wb(view,R.id.wb5).zf();
		gj.tz("chakanziliao");
	}
	

	
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this , null);
	}
	/**
	 * Each of xdbj1, xdbj2 and xdbj3 gets its own listener, and __layoutIsLoaded is called last,
	 * after all three are set.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		
				
		LinearLayout xxbj1 = (LinearLayout) findViewById(activity, parent, R.id.xxbj1);
		((RelativeLayout) findViewById(activity, parent, R.id.xdbj1)).setOnClickListener(row1ClickListener);
		((RelativeLayout) findViewById(activity, parent, R.id.xdbj2)).setOnClickListener(row2ClickListener);
		((RelativeLayout) findViewById(activity, parent, R.id.xdbj3)).setOnClickListener(row3ClickListener);
				__layoutIsLoaded(activity, parent);
	}
	
			
}
