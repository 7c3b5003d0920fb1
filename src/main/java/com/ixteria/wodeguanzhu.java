/*
 * Shows a list of followed entries. onCreate sets the layout, wires the tx1 image to
 * onClickHandler and binds an adapter for v7lb1 that uses xiaoxilist rows. It then hands a Thread
 * to gj.xc that posts to the Friend/friend_list endpoint, parses the JSON reply and adds one row
 * for each entry whose state is 1 or 2. After all rows are added, a Runnable handed to gj.jmxc
 * calls sx on the adapter and passes "8" to kjd on xxbj2. The field bksl is written by that
 * thread.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class wodeguanzhu extends iActivity{
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickHandler(v);
        }
    };

    /**
     * lei and 类 both hold this instance, so anonymous inner classes can reach the activity through
     * a field name.
     */
    public final wodeguanzhu lei = this;
    public final wodeguanzhu 类 = this;

    /**
     * bksl stays -1 until a reply is parsed. The parse loop resets it to 0 and adds one per entry,
     * so afterwards it equals the entry count.
     */
    public int bksl = -1;
    /**
     * xxts goes into wb5 of every row, and this class never changes it from the empty string.
     */
    public String xxts = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodeguanzhu);
        _$_viewAutomaticSettingEvent();
        // The current ztl value is captured before the next line overwrites it with a fully
        // transparent color string, so xdbj1 receives the earlier value.
        int zt = xt.pm().ztl;
        xt.pm().ztl("#00000000", 1);
        st.xdbj((int)R.id.xdbj1).wbjsb(zt);
        final v7lb.UserAdapter findlist = st.v7lb((int)R.id.v7lb1).v7lbspq(xiaoxilist.class, (int)R.layout.xiaoxilist);
        gj.xc(new Thread(){
                public void run(){
                // When main.network_security() returns true, the thread ends before any request
                // and the list stays empty.
                if(main.network_security()){
                    return;
                }
                final String user =wj.dqwb("$user.txt");
                final String[] post = {"user=",};
                String APIv = wj.dqwb("$Appurl.txt")+"/?s=Friend/friend_list";
                String html = wl.hq(APIv, post,"utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XML.HttpRequest", 50000, 50000 ,null);
                // A reply that contains the marker text, or that zf.dy equates with null, ends the
                // thread before parsing. The Runnable passed to gj.jmxc here has an empty body.
                if(zf.cz (html, "未登录") || zf.dy(html, null)){
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                
                            }
                        });
                    return;                  
                }
                try{
                    zf.json jo = zf.json(html);
                    JSONObject rows=jo.json;
                    int count= jo.cd(rows);
                    bksl=0;
                    // count is decremented on each pass, so a reply with 3 entries runs the body 3
                    // times and leaves bksl at 3.
                    while (count>0){
                        bksl++;
                        count=count-1;
                        JSONObject beanjson = jo.dx(rows, bksl);
                        Object state = jo.hq(beanjson, "state");
                        Object userName = jo.hq(beanjson, "user");
                        Object zhaiyao = jo.hq(beanjson, "ps");
                        Object ordex= jo.hq(beanjson, "uid");
                        Object a= jo.hq(beanjson, "avatar");
                        Object tx = jo.hq(a, "a");
                        String txUrl = wj.dqwb("$Appurl.txt")+"/"+tx;
                        Object time = jo.hq(beanjson, "c");
                        Object ol = jo.hq(beanjson, "ol");
                        
                        // Entries whose state is neither "1" nor "2" are read but not added.
                        if(zf.dy(state, "1") || zf.dy(state, "2")){
                            // The id and value arrays pair by position: wb5, wb2 and wb3 get xxts,
                            // user and ps, while the non-view slots -1, -3 and -2 carry uid, the
                            // time c and the built avatar URL.
                            findlist.j(
                              new int[]{-1,R.id.wb5,-3,-2,R.id.wb2,R.id.wb3},
                              new Object[]{
                               ordex,xxts,time,txUrl,userName,zhaiyao
                              }) ;
                            }
                    }
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                findlist.sx();     
                                st.xxbj((int)R.id.xxbj2).kjd("8");   
                            }
                        });
                }catch(Throwable th){
                    }
                }});
    }      
    
    /**
     * Any click on tx1 calls gj.gb().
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
