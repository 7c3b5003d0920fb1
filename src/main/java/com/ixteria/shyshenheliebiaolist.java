/*
 * Binds three actions on the shyshenheliebiaolist layout: tx1 sends tid and fid to post/shenhe,
 * tx2 sends tid plus text typed into a dialog to thread/del, and xdbj1 opens a URL built from tid
 * in llq. Audit and delete read the row's values through sj.lb(view) and confirm with st.tc. They
 * then hand a Thread to gj.xc that posts under the base from wj.dqwb("$Appurl.txt") and parses the
 * reply with zf.json. A Runnable given to gj.jmxc updates shytiezishenhe.v7lblvss at the captured
 * row position.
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
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class shyshenheliebiaolist extends iActivity {
    public final shyshenheliebiaolist lei = this;
    public final shyshenheliebiaolist 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.shyshenheliebiaolist);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * tid and fid come from lbcfsj(-2) and (-3) and scwz from lbcfwz, all final so the dialog and
     * Thread callbacks can use them; the header string adds X-Requested-With=XMLHttpRequest,
     * joined to User-Agent with ||.
     */
    private void onAuditClick(View view) {
        final sj.lb em = sj.lb(view);
        final int scwz = em.lbcfwz();
        final String url;
        final String[] post;
        em.lbxmst();

        final Object tid = em.lbcfsj(-2);
        final Object fid = em.lbcfsj(-3);

        url = wj.dqwb("$Appurl.txt") + "/?s=post/shenhe";
        post = new String[]{"tid=" + tid, "fid=" + fid};

        st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gj.xc(new Thread() {
                    public void run() {
                        try {
                            String Tadata = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20 * 1000, 20 * 1000, null);

                            // error and info are pulled out on the Thread and captured final, so
                            // the Runnable only compares and shows them.
                            zf.json json = zf.json(Tadata);
                            JSONObject jsonObject = json.json;
                            final Object error = json.hq(jsonObject, "error");
                            final Object info = json.hq(jsonObject, "info");
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    // Unlike shrzlist, the row is removed only when zf.dy(error,
                                    // true) holds, not merely because a reply arrived; otherwise
                                    // the fixed failure text is shown and the list stays as it is.
                                    if (zf.dy(error, true)) {
                                        shytiezishenhe.v7lblvss.sc(scwz);
                                        shytiezishenhe.v7lblvss.sx();
                                        gj.ts(info);

                                    } else {
                                        gj.ts("审核失败，请稍候再试");
                                    }
                                }
                            });

                        } catch (Throwable z) {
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
    private void onDeleteClick(View view) {
        final sj.lb em = sj.lb(view);
        final int scwz = em.lbcfwz();
 em.lbxmst();
 final Object tid = em.lbcfsj(-2);
 em.lbcfsj(-3);
        // The dialog body is an xxbj built with the scly class and layout; its R.id.bjk1 field
        // supplies the text sent as scly=.
        final xxbj xxbj=   st.xxbj();
        xxbj.jm(new Class[]{scly.class},new int[]{R.layout.scly});
        st.tc(null, "删除操作提示\n是否确认当前操作?", xxbj, "确定删除", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is read in the confirm callback, before gj.xc, and captured final, so
                // the Thread only sees a String.
                final String bjknr=  st.bjk(xxbj, R.id.bjk1).zf();
                gj.xc(new Thread() {
                    public void run() {
                        try {
                            String url =wj.dqwb("$Appurl.txt")+ "/?s=thread/del";
                            // For tid 7 and typed text abc the body pairs are id=7 and scly=abc.
                            String[] post = {"id=" + String.valueOf(tid), "scly=" + bjknr};
                            String Tadata = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20 * 1000, 20 * 1000, null);
                            zf.json json = zf.json(Tadata);
                            final Object info = json.hq(json.json, "info");
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    // Here the row is removed and the list refreshed whatever info
                                    // holds, once there is a reply.
                                    if (zf.dy(Tadata, null)) {
                                        gj.ts("删除失败，请稍候再试");
                                    } else {
                                        shytiezishenhe.v7lblvss.sc(scwz);
                                        shytiezishenhe.v7lblvss.sx();
                                        gj.ts(info);
                                    }
                                }
                            });
                        } catch (Throwable z) {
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
     * The URL is built before the check, as base + "/?t/" + tid + ".html"; tid 15 gives
     * base/?t/15.html. It is passed to gj.tz with llq.class only when zf.dy(tid, null) is false,
     * with the key "url" paired to the URL at the same array index.
     */
    private void onPostClick(View view) {
        String url;
        sj.lb em = sj.lb(view);
        em.lbxmst();

        Object tid = em.lbcfsj(-2);
        url = wj.dqwb("$Appurl.txt") + "/?t/" + String.valueOf(tid) + ".html";
        if (!zf.dy(tid, null)) {
            String[] key = new String[]{"url"};
            String[] data = new String[]{
                    url};
            gj.tz(llq.class, key, data);
        } else {
            gj.ts("获取ID失败，刷新试试");
        }

    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * tx1, tx2 and xdbj1 get the audit, delete and post listeners; each cast must match the
     * layout's view type.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(auditClickListener);
        ((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(deleteClickListener);
        ((RelativeLayout) findViewById(activity, view, R.id.xdbj1)).setOnClickListener(postClickListener);
        __layoutIsLoaded(activity, view);
    }

    /**
     * Like the other listener fields, these are set during construction, before onCreate calls the
     * override that registers them.
     */
    private View.OnClickListener postClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onPostClick(view);
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDeleteClick(v);
        }
    };

    private View.OnClickListener auditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onAuditClick(v);
        }
    };

}
