/*
 * Loads one page of the forum thread list and turns each kept entry into an adapter row. The
 * method indexx builds the request URL from indexxpage and hands a Thread to gj.xc. That thread's
 * body skips entries whose shenhe is 1, derives badge and image values for the rest, and passes
 * them to the adapter through j. Runnables given to gj.jmxc then call sx and close both the
 * refresh and the load-more states of the shared index.sy4 layout. indexxpage is the only state
 * kept between calls, and it advances only after a page is handled without an exception.
 */
package com.ixteria;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

  public class indexx extends iClass {
	/**
	 * Starts at 1. Only the success runnable adds 1, so a response that hits the zf.dy null branch
	 * or throws requests the same page again.
	 */
	public int indexxpage = 1;
	
	public indexx(AppInfo Appinfo) {
		super(Appinfo);
	}
	
  public final indexx lei = this;
  public final indexx 类 = this;
  
  /**
   * This is a method, not a constructor, because it declares void. The parameter r matters only on
   * the two failure paths, where r equal to 1 calls sc on the adapter before sx; the success path
   * ignores it.
   */
  public void indexx(final v7lb.UserAdapter v7LBadp, int r, final Context c) {
    final SmartRefreshLayout sr = index.sy4;
    gj.xc(new Thread() {
    		public void run() {
    		// Captured once, so the URL uses the page number from when the thread began. For
    		// example, page 2 gives "/api/indexx?pageid=2&type=Btime" after the base read for
    		// $Appurl.txt.
    		final	 int rno = (indexxpage);
    		final String url =	wl.hq(	wj.dqwb("$Appurl.txt") + "/api/indexx?pageid=" + rno + "&type=Btime", "", "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);

    			if (zf.dy(url, null)) {
                gj.jmxc(new Runnable() {
                  public void run() {
                    if (r == 1) v7LBadp.sc();
                    v7LBadp.sx();
                    sr.finishLoadMore();
                    sr.finishRefresh();
                    
                  }
                });
                return;
              }
              
              try {
    			zf.json json =zf.json(url); 
                JSONArray array = json.dxlb(json.json,"thread_list");
              int len = json.cd(array);
              gj.sc(array);
              int i = -1;
              while (len-- > 0) {
                i++;
                JSONObject objd = json.dx(array, i);
               
                // A non-numeric or missing shenhe makes parseInt throw. That ends the loop in the
                // catch below, and the page number stays unchanged.
                if (Integer.parseInt(String.valueOf((json.hq(objd, "shenhe")))) != 1) {
                final Object tid = (json.hq(objd, "tid"));
				Object fid = (json.hq(objd, "fid"));
				Object uid = (json.hq(objd, "uid"));
				Object pid = (json.hq(objd, "pid"));
				Object gname = (json.hq(objd, "gname"));
				Object ysdm = (json.hq(objd, "ysdm"));
                final Object hftime = (json.hq(objd, "hftime"));
                final Object hfuser = (json.hq(objd, "hfuser"));
                Object fbtime = (json.hq(objd, "fbtime"));
				Object fid_name = (json.hq(objd, "forumname"));
				Object user = (json.hq(objd, "user"));
                Object title = (json.hq(objd, "title"));  
                Object summary = (json.hq(objd, "summary"));
                Object views = (json.hq(objd, "views"));
                Object hits = (json.hq(objd, "goods"));
                Object replies = (json.hq(objd, "posts"));
                Object type_id = (json.hq(objd, "img"));
	            Object img_count = (json.hq(objd, "img_count"));
				Object sfgz = (json.hq(objd, "sfgz"));
				Object image = (json.hq(json.hq(objd, "avatar"), "a"));
                String[] listData = zf.fg(type_id, ",");
                Object blistk = (json.hq(objd, "blistk"));
                Object sex = (json.hq(objd, "sex"));
                Object lv = (json.hq(objd, "lv"));
                Object gid = (json.hq(objd, "gid"));
                Object jing = (json.hq(objd, "jing"));
                Object rz = (json.hq(objd, "rz"));
				if (zf.dy(rz, "true") || zf.dy(rz, true)) {
					rz = "@rz.jpg";
				} else {
					rz = "@null";
				}
                Object medals = (json.hq(objd, "medals"));
				// An Avatarframe of 3 looks up the mipmap named k3 and stores its id in
				// fcbq_settx. getIdentifier gives 0 when no such resource exists, and an
				// Avatarframe of 0 leaves fcbq_settx at 0.
				int fcbq = Integer.parseInt(String.valueOf((json.hq(objd, "Avatarframe"))));
				String avatarframeicon = "k" + fcbq;
				// a non-zero avatar frame replaces the verified badge
				int fcbq_settx = fcbq;
				if (fcbq != 0) {
					fcbq_settx = c.getResources().getIdentifier(avatarframeicon, "mipmap", c.getPackageName());
					rz = "@null";
				}
				// null and 0 both give "@null"; any other value, such as 2, becomes "@002.gif".
				if (zf.dy(jing, null) || zf.dy(jing, 0)) {
                jing = "@null";
              } else {
                
                jing = "@00" + jing + ".gif"; //精华id
              }
				Object hot;
				// More than 500 replies gives the hot icon, but the fbtime check below runs
				// afterwards and overrides it. So an entry with 800 replies whose fbtime zf.cz
				// matches against 分钟 gets the new icon.
				if (Double.parseDouble(String.valueOf(replies)) > 500) {
					hot = "@ic_game_center_hot.png";

				} else {
					hot = "@null";
				}

				if (zf.cz(fbtime,"分钟")) {
					hot = "@ic_game_center_new.png";
				}
				String listData1;
				String listData2;
				String listData3;
				// Only the first three entries from zf.fg on the img field are kept, and missing
				// ones become empty strings. Two entries leave listData3 as "", and an empty
				// result gives three empty strings.
				if (listData.length == 1) {
					listData1 = listData[0];
					listData2 = "";
					listData3 = "";
				} else if (listData.length == 2) {
					listData1 = listData[0];
					listData2 = listData[1];
					listData3 = "";
				} else if (listData.length >= 3) {
					listData1 = listData[0];
					listData2 = listData[1];
					listData3 = listData[2];
				} else {
					listData1 = "";
					listData2 = "";
					listData3 = "";
				}
				title = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
				// The two arrays are paired by position and must keep the same length (31 each)
				// and order; for example, fid sits under -16, tid under -9 and user under
				// R.id.wb3. The forum icon is base + "/upload/forum" + fid + ".png", so fid 7
				// gives .../upload/forum7.png.
				v7LBadp.j(new int[] {-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,R.id.tx15,-999,R.id.tx14,-16,R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2}, new Object[] {blistk,gid,img_count,rz,fcbq_settx,hot,medals,jing,fid,sfgz,uid,ysdm,gname,"[" + hfuser + ":最后回复"+ hftime +"]",tid,wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png" ,fid_name ,fbtime,	"浏览" + views,replies,hits,user,lv,sex,img_count,listData1,listData2,listData3,wj.dqwb("$Appurl.txt") + "/" + image,"(html)" + title,"(html)" + summary});
			}}
              
              	gj.jmxc(new Runnable() {
				public void run() {
					indexxpage = indexxpage + 1;
					v7LBadp.sx();
					sr.finishLoadMore();
					sr.finishRefresh();
                  }
});
              } catch (Throwable e) {
                gj.jmxc(new Runnable() {
                  public void run() {
                    if (r == 1) v7LBadp.sc();
                    v7LBadp.sx();
                    sr.finishLoadMore();
                    sr.finishRefresh();
                  }
                });
              }
			}
			});
}

}
