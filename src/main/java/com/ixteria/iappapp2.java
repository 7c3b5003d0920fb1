/*
 * Activity that shows R.layout.iappapp2 and attaches no listeners. onCreate sets the layout before
 * calling the no-argument helper, which forwards this and null to the overriding method, and that
 * method only calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class iappapp2 extends iActivity {

	public final iappapp2 lei = this,类 = this;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.iappapp2);
        _$_viewAutomaticSettingEvent();
    }


    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * 绑定界面控件事件
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, final View view) {
        this.__layoutIsLoaded(activity, view);
    }
}
