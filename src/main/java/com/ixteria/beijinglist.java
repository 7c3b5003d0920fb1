/*
 * Inflates R.layout.beijinglist and runs the shared setup, which looks up two container views and
 * then calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class beijinglist extends iActivity {
	
	public final beijinglist lei=this;
	public final beijinglist 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beijinglist);
		
		_$_viewAutomaticSettingEvent();
	}

	
		
	//绑定事件方法
	private void _$_viewAutomaticSettingEvent(){
_$_viewAutomaticSettingEvent(this, null);
	}
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity activity,final View parent){
// The casts need xdbj1 to be a RelativeLayout and beijinglist_v to be a LinearLayout. Any other
// type throws ClassCastException before __layoutIsLoaded runs.
RelativeLayout layout=(RelativeLayout)findViewById(activity,parent,R.id.xdbj1);
LinearLayout layout1=(LinearLayout)findViewById(activity,parent,R.id.beijinglist_v);
		
		//当前activity加载完毕后，调用此方法
		__layoutIsLoaded(activity,parent);
	}
}
