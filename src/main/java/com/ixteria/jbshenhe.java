/*
 * Activity listing reports. Once the layout loads, it builds the adapter for v7lb1 with jblist
 * rows, then requests /api/jblist and adds one row per entry. The adapter lives in the static
 * appspq so that the handlers in jblist act on the same list.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class jbshenhe extends iActivity {

  /**
   * Replaced each time __layoutIsLoaded runs, so jblist works on the adapter of the most recently
   * loaded layout.
   */
  public static v7lb.UserAdapter appspq;
  public SmartRefreshLayout appsl;
  public int apppage = 1;

  public final jbshenhe lei = this;
  public final jbshenhe 类 = this;
  
  private View.OnClickListener backListener = new View.OnClickListener() {
    public void onClick(View _view) {
      onBackClick(_view);
    }
  };
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jbshenhe);
    _$_viewAutomaticSettingEvent();
  }
  
  public void apphqff(final int page) {
    gj.xc(new Thread() {
      public void run() {
        String url = wj.dqwb("$Appurl.txt") + "/api/jblist";
        String post_url = wl.hq(url,null,"utf-8");
        try {
          zf.json json = zf.json(post_url);
          JSONArray array = json.dxlb(json.json,"list");
          int len = json.cd(array);
          int i = -1;
          while (len-- > 0) {
            i++;
            JSONObject objd = json.dx(array,i);
            Object id = json.hq(objd,"id");
            Object tid = json.hq(objd,"tid");
            Object state = json.hq(objd,"state");
            Object uid = json.hq(objd,"uid");
            Object mess = json.hq(objd,"mess");
            Object title = json.hq(objd,"title");
            // Row keys -1, -2 and -3 are the ones jblist reads back as id, tid and uid, so this
            // order must match there. mess gets a prefix; for example, "spam" becomes "举报内容:
            // spam".
            appspq.j(new int[] {-1,-2,-3,R.id.wb1,R.id.wb2},new Object[] {id,tid,uid,title,"举报内容: " + mess});
          }
          gj.jmxc(new Runnable() {
            public void run() {
              appspq.sx();
              
              apppage += 1;
            }
          });
        } catch (Throwable e) {
          
        }
      }
    });
  }
  @Override
  public void __layoutIsLoaded(Activity activity, View parent) {
    int default_state_bar_color = xt.pm().ztl;
    xt.pm().ztl("#ffffffff",1);
    // appspq must be assigned before apphqff starts its thread, because that thread adds rows to
    // it.
    appspq = st.v7lb(R.id.v7lb1).v7lbspq(jblist.class,R.layout.jblist);
    
    // Reset to 1 each time the layout loads.
    apppage = 1;
    apphqff(1);
    
  }
  
  private void onBackClick(View _view) {
    gj.gb();
  }

  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this,null);
  }
  
  @Override
  public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
    ImageView tx1 = (ImageView)findViewById(activity,parent,R.id.tx1);
    tx1.setOnClickListener(backListener);
    
    __layoutIsLoaded(activity,parent);
  }
}
