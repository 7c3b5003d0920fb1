/*
 * Screen that only sets its layout and runs the __layoutIsLoaded hook; it registers no listeners.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class weitongguo extends iActivity{
	
	public final weitongguo lei = this;
	public final weitongguo 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weitongguo);
		_$_viewAutomaticSettingEvent();
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Passes this activity and a null content view to the override, which does nothing but call
	 * __layoutIsLoaded.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View contentView) {
		
		__layoutIsLoaded(activity,contentView);
	}
}
