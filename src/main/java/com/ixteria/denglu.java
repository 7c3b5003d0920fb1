/*
 * Login screen. When the layout loads, and again on every restart, the bjk1 and bjk2 fields are
 * filled from "$user.txt" and "$pass.txt" if wj.cz reports the first one. Tapping xxbj2 posts both
 * field texts from a gj.xc thread and reads msg from the JSON reply. A success message sets
 * main.sfdl to "s", writes uid and both texts with wj.xrwb, passes the avatar value to wl.xz and
 * ends with gj.gb. Any other outcome restores the "登录" label and sets main.sfdl to "f". Tapping
 * xxbj3 calls gj.tz with "zc".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class denglu extends iActivity {
    /**
     * Holds String.valueOf of the last reply's msg and is written from the worker thread. It stays
     * as it was when the reply fails before msg is reached.
     */
    public String tw = "";
    
    public final denglu lei = this;
    public final denglu 类 = this;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.denglu);
        _$_viewAutomaticSettingEvent();
    }
    
    /**
     * Runs last in the two-argument _$_viewAutomaticSettingEvent, after both click listeners are
     * attached, so the fields are filled only once the handlers exist.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        
        bjk bjk1 = st.bjk(R.id.bjk1);
        bjk bjk2 = st.bjk(R.id.bjk2);
        
        // Fill in the saved credentials
        if(wj.cz("$user.txt")){
            String user;
            String pass;
            user = wj.dqwb("$user.txt");
            pass = wj.dqwb("$pass.txt");
            bjk1.zf(user);
            bjk2.zf(pass);
        }
    }
    
    /**
     * Repeats the fill from __layoutIsLoaded each time the activity restarts, so the fields show
     * whatever was last written to "$user.txt" and "$pass.txt", such as the values a successful
     * login saved.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        
        bjk bjk1 = st.bjk(R.id.bjk1);
        bjk bjk2 = st.bjk(R.id.bjk2);
        
        if(wj.cz("$user.txt")){
            String user;
            String pass;
            user = wj.dqwb("$user.txt");
            pass = wj.dqwb("$pass.txt");
            bjk1.zf(user);
            bjk2.zf(pass);
        }
    }
    /**
     * Both field texts are read on the calling thread and captured by the worker. If zf.dy finds
     * either one equal to "", nothing happens, not even a label change.
     */
    private void onLoginClick(View view) {
        String user_word = st.bjk(R.id.bjk1).zf();
        String pass_word = st.bjk(R.id.bjk2).zf();
        
        if (!zf.dy(user_word, "") && !zf.dy(pass_word, "")) {
            // The label shows "登录中" while the request runs; every later path replaces it with "ok"
            // or "登录".
            st.wb(R.id.wb3).zf("登录中");
            
            gj.xc(new Thread() {
                @Override
                public void run() {
                    // The Throwable catch covers request, parsing and file writes, so any failure
                    // still restores "登录" and sets main.sfdl to "f" instead of leaving "登录中"
                    // shown.
                    try {
                        String url = wj.dqwb("$Appurl.txt") + "/api/login.html/multipart/form-data";
                        
                        String[] postData = {
                            "user=" + user_word,
                            "pass=" + pass_word
                        };
                        
                        String response = wl.hq(
                            url,
                            postData,
                            "utf-8",
                            null,
                            true
                        );
                        
                        // The reply is read as root.msg, root.data.user.uid and
                        // root.data.user.avatar.a; the avatar object is held in the variable named
                        // user.
                        zf.json js = zf.json(response);
                        JSONObject root = js.json;
                        Object msg = js.hq(root, "msg");
                        Object get_data = js.hq(root, "data");
                        Object json_data = js.hq(get_data, "user");
                        
                        Object uid = js.hq(json_data, "uid");
                        Object user = js.hq(json_data, "avatar");
                        Object avatar = js.hq(user, "a");
                        
                        tw = String.valueOf(msg);
                        
                        // main.sfdl is set to "s" directly on the worker thread, while the failure
                        // paths set "f" inside gj.jmxc runnables.
                        if (zf.cz(msg, "登录成功") || zf.cz(msg, "已经登录") || zf.cz(msg, "登录过")) {
                            main.sfdl = "s";
                            
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    st.wb(R.id.wb3).zf("ok");
                                }
                            });
                            
                            // These writes happen only after a success message, and they are what
                            // the "$user.txt" check later finds when the fields are filled.
                            wj.xrwb("$wduid.txt", uid);
                            wj.xrwb("$user.txt", user_word);
                            wj.xrwb("$pass.txt", pass_word);
                            
                            int result = wl.xz(avatar, "$user.png", false);
                            
                            // Both result branches post gj.gb through gj.jmxc, so the closing step
                            // does not depend on the value wl.xz returns.
                            if (result == 1 || result == 0) {
                                gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        gj.gb();
                                    }
                                });
                            } else {
                                gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        gj.gb();
                                    }
                                });
                            }
                        } else {
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    st.wb(R.id.wb3).zf("登录");
                                    main.sfdl = "f";
                                }
                            });
                        }
                        
                    } catch (Throwable e) {
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                st.wb(R.id.wb3).zf("登录");
                                main.sfdl = "f";
                            }
                        });
                    }
                }
            });
        }
    }

    
    private void onRegisterClick(View view) {
        gj.tz("zc");
    }
    
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    /**
     * The casts require xxbj2 and xxbj3 to be LinearLayouts in this layout, or a
     * ClassCastException is thrown.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        LinearLayout xxbj2 = (LinearLayout) findViewById(activity, view, R.id.xxbj2);
        xxbj2.setOnClickListener(loginClickListener);
        LinearLayout xxbj3 = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
        xxbj3.setOnClickListener(registerClickListener);
        __layoutIsLoaded(activity, view);
    }
    
    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            denglu.this.onLoginClick(view);
        }
    };
    private View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            denglu.this.onRegisterClick(view);
        }
    };
    
    
}
