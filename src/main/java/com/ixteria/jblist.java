/*
 * Row layout for the report list that jbshenhe fills, where each row holds id under -1, tid under
 * -2 and uid under -3. tx1 asks the user to confirm that a report shows no violation, then sends
 * the three fields to /api/jbjldel. tx2 opens a dialog with the scly layout and sends the fields
 * plus the typed reason to /api/jbdel. xdbj1 opens tiezixiangqing for the row's tid. Both send
 * paths work on the static jbshenhe.appspq, so jbshenhe must have set that adapter before these
 * handlers run.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

public class jblist extends iActivity {


  public final jblist lei = this;
  public final jblist 类 = this;
  
  private View.OnClickListener openPostListener = new View.OnClickListener() {
    public void onClick(View _view) {
      onOpenPostClick(_view);
    }
  };
  
  private View.OnClickListener deletePostListener = new View.OnClickListener() {
    public void onClick(View _view) {
      onDeletePostClick(_view);
    }
  };
  
  private View.OnClickListener confirmReportListener = new View.OnClickListener() {
    public void onClick(View _view) {
      onConfirmReportClick(_view);
    }
  };
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jblist);
    _$_viewAutomaticSettingEvent();
  }
  
  private void onConfirmReportClick(View _view) {
    sj.lb lbsj = sj.lb(_view);
    
    // The row position and the three ids are read when the icon is tapped and captured as finals.
    // The dialog callback and the thread later use these values, not whatever the row holds by
    // then.
    final int scwz = lbsj.lbcfwz();
    View view = lbsj.lbxmst();
    final Object id = lbsj.lbcfsj(-1);
    final Object tid = lbsj.lbcfsj(-2);
    final Object uid = lbsj.lbcfsj(-3);
    st.tc(null, "提示", "是否确认当前举报无违规", "确定", "取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int _which) {
        gj.xc(new Thread() {
            public void run() {
          String url = wj.dqwb("$Appurl.txt") + "/api/jbjldel";
          // Fields go as name=value strings, so id 12 and tid 40 give "id=12" and "tid=40".
          final String post_url = wl.hq(url,new String[] {
              "id=" + String.valueOf(id),
              "tid=" + String.valueOf(tid),
              "uid=" + String.valueOf(uid)},"utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
          
          gj.sc(post_url);
          try {
            
            zf.json json = zf.json(post_url);
            final Object messag = json.hq(json.json,"message");
            
            gj.jmxc(new Runnable() {
              public void run() {
                // The null check on the response runs inside the runnable. When zf.dy does not
                // match, sc receives the position captured at tap time, then sx runs, and the
                // server's message is passed to gj.ts.
                if (zf.dy(post_url, null)) {
                  gj.ts("删除失败，请稍候再试");
                } else {
                  jbshenhe.appspq.sc(scwz);
                  //刷新视图
                  jbshenhe.appspq.sx();
                  gj.ts(messag);
                }
              }
            });
          } catch (Throwable e) {
            
          }
            }
          });
      }
    }, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int _which) {
        
      }
    });
  }
  
  private void onDeletePostClick(View _view) {
    sj.lb lbsj = sj.lb(_view);
    
    final int scwz = lbsj.lbcfwz();
    View view = lbsj.lbxmst();
    final Object id = lbsj.lbcfsj(-1);
    final Object tid = lbsj.lbcfsj(-2);
    final Object uid = lbsj.lbcfsj(-3);
    final xxbj dialogContent = st.xxbj();
    // The scly layout is loaded into dialogContent before the dialog is built, because the confirm
    // handler reads R.id.bjk1 from it.
    dialogContent.jm(new Class<?>[] {scly.class},new int[] {R.layout.scly});
    //提示框
    st.tc(null, "删除操作提示\n是否确认当前帖子有违规内容?", dialogContent, "确定删除",
        "取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int _which) {
        // The reason is read inside the click handler, before the Thread starts, so the worker
        // only uses a String captured when the button was pressed. It is appended to "scly="
        // exactly as typed.
        final String bjknr = st.bjk(dialogContent, R.id.bjk1).zf();
        gj.xc(new Thread() {
            public void run() {
          String url = wj.dqwb("$Appurl.txt") + "/api/jbdel";
          final String post_url = wl.hq(url,new String[] {
              "id=" + String.valueOf(id),
              "tid=" + String.valueOf(tid),
              "uid=" + String.valueOf(uid),
              "scly=" + bjknr},"utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
          
          gj.sc(post_url);
          try {
            
            zf.json json = zf.json(post_url);
            final Object messag = json.hq(json.json,"message");
            
            gj.jmxc(new Runnable() {
              public void run() {
                if (zf.dy(post_url, null)) {
                  gj.ts("删除失败，请稍候再试");
                } else {
                  jbshenhe.appspq.sc(scwz);
                  //刷新视图
                  jbshenhe.appspq.sx();
                  gj.ts(messag);
                }
              }
            });
          } catch (Throwable e) {
            
          }
            }
          });
      }
    }, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int _which) {
        
      }
    });
  }
  
  private void onOpenPostClick(View _view) {
    String url;
    sj.lb lbsj = sj.lb(_view);
    View _item = lbsj.lbxmst();
    
    // The value under -2 is the tid that jbshenhe stored for the row. It is passed as "key" to
    // tiezixiangqing, and a null id gives the retry message instead.
    Object id = lbsj.lbcfsj(-2);
    url = wj.dqwb("$Appurl.txt") + "/?t/" + id  + ".html";
    if (!zf.dy(id, null)) {
      String[] key = { "key" };
      Object[] Value = { id };
      gj.tz(tiezixiangqing.class, key, Value); 
    } else {
      gj.ts("获取ID失败，刷新试试");
    }
    }

  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this,null);
  }
  
  @Override
  public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
    ImageView tx1 = (ImageView)findViewById(activity,parent,R.id.tx1);
    tx1.setOnClickListener(confirmReportListener);
    
    ImageView tx2 = (ImageView)findViewById(activity,parent,R.id.tx2);
    tx2.setOnClickListener(deletePostListener);
    
    RelativeLayout xdbj1 = (RelativeLayout)findViewById(activity,parent,R.id.xdbj1);
    xdbj1.setOnClickListener(openPostListener);
    
    __layoutIsLoaded(activity,parent);
  }
}
