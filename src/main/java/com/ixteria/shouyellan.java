/*
 * Shows the shouyellan layout: onCreate runs super.onCreate and sets the content view first, then
 * the no-argument _$_viewAutomaticSettingEvent calls the override, which passes this activity and
 * a null view on to __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class shouyellan extends iActivity {
    public final shouyellan lei = this;
    public final shouyellan 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.shouyellan);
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
