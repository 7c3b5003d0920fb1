/*
 * Activity for the uplist layout, which upziyuan also passes to v7lbspq as its row template. A
 * click on image tx1 reads the text of wb3 from the value sj.lb(view).lbxmst() returns. It stores
 * that text in index.user, then calls gj.tz("chakanziliao").
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class uplist extends iActivity{
    public final uplist lei = this;
    public final uplist 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uplist);
        setupEvents();
        }

    /** 控件事件处理 (全局作用域,对控件监听等等) */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity $activity, View $parentView) {
      ((ImageView) findViewById($activity,$parentView,R.id.tx1)).setOnClickListener(clickListener);
      // tx2 is looked up but gets no listener.
      ImageView tx2 = (ImageView) findViewById($activity,$parentView,R.id.tx2);
      __layoutIsLoaded($activity, $parentView);
    }
    
  /**
   * One shared listener serves tx1 and forwards every click to handleClick.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      handleClick(view);
    }
  };
  private void handleClick(View view) {
            View itemView=sj.lb(view).lbxmst();
            // index.user is assigned before gj.tz runs, so anything that reads it during that call
            // sees the clicked row's value.
            index.user=st.wb(itemView,R.id.wb3).zf();
            gj.tz("chakanziliao");
  }

  private void setupEvents() {
    _$_viewAutomaticSettingEvent(this, null);
  }

    
}
