/*
 * Shows a paged list of app entries inside a pull-to-refresh layout. __layoutIsLoaded builds the
 * list adapter into the static appspq, styles the layout and registers its listeners. A refresh
 * clears appspq, resets apppage to 1 and calls apphqff; a load-more calls apphqff again. apphqff
 * passes a Thread to gj.xc that fetches JSON for page apppage and hands each item to appspq.j
 * under fixed keys. A Runnable given to gj.jmxc then calls appspq.sx, advances apppage and ends
 * both spinners, and getView reads those keys back to draw each row and to build the arguments
 * passed to gj.tz on tap.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class appphb extends iActivity {
    /**
     * Set in __layoutIsLoaded. The Runnables in apphqff call its finish methods, so it must be
     * assigned before any fetch ends.
     */
    public SmartRefreshLayout appsl;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, and grows by one only after
     * a batch parses without throwing, so a failed load-more asks for the same page again.
     */
    public int apppage=1;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickHandler(v);
        }
    };
    /**
     * Both fields point at this activity, so code inside the anonymous classes can reach it
     * without writing appphb.this.
     */
    public final appphb lei = this;
    public final appphb 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the wiring below, because that wiring looks up R.id.tx1
        // and the list views inside it.
        setContentView(R.layout.appphb);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * Because it is static, every appphb instance shares it. Each run of __layoutIsLoaded replaces
     * it, and the fetch thread and the refresh listener use whichever adapter is current.
     */
    public static v7lb.UserAdapter appspq;

    /**
     * Only tx1 is given clickListener, so this handles taps on that one view.
     */
    private void onClickHandler(View v) {
        gj.gb();

    }

    /**
     * The page number in the URL comes from the field apppage. The refresh listener sets it to 1
     * before calling, and load-more uses whatever value the last successful batch left there.
     */
    public void apphqff(int page) {
        gj.xc(new Thread() {
            @Override
            public void run() {
                String lb0 = wj.dqwb("$Appurl.txt") + "/app/phnapp.php?page=" + apppage;
                String wbnr = wl.hq(lb0, null, "utf-8");
                try {
                    zf.json json = zf.json(wbnr);
                    JSONArray jsArray = json.dxlb(json.json, "list");
                    int npy = json.cd(jsArray);
                    int m = -1;
                    // npy counts down the items left while m counts up from 0 as the index. If
                    // json.cd returns 0, the loop is skipped, the success Runnable still runs and
                    // apppage still advances.
                    while (npy > 0) {
                        m = m + 1;
                        npy = npy - 1;
                        JSONObject item = json.dx(jsArray, m);
                        Object app_id = json.hq(item, "app_id");
                        // A null or non-numeric category_tag makes parseInt throw. The catch below
                        // then drops the rest of the batch and stops both spinners as failed, while
                        // apppage stays as it is.
                        int category_tag = Integer.parseInt(String.valueOf(json.hq(item, "category_tag")));
                        Object app_name = json.hq(item, "app_name");
                        Object app_package_name = json.hq(item, "app_package_name");
                        Object app_size = json.hq(item, "app_size");
                        Object app_version = json.hq(item, "app_version");
                        Object release_time = json.hq(item, "release_time");
                        Object app_developer = json.hq(item, "app_developer");
                        Object app_introduction = json.hq(item, "app_introduction");
                        Object app_description = json.hq(item, "app_description");
                        Object app_download_link = json.hq(item, "app_download_link");
                        Object category_id = json.hq(item, "category_id");
                        Object uid = json.hq(item, "uid");
                        Object pass = json.hq(item, "pass");
                        Object screenshot1 = json.hq(item, "screenshot1");
                        Object screenshot2 = json.hq(item, "screenshot2");
                        Object screenshot3 = json.hq(item, "screenshot3");
                        Object screenshot4 = json.hq(item, "screenshot4");
                        Object screenshot5 = json.hq(item, "screenshot5");
                        Object icon = json.hq(item, "icon");
                        Object download_num = json.hq(item, "download_num");
                        // Tags 1 to 4 choose the label shown in wb5. Any other number keeps the 官方
                        // default, so tag 7 shows the same label as tag 1.
                        String cattg="官方";
                        if(category_tag==1){
                            cattg="官方";
                        }
                        if(category_tag==2){
                            cattg="破解";
                        }
                        if(category_tag==3){
                            cattg="国际";
                        }
                        if(category_tag==4){
                            cattg="内测";
                        }
                        Object category_name = json.hq(item, "category_name");
                        // negative keys keep hidden row data, the view ids get the visible texts
                        int lb = 0;
                        // keys and objects pair by position, so both must keep 26 entries in the
                        // same order. For example, key -20 holds icon and key -1 holds app_id, and
                        // getView reads them back through lbcfsj(-20) and lbcfsj(-1).
                        int[] keys = {lb - 22, lb - 21, lb - 20, lb - 19, lb - 18, lb - 17, lb - 16, lb - 15, lb - 14, lb - 13, lb - 12, lb - 11, lb - 10, lb - 9, lb - 8, lb - 7, lb - 6, lb - 5, lb - 4, lb - 3, lb - 2, lb - 1, R.id.wb1, R.id.wb2,R.id.wb3,R.id.wb5};
                        // The wb2 text joins version, size and count with spaces: version 1.2,
                        // size 5MB and 300 downloads give "1.2 5MB 300次下载".
                        Object[] objects = {category_name,download_num,icon,screenshot5,screenshot4,screenshot3,screenshot2,screenshot1,pass,uid,category_id,app_download_link,app_description,app_introduction,app_developer,release_time,app_version,app_size,app_package_name,app_name,category_tag,app_id,app_name,app_version+" "+app_size+" "+download_num+"次下载",app_introduction,cattg};
                        appspq.j(keys, objects);
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            // These steps run only after every item has gone to appspq.j. On the
                            // first refresh, apppage moves from 1 to 2 here, so the next load-more
                            // requests page=2.
                            appspq.sx();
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
        // The adapter is built before the refresh setup below, because autoRefresh leads to
        // onRefresh, which calls appspq.sc and apphqff.
        appspq = st.v7lb(R.id.v7lb1)
                .v7lbspq(syAPPlist.class, R.layout.syAPPlist, new v7lb.OnUserAdapterView() {
                    @Override
                    public void getView(final v7lb.UserAdapter appspq, int i, View v) {
                        // lbcfsj on lb is read with the same negative keys that apphqff passed to
                        // appspq.j. lb is final so the click listener can still use it later.
                        final sj.lb lb = sj.lb(v);
                        Object icon = lb.lbcfsj(-20);
                        // The icon path is appended to the wj.dqwb result and "/app/".
                        // thumbnail(0.2f) first shows a load at 20% of full size, and
                        // DiskCacheStrategy.ALL caches both the original and the decoded image.
                        Glide.with(v).load(wj.dqwb("$Appurl.txt") + "/app/" + icon)
                                .thumbnail(0.2f)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v, R.id.tx1).st);
                        xdbj xdbj1 = st.xdbj(v, R.id.xdbj1);
                        kp kp2 = st.kp(v, R.id.kp2);
                        int appid = Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));
                        // tip is the category_tag that apphqff stored as an int, so String.valueOf
                        // and parseInt give it back, for example 2. Values 1 to 4 each set a
                        // colour on kp2, and any other value sets none.
                        int tip = Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
                        if(tip==1) {
                            kp2.kpbjys("#ff66b08a");
                        }
                        if(tip==2) {
                            kp2.kpbjys("#FF7043");
                        }
                        if(tip==3) {
                            kp2.kpbjys("#00ACC1");
                        }
                        if(tip==4) {
                            kp2.kpbjys("#2196F3");
                        }
                        xdbj1.sj.dj(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {int appid = Integer.parseInt(String
                                    .valueOf(lb.lbcfsj(-1)));
                                int tip = Integer.parseInt(String
                                        .valueOf(lb.lbcfsj(-2)));
                                Object appname = lb.lbcfsj(-3);
                                Object packname = lb.lbcfsj(-4);
                                Object size = lb.lbcfsj(-5);
                                Object version = lb.lbcfsj(-6);
                                Object shijian = lb.lbcfsj(-7);
                                Object zhuzuo = lb.lbcfsj(-8);
                                Object jieshao = lb.lbcfsj(-9);
                                Object miaoshu = lb.lbcfsj(-10);
                                Object down = lb.lbcfsj(-11);
                                Object leixingid = lb.lbcfsj(-12);
                                Object uid = lb.lbcfsj(-13);
                                // Key -14 holds the pass field, so username carries that value and
                                // is sent under the name "pass".
                                Object username = lb.lbcfsj(-14);
                                Object jt1 = lb.lbcfsj(-15);
                                Object jt2 = lb.lbcfsj(-16);
                                Object jt3 = lb.lbcfsj(-17);
                                Object jt4 = lb.lbcfsj(-18);
                                Object jt5 = lb.lbcfsj(-19);
                                Object icon = lb.lbcfsj(-20);
                                Object downnum = lb.lbcfsj(-21);
                                Object categoryname = lb.lbcfsj(-22);
                                // ps and ob pair by position and must stay at 22 entries each. For
                                // example, "icon" pairs with the value read from -20, and gj.tz is
                                // called with "yingyongxiangqing" and these pairs.
                                String[] ps={"category_name","appid","category_tag","app_name","app_package_name","app_size","app_version","release_time",
                                        "app_developer","app_introduction","app_description","app_download_link","category_id","uid","pass",
                                        "screenshot1","screenshot2","screenshot3","screenshot4","screenshot5","icon","download_num"};
                                Object[] ob={categoryname,appid,tip,appname,packname,size,version,shijian,zhuzuo,
                                        jieshao,miaoshu,down,leixingid,uid,username,jt1,jt2,jt3,jt4,jt5,icon,downnum};
                                gj.tz("yingyongxiangqing", ps, ob);
                            }
                        });

                    }
                });

        // The footer and header set below give this SmartRefreshLayout its load-more and pull-down
        // indicators.
        appsl = st.st(R.id.v1);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 拉伸模式;Scale模式

        // Both primary colours are opaque black, one for the footer's background and one for its
        // text.
        classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
        appsl.setRefreshFooter(classicsFooter);
        appsl.setRefreshHeader(new ClassicsHeader(this));
        appsl.setEnableAutoLoadMore(true);
        // autoRefresh starts the first load when the screen opens, so no separate initial fetch is
        // made.
        appsl.autoRefresh();
        appsl.setEnableAutoLoadMore(true);
        appsl.setEnableAutoLoadMore(true);
        appsl.setEnableRefresh(true);
        appsl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing appspq and resetting apppage before apphqff makes a refresh rebuild the
                // list from page 1 instead of continuing from the old page.
                appspq.sc();
                apppage = 1;
                apphqff(1);
            }
        });
        appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike the refresh listener, this neither calls appspq.sc nor resets apppage, so
                // the request follows the last successful page.
                apphqff(2);
            }
        });

    }

    private void _$_viewAutomaticSettingEvent() {
        // The root is null here, and the lookups use the activity itself.
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View root) {
        ((ImageView) findViewById(activity, root, R.id.tx1)).setOnClickListener(clickListener);
        // Runs only after tx1 is wired. This is the step that builds the list and starts the first
        // refresh.
        __layoutIsLoaded(activity, root);
    }
}
