/*
 * Shows a verification screen that fetches the current status when its layout loads and lets the
 * user submit a title. __layoutIsLoaded runs at the end of _$_viewAutomaticSettingEvent, right
 * after setContentView. It requests "/api/wdrz" in a Thread handed to gj.xc and writes the reply's
 * "message" into wb3 through gj.jmxc. Tapping xxbj1 posts the bjk1 text as "title" to
 * "/api/userrz" and shows the reply's "message" in a PopTip.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.zf;

public class wodetouxianrenzheng extends iActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodetouxianrenzheng);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(final Activity act, View view){
        xt.pm().ztl("#00000000", 1);
        // DialogX is set up here, before any submit can call PopTip.show.
        DialogX.init(this);
        DialogX.globalStyle = MaterialStyle.style();
        gj.xc(new Thread(){
            public void run(){

                String url = wj.dqwb("$Appurl.txt") + "/api/wdrz";

                String b = wl.hq(url, "", "utf-8", null, true);

                // If the reply can't be parsed, the exception is swallowed and wb3 keeps its
                // layout text.
                try{
                    zf.json json = zf.json(b);

                    final String status = String.valueOf(json.hq(json.json,"message"));

                    gj.jmxc(new Runnable(){
                        public void run(){
                            st.wb(R.id.wb3).zf("状态: " + status);
                        }
                    });
                
                }catch(Throwable e){
                
                }
            }}
        );
    }
    private View.OnClickListener backClickListener = new View.OnClickListener(){ public void onClick(View v){ onBackClick(v);}};
    private View.OnClickListener submitClickListener = new View.OnClickListener(){ public void onClick(View v){ onSubmitClick(v);}};

    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this, null);}
    @Override public void _$_viewAutomaticSettingEvent(Activity activity, View parentItemView){
                (((ImageView)(findViewById(activity, parentItemView, R.id.tx1)))).setOnClickListener(backClickListener);
                (((LinearLayout)(findViewById(activity, parentItemView, R.id.xxbj1)))).setOnClickListener(submitClickListener); 
                __layoutIsLoaded(activity, parentItemView);}
    private void onBackClick(View v) { 
                gj.gb();
            }
    private void onSubmitClick(View v) { 
                // The title and URL are read when the tap happens and captured as finals for the
                // Thread, so later edits to bjk1 don't affect a request already started.
                final String title = st.bjk(R.id.bjk1).zf();
                final String url = wj.dqwb("$Appurl.txt") + "/api/userrz";
                // The form body is a single "title=..." pair.
                final String[] post = {"title=" + title};

				gj.xc(new Thread(){
						public void run(){
							// An empty title shows the hint and returns before the network check
							// or any request.
							if(zf.dy(title,"")){
								gj.jmxc(new Runnable(){
										public void run(){
											gj.ts("至少填写2个字符"); 
										}
									});
								return;
							}
							if(main.network_security()){return;}

							String b = wl.hq(url, post, "utf-8", null, true);

							// A reply that can't be parsed is dropped silently and no PopTip
							// appears.
							try{
								zf.json json = zf.json(b);
								final String message  = String.valueOf(json.hq(json.json,"message"));
								
								gj.jmxc(new Runnable(){
										public void run(){
											if(zf.cz(message, "成功")){
                                                PopTip.show(message);
											}else{
                                                PopTip.show(message);
											}
										}
									});
								}catch(Throwable e){

								}

						}
					});
            }
    public final wodetouxianrenzheng lei = this;
    public final wodetouxianrenzheng 类 = this;
}
