/*
 * Minimal activity. onCreate sets R.layout.appss, and the parameterless
 * _$_viewAutomaticSettingEvent passes this and a null root to __layoutIsLoaded without wiring any
 * click listeners.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class appss extends iActivity {
    public final appss lei = this;
    public final appss 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appss);
        _$_viewAutomaticSettingEvent();
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View root) {
        __layoutIsLoaded(activity, root);
    }
}
