/*
 * Activity for R.layout.huifuxiangqingliebiao that wires two listeners after the layout is set. A
 * click on R.id.tx1 sets index.user from the R.id.wb1 view of the view reached through
 * sj.lb(view).lbxmst(), then calls gj.tz with "chakanziliao". A long click on
 * R.id.huifuxiangqingliebiao_v passes the R.id.wb3 value to xt.jqbxr and then to gj.ts with a
 * message.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

public class huifuxiangqingliebiao extends iActivity {

    public final huifuxiangqingliebiao lei = this,类 = this;

    /**
     * 点击头像查看该用户资料
     */
    private void _$_IOnClick(View view) {
 View liebiao = sj.lb(view).lbxmst();
 index.user = st.wb(liebiao, R.id.wb1).zf();
 gj.tz("chakanziliao");
}


    /**
     * The listener fields are initialised during construction, before onCreate, so they already
     * exist when _$_viewAutomaticSettingEvent attaches them.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return _$_ILongClick(v);
        }
    };

    /**
     * 长按复制评论内容
     */
    private boolean _$_ILongClick(View view) { 
 wb replyText = st.wb(view, R.id.wb3);
 xt.jqbxr(replyText.zf());
 gj.ts("评论内容已复制");
 // Returning false leaves the long click unconsumed, so the view's ordinary click handling may
 // still run on release.
 return false;
}

    
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            _$_IOnClick(v);
        }
    };

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.huifuxiangqingliebiao);
        _$_viewAutomaticSettingEvent();
    }


    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this,null);
    }
    /**
     * 绑定界面控件事件
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity,final View view) {
        ((ImageView) findViewById(activity,view,R.id.tx1)).setOnClickListener(clickListener);
        ((LinearLayout) findViewById(activity,view,R.id.huifuxiangqingliebiao_v)).setOnLongClickListener(longClickListener);
        // __layoutIsLoaded is called only after both listeners are attached.
        this.__layoutIsLoaded(activity,view);
    }
}
