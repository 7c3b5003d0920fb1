/*
 * Shows the user's saved threads in a pull-to-refresh list. onCreate sets up the
 * SmartRefreshLayout v1 and an adapter with rmlist rows, and both the refresh and the load-more
 * listeners call pl. pl hands a Thread to gj.xc. That thread returns at once when
 * main.network_security() is true; otherwise it requests /api/wdsc for the current page and reads
 * thread_data. For each thread with a title or a summary, it builds an HTML preview of the
 * PostList comments and adds a row with up to three images, the author, the forum name and the
 * like text. Indicators are finished after both success and failure, but only success advances
 * zltzsl.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

public class wodeshoucang extends iActivity{
    public static boolean listd;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickHandler(v);
        }
    };

    public final wodeshoucang lei = this;
    public final wodeshoucang 类 = this;

    /**
     * sl is set in onCreate and used by the Runnables that pl posts, so onCreate must run first.
     */
    public SmartRefreshLayout sl;
    public Object dzanname=null;
    /**
     * zltzsl is the page to request next. Refresh sets it to 1, and each parsed page adds one.
     */
    public int zltzsl=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodeshoucang);
        _$_viewAutomaticSettingEvent();
        int zt = xt.pm().ztl;
        st.xdbj((int)R.id.xdbj1).wbjsb(zt);
        xt.pm().ztl("#ffffff", 1);
        // Each row of v7lb1 is inflated from the rmlist layout through the rmlist class.
        final v7lb.UserAdapter findlist = st.v7lb((int)R.id.v7lb1).v7lbspq(rmlist.class, (int)R.layout.rmlist);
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
                    // Refresh resets the page and calls findlist.sc() before pl, so the first
                    // request after a pull is for page 1.
                    zltzsl=1;
                    findlist.sc();
                    pl(findlist);}
            });
        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pl(findlist);
                }
            });
    }

    /**
     * The user is read on the calling thread, but the page number is read inside run, so it is
     * whatever zltzsl holds when the thread builds the URL.
     */
    public void pl(final v7lb.UserAdapter bbss){
        final String user =wj.dqwb("$user.txt");
        gj.xc(new Thread(){
                public void run(){
                if(main.network_security()){
                    return;
                }
                // For example, page 2 gives <Appurl>/api/wdsc?user=<user>&pageid=2.
                String APIv = wj.dqwb("$Appurl.txt")+"/api/wdsc?user="+user+"&pageid="+zltzsl;
                String html = wl.hq(APIv,null,"utf-8", null, true, "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
                try{
                    zf.json jo = zf.json(html);
                    JSONArray rows=jo.dxlb(jo.json,"thread_data");
                    int count= jo.cd(rows);
                    int index=-1;
                    while (count>0){
                        index++;
                        count=count-1;
                        JSONObject beanjson = jo.dx(rows, index);
                        Object subject = jo.hq(beanjson, "title");
                        Object imglist = jo.hq(beanjson, "img");
                        Object avatar = jo.hq(beanjson, "avatar");
                        Object level = jo.hq(beanjson, "shenhe");
                        Object url = jo.hq(beanjson, "tid");
                        Object contentc = jo.hq(beanjson, "summary");
                        Object username = jo.hq(beanjson, "user");
                        Object fname = jo.hq(beanjson, "fname");
                        Object txUrl = jo.hq(avatar, "a");
                        // img is split on commas, and the chain below fills im1 to im3 from the
                        // first three parts and blanks the rest. For example, "a.jpg,b.jpg" gives
                        // im1 a.jpg, im2 b.jpg and im3 empty. A fourth image and any after it are
                        // dropped.
                        String[] aa=zf.fg(imglist, ",");
                        String im1,im2,im3;
                        if(aa.length==1){im1=aa[0];im2="";im3="";}
                        else  if(aa.length==2){im1=aa[0];im2=aa[1];im3="";}
                        else  if(aa.length>=3){im1=aa[0];im2=aa[1];im3=aa[2];}
                        else  {im1="";im2="";im3="";}
                        Object replynum = jo.hq(beanjson, "posts");
                        Object dzuser = jo.hq(beanjson, "dianzan_list");
                        Object dznum = jo.hq(beanjson, "goods");
                        // A thread is shown when its title or its summary is not equated with null
                        // by zf.dy; otherwise its fields are read and discarded.
                        if(!zf.dy(subject,null) || !zf.dy(contentc,null)){
                            Object pldd= jo.hq(beanjson, "PostList");
                            JSONArray dzlist= jo.dxlb(pldd, "list");
                            int dzcount= jo.cd(dzlist);
                            // yhmpl collects the comment preview as HTML, with each comment
                            // followed by two line breaks.
                            int dzindex=-1;String yhmpl="";
                            while (dzcount>0){
                                dzindex++;dzcount--;
                                JSONObject dzjsonObject = jo.dx(dzlist, dzindex);
                                String dzname= String.valueOf(jo.hq(dzjsonObject, "user"));
                                String dznm= String.valueOf(jo.hq(dzjsonObject, "content"));
                                if(!zf.dy(dzname, null)){
                                // Only comments with an author and without "#[" in their content
                                // are added. Both parts pass through TextUtils.htmlEncode, so
                                // characters such as < and & show as text rather than markup.
                                if(!zf.cz (dznm,"#[")) {
                                   yhmpl=yhmpl+"<font color=\"#0099EE\">"+TextUtils.htmlEncode(dzname)+"</font> : "+TextUtils.htmlEncode(dznm)+"<br><br>";
                                }}
                            }
                            // The closing line is always appended, even when no comment qualified,
                            // and it carries the posts count; for example, 5 appears between the
                            // two phrases.
                            yhmpl=yhmpl+"<font color=\"#0099EE\">查看全部"+replynum+"条评论";

                            // A shenhe value of 1, as a string or a number, becomes the
                            // waiting-icon asset name. Other values pass through unchanged to both
                            // slot -110 and tx5.
                            if(zf.dy(level, "1") || zf.dy(level, 1))
                               level="@icon_audit_waiting.png";
                            subject = zf.th(subject, "#MP4-#", "<font color=#E77471>【视频】</font>");


                            // The two arrays pair by position across 19 slots. wb5 gets the like
                            // text built from dianzan_list and goods, wb10 gets "LV" and url goes
                            // to -99. im1 to im3 appear twice, at -1, -2 and -3 and again at -34,
                            // -35 and -36, with -33 given an empty string.
                            bbss.j(
                              new int[]{R.id.wbplname6,-110,R.id.tx5,R.id.wb5,R.id.wb10,R.id.wb11,R.id.wb12,-99,R.id.wb8,R.id.wb2,R.id.wb4,-1,-2,-3,R.id.wb1,-33,-34,-35,-36},
                              new Object[]{
                               "(html)"+yhmpl,level,level,dzuser+"等("+dznum+")人点赞",
                               "LV"+"",
                               "","",url,"#"+fname+"#",
                               "(html)"+subject,contentc,im1,im2,im3,username,
                               "",im1,im2,im3
                              }) ;
                            }
                    }
                    // Here the indicators finish before sx and the page increment, which happen
                    // only when parsing completed.
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                sl.finishLoadMore();
                                sl.finishRefresh();
                                bbss.sx() ;
                                zltzsl=zltzsl+1;
                            }
                        });
                }catch(Throwable th){
                    // A parse failure only finishes the indicators: no rows are refreshed and the
                    // same page is requested again on the next load-more.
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
