/*
 * Shows a paged coin and credit log for the user named in $user.txt, built from the site's
 * log.html page. onCreate attaches an adapter to v7lb1 and sets up SmartRefreshLayout v1. A
 * refresh resets zltzsl to 1 and calls listAdapter.sc before pl, while load-more calls pl
 * directly. pl fetches page zltzsl, turns each table row into a reason line and an amounts line,
 * and on success calls sx, advances zltzsl and finishes both spinners.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class jinbiliushui extends iActivity {

    public SmartRefreshLayout sl;
    public static boolean listd;

    public Object dzanname = null;

    public int zltzsl = 1;
    public final jinbiliushui lei = this;
    public final jinbiliushui 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jinbiliushui);
        _$_viewAutomaticSettingEvent();

        int ztl = xt.pm().ztl;
        st.xdbj(R.id.xdbj1).wbjsb(ztl);
        xt.pm().ztl("#ffffff", 1);

        final v7lb.UserAdapter listAdapter = st.v7lb(R.id.v7lb1).v7lbspq(rmlist.class, R.layout.rmlist);

        sl = st.st(R.id.v1);

        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        sl.setRefreshFooter(footer);

        sl.setRefreshHeader(new ClassicsHeader(this));
        sl.setEnableAutoLoadMore(true);
        sl.autoRefresh();
        sl.setEnableAutoLoadMore(true);

        sl.setEnableAutoLoadMore(true);
        sl.setEnableRefresh(true);
        sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // zltzsl is the page pl asks for next; a refresh starts again at page 1.
                zltzsl = 1;
                listAdapter.sc();
                pl(listAdapter);
            }
        });

        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pl(listAdapter);
            }
        });
    }

    public void pl(final v7lb.UserAdapter listAdapter) {
        // user is read once per pl call, before the Thread is built, while zltzsl is read later
        // inside run.
        String user = wj.dqwb("$user.txt");
        
        gj.xc(new Thread() {
            @Override
            public void run() {
                // When main.network_security() returns true, run returns at once: no request is
                // made, no spinner is finished and zltzsl is unchanged.
                if (main.network_security()) return;
                
                try {
                    String baseUrl = wj.dqwb("$Appurl.txt");
                    // For example, user "abc" and zltzsl 2 give baseUrl +
                    // "/?u/abc/log.html&pageid=2".
                    String coinUrl = baseUrl + "/?u/" + user + "/log.html&pageid=" + zltzsl;
                    
                    String html = wl.hq(coinUrl, null, "utf-8", null, true, 
                            "Mozilla/jmbbs5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 Safari/537.36", 
                            20000, 20000, null);
                    
                    // zf.th gets a double quote and an empty string before any marker is searched,
                    // and the markers used after this are written without quotes.
                    html = zf.th(html, "\"", "");
                    html = zf.qc(html, "<tbody class=the-list>", "<div class=pagination>");
                    
                    String[] rows = zf.fg(html, "<tr>");
                    
                    // Gold comes from the first forestgreen cell, credit from the forestgreen cell
                    // after gold's closing tag, reason from the first plain cell, and time from
                    // the cell after reason. The later lookups use gold and reason as anchors, so
                    // they depend on this column order.
                    for (String row : rows) {
                        String gold = zf.qc(row, "<td style=color:forestgreen>", "</td>");
                        String creditCell = zf.qc(row, gold + "</td>", "</td>");
                        String credit = zf.qc(creditCell, "<td style=color:forestgreen>", null);
                        String reason = zf.qc(row, "<td>", "</td>");
                        String timeCell = zf.qc(row, reason + "</td>", "</td>");
                        String time = zf.qc(timeCell, "<td>", null);
                        
                        if (zf.dy(reason, null)) continue;
                        
                        // Missing gold or credit become "0". For example, gold "5" with no credit
                        // and time t gives "金币:5  积分:0  时间:t".
                        String goldValue = zf.dy(gold, null) ? "0" : gold;
                        String creditValue = zf.dy(credit, null) ? "0" : credit;
                        
                        int[] vj = {R.id.wb1, R.id.wb2};
                        String[] data = {"原因:" + reason, "金币:" + goldValue + "  积分:" + creditValue + "  时间:" + time};
                        
                        listAdapter.j(vj, data);
                    }
                    
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            listAdapter.sx();
                            // zltzsl advances only here, so a failed request fetches the same page
                            // again on the next load-more.
                            zltzsl += 1;
                            sl.finishRefresh();
                            sl.finishLoadMore();
                        }
                    });
                } catch (Throwable e) {
                    // Passing false gives SmartRefreshLayout's failed finish for both spinners,
                    // and zltzsl stays where it was.
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            sl.finishRefresh(false);
                            sl.finishLoadMore(false);
                        }
                    });
                }
            }
        });
    }

    private void onBackClick(View widget) {
        gj.gb();
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackClick(view);
        }
    };

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View mainView) {
        ImageView tx1 = (ImageView) findViewById(activity, mainView, R.id.tx1);
        tx1.setOnClickListener(backClickListener);

        __layoutIsLoaded(activity, mainView);
    }

}
