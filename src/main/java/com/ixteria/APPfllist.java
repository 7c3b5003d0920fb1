/*
 * Activity that sets the APPfllist layout and then runs the inherited view setup; the setup here
 * only forwards to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class APPfllist extends iActivity {

    
    public final APPfllist lei = this;
    public final APPfllist 类 = this;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.APPfllist);
        // Runs after setContentView, so any setup step can already find views in the loaded
        // layout.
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
