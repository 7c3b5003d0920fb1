/*
 * Activity that inflates the tupianshenhetongyiliebiao layout and then hands control to
 * __layoutIsLoaded. setContentView runs before setupEvents, so that hook always sees a loaded
 * layout.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tupianshenhetongyiliebiao extends iActivity{
    /**
     * lei and 类 both hold this instance.
     */
    public final tupianshenhetongyiliebiao lei = this;
    public final tupianshenhetongyiliebiao 类 = this;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tupianshenhetongyiliebiao);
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
