/*
 * Activity that inflates the txksc layout and passes control to __layoutIsLoaded. The layout is
 * set in onCreate before setupEvents, so the hook runs on loaded views.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class txksc extends iActivity{
    public final txksc lei = this;
  public final txksc 类 = this;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.txksc);
    setupEvents();
    
  }
  
  @Override
  public void _$_viewAutomaticSettingEvent(Activity $activity, View $parentView) {
    __layoutIsLoaded($activity, $parentView);
  }

  private void setupEvents() {
    _$_viewAutomaticSettingEvent(this, null);
  }
}
