/*
 * Inflates R.layout.bankuailist and runs the shared view setup, which only looks up the
 * bankuailist_v container and then calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bankuailist extends iActivity {
	
	public final bankuailist lei=this;
	public final bankuailist 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankuailist);
		
		_$_viewAutomaticSettingEvent();
	}

	
		
	//绑定事件方法
	private void _$_viewAutomaticSettingEvent(){
_$_viewAutomaticSettingEvent(this, null);
	}
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity activity,final View parent){
		// The cast needs bankuailist_v to be a LinearLayout in the layout; any other type throws
		// ClassCastException.
		LinearLayout layout=(LinearLayout)findViewById(activity,parent,R.id.bankuailist_v);
		
		//当前activity加载完毕后，调用此方法
__layoutIsLoaded(activity,parent);
	}
}
