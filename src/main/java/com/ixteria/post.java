/*
 * Activity that binds buttonListener to the wb2 text view. The listener forwards to onButtonClick,
 * whose body is empty, so a click changes nothing. __layoutIsLoaded is called after binding.
 */
package com.ixteria;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import i.app.iActivity;

public class post extends iActivity{
	
	public final post lei = this;//自引用
	public final post 类 = this;//自引用
	
	//以下是控件绑定函数====================================================================================================
	private View.OnClickListener buttonListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onButtonClick(v);
		};
	};
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View progressDialogLayout) {
		// The layout's wb2 must be a TextView, or the cast throws ClassCastException.
		TextView wb2 = (TextView)findViewById(activity, progressDialogLayout, R.id.wb2);
		wb2.setOnClickListener(buttonListener);//绑定点击
		ImageView tx4 = (ImageView)findViewById(activity, progressDialogLayout, R.id.tx4);
		__layoutIsLoaded(activity, progressDialogLayout);
	}//end function
	
	private void onButtonClick(View v) 
	{}//end function
	
}
//end class
