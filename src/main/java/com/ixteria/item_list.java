/*
 * Activity that shows the item_list layout; it looks up item_list_v and tx1 without attaching any
 * listener, then calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;

public class item_list extends iActivity {


  public final item_list lei = this;
  public final item_list 类 = this;
  
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.item_list);
    _$_viewAutomaticSettingEvent();
  }
  


  /**
   * onCreate uses this overload, which passes the activity itself and a null parent to the
   * two-argument version.
   */
  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this,null);
  }
  
  @Override
  public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
    LinearLayout item_list_v = (LinearLayout)findViewById(activity,parent,R.id.item_list_v);
    ImageView tx1 = (ImageView)findViewById(activity,parent,R.id.tx1);
    
    __layoutIsLoaded(activity,parent);
  }
}
