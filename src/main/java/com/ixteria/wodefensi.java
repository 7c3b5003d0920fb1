/*
 * Shows a list built from the Friend/friend_list response, with a tx1 tap that calls gj.gb.
 * onCreate sets the layout and wires the back listener, then reads and replaces ztl. It creates a
 * v7lb adapter and starts a Thread that fetches the list, adds one row per entry whose state is 3,
 * and refreshes the adapter through a Runnable passed to gj.jmxc.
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

public class wodefensi extends iActivity{
    /**
     * Stays -1 until a response parses. It is then reset to 0 and used as the 1-based index of the
     * entry being read, so after the loop it equals the number of entries walked, skipped ones
     * included.
     */
    public int bksl=-1;
    /**
     * The same empty string is put into the wb5 slot of every row.
     */
    public String xxts="";
    private View.OnClickListener 返回Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            wodefensi.this.返回(view);
        }
    };
    public final wodefensi lei = this;
    public final wodefensi 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodefensi);
        _$_viewAutomaticSettingEvent();
        // The current ztl is read before the next call sets a new value. That earlier value is
        // what wbjsb receives on xdbj1.
        int ztl = xt.pm().ztl;
        xt.pm().ztl("#00000000",1);
        st.xdbj(R.id.xdbj1).wbjsb(Integer.valueOf(ztl));
        final v7lb.UserAdapter findlist=st.v7lb(R.id.v7lb1).v7lbspq(xiaoxilist.class , R.layout.xiaoxilist);
        gj.xc(new Thread(){
                
                @Override
                public void run() {
                    // When main.network_security() returns true, no request is made and the list
                    // stays empty.
                    if(main.network_security())return;
                    wj.dqwb("$user.txt");
                    String[] post=new String[]{"user="};
                    String url=wj.dqwb("$Appurl.txt")+"/?s=Friend/friend_list";
                    String resp=wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XML.HttpRequest",50000,50000,null);
                    // A response containing "未登录", or one for which zf.dy(resp, null) holds, ends
                    // the thread. The list is left unrefreshed and xxbj2 untouched.
                    if(zf.cz(resp,"未登录")||zf.dy(resp,null)){
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        return;
                    }
                    try{
                        zf.json data2=zf.json(resp);
                        JSONObject json=data2.json;
                        int length=data2.cd(json);
                        bksl=0;
                        // bksl is incremented before dx reads the entry, so for length 3 the
                        // entries read are 1, 2 and 3.
                        while (length > 0){
                            bksl++;
                            length--;
                            JSONObject value = data2.dx(json, bksl);
                            Object state = data2.hq(value,"state");
                            Object user = data2.hq(value,"user");
                            Object ps = data2.hq(value,"ps");
                            Object uid = data2.hq(value,"uid");
                            Object avatar = data2.hq(data2.hq(value,"avatar"),"a");
                            // The avatar's "a" field is joined to the stored base URL with a "/"
                            // between them.
                            avatar=wj.dqwb("$Appurl.txt")+"/"+avatar;
                            Object gid = data2.hq(value,"c");
                            data2.hq(value,"ol");
                            // Entries whose state is not 3, as either a string or a number, are
                            // skipped after their fields have been read.
                            if(!zf.dy(state, "3") && !zf.dy(state, 3))continue;
                            // The two arrays pair by position: -1 with uid, wb5 with xxts, -3 with
                            // gid, -2 with avatar, wb2 with user and wb3 with ps.
                            findlist.j(new int[]{-1, R.id.wb5, -3, -2, R.id.wb2, R.id.wb3},new Object[]{uid, xxts, gid, avatar, user, ps});
                        }
                        // The refresh and the kjd("8") call run once, after all rows are added. A
                        // parse error is swallowed by the catch below, so it skips both.
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    findlist.sx();
                                    st.xxbj(R.id.xxbj2).kjd("8");
                                }
                            });
                    }catch(Throwable e){}
                }
            });
    }

    /**
     * Bound to the tx1 image in _$_viewAutomaticSettingEvent.
     */
    private void 返回(View v1){
        gj.gb();
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(返回Listener);
        __layoutIsLoaded(activity, view);
    }
}
