/*
 * Activity that sets the APPshouyepaixingbangtongyonglist layout, then runs the inherited view
 * setup, which only forwards to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class APPshouyepaixingbangtongyonglist extends iActivity {

    
    public final APPshouyepaixingbangtongyonglist lei = this;
    public final APPshouyepaixingbangtongyonglist 类 = this;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.APPshouyepaixingbangtongyonglist);
        // Must follow setContentView so setup runs against the loaded layout.
        _$_viewAutomaticSettingEvent();
    }
    
    
    
    private void _$_viewAutomaticSettingEvent() {
    //注册UI自动化
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _activity, View _parentView) {
        __layoutIsLoaded(_activity, _parentView);
    }
}
