/*
 * Lists the user's replies in a pull-to-refresh list. onCreate binds the v7lb1 adapter to
 * tadehuifulist rows, gives the SmartRefreshLayout v1 a classic header and a black scaling footer,
 * and starts a refresh. Both the refresh and the load-more listeners call pl. pl builds a paged
 * URL from the stored user and the page counter zltzsl, fetches it inside a Thread passed to
 * gj.xc, and adds one row for each post_data item whose content is present. Refresh resets zltzsl
 * to 1 and calls sc on the adapter first. Each page that parses raises zltzsl, so the next
 * load-more asks for the following page.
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
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class wodehuifu extends iActivity{
    public static boolean listd;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickHandler(v);
        }
    };

    public final wodehuifu lei = this;
    public final wodehuifu 类 = this;

    /**
     * sl is assigned in onCreate and read by the Runnables inside pl, so pl must not run before
     * onCreate has set it.
     */
    public SmartRefreshLayout sl;
    public Object dzanname=null;
    /**
     * zltzsl is the next page to request. It is 1 after a refresh and goes up by one after each
     * page that parses. It is unchanged when parsing throws, so the next load-more asks for the
     * same page again.
     */
    public int zltzsl=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodehuifu);
        _$_viewAutomaticSettingEvent();
        // zt is read before ztl is changed below, so xdbj1 gets the earlier value.
        int zt = xt.pm().ztl;
        st.xdbj((int)R.id.xdbj1).wbjsb(zt);
        xt.pm().ztl("#ffffff", 1);
        final v7lb.UserAdapter findlist = st.v7lb((int)R.id.v7lb1).v7lbspq(tadehuifulist.class, (int)R.layout.tadehuifulist);
        sl = st.st((int)R.id.v1);
        ClassicsFooter ripple= new ClassicsFooter(this);
        ripple.setSpinnerStyle(SpinnerStyle.Scale);
        ripple.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        sl.setRefreshFooter(ripple);
        sl.setRefreshHeader(new ClassicsHeader(this));
        sl.setEnableAutoLoadMore(true);

        sl.autoRefresh();
        sl.setEnableAutoLoadMore(true);
        sl.setEnableAutoLoadMore(true);
        sl.setEnableRefresh(true);
        sl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resetting the page and calling findlist.sc() before pl means a refresh
                    // always requests page 1.
                    zltzsl=1;
                    findlist.sc();
                    pl(findlist);
                }
            });
        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pl(findlist);
                }
            });
    }

    /**
     * The URL is built on the calling thread, so it carries the value zltzsl has when pl is
     * called, not its value after the fetch.
     */
    public void pl(final v7lb.UserAdapter bbss){
        final String user =wj.dqwb("$user.txt");
        // For example, page 3 gives <Appurl>/api/user?user=<user>&type=post&pageid=3.
        final String url =wj.dqwb("$Appurl.txt")+"/api/user?user="+user+"&type=post&pageid="+zltzsl;
        gj.xc(new Thread(){
                public void run(){

                    String html = wl.hq(url ,"" ,"utf-8", null,  true, "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
                    gj.sc(html);
                    try{
                        final zf.json jo = zf.json(html);

                        // The rows come from the post_data array inside the data object of the
                        // reply.
                        Object a= jo.hq(jo.json, "data");
                        JSONArray rows=jo.dxlb(a, "post_data");
                        int count= jo.cd(rows);
                        // index starts at -1 and is incremented before use, so rows are read at
                        // positions 0 through count-1.
                        int index=-1;
                        while (count>0){
                            index++;
                            count=count-1;
                            JSONObject beanjson = jo.dx(rows, index);
                            Object avatar = jo.hq(beanjson, "avatar");
                            Object  time = jo.hq(beanjson, "atime");
                            Object userName = jo.hq(beanjson, "title");
                            Object tid = jo.hq(beanjson, "tid");
                            Object content = jo.hq(beanjson, "content");
                            String txUrl =zf.qctwkg(avatar);
                            String dylx =zf.qctwkg(time);
                            String wanjiadj =zf.qctwkg(userName);
                            // A #MP4-# marker in a title is replaced with an HTML font tag. The
                            // title goes to wb4 with an "(html)" prefix.
                            wanjiadj = zf.th(wanjiadj, "#MP4-#", "<font color=#E77471>【视频】</font>");
                            // When wj.cz reports $user.png, that name replaces the avatar URL on
                            // every row, so all rows show the same picture.
                            if(wj.cz("$user.png")){
                                txUrl="$user.png";}
                            // This local shadows the request URL and holds the tid, which is
                            // placed in slot -1.
                            String url =zf.qctwkg(tid);
                            String concon =zf.qctwkg(content);
                            // Items whose content zf.dy equates with null are skipped.
                            if(!zf.dy(concon,null))
                                {
                                // wb1 always shows the name read from $user.txt, not a value taken
                                // from the item.
                                bbss.j(
                                  new int[]{-1,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4},
                                  new Object[]{
                                   url,txUrl,user,dylx,concon,"(html)"+wanjiadj
                                  }) ;
                               }
                        }
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    bbss.sx() ;
                                    // The page counter advances inside the Runnable passed to
                                    // gj.jmxc, after sx, and only when parsing did not throw.
                                    zltzsl=zltzsl+1;
                                    sl.finishLoadMore();
                                    sl.finishRefresh();
                                }
                            });
                    }catch(Throwable th){
                        // On any exception no rows are refreshed and zltzsl stays the same, but
                        // both indicators are still finished so the layout leaves its loading
                        // state.
                        gj.jmxc(new Runnable(){
                        		public void run(){
                        			sl.finishLoadMore();
                        			sl.finishRefresh();
                        		}
                        	});
                    }
                }});
    }
    /**
     * Clicking tx1 calls gj.gb().
     */
    private void onClickHandler(View view) {
        gj.gb();
    };

    /*
    Automatic Property Setting Event：
    If this event is turned on, the following property settings will be set. */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    };

    /*
    Automatic Property Setting Event：
    If this event is turned on, the following property settings will be set. */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View parentView) {
        ((ImageView ) findViewById(activity, parentView, R.id.tx1)).setOnClickListener(clickListener);
        __layoutIsLoaded(activity, parentView);
    }
}
