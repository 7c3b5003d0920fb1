/*
 * Shows the jiazai layout and nothing more: onCreate sets the content view and then calls the
 * binding method.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class jiazai extends iActivity {

    public final jiazai lei = this;
    public final jiazai 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiazai);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * The no-argument form passes this and a null mainView; the override attaches no listeners and
     * only calls __layoutIsLoaded.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View mainView) {
        __layoutIsLoaded(activity, mainView);
    }

}
