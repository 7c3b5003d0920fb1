/*
 * Screen that shows the yingyongpinglunliebiao layout and binds no listeners. onCreate sets the
 * content view and then calls __layoutIsLoaded with this activity and a null view.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class yingyongpinglunliebiao extends iActivity {

	public final yingyongpinglunliebiao lei=this;
	public final yingyongpinglunliebiao 类=this;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		this.setContentView(R.layout.yingyongpinglunliebiao);
		_$_viewAutomaticSettingEvent();
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity, final View 当前界面) 
	{
		__layoutIsLoaded(_activity, 当前界面);
	}
}
