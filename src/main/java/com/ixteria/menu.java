/*
 * Activity for the menu layout: onCreate sets the content view, then the no-argument setup passes
 * this and a null parent view to the override, which looks up xxbj4 by id and calls
 * __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class menu extends iActivity
{
	public final menu lei=this;
	public final menu 类=this;

	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.menu);
		
		_$_viewAutomaticSettingEvent();
		
	}
	
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View superView)
	{
		final LinearLayout xxbj4=(LinearLayout)findViewById(activity, superView, R.id.xxbj4);
		
		__layoutIsLoaded(activity, superView);
		
	}
	
}
