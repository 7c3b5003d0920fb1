/*
 * Activity whose only wired tap, on tx1, reads the wb3 text of the view from sj.lb(v).lbxmst()
 * into index.user and then calls gj.tz("chakanziliao"). __layoutIsLoaded runs after that wiring.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class apppinglunlist extends iActivity {
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickHandler(v);
        }
    };
    public final apppinglunlist lei = this;
    public final apppinglunlist 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apppinglunlist);
        _$_viewAutomaticSettingEvent();
    }

    private void onClickHandler(View v) {
        View view = sj.lb(v).lbxmst();
        // index.user is set before gj.tz is called, so the value is already in place when that
        // call runs.
        index.user= st.wb(view,R.id.wb3).zf();
        gj.tz("chakanziliao");


    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View root) {
        ((ImageView) findViewById(activity, root, R.id.tx1)).setOnClickListener(clickListener);
        ImageView tx2 = (ImageView) findViewById(activity, root, R.id.tx2);
        __layoutIsLoaded(activity, root);
    }
}
