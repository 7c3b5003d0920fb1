/*
 * Shows the daihuifu layout and attaches no listeners. onCreate sets the content view, then the
 * no-argument _$_viewAutomaticSettingEvent forwards this activity and a null view to the override,
 * which only calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class daihuifu extends iActivity {
    
    public final daihuifu lei = this;
    public final daihuifu 类 = this;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.daihuifu);
        _$_viewAutomaticSettingEvent();
    }
    
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
    
    
}
