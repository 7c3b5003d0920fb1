/*
 * Activity that inflates R.layout.wdtouxiangkuanglist and then calls the __layoutIsLoaded hook
 * through _$_viewAutomaticSettingEvent with a null view; it defines no other behaviour.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class wdtouxiangkuanglist extends iActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdtouxiangkuanglist);
		_$_viewAutomaticSettingEvent();
    }

	
	public final wdtouxiangkuanglist lei=this;
    public final wdtouxiangkuanglist 类=this;
	 private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity ctx,View view){

         __layoutIsLoaded(ctx,view);
    }
}
