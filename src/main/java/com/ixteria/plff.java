/*
 * Loads one page of a user's threads and feeds them to a v7lb.UserAdapter. pl runs the request
 * inside a Thread given to gj.xc, using static state shared with chakanziliao. zltzsl is the page
 * number, read before the request and incremented only after a successful load. listd is cleared
 * on success, and xlsxkj.kg("false") is called on both paths. Each thread object's fields are
 * mapped onto keys and passed to adapter.j, then adapter.sx() runs inside a Runnable given to
 * gj.jmxc.
 */
package com.ixteria;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class plff extends iClass{
	
	public final plff lei = this;//自引用
	public final plff 类 = this;//自引用
	
	public Object dzanname = null;
	
	public plff(AppInfo appInfos) {
		super(appInfos);
	};
	
	//加载用户的帖子列表
	public void pl(final v7lb.UserAdapter adapter)
	{
		wj.dqwb("$user.txt");
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) return;
					// Because zltzsl only advances on success, a later call after a failure asks
					// for the same page again.
					final int pageID = chakanziliao.zltzsl;
					String urlapi = wj.dqwb("$Appurl.txt") + "/api/user?user="+index.user +"&type=thread&pageid="+pageID;
					String jsons = wl.hq(urlapi, null, "utf-8", null, true,
						"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);

					try {
						zf.json sj = zf.json(jsons);
						
						// Rows come from data.thread_data. If parsing throws partway, rows already
						// given to adapter.j remain, but adapter.sx() is not called.
						final JSONArray datas = sj.dxlb(sj.hq(sj.json,"data"),"thread_data");
						final int dsl = sj.cd(datas);
						// gd counts up from -1 while o counts down from dsl, so indexes 0 through
						// dsl-1 are visited. A dsl of 0 adds nothing.
						int gd = -1;
						int o = dsl;
						while (o > 0) {
							gd++;
							o--;
							final JSONObject data = sj.dx(datas, gd);
							Object title = sj.hq(data, "title");

							Object img = sj.hq(data, "img");
							Object avatar = sj.hq(data, "avatar");
							Object shenhe = sj.hq(data, "shenhe");
							Object id = sj.hq(data, "tid");
							Object summary = sj.hq(data, "summary");//帖子内容简介
							Object useruid = sj.hq(data, "user");
							Object fname = sj.hq(data, "fname");
							sj.hq(avatar, "a");
							// The comma-separated img value fills at most three slots. For
							// example, "a,b" gives s1=a, s2=b and an empty s3, and any entries
							// past the third are ignored.
							String[] spl = zf.fg(img, ",");
							String s1,s2,s3;
							if (spl.length ==1) {
								s1 = spl[0];
								s2 = "";
								s3 = "";
							} else if (spl.length == 2) {
								s1 = spl[0];
								s2 = spl[1];
								s3 = "";
							} else if (spl.length >=3) {
								s1 = spl[0];
								s2 = spl[1];
								s3 = spl[2];
							} else {
								s1 = "";
								s2 = "";
								s3 = "";
							}	
							sj.hq(data, "posts");//回复数量
							Object dzanlist = sj.hq(data, "dianzan_list");
							Object dzannum = sj.hq(data, "goods");
							//处理内容
							String t = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
							// A shenhe of "1" or 1 is replaced by the audit icon reference. Other
							// values pass through unchanged.
							if (zf.dy(shenhe, "1") || zf.dy(shenhe,1)) {
								shenhe = "@icon_audit_waiting.png";
							}

							// Each id lines up with the value at the same index in values, and
							// both arrays hold 19 entries. -11-22 evaluates to -33, so the last
							// four keys are -33 to -36.
							int[] ids = {R.id.wbplname6,-110,R.id.tx5,R.id.wb5,R.id.wb10,R.id.wb11,R.id.wb12,-99,R.id.wb8, R.id.wb2,R.id.wb4,-1,-2,-3,R.id.wb1,-11-22,-11-23,-11-24,-11-25};
							Object[] values = {"(html)"+"", shenhe,shenhe, dzanlist+"等("+dzannum+")人点赞", "LV"+"", "","",id, "#"+fname+"#", "(html)"+t, summary,s1,s2,s3,useruid,"",s1,s2,s3};
							adapter.j(ids, values);//适配器
						}//end while adapter

						gj.jmxc(new Runnable() {

								@Override
								public void run() {
									adapter.sx();
									// The page counter is advanced on the Runnable path, after
									// every row has been added.
									chakanziliao.zltzsl = chakanziliao.zltzsl + 1;
									chakanziliao.listd = false;
									chakanziliao.xlsxkj.kg("false");
								}
						});
					} catch (Throwable e) {
						
						// On failure only kg("false") runs, posted through gj.jmxc. zltzsl and
						// listd keep their values.
						gj.jmxc(new Runnable() {

								@Override
								public void run() {
									chakanziliao.xlsxkj.kg("false");
								}
						});
					}
				}
			});
	}//end function
}
//end class
