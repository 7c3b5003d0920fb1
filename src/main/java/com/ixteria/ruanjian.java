/*
 * Opens the `ruanjian` layout with no handlers of its own; the wiring step registers nothing and
 * goes straight on to `__layoutIsLoaded` with a null view.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class ruanjian extends iActivity {

	public final ruanjian lei = this;
	public final ruanjian 类 = this;

	@Override 
	public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

          setContentView(R.layout.ruanjian); 
          
          

        // Runs after `setContentView`, so `__layoutIsLoaded` is reached only once the layout is in
        // place.
        _$_viewAutomaticSettingEvent();
   }
	
	
	 
	


	
	// 自动添加的代码，不用管
	private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(ruanjian.this, null); }
@Override
public void _$_viewAutomaticSettingEvent(Activity __activity, View __view) {




__layoutIsLoaded(__activity, __view);
}


}
