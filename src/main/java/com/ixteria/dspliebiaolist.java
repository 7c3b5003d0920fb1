/*
 * Handles taps on rows of a list whose adapter is the static dspshenhe.appspq. Tapping tx1 runs
 * onApproveClick and tapping tx2 runs onDeleteClick. Each takes the row position and the
 * lbcfsj(-1) value as id and asks for confirmation through st.tc. On confirm it posts to an
 * endpoint under the "$Appurl.txt" base from a gj.xc thread. A gj.jmxc runnable then either shows
 * a failure text or removes that row with sc, calls sx and shows the reply. Tapping xdbj1 runs
 * onMoreClick, which opens llq.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.xxbj;

public class dspliebiaolist extends iActivity {
    
    public final dspliebiaolist lei = this;
    public final dspliebiaolist 类 = this;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dspliebiaolist);
        _$_viewAutomaticSettingEvent();
    }
    
    
    private void onApproveClick(View view) {
        sj.lb lb = sj.lb(view);
        // The position is read before lbxmst and lbcfsj and captured, so the row removed after the
        // reply is the index recorded at click time; it is not looked up again.
        int lbcfwz = lb.lbcfwz();
        lb.lbxmst();
        Object value = lb.lbcfsj(-1);
        // String.valueOf turns a null value into "null", so the parameter becomes "id=null" rather
        // than throwing.
        String id = String.valueOf(value);
        
        String url = wj.dqwb("$Appurl.txt") + "/api/dspshtg";
        String[] params = {"id=" + id};
        
        // The request is sent only from the positive button; the negative listener has an empty
        // body, so cancelling leaves the list untouched.
        st.tc(null,"审核操作提示","是否确认当前操作?","确定","取消",new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gj.xc(new Thread(){
                            @Override
                            public void run() {
                                // If wl.hq throws, the catch ends the thread without posting
                                // anything, so no message appears and no row is removed.
                                try {
                                    String json = wl.hq(
                                        url,
                                        params,
                                        "utf-8",
                                        null,
                                        true,
                                        "User-Agent=jmbbs",
                                        20000,
                                        20000,
                                        null
                                    );
                                    
                                    gj.jmxc(new Runnable(){
                                            @Override
                                            public void run() {
                                                // Approval counts only a null reply as failure. Any
                                                // other text, including an empty one, removes the
                                                // row and is shown with gj.ts.
                                                if (zf.dy(json, null)) {
                                                    gj.ts("审核失败，请稍候再试");
                                                } else {
                                                    // Remove the approved item from the list
                                                    dspshenhe.appspq.sc(lbcfwz);
                                                    dspshenhe.appspq.sx();
                                                    gj.ts(json);
                                                }
                                            }
                                        });
                                } catch (Throwable e) {
                                }
                            }
                        });
                }
                
            },new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    
                }
            }
        );
    }
    
/**
 * The confirmation body is built with st.xxbj and jm from the scly class and R.layout.scly. Its
 * bjk1 field supplies the reason that is sent when "确定删除" is pressed.
 */
private void onDeleteClick(View view) {
    sj.lb lb = sj.lb(view);
    int lbcfwz = lb.lbcfwz();
    lb.lbxmst();
    Object value = lb.lbcfsj(-1);
    String id = String.valueOf(value);

    final xxbj v;
    Class[] clsa = {scly.class};
    int[] layoutIdsa = {R.layout.scly};
    v = st.xxbj();
    v.jm(clsa, layoutIdsa);

    st.tc(null, "删除操作提示\n是否确认当前操作?", v, "确定删除", "取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The reason is read in the dialog callback, before the worker starts, and is sent as
            // "scly=" alongside "id=".
            String scly = st.bjk(v, R.id.bjk1).zf();

            gj.xc(new Thread() {
                @Override
                public void run() {
                    try {
                        String url = wj.dqwb("$Appurl.txt") + "/api/dspsc";
                        String[] params = {"id=" + id, "scly=" + scly};

                        String json = wl.hq(
                            url,
                            params,
                            "utf-8",
                            null,
                            true,
                            "User-Agent=jmbbs",
                            20000,
                            20000,
                            null
                        );

                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                // Here both a null and an empty reply count as failure and show
                                // "删除失败，请稍候再试". Any other reply removes the row at lbcfwz, calls
                                // sx and is shown.
                                if (zf.dy(json, null) || zf.dy(json, "")) {
                                    gj.ts("删除失败，请稍候再试");
                                } else {
                                    dspshenhe.appspq.sc(lbcfwz);
                                    dspshenhe.appspq.sx();
                                    gj.ts(json);
                                }
                            }
                        });
                    } catch (Throwable e) {
                    }
                }
            });
        }
    }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    });
}


    
/**
 * Reads lbcfsj(-2), not the -1 slot the other handlers use as id. A non-null value is passed to
 * llq under the key "url", and null shows "获取ID失败，刷新试试".
 */
private void onMoreClick(View view) {
    sj.lb lb = sj.lb(view);
    lb.lbxmst();
    Object value = lb.lbcfsj(-2);

    if (!zf.dy(value, null)) {
        String[] keys = {"url"};
        Object[] values = {value};
        gj.tz(llq.class, keys, values);
    } else {
        gj.ts("获取ID失败，刷新试试");
    }
}

    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // The casts require tx1 and tx2 to be ImageViews and xdbj1 to be a RelativeLayout. All
        // three listeners are attached before __layoutIsLoaded runs.
        ImageView tx1 = (ImageView) findViewById(activity, view, R.id.tx1);
        tx1.setOnClickListener(approveClickListener);
        ImageView tx2 = (ImageView) findViewById(activity, view, R.id.tx2);
        tx2.setOnClickListener(deleteClickListener);
        RelativeLayout xdbj1 = (RelativeLayout) findViewById(activity, view, R.id.xdbj1);
        xdbj1.setOnClickListener(moreClickListener);
        __layoutIsLoaded(activity, view);
    }
    
    private View.OnClickListener approveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dspliebiaolist.this.onApproveClick(view);
        }
    };
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dspliebiaolist.this.onDeleteClick(view);
        }
    };
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dspliebiaolist.this.onMoreClick(view);
        }
    };
    
    
}
