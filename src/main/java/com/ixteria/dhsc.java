/*
 * Fills a list from a remote JSON feed. When the layout loads, __layoutIsLoaded calls xt.pm().ztl
 * and sets up DialogX with the Material style. It then binds a v7lb adapter on v7lb1 that uses
 * duihuanwupinliebiao items, and starts a gj.xc thread. That thread fetches "/dh.php" under the
 * "$Appurl.txt" base, adds one row per "userlist" entry and posts the adapter's sx through
 * gj.jmxc. Tapping tx1 calls gj.gb.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class dhsc extends iActivity {
    
    public final dhsc lei = this;
    public final dhsc 类 = this;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dhsc);
        _$_viewAutomaticSettingEvent();
    }
    
    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        
        xt.pm().ztl("#00000000", 1);
        DialogX.init(this);
        // globalStyle is a static field, so this assignment affects every DialogX dialog shown
        // afterwards, not only this screen's.
        DialogX.globalStyle = MaterialStyle.style();
        String url = wj.dqwb("$Appurl.txt") + "/dh.php";
        // The adapter is created before the thread starts and is captured by it. Rows are added
        // with j on the worker, and sx is posted only after every entry is added.
        v7lb.UserAdapter 兑换物品列表适配器 = st.v7lb(R.id.v7lb1)
                .v7lbspq(duihuanwupinliebiao.class, R.layout.duihuanwupinliebiao);
        gj.xc(new Thread() {
                public void run() {
                    // When main.network_security() returns true, the thread ends before any
                    // request and the adapter stays empty.
                    if (main.network_security()) {
                        return;
                    }
                    // A throw anywhere from the fetch through the loop skips the sx post for this
                    // load.
                    try {
                        String json = wl.hq(url, "utf-8");
                        zf.json js = zf.json(json);
                        JSONArray list = js.dxlb(js.json, "userlist");
                        int sz = js.cd(list); 
                        // The loop counts down from the array length, so entries are added
                        // last-first: three entries are visited as 2, 1, 0. An empty array adds
                        // nothing.
                        while (sz > 0) {
                            sz--;
                            JSONObject item = js.dx(list, sz);
                            js.hq(item, "id");
                            Object name1 = js.hq(item, "name1");
                            Object name2 = js.hq(item, "name2");
                            Object url2 = js.hq(item, "url");
                            Object goId = js.hq(item, "goId");
                            Object key = js.hq(item, "key");
                            Object img1 = js.hq(item, "img");
                            Object bjk1 = js.hq(item, "bjk1");
                            Object bjk2 = js.hq(item, "bjk2");
                            Object bjk3 = js.hq(item, "bjk3");
                            // d and p are matched by index. bjk1 to bjk3 pair with -5 to -7, and
                            // name2, url, goId and key pair with -1 to -4. img pairs with
                            // R.id.tx1, and name1, prefixed with "(html)", pairs with R.id.wb1.
                            Object[] d = {bjk1, bjk2, bjk3, name2, url2, goId, key, img1, "(html)" + name1};
                            int[] p = { -5, -6, -7, -1, -2, -3, -4, R.id.tx1, R.id.wb1};
                            兑换物品列表适配器.j(p, d);
                        }
                        gj.jmxc(new Runnable(){
                                public void run(){
                                    兑换物品列表适配器.sx();
                                }
                            });
                    } catch (Throwable e) {
                    }
                }
            });
    }
    
    
    private void onBackClick(View view) {
        gj.gb();
    }
    
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ImageView tx1 = (ImageView) findViewById(activity, view, R.id.tx1);
        tx1.setOnClickListener(backClickListener);
        __layoutIsLoaded(activity, view);
    }
    
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dhsc.this.onBackClick(view);
        }
    };
    
    
}
