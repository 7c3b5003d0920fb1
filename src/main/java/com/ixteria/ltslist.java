/*
 * Activity for the ltslist layout: onCreate sets the content view, then runs the view setup, which
 * looks up six views by id and ends by calling __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import i.app.iActivity;

public class ltslist extends iActivity
{
	/**
	 * lei and 类 both hold this same instance.
	 */
	public final ltslist lei=this;
	public final ltslist 类=this;

	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ltslist);
		
		_$_viewAutomaticSettingEvent();
		
	}
	
	/**
	 * Passes this as the activity and null as the parent view, so the overridden setup below runs
	 * against this activity.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View superView)
	{
		final ImageView tx2=(ImageView)findViewById(activity, superView, R.id.tx2);
		final LinearLayout xxbj2=(LinearLayout)findViewById(activity, superView, R.id.xxbj2);
		final CardView kp4=(CardView)findViewById(activity, superView, R.id.kp4);
		final RelativeLayout xdbj2=(RelativeLayout)findViewById(activity, superView, R.id.xdbj2);
		final RelativeLayout xdbj1=(RelativeLayout)findViewById(activity, superView, R.id.xdbj1);
		final LinearLayout liaotianlist_v=(LinearLayout)findViewById(activity, superView, R.id.liaotianlist_v);
		
		__layoutIsLoaded(activity, superView);
		
	}
	
}
