package com.ixteria;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.wj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This activity hosts three independent lists, each with its own adapter, page counter and refresh
 * layout. index0 uses v7lbspq0, page0 and sl0 against /api/bkrm. index uses v7lbspq, page and sl
 * with type=new, and index2 uses v7lbspq2, page2 and sl2 with type=daihui. The layouts are static,
 * so every instance shares them.
 */
public class bankuaixiangqing extends iActivity
{
	public v7lb.UserAdapter v7lbspq0;
	public int page0=1;
	public v7lb.UserAdapter v7lbspq;
	public int page=1;
	public v7lb.UserAdapter v7lbspq2;
	public int page2=1;
	
	public static SmartRefreshLayout sl,sl0,sl2;
	
	/**
	 * This starts dz with cs under the "key" extra and a shared-element transition on vid. name
	 * must equal the transitionName of the matching view in the started activity for the animation
	 * to link the two.
	 */
	public void dj(Activity activ,View vid,String name,Class dz,String cs){
		Intent intent = new Intent(activ, dz);
		intent.putExtra("key", cs);
		activ.startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(activ, vid, name).toBundle());
	  }
	
	/**
	 * This is the same as dj, but it also passes the avatar URL under the "avatar" extra.
	 */
	public void djxxbj(Activity activ,View vid,String name,Class dz,String cs,String eavtharurl){
		Intent intent = new Intent(activ, dz);
		intent.putExtra("key", cs);
		intent.putExtra("avatar", eavtharurl);
		activ.startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(activ, vid, name).toBundle());
	  }
	
	
	public void index0(final int sxfl){
		// This is read once, before the worker thread starts, and consulted only after a
		// successful refresh.
		final String bfyx= wj.dqwb("$mpbf.txt");
		// The "key" extra is sent as fid in the request. dj and djxxbj put their value under this
		// same extra name.
		final String fid=sj.hqtz("key");
		
		gj.xc(new Thread(){


				public void run() {
					// A refresh (sxfl 1) restarts at page 1 only when zs() is positive; otherwise
					// page0 keeps its current value.
					if(sxfl == 1 && v7lbspq0.zs() > 0) {
						page0 = 1;
						v7lbspq0.sc();
					}
					String bank0 = wl.hq(wj.dqwb("$Appurl.txt") + "/api/bkrm?fid=" + fid + "&pageid=" + page0, "", "utf-8", null, true);

					// On this branch page0 is not advanced. Both indicators are finished because
					// sxfl is not checked here.
					if(zf.dy(bank0, null) == true){
						gj.jmxc(new Runnable(){
							public void run() {
								v7lbspq0.sc();
								v7lbspq0.sx();
								sl0.finishLoadMore();
								sl0.finishRefresh();
							}
						});
						return;

					}
					try{
						zf.json xqb=zf.json(bank0);
						JSONObject o0=xqb.json;
						JSONArray o0array = xqb.dxlb(o0, "forumlist");
						int o0index = -1;
						int o0count = xqb.cd(o0array);
						while (o0count > 0) {
							o0count--;
							o0index++;
							JSONObject debug = xqb.dx(o0array, o0index);
							// Rows whose shenhe equals 1 are skipped. shenhe, Avatarframe and
							// posts go through parseInt or parseDouble, so a missing or
							// non-numeric value throws. The catch below then ends the loop, and no
							// later row, page0 increment or indicator finish happens for this
							// load.
							if(Integer.parseInt(String.valueOf(xqb.hq(debug, "shenhe"))) == 1){
								continue;
							}
							//从列表中取数值
							Object tid = xqb.hq(debug, "tid");
							Object fid=xqb.hq(debug, "fid");
							Object adminid=xqb.hq(debug, "uid");
							Object pid=xqb.hq(debug, "pid");
							Object gname=xqb.hq(debug, "gname");
							Object ysdm=xqb.hq(debug, "ysdm");
							Object hftime=xqb.hq(debug, "hftime");
							Object hfuser=xqb.hq(debug, "hfuser");
							Object fbtime=xqb.hq(debug, "fbtime");
							Object forumname=xqb.hq(debug, "forumname");
							Object user=xqb.hq(debug, "user");
							Object title=xqb.hq(debug, "title");
							Object summary=xqb.hq(debug, "summary");
							Object views=xqb.hq(debug, "views");
							Object goods=xqb.hq(debug, "goods");
							Object posts=xqb.hq(debug, "posts");
							Object img=xqb.hq(debug, "img");
							Object blistk=xqb.hq(debug, "blistk");
							Object img_count=xqb.hq(debug, "img_count");
							Object sfgz=xqb.hq(debug, "sfgz");
							Object gid=xqb.hq(debug, "gid");

							//【发帖人认证】
							Object rz=xqb.hq(debug, "rz");
							String rz_pic ="@"+"null";

							if(zf.dy(rz, "true") == true || zf.dy(rz, true) == true){
								rz_pic ="@"+"rz.jpg";
							}


							//【勋章】
							Object wd=xqb.hq(debug, "medals");


							//【头像框】
							int avator_id=Integer.parseInt(String.valueOf(xqb.hq(debug,"Avatarframe")));

							String tx_id="k" + avator_id;

							// Avatarframe 0 means no frame. Any other value n is looked up as the
							// mipmap named "k"+n, so 3 becomes "k3", and getIdentifier returns 0
							// when no such resource exists. A frame also resets the verification
							// badge to "@null", so the frame wins over rz.
							if(avator_id !=0) {

								avator_id =  getResources().getIdentifier(tx_id ,"mipmap",getPackageName() );

								rz_pic ="@"+"null";
							}
							Object avatar=xqb.hq(debug, "avatar");//头像地址
							String[] imgarry = zf.fg(img,",");
							Object sex=xqb.hq(debug, "sex");
							Object lv=xqb.hq(debug, "lv");

							//【精华×级别标签】
							Object jing=xqb.hq(debug, "jing");
							// A null or 0 jing gives "@null"; otherwise, for example, jing 2 gives
							// "@002.gif".
							String nijing=!zf.dy(jing, null) && !zf.dy(jing, 0) ? "@00" + jing + ".gif" : "@null";


							//【标签[new] [hot]】
							String tubiao_pic="@"+"null";
							// posts must be numeric. Exactly 500 is not hot; 501 is.
							if (Double.parseDouble(String.valueOf(posts)) > 500.0) {
								tubiao_pic = "@ic_game_center_hot.png";
							}
							// This is checked after the hot test, so a post whose fbtime contains
							// 分钟 shows the new icon even with more than 500 posts.
							if (zf.cz(fbtime, "分钟")) {
								tubiao_pic = "@ic_game_center_new.png";
							}



							//【标题中的视频标记】
							String imgmp4=zf.th(title,"#MP4-#","<font color=#E77471>【视频】</font>");


							Object[] abc = new Object[30];
							abc[0] = blistk;
							abc[1] = gid;
							abc[2] = img_count;
							abc[3] = rz_pic;
							abc[4] = avator_id;
							abc[5] = tubiao_pic;
							abc[6] = wd;
							abc[7] = nijing;
							abc[8] = sfgz;
							abc[9] = adminid;
							abc[10] = ysdm;
							abc[11] = gname;
							// For example, hfuser "a" and hftime "t" give "[a:最后回复t]".
							abc[12] = "[" + hfuser + ":最后回复" + hftime + "]";
							abc[13] = tid;
							// This uses the row's own fid, which shadows the fid taken from the
							// intent for the request URL. For example, a row fid of 12 gives
							// Appurl + "/upload/forum12.png".
							abc[14] = wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png";
							abc[15] = forumname;
							abc[16] = fbtime;
							abc[17] = "浏览" + views;
							abc[18] = posts;
							abc[19] = goods;
							abc[20] = user;
							abc[21] = lv;
							abc[22] = sex;
							// img_count goes into both slot 2 and slot 23, which pair with
							// R.id.wb12img and -1.
							abc[23] = img_count;

							// Only the first three entries of imgarry are used. Slots 24 to 26 get
							// "" for each missing entry, and entries past the third are dropped.
							if (imgarry.length == 0) {

								abc[24] = "";

								abc[25] = "";

								abc[26] = "";

							}
							if (imgarry.length == 1) {

								abc[24] = imgarry[0];

								abc[25] = "";

								abc[26] = "";

							}
							if(imgarry.length == 2) {

								abc[24] = imgarry[0];
								abc[25] = imgarry[1];

								abc[26] = "";

							}
							if(imgarry.length >=3) {
								abc[24] = imgarry[0];
								abc[25] = imgarry[1];
								abc[26] = imgarry[2];

							}
							abc[27] = avatar;
							abc[28] = ("(html)" + imgmp4);
							abc[29] = ("(html)" + summary);
							
							//列表项的键，与上面的数据逐一对应
							int[] keys=new int[]{-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,R.id.tx15,-999,R.id.tx14, R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2};                                       

							// keys[i] pairs with abc[i] by position, and both arrays hold 30
							// entries. Adding, removing or moving a field means editing both
							// arrays at the same index. The negative numbers are not R.id values,
							// but they still pair by position.
							v7lbspq0.j(keys, abc);
						}

						// 在成功后调用如下代码更新界面
						gj.jmxc(new Runnable(){
								public void run() {

									// page0 advances only here, after the whole loop ran without
									// throwing. A load that took the null branch or threw requests
									// the same page again next time.
									page0++;
									v7lbspq0.sx();

									// When sxfl is 1, the sound plays if $mpbf.txt held "true",
									// and only the refresh indicator ends. When it is 2, only
									// load-more ends. Any other value ends both.
									if(sxfl == 1){
										if(zf.dy(bfyx , "true")){gj.mtbf(R.raw.heng).ks();}
										sl0.finishRefresh();
									}else if (sxfl == 2) {
										sl0.finishLoadMore();
									}else{
										sl0.finishLoadMore();
										sl0.finishRefresh();	
									}} });} catch (Throwable e) {}

				}});


	}

	
	public void index(final int sxfl){
		final String bfyx= wj.dqwb("$mpbf.txt");
		final String fid=sj.hqtz("key");
		
		gj.xc(new Thread(){


				public void run() {
					// A refresh restarts at page 1 only when zs() is positive, and page advances
					// only after a load that did not throw.
					if(sxfl == 1 && v7lbspq.zs() > 0) {
						page = 1;
						v7lbspq.sc();
					}
					String bankuai = wl.hq(wj.dqwb("$Appurl.txt") + "/api/forumlist.html?fid=" + fid + "&pageid=" + page + "&type=new&size=10", "", "utf-8", null, true);

					if(zf.dy(bankuai, null) == true){
						gj.jmxc(new Runnable(){
								public void run() {
									v7lbspq.sc();
									v7lbspq.sx();
									sl.finishLoadMore();
									sl.finishRefresh();
                                }
									});
						return;

                        }
					try{
						zf.json xqb=zf.json(bankuai);
						JSONObject o0=xqb.json;
						gj.sc(o0);
						JSONArray o0array = xqb.dxlb(o0, "forumlist");
						int o0index = -1;
						int o0count = xqb.cd(o0array);
						while (o0count > 0) {
							o0count--;
							o0index++;
							JSONObject debug = xqb.dx(o0array, o0index);
							if(Integer.parseInt(String.valueOf(xqb.hq(debug, "shenhe"))) == 1){
								continue;
                                }
							//从列表中取数值
							Object tid = xqb.hq(debug, "tid");
							Object fid=xqb.hq(debug, "fid");
							Object adminid=xqb.hq(debug, "uid");
							Object pid=xqb.hq(debug, "pid");
							Object gname=xqb.hq(debug, "gname");
							Object ysdm=xqb.hq(debug, "ysdm");
							Object hftime=xqb.hq(debug, "hftime");
							Object hfuser=xqb.hq(debug, "hfuser");
							Object fbtime=xqb.hq(debug, "fbtime");
							Object forumname=xqb.hq(debug, "forumname");
							Object user=xqb.hq(debug, "user");
							Object title=xqb.hq(debug, "title");
							Object summary=xqb.hq(debug, "summary");
							Object views=xqb.hq(debug, "views");
							Object goods=xqb.hq(debug, "goods");
							Object posts=xqb.hq(debug, "posts");
							Object img=xqb.hq(debug, "img");
							Object blistk=xqb.hq(debug, "blistk");
							Object img_count=xqb.hq(debug, "img_count");
							Object gid=xqb.hq(debug, "gid");
							Object sfgz=xqb.hq(debug, "sfgz");

							//【发帖人认证】
							Object rz=xqb.hq(debug, "rz");
							String rz_pic ="@"+"null";

							if(zf.dy(rz, "true") == true || zf.dy(rz, true) == true){
								rz_pic ="@"+"rz.jpg";
                                }


							//【勋章】
							Object wd=xqb.hq(debug, "medals");


							//【头像框】
							int avator_id=Integer.parseInt(String.valueOf(xqb.hq(debug,"Avatarframe")));

							String tx_id="k" + avator_id;

							// This has the same rules as in index0: 0 means no frame, n means
							// mipmap "k"+n, and a frame hides the rz badge.
							if(avator_id !=0) {

								avator_id =  getResources().getIdentifier(tx_id ,"mipmap",getPackageName() );

								rz_pic ="@"+"null";
                                }
							Object avatar=xqb.hq(debug, "avatar");//头像地址
							String[] imgarry = zf.fg(img,",");
							Object sex=xqb.hq(debug, "sex");
							Object lv=xqb.hq(debug, "lv");

							//【精华×级别标签】
							Object jing=xqb.hq(debug, "jing");
							String nijing=!zf.dy(jing, null) && !zf.dy(jing, 0) ? "@00" + jing + ".gif" : "@null";


							//【标签[new] [hot]】
							String tubiao_pic="@"+"null";
							if (Double.parseDouble(String.valueOf(posts)) > 500.0) {
								tubiao_pic = "@ic_game_center_hot.png";
                                }
							if (zf.cz(fbtime, "分钟")) {
								tubiao_pic = "@ic_game_center_new.png";
                                }



							//【标题中的视频标记】
							String imgmp4=zf.th(title,"#MP4-#","<font color=#E77471>【视频】</font>");





							Object[] abc = new Object[30];
							abc[0] = blistk;
							abc[1] = gid;
							abc[2] = img_count;
							abc[3] = rz_pic;
							abc[4] = avator_id;
							abc[5] = tubiao_pic;
							abc[6] = wd;
							abc[7] = nijing;
							abc[8] = sfgz;
							abc[9] = adminid;
							abc[10] = ysdm;
							abc[11] = gname;
							abc[12] = "[" + hfuser + ":最后回复" + hftime + "]";
							abc[13] = tid;
							abc[14] = wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png";
							abc[15] = forumname;
							abc[16] = fbtime;
							abc[17] = "浏览" + views;
							abc[18] = posts;
							abc[19] = goods;
							abc[20] = user;
							abc[21] = lv;
							abc[22] = sex;
							abc[23] = img_count;

							if (imgarry.length == 0) {

								abc[24] = "";

								abc[25] = "";

								abc[26] = "";

                                }
							if (imgarry.length == 1) {

								abc[24] = imgarry[0];

								abc[25] = "";

								abc[26] = "";

                                }
							if(imgarry.length == 2) {

								abc[24] = imgarry[0];
								abc[25] = imgarry[1];

								abc[26] = "";

                                }
							if(imgarry.length >=3) {
								abc[24] = imgarry[0];
								abc[25] = imgarry[1];
								abc[26] = imgarry[2];

                                }
							abc[27] = avatar;
							abc[28] = ("(html)" + imgmp4);
							abc[29] = ("(html)" + summary);

							//列表项的键，与上面的数据逐一对应
							int[] keys=new int[]{-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,R.id.tx15,-999,R.id.tx14, R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2};                                       

							// This uses the same 30-entry pairing as index0, so keep the two in
							// step.
							v7lbspq.j(keys, abc);
                            }

						// 在成功后调用如下代码更新界面
						gj.jmxc(new Runnable(){
								public void run() {

									page++;
									v7lbspq.sx();

									if(sxfl == 1){
										if(zf.dy(bfyx , "true")){gj.mtbf(R.raw.heng).ks();}
										sl.finishRefresh();
                                        }else if (sxfl == 2) {
										sl.finishLoadMore();
                                        }else{
										sl.finishLoadMore();
										sl.finishRefresh();	
                                        }} });} catch (Throwable e) {}

                    }});


        }

	
	public void index2(final int sxfl){
		final String bfyx= wj.dqwb("$mpbf.txt");
		final String fid=sj.hqtz("key");
		
		gj.xc(new Thread(){


				public void run() {
					// A refresh restarts at page 1 only when zs() is positive, and page2 advances
					// only after a load that did not throw.
					if(sxfl == 1 && v7lbspq2.zs() > 0) {
						page2 = 1;
						v7lbspq2.sc();
					}
					String bankuai2 = wl.hq(wj.dqwb("$Appurl.txt") + "/api/forumlist.html?fid=" + fid + "&pageid=" + page2 + "&type=daihui&size=10", "", "utf-8", null, true);

					if(zf.dy(bankuai2, null) == true){
						gj.jmxc(new Runnable(){
								public void run() {
									v7lbspq2.sc();
									v7lbspq2.sx();
									sl2.finishLoadMore();
									sl2.finishRefresh();
                                }
									});
						return;

                        }
					try{
						zf.json xqb=zf.json(bankuai2);
						JSONObject o0=xqb.json;
						JSONArray o0array = xqb.dxlb(o0, "forumlist");
						int o0index = -1;
						int o0count = xqb.cd(o0array);
						while (o0count > 0) {
							o0count--;
							o0index++;
							JSONObject debug = xqb.dx(o0array, o0index);
							if(Integer.parseInt(String.valueOf(xqb.hq(debug, "shenhe"))) == 1){
								continue;
                                }
							//从列表中取数值
							Object tid = xqb.hq(debug, "tid");
							Object fid=xqb.hq(debug, "fid");
							Object adminid=xqb.hq(debug, "uid");
							Object pid=xqb.hq(debug, "pid");
							Object gname=xqb.hq(debug, "gname");
							Object ysdm=xqb.hq(debug, "ysdm");
							Object hftime=xqb.hq(debug, "hftime");
							Object hfuser=xqb.hq(debug, "hfuser");
							Object fbtime=xqb.hq(debug, "fbtime");
							Object forumname=xqb.hq(debug, "forumname");
							Object user=xqb.hq(debug, "user");
							Object title=xqb.hq(debug, "title");
							Object summary=xqb.hq(debug, "summary");
							Object views=xqb.hq(debug, "views");
							Object goods=xqb.hq(debug, "goods");
							Object posts=xqb.hq(debug, "posts");
							Object img=xqb.hq(debug, "img");
							Object blistk=xqb.hq(debug, "blistk");
							Object img_count=xqb.hq(debug, "img_count");
							Object sfgz=xqb.hq(debug, "sfgz");

							//【勋章】
							Object wd=xqb.hq(debug, "medals");

							//【发帖人认证】
							Object rz=xqb.hq(debug, "rz");
							Object gid=xqb.hq(debug, "gid");
							String rz_pic ="@"+"null";

							if(zf.dy(rz, "true") == true || zf.dy(rz, true) == true){
								rz_pic ="@"+"rz.jpg";
                                }


							Object avatar=xqb.hq(debug, "avatar");//头像地址

							//【头像框】
							int avator_id=Integer.parseInt(String.valueOf(xqb.hq(debug,"Avatarframe")));

							String tx_id="k" + avator_id;

							// This has the same rules as in index0: 0 means no frame, n means
							// mipmap "k"+n, and a frame hides the rz badge.
							if(avator_id !=0) {

								avator_id =  getResources().getIdentifier(tx_id ,"mipmap",getPackageName() );

								rz_pic ="@"+"null";
                                }
							String[] imgarry = zf.fg(img,",");
							Object sex=xqb.hq(debug, "sex");
							Object lv=xqb.hq(debug, "lv");

							//【精华×级别标签】
							Object jing=xqb.hq(debug, "jing");
							String nijing=!zf.dy(jing, null) && !zf.dy(jing, 0) ? "@00" + jing + ".gif" : "@null";



							//【标题中的视频标记】
							String imgmp4=zf.th(title,"#MP4-#","<font color=#E77471>【视频】</font>");


							Object[] abc = new Object[29];
							abc[0] = blistk;
							abc[1] = gid;
							abc[2] = img_count;
							abc[3] = rz_pic;
							abc[4] = avator_id;
							abc[5] = wd;
							abc[6] = nijing;
							abc[7] = sfgz;
							abc[8] = adminid;
							abc[9] = ysdm;
							abc[10] = gname;
							abc[11] = "[" + hfuser + ":最后回复" + hftime + "]";
							abc[12] = tid;
							abc[13] = wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png";
							abc[14] = forumname;
							abc[15] = fbtime;
							abc[16] = "浏览" + views;
							abc[17] = posts;
							abc[18] = goods;
							abc[19] = user;
							abc[20] = lv;
							abc[21] = sex;
							abc[22] = img_count;

							// Here the three image slots are 23 to 25, shifted down by one from
							// the other lists.
							if (imgarry.length == 0) {

								abc[23] = "";

								abc[24] = "";

								abc[25] = "";

                                }
							if (imgarry.length == 1) {

								abc[23] = imgarry[0];

								abc[24] = "";

								abc[25] = "";

                                }
							if(imgarry.length == 2) {

								abc[23] = imgarry[0];
								abc[24] = imgarry[1];

								abc[25] = "";

                                }
							if(imgarry.length >=3) {
								abc[23] = imgarry[0];
								abc[24] = imgarry[1];
								abc[25] = imgarry[2];

                                }
							abc[26] = avatar;
							abc[27] = ("(html)" + imgmp4);
							abc[28] = ("(html)" + summary);

							//列表项的键，与上面的数据逐一对应（此列表不显示 new/hot 标签）
							int[] keys=new int[]{-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,-999,R.id.tx14, R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2};                                       

							// Here both arrays hold 29 entries because the new/hot slot and its
							// R.id.tx15 key are absent. Every abc index after slot 4 is therefore
							// one lower than in index0 and index.
							v7lbspq2.j(keys, abc);
                            }

						// 在成功后调用如下代码更新界面
						gj.jmxc(new Runnable(){
								public void run() {

									page2++;
									v7lbspq2.sx();

									if(sxfl == 1){
										if(zf.dy(bfyx , "true")){gj.mtbf(R.raw.heng).ks();}
										sl2.finishRefresh();
                                        }else if (sxfl == 2) {
										sl2.finishLoadMore();
                                        }else{
										sl2.finishLoadMore();
										sl2.finishRefresh();	
                                        }} });} catch (Throwable e) {}

                    }});


        }

}
