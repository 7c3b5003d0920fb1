/*
 * Activity that inflates R.layout.wdAPPlist and runs the base-class __layoutIsLoaded hook through
 * _$_viewAutomaticSettingEvent with a null view; it adds no behaviour of its own.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class wdAPPlist extends iActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdAPPlist);
		_$_viewAutomaticSettingEvent();
    }

	
	public final wdAPPlist lei=this;
    public final wdAPPlist 类=this;
	 private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity ctx,View view){

         __layoutIsLoaded(ctx,view);
    }
}
