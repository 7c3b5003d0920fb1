/*
 * Shows the emio layout and runs the shared view setup, which here attaches no listeners and only
 * calls __layoutIsLoaded once the layout is set.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class emio extends iActivity{
	public final emio lei=this;
	public final emio 类=this;

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		//设置当前Activity使用资源文件（layout文件夹）
        setContentView(R.layout.emio);

        //开启视图控件自动配置
        _$_viewAutomaticSettingEvent();
    }

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _this,View _rootView){

        __layoutIsLoaded(_this,_rootView);
    }

}
