/*
 * Activity that sets the medals layout in onCreate and runs a view setup that looks up no views
 * and only calls __layoutIsLoaded with this activity and a null parent view.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class medals extends iActivity
{
	public final medals lei=this;
	public final medals 类=this;

	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.medals);
		
		_$_viewAutomaticSettingEvent();
		
	}
	
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View superView)
	{
		__layoutIsLoaded(activity, superView);
		
	}
	
}
