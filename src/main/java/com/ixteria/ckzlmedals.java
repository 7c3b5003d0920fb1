/*
 * Shows the ckzlmedals layout and wires one click target. After setContentView, the no-argument
 * _$_viewAutomaticSettingEvent forwards to the two-argument override with this activity and a null
 * view; that override finds medals_v, attaches medalsClickListener, then calls __layoutIsLoaded. A
 * click on medals_v goes through the listener to onMedalsClick, which calls gj.tz with "xzjs".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class ckzlmedals extends iActivity {
    
    public final ckzlmedals lei = this;
    public final ckzlmedals 类 = this;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.ckzlmedals);
        _$_viewAutomaticSettingEvent();
    }
    
    private void onMedalsClick(View view) {
        gj.tz("xzjs");
    }
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        LinearLayout medals_v = (LinearLayout) findViewById(activity, view, R.id.medals_v);
        medals_v.setOnClickListener(medalsClickListener);
        __layoutIsLoaded(activity, view);
    }
    
    private View.OnClickListener medalsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ckzlmedals.this.onMedalsClick(view);
        }
    };
    
    
}
