/*
 * Binds three click actions on the shrzlist layout: tx2 sends an approval, tx3 a rejection, and
 * syAPPlist_v fetches user data. Each handler reads the tapped row's values through
 * sj.lb(view).lbcfsj with negative indexes. Approve and reject first confirm with st.tc, then hand
 * a Thread to gj.xc that posts under the base from wj.dqwb("$Appurl.txt"). The reply goes to a
 * Runnable through gj.jmxc, which updates rzshenhe.v7lblvss at the row position captured before
 * the dialog.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class shrzlist extends iActivity {
    public final shrzlist lei = this;
    public final shrzlist 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.shrzlist);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * Collects id, uid and title from lbcfsj(-1), (-2) and (-3), and the row position from lbcfwz,
     * before the dialog opens, so the confirm callback acts on the row that was tapped; the values
     * go out as id=, uid= and title= pairs to /api/shrz.
     */
    private void approveClick(View view) {
        String url;
        String[] post;
        sj.lb em = sj.lb(view);
        Object id = em.lbcfsj(-1);
        Object uid = em.lbcfsj(-2);
        Object title = em.lbcfsj(-3);
        final int scwz = em.lbcfwz();
        em.lbxmst();
        url = wj.dqwb("$Appurl.txt") + "/api/shrz";
        post = new String[]{"id=" + id, "uid=" + uid, "title=" + title};

        st.tc(null, "提示", "是否通过当前认证审核", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gj.xc(new Thread() {
                    public void run() {
                        try {
                            // The reply is read on the Thread and only handed back through
                            // gj.jmxc; the row list is changed inside that Runnable, not here.
                            final String Tadata = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20 * 1000, 20 * 1000, null);
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    gj.sc(Tadata);
                                    // Once there is a reply, the row is removed and the list
                                    // refreshed for any reply text; Tadata is then shown as is.
                                    if (zf.dy(Tadata, null)) {
                                        gj.ts("审核失败，请稍候再试");
                                    } else {
                                        rzshenhe.v7lblvss.sc(scwz);
                                        rzshenhe.v7lblvss.sx();
                                        gj.ts(Tadata);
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
     * Unlike approveClick, only the id at lbcfsj(-1) is sent, together with status=false, to
     * /api/jjrz. Integer.parseInt runs before the dialog: a value of 42 becomes id=42, but a null
     * value turns into the text "null" through String.valueOf and, like any non-numeric text,
     * throws NumberFormatException, so no dialog appears.
     */
    private void rejectClick(View view) {

        String url;
        String[] post;
        sj.lb em = sj.lb(view);
        int id = Integer.parseInt(String.valueOf(em.lbcfsj(-1)));
        final int scwz = em.lbcfwz();
        em.lbxmst();
        url = wj.dqwb("$Appurl.txt") + "/api/jjrz";
        post = new String[]{"id=" + id, "status=false"};
        st.tc(null, "拒绝操作提示", "是否拒绝当前认证审核", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gj.xc(new Thread() {
                    public void run() {
                        try {
                            final String Tadata = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20 * 1000, 20 * 1000, null);
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    gj.sc(Tadata);
                                    if (zf.dy(Tadata, null)) {
                                        gj.ts("审核失败，请稍候再试");
                                    } else {
                                        // On a reply, the row at scwz is removed and
                                        // rzshenhe.v7lblvss.sx is called, as in approveClick,
                                        // before the reply text is shown.
                                        rzshenhe.v7lblvss.sc(scwz);
                                        rzshenhe.v7lblvss.sx();
                                        gj.ts(Tadata);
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
     * Sends uid from lbcfsj(-2) as a query parameter in the URL and calls the two-argument wl.hq
     * on the Thread given to gj.xc, so no POST body is built here.
     */
    private void userInfoClick(View view) {
        final sj.lb em = sj.lb(view);
        final Object uid = em.lbcfsj(-2);
        gj.xc(new Thread() {
            public void run() {
                try {
                    String url = wj.dqwb("$Appurl.txt") + "/api/uidzuser.html?uid=" + String.valueOf(uid);
                    String Tadata = wl.hq(url, "utf-8");
                    // A null or empty reply only queues a message through gj.jmxc and returns,
                    // leaving index.user unchanged and skipping gj.tz.
                    if (zf.dy(Tadata, null) || zf.dy(Tadata, "")) {
                        gj.jmxc(new Runnable() {
                            public void run() {
                                gj.ts("获取资料，失败请稍候再试");
                            }
                        });
                        return;
                    }
                    gj.sc(Tadata);
                    // index.user is assigned before gj.tz("chakanziliao") so the value is in place
                    // when that call runs; any Throwable in the try shows the connection-failure
                    // text instead.
                    index.user = zf.qctwkg(Tadata);
                    gj.tz("chakanziliao");
                } catch (Throwable e) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            gj.ts("服务器连接失败");
                        }
                    });
                }
            }
        });
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Binds the three listener fields by view id; each cast must match the view type in the layout
     * or a ClassCastException is thrown.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(approveClickListener);
        ((ImageView) findViewById(activity, view, R.id.tx3)).setOnClickListener(rejectClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.syAPPlist_v)).setOnClickListener(userInfoClickListener);
        __layoutIsLoaded(activity, view);
    }

    /**
     * These listener fields are initialized during construction, before onCreate runs, so they are
     * already non-null when the override above reads them.
     */
    private View.OnClickListener approveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            approveClick(view);
        }
    };
    private View.OnClickListener rejectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rejectClick(view);
        }
    };
    private View.OnClickListener userInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            userInfoClick(view);
        }
    };
}
