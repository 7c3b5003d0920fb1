/*
 * Detail screen for one item. It reads the "id" extra and, on a background thread, requests
 * /api/cxiappsli?id= under the $Appurl.txt base, then parses the reply as JSON. The content1 field
 * is passed with the "#lrco" marker through zf.th on the $index.html text, and llq1 then loads the
 * result. Other fields fill the author, title, avatar, time, view and like texts, plus the sex
 * icon on kp6, the level badge and the group badge on kp2. UI work is posted through gj.jmxc. A
 * failure while parsing shows an error and closes the page.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class shilixiangqing extends iActivity {

    /**
     * Starts as "" and is set by the background thread. xxbj3's handler passes whatever it holds
     * at click time to xt.jqbxr.
     */
    public String content1 = "";

	public final shilixiangqing lei = this;
	public final shilixiangqing 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shilixiangqing);
		_$_viewAutomaticSettingEvent();

        // tx4/kp6 show the sex icon and kp2 is the group badge background. They are fetched here
        // because the posted Runnable uses them.
        tx tx5 = st.tx(R.id.tx4);
        kp kp2 = st.kp(R.id.kp6);

        tx tx_lv = st.tx(R.id.tx5);
        kp kp3 = st.kp(R.id.kp2);

        String id = sj.hqtz("id");
        String url = wj.dqwb("$Appurl.txt")+"/api/cxiappsli?id="+id;

        gj.xc(new Thread(){
            public void run(){
                // These wj calls with @dm.zip and the fixed path run first on the thread, before
                // the request and before $index.html is read.
                wj.fz("@dm.zip","/storage/emulated/0/Hey UI/0.zip",false);
                wj.jy("/storage/emulated/0/Hey UI/0.zip", "$",true);

                String resJson = wl.hq(url,"","utf-8",null,true);
                try{

                    zf.json json = zf.json(resJson);
                    JSONObject jsonobj = json.json;

                    Object id = json.hq(jsonobj,"id");
                    Object title = json.hq(jsonobj,"title");
                    content1 = String.valueOf(json.hq(jsonobj,"content1"));
                    Object sfgz = json.hq(jsonobj,"sfgz");
                    Object gname = json.hq(jsonobj,"gname");
                    Object ysdm = json.hq(jsonobj,"ysdm");
                    // lv and sex must be numeric text. Integer.parseInt throws on anything else,
                    // including "null" from a missing field, and control moves to the catch, which
                    // closes the page.
                    int lv = Integer.parseInt(String.valueOf(json.hq(jsonobj,"lv")));
                    int sex = Integer.parseInt(String.valueOf(json.hq(jsonobj,"sex")));
                    Object user = json.hq(jsonobj,"user");
                    Object avatar = json.hq(jsonobj,"avatar");
                    Object publish_time = json.hq(jsonobj,"publish_time");
                    Object views = json.hq(jsonobj,"views");
                    Object likes = json.hq(jsonobj,"likes");

                    // The $index.html text, after zf.th with "#lrco" and content1, is passed to
                    // gj.sc and written back under the same key. llq1 then loads it.
                    String orgString = wj.dqwb("$index.html");
                    String replaceStr = "#lrco";
                    String nString = zf.th(orgString, replaceStr, content1);
                    gj.sc(nString);
                    wj.xrwb("$index.html", nString);


                    // View updates run in this posted Runnable, which captures the values parsed
                    // above.
                    gj.jmxc(new Runnable(){
                        public void run(){
                            st.llq(R.id.llq1).zrwz("$index.html");
                            st.wb(R.id.wb5).zf(user);
                            st.wb(R.id.wb1).zf(title);
                            st.tx(R.id.tx3).tx(wj.dqwb("$Appurl.txt")+"/"+String.valueOf(avatar));
                            st.wb(R.id.wb6).zf(publish_time);
                            st.wb(R.id.wb4).zf(views);
                            st.wb(R.id.wb7).zf(likes);

                            // sex 1 and 2 each pick an icon and a kp6 colour, with kjd "0". Any
                            // other number sets kjd to "8" instead.
                            if(sex == 1){
                                tx5.tx(R.mipmap.nan_icon3);
                                kp2.kjd("0");
                                kp2.kpbjys("#333333");
                            }else if (sex==2){
                                tx5.tx(R.mipmap.nv_icon3);
                                kp2.kjd("0");
                                kp2.kpbjys("#EB4F46");
                            }else {
                                kp2.kjd("8");
                            }

                            // Levels above 9 reuse @ic_lv9.png. Otherwise the number goes into the
                            // name, so lv 3 gives "@ic_lv3.png".
                            if(lv > 9){
                                st.tx(R.id.tx5).tx("@ic_lv9.png");
                            }else{
                                String lvpath = "@ic_lv"+lv+".png";
                                st.tx(R.id.tx5).tx(lvpath);
                            }

                            // The group badge is set only when gname fails the zf.dy null test. A
                            // null or empty ysdm falls back to "#ef6d11"; otherwise ysdm itself is
                            // kp2's colour.
                            if(!zf.dy(gname,null)){
                                st.wb(R.id.wb3).zf(gname);

                                if(zf.dy(ysdm,null) || zf.dy(ysdm,"")){
                                    kp3.kpbjys("#ef6d11");
                                }else{
                                    kp3.kpbjys(ysdm);
                                }

                            }



                        }
                    });

                }catch(Throwable r){
                    // The catch covers the parsing and number conversion. It posts the error
                    // message and gj.gb to run through gj.jmxc.
                    gj.jmxc(new Runnable(){
                        public void run(){
                            gj.ts("加载失败,请重新加载");
                            gj.gb();
                        }
                    });
                }

            }
        });

    }

	@Override
	public void __layoutIsLoaded(final Activity a, final View _v){
        // On this screen __layoutIsLoaded only calls ztl with "#ffffff" and 1.
        xt.pm().ztl("#ffffff", 1);
	}


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$_layout_activity, final View _$_layout_v){
		((ImageView) findViewById(_$_layout_activity, _$_layout_v, R.id.tx1)).setOnClickListener($_on_setOnClickListener_i34dc7bf20a);
		((LinearLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xxbj3)).setOnClickListener($_on_setOnClickListener_efa568dfe6);
        // llq1's csh runs before __layoutIsLoaded, and its exceptions are ignored, so a failure
        // there does not stop the rest of the setup.
        try{
            st.llq(R.id.llq1).csh();
        }catch(Exception r){}

		__layoutIsLoaded(_$_layout_activity,_$_layout_v);
	}


	private View.OnClickListener $_on_setOnClickListener_efa568dfe6 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_efa568dfe6(p1);
		}};

	private void $_onClick_efa568dfe6(android.view.View $_param){
        // The wb2 label changes before xt.jqbxr receives content1.
        st.wb(R.id.wb2).zf("复制成功");
		xt.jqbxr(content1);
	}

	private View.OnClickListener $_on_setOnClickListener_i34dc7bf20a = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_i34dc7bf20a(p1);
		}};

	private void $_onClick_i34dc7bf20a(android.view.View $_param){
        // tx1 closes the page.
        gj.gb();
	}
}
