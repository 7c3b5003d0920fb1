/*
 * Shows the list layout and runs the shared setup chain: onCreate sets the content view, then
 * _$_viewAutomaticSettingEvent looks up tx2 and hands over to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class list extends iActivity{
	public final list lei=this;
	public final list 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent(){
		// Passes this activity and a null view, which is the form every onCreate in these classes
		// uses.
		_$_viewAutomaticSettingEvent( this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$Activity,final View _p){
		ImageView imageView=(ImageView)findViewById( _$Activity, _p, R.id.tx2);
		__layoutIsLoaded( _$Activity, _p);
	}
}
