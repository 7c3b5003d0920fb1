/*
 * Inflates the hftcxq layout and runs the same binder-then-__layoutIsLoaded sequence, but binds no
 * listeners.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

//当前布局 hftcxq
public class hftcxq extends iActivity {

    public final hftcxq lei = this; //引用自身
    public final hftcxq 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the binder runs, so any lookup finds its views.
        setContentView(R.layout.hftcxq);
        _$_viewAutomaticSettingEvent();

    }

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View pview){
		

		// On the onCreate path pview is null, and the inherited __layoutIsLoaded runs because this
		// class doesn't override it.
		__layoutIsLoaded(activity, pview);
	}

}
