/*
 * Loads one page of followed posts from "/api/follow" into a list adapter and ends the loading
 * indicators on the shared index.sl2. The request and the parsing run on a Thread given to gj.xc,
 * and all view work is posted as Runnables through gj.jmxc. State carries between calls in two
 * places: the page field moves forward only after a page parses, and the count kept in
 * "$gzdtsl.txt" decides whether a new-activity tip appears.
 */
package com.ixteria;

import android.content.Context;
import android.view.View;

import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class follow extends iClass {
	//页数
	public int page=1;
	public String gzdtsl="";
	public final follow lei = this;
	public final follow 类 = this;

	public follow(AppInfo info) {
		super(info);
	}
	
	/**
	 * zldcz picks which indicator to end: 1 ends the refresh, 2 ends load-more, and any other
	 * value ends both.
	 */
	public void index(v7lb.UserAdapter adapter,int zldcz,hdct hdct,Context context){
		SmartRefreshLayout refreshLayout = index.sl2;
		View[] hdctViews=index.hdctgl;
		hdct hdctHelper=index.hdct1;
		//线程开始
		gj.xc(new Thread(){
			@Override public void run() {
				//初始化接口开始
				String url=wj.dqwb("$Appurl.txt")+"/api/follow?page="+(page);
				//初始化接口结束
				String html=wl.hq(url, "", "utf-8", null, true);
				// On this early exit page does not change, so the next call asks for the same page
				// again.
				if(zf.dy(html, null)){
					gj.jmxc(new Runnable(){
						@Override public void run() {
							refreshLayout.finishLoadMore();
							refreshLayout.finishRefresh();
						}
					});
					return;
				}
				//Json解析开始
				try{
				zf.json json=zf.json(html);
				gzdtsl=String.valueOf(json.hq(json.json,"total"));
				// A total above the stored count shows the tip. For example, a total of 12 against
				// a stored 10 shows it; 12 is then written back at the end, so a later call that
				// also returns 12 stays silent.
				if(Integer.parseInt(String.valueOf(json.hq(json.json,"total")))>Integer.parseInt(wj.dqwb("$gzdtsl.txt"))){
					gj.jmxc(new Runnable(){
						@Override public void run() {
							PopTip.show("有新的关注动态","查看").setButton(new OnDialogButtonClickListener<PopTip>(){
									@Override public boolean onClick(PopTip dialog, View v) {
										hdctHelper.zsjm(1);
										// hdctHelper is index.hdct1 and hdct is the caller's
										// argument. The button switches them to different values,
										// 1 and 2.
										hdct.zsjm(2);
									return false;}
							}).setTintIcon(true).showLong();
							//收缩顶部
							st.yylbj(hdctViews[1],R.id.yylbj1).st.setExpanded(false);
						}
					});
				}
				JSONArray data=json.dxlb(json.json, "data");int data_int=json.cd(data);
				int i=-1;
				while(data_int>0){
					i++;
					data_int--;
					JSONObject user=json.dx(data,i);
					// Posts whose shenhe equals 1 are skipped and add no row.
					if(!(Integer.parseInt(String.valueOf(json.hq(user,"shenhe"))) ==1)){
						Object tid=json.hq(user,"tid");
						Object fid=json.hq(user,"fid");
						Object uid=json.hq(user,"uid");
						Object pid=json.hq(user,"pid");
						Object bankuai=json.hq(user,"gname");
						Object ysdm=json.hq(user,"ysdm");
						Object hftime=json.hq(user,"hftime");
						Object hfuser=json.hq(user,"hfuser");
						Object fbtime=json.hq(user,"fbtime");
						Object forumname=json.hq(user,"forumname");
						Object user_name=json.hq(user,"user");
						Object title=json.hq(user,"title");
						Object summary=json.hq(user,"summary");
						Object views=json.hq(user,"views");
						Object goods=json.hq(user,"goods");
						Object posts=json.hq(user,"posts");
						Object img=json.hq(user,"img");
						Object img_count=json.hq(user,"img_count");
						Object blistk=json.hq(user,"blistk");
						Object sfgz=json.hq(user,"sfgz");
						Object tx=json.hq(user,"avatar");
						Object rz=json.hq(user,"rz");
						Object gid=json.hq(user,"gid");
						String rz_name1="@null";
						// rz is checked against both the string "true" and the boolean true, so
						// either form selects "@rz.jpg".
						if( zf.dy(rz,"true") || zf.dy(rz, true)){rz_name1="@rz.jpg";}
						Object gongniu=json.hq(user,"medals");
						int Avatarframe=Integer.parseInt(String.valueOf(json.hq(user,"Avatarframe")));
						// 头像框编号为 0 时直接传 0，否则换成对应的 mipmap 资源 id
						int zsgn = Avatarframe;
						String zsgn_name = "k"+Avatarframe;
						// getIdentifier returns 0 when no mipmap has that name; for example,
						// Avatarframe 3 looks up "k3". A frame also resets rz_name1 to "@null", so
						// the frame takes priority over the rz image.
						if(Avatarframe != 0){
							zsgn = context.getResources().getIdentifier(zsgn_name,"mipmap",context.getPackageName());
							rz_name1="@null";
						}
						String[] temp_img=zf.fg(img,",");
						Object type=json.hq(user,"sex");
						Object lev=json.hq(user,"lv");
						Object tpb1="";
						Object tpb2="";
						Object tpb3="";
						// Only the first three image entries are used. With 2 entries, tpb1 and
						// tpb2 are filled and tpb3 stays "".
						if(temp_img.length==1){
							tpb1=temp_img[0];
						}else if(temp_img.length==2){
							tpb1=temp_img[0];
							tpb2=temp_img[1];
						}else if(temp_img.length>=3){
							tpb1=temp_img[0];
							tpb2=temp_img[1];
							tpb3=temp_img[2];
						}
						title=zf.th(title,"#MP4-#","<font color=#E77471>【视频】</font>");
						// key and value pair by position, 29 entries each; for example,
						// R.id.wb12img takes img_count and R.id.wb1 takes the title. Any insert or
						// removal must happen in both arrays at the same index.
						int [] key=new int[]{-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,-999,-16,R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2};
						Object[] value=new Object[]{blistk,gid,img_count,rz_name1,zsgn,gongniu,fid,sfgz,uid,ysdm,bankuai,
							"["+hfuser+":最后回复"+hftime+"]",
							tid,wj.dqwb("$Appurl.txt")+"/upload/forum"+fid+".png",
							forumname,
							fbtime,
							"浏览"+views,
							posts,
							goods,
							user_name,lev,type,img_count,tpb1,tpb2,tpb3,wj.dqwb("$Appurl.txt")+"/"+tx,"(html)"+title,"(html)"+summary};
						adapter.j(key, value);
					}
				}
				// Saving the new total, advancing page and refreshing the adapter only happen
				// after the whole page has parsed.
				gj.jmxc(new Runnable(){
					@Override public void run() {
						wj.xrwb("$gzdtsl.txt", gzdtsl);
						page++;
						adapter.sx();
						if(zldcz==1){
							refreshLayout.finishRefresh();
						}else if(zldcz==2){
							refreshLayout.finishLoadMore();
						}else{
							refreshLayout.finishLoadMore();
							refreshLayout.finishRefresh();
						}
						
					}
				});
				}catch(Throwable e){
					gj.jmxc(new Runnable(){
						@Override public void run() {
							refreshLayout.finishLoadMore();
							refreshLayout.finishRefresh();
						}
					});
				}	
				//Json解析结束
			}
		});
		//线程结束
	}
}
