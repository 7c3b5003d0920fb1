/*
 * Activity for the indexxlist layout whose clicks act on the list item that holds the tapped view.
 * Tapping tx1 stores that item's user text and calls gj.tz with "chakanziliao"; tapping xdbj4
 * forwards the value stored under -16.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class indexxlist extends iActivity {


  public final indexxlist lei = this;
  public final indexxlist 类 = this;
  
  private View.OnClickListener openUserListener = new View.OnClickListener() {
    public void onClick(View _view) {
      onOpenUserClick(_view);
    }
  };
  
  private View.OnClickListener openTopicListener = new View.OnClickListener() {
    public void onClick(View _view) {
      onOpenTopicClick(_view);
    }
  };
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.indexxlist);
    _$_viewAutomaticSettingEvent();
  }
  
  private void onOpenUserClick(View _view) {
    sj.lb lbsj = sj.lb(_view);
    View item_view = lbsj.lbxmst();
    
    // index.user is set before gj.tz runs, so that static field already holds the item's R.id.wb3
    // text when the call is made.
    index.user = st.wb(item_view,R.id.wb3).zf();
    gj.tz("chakanziliao");
  }
  
  private void onOpenTopicClick(View _view) {
    sj.lb lbsj = sj.lb(_view);
    
    Object value = lbsj.lbcfsj(-16);
    // When zf.dy matches the value with null, gj.tz is not called.
    if (!zf.dy(value, null)) {
      String[] key = { "key" };
      Object[] Value = { value };
      gj.tz("bankuaixiangqing", key, Value);
    }
  }

  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this,null);
  }
  
  @Override
  public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
    ImageView tx1 = (ImageView)findViewById(activity,parent,R.id.tx1);
    tx1.setOnClickListener(openUserListener);
    ImageView tx2 = (ImageView)findViewById(activity,parent,R.id.tx2);
    RelativeLayout xdbj4 = (RelativeLayout)findViewById(activity,parent,R.id.xdbj4);
    xdbj4.setOnClickListener(openTopicListener);
    
    // Called last, after both listeners are attached.
    __layoutIsLoaded(activity,parent);
  }
}
