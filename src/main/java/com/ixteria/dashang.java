/*
 * Shows the dashang layout without any listeners. After setContentView, the no-argument
 * _$_viewAutomaticSettingEvent forwards this activity and a null view to the override, whose only
 * step is __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class dashang extends iActivity {
    
    public final dashang lei = this;
    public final dashang 类 = this;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dashang);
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
