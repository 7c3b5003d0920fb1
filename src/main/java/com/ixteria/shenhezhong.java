/*
 * Loads the shenhezhong layout and attaches no listeners; its registration override only passes
 * the activity and root view on to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class shenhezhong extends iActivity {
    

 public final shenhezhong lei=this;
    public final shenhezhong 类=this;
@Override public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
     setContentView(R.layout.shenhezhong);
  _$_viewAutomaticSettingEvent();

	
    }

private void _$_viewAutomaticSettingEvent() {//自动注册控件事件
        _$_viewAutomaticSettingEvent(this, null);
    }
@Override public void _$_viewAutomaticSettingEvent(Activity _activity, View _rootView) {//自动注册控件事件
     
     __layoutIsLoaded(_activity,_rootView);//布局已加载 注册控件属性
    }
}
