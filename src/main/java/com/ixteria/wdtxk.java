/*
 * Activity that inflates R.layout.wdtxk and runs __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent, passing a null view; it binds no listeners and keeps no state.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class wdtxk extends iActivity{
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.wdtxk);
                _$_viewAutomaticSettingEvent();
        }


			public final wdtxk lei=this;
			public final wdtxk 类=this;
			private void _$_viewAutomaticSettingEvent(){
					_$_viewAutomaticSettingEvent(this,null);
			}
			
			@Override
			public void _$_viewAutomaticSettingEvent(Activity ctx,View view){

				 __layoutIsLoaded(ctx,view);
			}
}
