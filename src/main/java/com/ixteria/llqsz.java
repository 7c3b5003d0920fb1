/*
 * Inflates the llqsz layout. onCreate then calls _$_viewAutomaticSettingEvent, which passes this
 * activity and a null view directly to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class llqsz extends iActivity{
	public final llqsz lei=this;
	public final llqsz 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llqsz);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent( this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$Activity,final View _p){
		__layoutIsLoaded( _$Activity, _p);
	}
}
