/*
 * Activity that shows R.layout.VideoPlay. Its wiring step attaches no listeners and only calls
 * __layoutIsLoaded with this activity and a null view.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class VideoPlay extends iActivity {
	public final com.ixteria.VideoPlay lei = this;
	public final VideoPlay 类 = this;



	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.VideoPlay);
		_$_viewAutomaticSettingEvent();
	}
	


	private void _$_viewAutomaticSettingEvent() {this._$_viewAutomaticSettingEvent(this, null);}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view0) {
		__layoutIsLoaded(_activity, _view0);
	}
}
