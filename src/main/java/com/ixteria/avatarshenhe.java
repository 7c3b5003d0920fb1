/*
 * Shows a two-column grid of images from a paged JSON feed, with pull-to-refresh and load-more.
 * __layoutIsLoaded builds the grid adapter into the static appspq, sets a staggered layout manager
 * and registers the listeners. A refresh clears appspq, resets apppage and calls apphqff; a
 * load-more calls it again. apphqff passes a Thread to gj.xc that reads the thread_list array for
 * page apppage and gives appspq.j each image path, full URL and time. A Runnable given to gj.jmxc
 * then calls appspq.sx, advances apppage and ends the spinners. Each cell passes its URL to gj.tz
 * on tap and offers a confirmed request to /api/scimgl for its path.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class avatarshenhe extends iActivity {
    /**
     * Set in __layoutIsLoaded. The Runnables in apphqff call its finish methods.
     */
    public SmartRefreshLayout appsl;
    /**
     * Next page for imgsh4.php. It is 1 after a refresh and grows by one after each batch that
     * parses without throwing.
     */
    public int apppage = 1;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickHandler(v);
        }
    };
    public final avatarshenhe lei = this;
    public final avatarshenhe 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avatarshenhe);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * Only tx1 is given clickListener, so this handles taps on that view alone.
     */
    private void onClickHandler(View v) {
        gj.gb();

    }

    /**
     * Because it is static, all avatarshenhe instances share it. Each __layoutIsLoaded replaces
     * it, and the fetch thread and the refresh listener use the current one.
     */
    public static v7lb.UserAdapter appspq;

    public void apphqff(int page) {
        gj.xc(new Thread() {
            @Override
            public void run() {
                // The page number is read from apppage when the thread runs. The refresh listener
                // sets it to 1 first, and load-more uses the value left by the last success.
                String lb0 = wj.dqwb("$Appurl.txt") + "/imgsh4.php?page=" + apppage;
                String wbnr = wl.hq(lb0, null, "utf-8");
                gj.sc(wbnr);

                // If anything in this block throws, the runnable is skipped, so apppage stays as
                // it is and the catch finishes both spinners as failed.
                try {
                    zf.json json = zf.json(wbnr);
                    JSONArray jsArray = json.dxlb(json.json, "thread_list");
                    int npy = json.cd(jsArray);
                    int m = -1;
                    // npy counts items down while m indexes from 0. If json.cd returns 0, the loop
                    // is skipped and the success Runnable still runs.
                    while (npy > 0) {
                        m = m + 1;
                        npy = npy - 1;
                        JSONObject item = json.dx(jsArray, m);
                        Object imgimg = json.hq(item, "img");
                        Object xinx = json.hq(item, "time");
                        // -2: image path, -1: full image url, wb1: time text
                        int[] keys = {-2, -1, R.id.wb1};
                        // For img "x/1.jpg", the -1 value is the wj.dqwb result followed by
                        // "/x/1.jpg". getView loads that URL and keeps the bare path for the
                        // /api/scimgl request.
                        Object[] objects = {imgimg, wj.dqwb("$Appurl.txt") + "/" + imgimg, xinx};
                        appspq.j(keys, objects);


                    }

                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            appspq.sx();
                            // On the first refresh, apppage goes from 1 to 2 here, so the next
                            // load-more requests page=2.
                            apppage = apppage + 1;
                            appsl.finishLoadMore();
                            appsl.finishRefresh();
                        }
                    });


                } catch (Throwable e) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            appsl.finishLoadMore(false);
                            appsl.finishRefresh(false);
                            // Besides closing both spinners as failed, the failure path also
                            // passes 加载失败 to gj.ts.
                            gj.ts("加载失败");
                        }
                    });
                }


            }

        });
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View root) {

        int ztl = xt.pm().ztl;
        xt.pm().ztl("#ffffffff", 1);
        // Kept in a local so its RecyclerView st can be given the grid layout manager after the
        // adapter is built.
        v7lb v7lb1 = st.v7lb(R.id.v7lb1);
        appspq = v7lb1
                .v7lbspq(tupianshenhetongyiliebiao.class, R.layout.tupianshenhetongyiliebiao
                        , new v7lb.OnUserAdapterView() {

                            @Override
                            public void getView(final v7lb.UserAdapter appspq, int i, View v) {

                                final sj.lb lb = sj.lb(v);
                                // lj is the full URL stored under -1. It is final so the tx1 tap
                                // listener can pass it on.
                                final String lj = String.valueOf(lb.lbcfsj(-1));
                                // thumbnail(0.2f) first shows a load at 20% of full size, and
                                // DiskCacheStrategy.ALL keeps both the original and the decoded
                                // image on disk.
                                RequestBuilder<Drawable> builder = Glide.with(v)
                                        .load(lj).thumbnail(0.2f)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                                builder.into(st.tx(v, R.id.tx1).st);
                                final an an1 = st.an(v, R.id.an1);
                                tx tx_1 = st.tx(v, R.id.tx1);
                                // path is read when the cell is bound and captured by the confirm
                                // handler, not read again at tap time.
                                final String path = String.valueOf(lb.lbcfsj(-2));
                                tx_1.sj.dj(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // gj.tz gets "tupianchakan" and a single pair: "key"
                                        // mapped to lj.
                                        String[] keys = {"key"};
                                        String[] com = {lj};
                                        gj.tz("tupianchakan", keys, com);

                                    }
                                });
                                an1.sj.dj(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // st.tc gets a title, a message, two button labels and two
                                        // listeners. Only the first listener does any work; the
                                        // second is empty.
                                        st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                gj.xc(new Thread() {

                                                    @Override
                                                    public void run() {

                                                        // For path x/1.jpg this gives the wj.dqwb result
                                                        // followed by /api/scimgl?image_path=x/1.jpg.
                                                        String url = wj.dqwb("$Appurl.txt") + "/api/scimgl?image_path=" + path;
                                                        final String text = wl.hq(url, "", "utf-8", null, true);
                                                        try {
                                                            // The try and the catch both pass the response text
                                                            // to gj.ts inside a Runnable for gj.jmxc, so text
                                                            // reaches gj.ts on either path.
                                                            gj.jmxc(new Runnable() {
                                                                @Override
                                                                public void run() {

                                    gj.ts(text);

                                                                }
                                                            });

                                                        } catch (Throwable e) {

                                                            gj.jmxc(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    gj.ts(text);

                                                                }
                                                            });
                                                        }

                                                    }

                                                });
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        });
                                    }
                                });

                            }
                        });

        RecyclerView st1 = v7lb1.st;
        // Two columns laid out vertically; cells with different heights are staggered instead of
        // being aligned in rows.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        v7lb1.st.setLayoutManager(manager);
        appsl = st.st(R.id.v1);
        // The footer and header give the layout its load-more and pull-down indicators. The
        // footer's Scale style and black primary colours are set before it is attached.
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 拉伸模式;Scale模式

        classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        appsl.setRefreshFooter(classicsFooter);
        appsl.setRefreshHeader(new ClassicsHeader(this));
        appsl.setEnableAutoLoadMore(true);
        // autoRefresh starts the first load, which goes through onRefresh and so needs appspq to
        // be built above.
        appsl.autoRefresh();
        appsl.setEnableAutoLoadMore(true);
        appsl.setEnableAutoLoadMore(true);
        appsl.setEnableRefresh(true);
        appsl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing appspq and setting apppage to 1 before apphqff makes a refresh rebuild
                // the grid from page 1.
                appspq.sc();
                apppage = 1;
                apphqff(1);
            }
        });
        appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This neither calls appspq.sc nor resets apppage, so the request uses the page
                // left by the last successful batch.
                apphqff(2);
            }
        });


    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View root) {
        ((ImageView) findViewById(activity, root, R.id.tx1)).setOnClickListener(clickListener);
        // Runs after tx1 is wired. This is the step that builds the grid and starts the first
        // refresh.
        __layoutIsLoaded(activity, root);
    }


}
