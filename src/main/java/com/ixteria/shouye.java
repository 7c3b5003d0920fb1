/*
 * Shows the shouye layout: onCreate runs super.onCreate, sets the content view, then goes through
 * the no-argument _$_viewAutomaticSettingEvent to the override, which hands this activity and a
 * null view to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class shouye extends iActivity{
    public final shouye lei = this;
    public final shouye 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.shouye);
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
