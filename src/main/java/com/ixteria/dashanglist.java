/*
 * Shows the dashanglist layout and routes clicks on xdbj1 through moreClickListener to
 * onMoreClick. That handler takes the data bound to the clicked item from sj.lb and lbcfsj(-1).
 * When zf.cz matches the data against "更多", it calls gj.tz with "dashanggengduochakan". Otherwise
 * it stores the data as text in the static index.user and calls gj.tz with "chakanziliao".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class dashanglist extends iActivity {
    
    public final dashanglist lei = this;
    public final dashanglist 类 = this;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dashanglist);
        _$_viewAutomaticSettingEvent();
    }
    
    
    private void onMoreClick(View view) {
        sj.lb lb = sj.lb(view);
        lb.lbxmst();
        Object 获取被点击控件的数据;
        获取被点击控件的数据 = lb.lbcfsj(-1);
        
        if(zf.cz(获取被点击控件的数据,"更多"))
        {
            gj.tz("dashanggengduochakan");
        }
        else {
            // index.user is written before gj.tz runs; String.valueOf turns a null value into the
            // text "null" rather than throwing.
            index.user = String.valueOf(获取被点击控件的数据);
            gj.tz("chakanziliao");
        }
    }
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        RelativeLayout xdbj1 = (RelativeLayout) findViewById(activity, view, R.id.xdbj1);
        xdbj1.setOnClickListener(moreClickListener);
        __layoutIsLoaded(activity, view);
    }
    
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dashanglist.this.onMoreClick(view);
        }
    };
    
    
}
