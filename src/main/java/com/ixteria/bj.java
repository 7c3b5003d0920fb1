/*
 * Inflates R.layout.bj and runs the shared setup, which binds no listeners and only calls
 * __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class bj extends iActivity {
	
	public final bj lei=this;
	public final bj 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bj);
		
		// Called after setContentView, so the layout is in place when __layoutIsLoaded runs.
		_$_viewAutomaticSettingEvent();
	}
	
		
	//绑定事件方法
	private void _$_viewAutomaticSettingEvent(){
_$_viewAutomaticSettingEvent(this, null);
	}
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity activity,final View parent){
		
		//当前activity加载完毕后，调用此方法
		__layoutIsLoaded(activity,parent);
	}
}
