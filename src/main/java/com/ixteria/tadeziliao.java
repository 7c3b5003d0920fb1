/*
 * Shows the tadeziliao layout: onCreate sets it and then runs the view wiring, which looks up a
 * RecyclerView and a LinearLayout by id and ends by calling __layoutIsLoaded. No listeners are
 * attached here.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;

public class tadeziliao extends iActivity{
	public final tadeziliao lei = this;
	public final tadeziliao 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tadeziliao);
		// Runs after setContentView so that the ids it looks up belong to the layout just set.
		_$_viewAutomaticSettingEvent();
		
	}
	
	// ====== 以下是系统生成的布局读取、点击事件绑定 ======
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View viewGroup) {
		RecyclerView recyclerView = (RecyclerView) findViewById(activity,viewGroup,R.id.managerv7lb1);
		LinearLayout layout = (LinearLayout) findViewById(activity,viewGroup,R.id.xxbj8);
		__layoutIsLoaded(activity, viewGroup);
	}
	
}
