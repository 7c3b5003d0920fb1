/*
 * Opens the `scly` layout with no handlers; the wiring step registers nothing and goes straight on
 * to `__layoutIsLoaded`.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

        public class scly extends iActivity {

            public final scly lei = this;
            public final scly 类 = this;

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.scly);



                // Runs after `setContentView`, so `__layoutIsLoaded` sees the inflated layout.
                _$_viewAutomaticSettingEvent();
            }






            // 自动添加的代码，不用管
            private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(scly.this, null); }
            @Override
            public void _$_viewAutomaticSettingEvent(Activity __activity, View __view) {




                __layoutIsLoaded(__activity, __view);
            }


        }
