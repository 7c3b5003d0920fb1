/*
 * Activity for the itme layout whose only handler is on itme_v. A click reads the value stored
 * under -2 for the tapped item and passes it to gj.tz with "llq" under the key "url".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import i.app.iActivity;
import i.runlibrary.app.sj;

  public class itme extends iActivity {


  public final itme lei = this;
  public final itme 类 = this;
  private View.OnClickListener openUrlListener = new View.OnClickListener() {
    public void onClick(View _view) {
      onOpenUrlClick(_view);
    }
  };

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.itme);
    _$_viewAutomaticSettingEvent();
  }
  
  @Override
  public void __layoutIsLoaded(Activity activity, View parent) {
    Object value = sj.lb(parent).lbcfsj(-1);
    String.valueOf(value);
    
  }
  
  private void onOpenUrlClick(View _view) {
    sj.lb lbsj = sj.lb(_view);
    
    Object value = lbsj.lbcfsj(-2);
    String[] key = { "url" };
    // String.valueOf turns a null value into the text "null", so gj.tz is called whether or not -2
    // holds a value.
    String[] Value = { String.valueOf(value) };
    gj.tz("llq",key,Value);
  }

  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this,null);
  }
  
  @Override
  public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
    ImageView tx1 = (ImageView)findViewById(activity,parent,R.id.tx1);
    CardView kp1 = (CardView)findViewById(activity,parent,R.id.kp1);
    LinearLayout itme_v = (LinearLayout)findViewById(activity,parent,R.id.itme_v);
    // itme_v is the only view given a listener; tx1 and kp1 are only looked up.
    itme_v.setOnClickListener(openUrlListener);
    
    __layoutIsLoaded(activity,parent);
  }
}
