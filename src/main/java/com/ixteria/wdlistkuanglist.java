/*
 * Activity that inflates R.layout.wdlistkuanglist and runs __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent with a null view; there are no listeners or fields beyond
 * self-references.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class wdlistkuanglist extends iActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdlistkuanglist);
		_$_viewAutomaticSettingEvent();
    }

	
	public final wdlistkuanglist lei=this;
    public final wdlistkuanglist 类=this;
	 private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity ctx,View view){

         __layoutIsLoaded(ctx,view);
    }
}
