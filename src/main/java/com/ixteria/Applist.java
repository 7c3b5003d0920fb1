/*
 * Activity that sets the Applist layout, attaches a click listener to xdbj1 and then calls the
 * overridden __layoutIsLoaded hook. Given a non-null item view, the hook reads that view's item
 * data by negative index. It loads the entry at -2 into image tx1 with Glide and sets tx2 from a
 * check on the entry at -9. A click on xdbj1 reads the clicked view's item data the same way and
 * passes the entry at -4 to wl.fw.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class Applist extends iActivity {

    
    public final Applist lei = this;
    public final Applist 类 = this;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Applist);
        _$_viewAutomaticSettingEvent();
    }
    
    
    @Override
    public void __layoutIsLoaded(Activity _activity, View _view) {
        // Setup calls this with a null parent view, so it returns here then; only a call with a
        // real item view fills tx1 and tx2.
        if (_view == null) return;
        sj.lb itemData = sj.lb(_view);
        
        // String.valueOf turns a null entry into the text "null", which then becomes Glide's load
        // source.
        String tp = String.valueOf(itemData.lbcfsj(-2));
        
        Object Tag = itemData.lbcfsj(-9);
        
        // The result of checking the -9 entry against "推荐" picks tx2's content: the wu mipmap on
        // one branch, the string "@null" on the other.
        if (zf.cz(Tag, "推荐")) {
            
            st.tx(_view, R.id.tx2).tx(R.mipmap.wu);
            
        } else {
            
            st.tx(_view, R.id.tx2).tx("@null");
            
        }
        
        
        ImageView tx1 = (ImageView)_view.findViewById(R.id.tx1);
        // Glide.with(_activity) binds the image request to this activity's lifecycle.
        Glide.with(_activity).load(tp).into(tx1);
        
    }
    
    
    private View.OnClickListener xdbj1ClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View _view) {
            onXdbj1Click(_view);
        }
    };
    
    private void onXdbj1Click(View $__view) {
        // Any Throwable from reading item data or from wl.fw is caught and reported through gj.ts
        // with a fixed message.
        try {
            sj.lb itemData = sj.lb($__view);
            
                Object App = itemData.lbcfsj(-1);
                Object Title = itemData.lbcfsj(-2);
                Object Maker = itemData.lbcfsj(-3);
                Object Url = itemData.lbcfsj(-4);
                Object Pid = itemData.lbcfsj(-5);
                Object Amount = itemData.lbcfsj(-6);
                Object Easyword = itemData.lbcfsj(-7);
                Object Kongtistatus = itemData.lbcfsj(-8);
                Object Tag = itemData.lbcfsj(-9);
                Object Type = itemData.lbcfsj(-10);
                Object Aid = itemData.lbcfsj(-11);
                Object Position = itemData.lbcfsj(-12);
                Object Start = itemData.lbcfsj(-13);
                
                // Of the thirteen entries read above, only the one at -4 is passed on.
                wl.fw(Url);
                
        } catch(Throwable e) {
            gj.ts("当前链接访问异常");
        }
    }
    
    
    
    
    private void _$_viewAutomaticSettingEvent() {
    //注册UI自动化
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    
    @SuppressWarnings("unchecked")
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _activity, View _parentView) {
    //导入控件
    //#ID_BEGIN#//
        
        LinearLayout v = (LinearLayout)findViewById(_activity, _parentView, R.id.Applist_v);
        
        RelativeLayout xdbj1 = (RelativeLayout)findViewById(_activity, _parentView, R.id.xdbj1);
        
        //#ID_END#//
        
        //#CODE_BEGIN#//
        
        xdbj1.setOnClickListener(xdbj1ClickListener);
        
        //#CODE_END#//
        
        
        //#自带处理方法_BEGIN#//
        
        __layoutIsLoaded(_activity, _parentView);
        
        //#自带处理方法_END#//
        
        
    }
}
