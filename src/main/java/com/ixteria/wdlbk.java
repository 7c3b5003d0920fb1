/*
 * Activity that inflates R.layout.wdlbk and then calls __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent, passing a null view; it binds no listeners and holds no state.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class wdlbk extends iActivity{
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.wdlbk);
                _$_viewAutomaticSettingEvent();
        }


			public final wdlbk lei=this;
			public final wdlbk 类=this;
			private void _$_viewAutomaticSettingEvent(){
					_$_viewAutomaticSettingEvent(this,null);
			}
			
			@Override
			public void _$_viewAutomaticSettingEvent(Activity ctx,View view){

				 __layoutIsLoaded(ctx,view);
			}
}
