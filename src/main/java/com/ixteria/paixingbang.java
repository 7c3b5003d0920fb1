/*
 * Ranking screen whose four pages sit in the hdct1 pager under the xg7 indicator, titled 沐享, 发帖,
 * 今日签到 and 封神榜 to match group_mlist indexes 0 to 3. jmph and ftph each fill one page from their
 * own Thread, and onCreate's Thread reads /api/jmsign for pages 2 and 3. In every list the first
 * three entries go to fixed top views, later ones into a v7lb adapter refreshed once by sx after
 * the loop. The signin Thread then rebuilds the titles with the qdrs count.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

public class paixingbang extends iActivity
{
	public final paixingbang lei=this;
	public final paixingbang 类=this;

	/**
	 * Built once in onCreate with fixed titles and again after the signin data arrives.
	 */
	public MagicIndicator xg7;
	
	/**
	 * Written by the signin Thread and read by the Runnable that rebuilds the titles; if hq
	 * returns null, String.valueOf turns it into the text "null".
	 */
	public String qdrs;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.paixingbang);
		
		_$_viewAutomaticSettingEvent();
		final hdct hdct1 = st.hdct(R.id.hdct1);
		
		// The class and layout arrays are parallel, so group_mlist[0] to group_mlist[3] are the
		// pages for the four titles in the same order.
		final View[] group_mlist = hdct1.jm(new Class[]{jmphb.class, ftphb.class, qdphb.class, fengshenbang.class}, new int[]{R.layout.jmphb, R.layout.ftphb, R.layout.qdphb, R.layout.fengshenbang});
		
		xg7 = st.st(R.id.v1);
		db.xg7(xg7, hdct1.st, new String[]{"沐享","发帖","今日签到","封神榜"}, this);
		// The messages tab's honour entry opens the rankings on 封神榜 (page 3).
		String page = sj.hqtz("page");
		// A non-null page must be decimal digits such as "3", since Integer.parseInt throws
		// NumberFormatException on other text; null skips the call.
		if (page != null) hdct1.zsjm(Integer.parseInt(page));
		
// jmph fills page 0 and ftph page 1; pages 2 and 3 are filled by the Thread built below.
jmph(group_mlist);

ftph(group_mlist);

qdph(group_mlist);
		
		// Both adapters use the qdpaixingbanglist row but sit in different pages: v7lb1 in page 3,
		// v7lb2 in page 2, each found under id v7lb1 inside its own page.
		final v7lb.UserAdapter v7lb1 =st.v7lb(group_mlist[3],R.id.v7lb1).v7lbspq(qdpaixingbanglist.class,R.layout.qdpaixingbanglist);
		
		
		final v7lb.UserAdapter v7lb2 =st.v7lb(group_mlist[2],R.id.v7lb1).v7lbspq(qdpaixingbanglist.class,R.layout.qdpaixingbanglist);
		
// Page 2's top views: tx2, tx3 and tx5 take the avatars for ranks 0, 1 and 2, and wb1 to wb6 take
// name and streak text in pairs.
final tx jmtx2 =st.tx(group_mlist[2],R.id.tx2);
final tx tx3 = st.tx(group_mlist[2],R.id.tx3);
final tx jmtx5 =st.tx(group_mlist[2],R.id.tx5);

final wb jmwb1 =st.wb(group_mlist[2],R.id.wb1);
final wb jmwb2=st.wb(group_mlist[2],R.id.wb2);
final wb jmwb3=st.wb(group_mlist[2],R.id.wb3);
final wb jmwb4=st.wb(group_mlist[2],R.id.wb4);
final wb jmwb5=st.wb(group_mlist[2],R.id.wb5);
final wb jmwb6=st.wb(group_mlist[2],R.id.wb6);
	
	gj.xc(new Thread(){public void run(){
	// Any Throwable here ends the Thread silently, so a failure midway leaves added rows without
	// the final sx call and the titles without the count.
	try{
	String url = wj.dqwb("$Appurl.txt") + "/api/jmsign";
	String html = wl.hq(url, "utf-8");
	zf.json json1 = zf.json(html);
	JSONObject json11 = json1.json;
	qdrs = String.valueOf(json1.hq(json11, "qdrs"));
	gj.sc(json11);
	// "list" feeds the signin ranking and "fsphb" the 封神榜 page, both from this one response.
	JSONArray contList = (JSONArray)json1.dxlb(json11, "list");
	
	// 加载封神榜
	JSONArray fsphbArray = json1.dxlb(json11, "fsphb");
	final JSONArray finalFsphbArray = fsphbArray;
	for (int i = 0, len = json1.cd(finalFsphbArray); i < len; i++) {
		JSONObject item = (JSONObject)json1.dx(finalFsphbArray, i);
		final Object avatar = json1.hq(item, "avatar");
		final Object user = json1.hq(item, "username");
		final Object uid = json1.hq(item, "uid");
		final Object jz_post_days = json1.hq(item, "jz_post_days");
		final Object jz_login_days = json1.hq(item, "jz_login_days");
		final Object post = json1.hq(item, "post");
		final Object logo = json1.hq(item, "logo");
// zf.dy(post, 0) is tested first and picks the login-only text, zf.dy(logo, 0) picks the post-only
// text, otherwise both appear; with the first test true and logo 3 the text is "限制登录：3天".
final String postStr = zf.dy(post, 0) ? "限制登录："+logo+"天" : zf.dy(logo, 0) ? "限制发言："+post+"天" : "限制登录："+logo+"天 发言："+post+"天"; 
		// id11 and text11 are paired by position, so both must keep the same length and order.
		int[] id11=new int[]{-1,-2,R.id.wb2,R.id.wb3,R.id.wb4};
		Object[] text11=new Object[]{user,wj.dqwb("$Appurl.txt") + "/" + avatar,user,postStr,"违规封禁🚫"};
		v7lb1.j(id11,text11);
	}
	
// idx starts at -1 and is raised before use, so with len 5 the body sees idx 0 to 4 while len
// counts down; length 0 skips the loop.
for (int idx=-1,len = json1.cd(contList);len>0;len--){
	idx+=1;
	// An anonymous Runnable can only capture effectively final locals, and idx changes each pass.
	final int rank=idx;
	JSONObject entry = (JSONObject)json1.dx(contList, idx);
	final Object avatar = json1.hq(entry,"avatar");
	final Object user = json1.hq(entry,"user");
	final Object count = json1.hq(entry,"count");
	final Object signcount = json1.hq(entry,"signcount");
	
	// 前三名显示在顶部，其余进入列表
	if (rank==0||rank==1||rank==2) {
		gj.jmxc(new Runnable(){@Override public void run(){
			
			
			if (rank==0) {
				// Signin avatars get the base address and a slash in front, while the gold and
				// thread pages pass the avatar value unchanged.
				jmtx2.tx(wj.dqwb("$Appurl.txt") + "/" + String.valueOf(avatar));
				jmwb1.zf(user);
				// signcount 7 gives the two-line text "7\n连续".
				jmwb2.zf(String.valueOf(signcount) + '\n' + "连续");
			} else if (rank==1) {
				tx3.tx(wj.dqwb("$Appurl.txt") + "/" + String.valueOf(avatar));
				jmwb3.zf(user);
				jmwb4.zf(String.valueOf(signcount) + '\n' + "连续");
			} else if (rank==2) {
				jmtx5.tx(wj.dqwb("$Appurl.txt") + "/" + String.valueOf(avatar));
				jmwb5.zf(user);
				jmwb6.zf(String.valueOf(signcount)+"\n"+"连续");
			}
			
		}
		});

	} else {

		// Rows from rank 3 on are appended only when zf.dy(user, null) is false.
		if(!zf.dy(user,null)){
				int[] id22=new int[]{-1,-2,R.id.wb2,R.id.wb3,R.id.wb4};
				// count 42 gives "总签到次数42"; values follow id22 by position.
				Object[]text22=new Object[]{user,wj.dqwb("$Appurl.txt") + "/" + String.valueOf(avatar),user,"总签到次数"+String.valueOf(count),String.valueOf(signcount)+"\n"+"连续"};
				v7lb2.j(id22,text22);
		
		}
		
	}
	
	}
// Queued after the loop, so it comes after every row append above and sx runs once per adapter.
gj.jmxc(new Runnable(){@Override public void run(){

			// With qdrs "12" the third title reads "今日签到(12)"; the order must match the pages as
			// in onCreate.
			String[] titles = new String[]{"沐享","发帖","今日签到("+qdrs+")","封神榜"};
			// 使用UI线程更新所有UI
			db.xg7(xg7, hdct1.st, titles, paixingbang.this);
			v7lb2.sx();
			v7lb1.sx();
		}
	});


	
	}catch(Throwable e){
		}
	}});
	
}

//排行榜
public void ftph(View[] group_mlist) {
	// Fills page 1 from the thread ranking; gold here holds each entry's "threads" value.
	final v7lb.UserAdapter v7lb2 = st.v7lb(group_mlist[1],R.id.v7lb1).v7lbspq(paixingbanglist.class,R.layout.paixingbanglist);		
	final tx jmtx2=st.tx(group_mlist[1],R.id.tx2);
	final tx jmtx3=st.tx(group_mlist[1],R.id.tx3);
	final tx jmtx5=st.tx(group_mlist[1],R.id.tx5);

	final wb jmwb1=st.wb(group_mlist[1],R.id.wb1);
	final wb jmwb2=st.wb(group_mlist[1],R.id.wb2);
	final wb jmwb3=st.wb(group_mlist[1],R.id.wb3);
	final wb jmwb4=st.wb(group_mlist[1],R.id.wb4);
	final wb jmwb5=st.wb(group_mlist[1],R.id.wb5);
	final wb jmwb6=st.wb(group_mlist[1],R.id.wb6);
	
		gj.xc(new Thread(){public void run(){
			try{
				// Unlike the signin response, the list sits under the key "列表".
				String url = wj.dqwb("$Appurl.txt")+"/api/phb.html?type=thread";

				String html = wl.hq(url, "utf-8");
				zf.json json = zf.json(html);
				JSONArray contList =(JSONArray)json.dxlb(json.json, "列表");
				
				for (int idx=-1,len=json.cd(contList);len>0;len--){
					idx+=1;
					final int rank=idx;
					JSONObject entry=(JSONObject)json.dx(contList, idx);
					final Object avatar = json.hq(entry, "avatar");
					final Object user = json.hq(entry, "user");
					final Object gold = json.hq(entry, "threads");
					final Object ps = json.hq(entry, "ps");
					json.hq(entry, "sex");
					final Object uid = json.hq(entry, "uid");
					// The top three get the raw avatar value, with no base address in front.
					if (rank==0||rank==1 || rank==2) {
						gj.jmxc(new Runnable(){@Override public void run(){
							
							if (rank==0) {
								
								jmtx2.tx(avatar);
								jmwb1.zf(user);
								jmwb2.zf(gold);
								
								
							} else if (rank==1) {
								jmtx3.tx(avatar);
								jmwb3.zf(user);
								jmwb4.zf(gold);
							} else if (rank==2) {
								jmtx5.tx(avatar);
								
								jmwb5.zf(user);
								
								jmwb6.zf(gold);
							} 
							
						}
						});
						
					} else {
						if(!zf.dy(user,null))
						{
							
							
							// The first slot takes uid and wb1 the avatar value, so this row
							// layout differs from the signin rows.
							int[] id22=new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4};
							Object[]text22=new Object[]{uid,avatar,user,ps,gold};
							v7lb2.j(id22,text22);
							
						}
					}
				}
				
				// Refreshes the list once, after every row has been appended.
				gj.jmxc(new Runnable(){@Override public void run(){

						v7lb2.sx();

					}
				});	
			}catch(Throwable e){}
			
		}});
}
public void jmph(View[] group_mlist) {
		
	// Fills page 0 from type=gold and matches ftph step for step apart from the page index, URL
	// and the "gold" key.
	final v7lb.UserAdapter v7lb2 = st.v7lb(group_mlist[0],R.id.v7lb1).v7lbspq(paixingbanglist.class,R.layout.paixingbanglist);		
	final tx jmtx2=st.tx(group_mlist[0],R.id.tx2);
	final tx jmtx3=st.tx(group_mlist[0],R.id.tx3);
	final tx jmtx5=st.tx(group_mlist[0],R.id.tx5);
	final wb jmwb1=st.wb(group_mlist[0],R.id.wb1);
	final wb jmwb2=st.wb(group_mlist[0],R.id.wb2);
	final wb jmwb3=st.wb(group_mlist[0],R.id.wb3);
	final wb jmwb4=st.wb(group_mlist[0],R.id.wb4);
	final wb jmwb5=st.wb(group_mlist[0],R.id.wb5);
	final wb jmwb6=st.wb(group_mlist[0],R.id.wb6);
	
	gj.xc(new Thread(){public void run(){
	try{
	String url = wj.dqwb("$Appurl.txt")+"/api/phb.html?type=gold";
	String html = wl.hq(url, "utf-8");

	zf.json json2 = zf.json(html);

	JSONArray contList2 =(JSONArray)json2.dxlb(json2.json, "列表");
	
	for (int idx=-1,len=json2.cd(contList2);len>0;len--){
		idx+=1;
		final int rank=idx;
		JSONObject entry=(JSONObject)json2.dx(contList2, idx);
		final Object avatar = json2.hq(entry, "avatar");
		final Object user = json2.hq(entry, "user");
		final Object gold = json2.hq(entry, "gold");
		final Object ps = json2.hq(entry, "ps");
		json2.hq(entry, "sex");
		final Object uid = json2.hq(entry, "uid");

		// 第 1 到 3 项显示在顶部，其余进入列表
		if (rank==0 || rank==1 || rank==2) {
			gj.jmxc(new Runnable(){@Override public void run(){

					if (rank==0) {
						jmtx2.tx(avatar);
						jmwb1.zf(user);
						jmwb2.zf(gold);


					} else if (rank==1) {

						jmtx3.tx(avatar);
						jmwb3.zf(user);
						jmwb4.zf(gold);
					} else if (rank==2) {

						jmtx5.tx(avatar);
						jmwb5.zf(user);
						jmwb6.zf(gold);

					}

				}
			});

		} else {

			if(!zf.dy(user,null))
			{
				int[] id22=new int[]{-1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4};
				Object[]text22=new Object[]{uid,avatar,user,ps,gold};
				v7lb2.j(id22,text22);

			}
		}
	}

	gj.jmxc(new Runnable(){@Override public void run(){

				v7lb2.sx();

			}
		});
	}catch(Throwable e){
		}
	}});
	

}
public void qdph(View[] group_mlist) {
    
  
}
	
	@Override
	public void __layoutIsLoaded(Activity activity, View rootView)
	{
		
		int ztl = xt.pm().ztl;
// "#00ffffff" is white with zero alpha in #AARRGGBB notation; this runs from the view setup inside
// onCreate, before the pages are built.
xt.pm().ztl("#00ffffff",1);
		
	}
	
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * Click listener for tx1; it forwards to handleBackClick, which calls gj.gb().
	 */
	private View.OnClickListener backClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View view){
			handleBackClick(view);
		}};
	private void handleBackClick(View view){
		gj.gb();}
	/**
	 * Only onPageSelected does work; both scroll callbacks forward to empty handlers.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener(){

		@Override
		public void onPageSelected(int index)
		{
			handlePageSelected(index);
		}

		@Override
		public void onPageScrolled(int index, float tag, int id)
		{
			handlePageScrolled(index, tag, id);
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
			handlePageScrollStateChanged(state);
		}
		};
		private void handlePageSelected(int index){
				kp kp3 = st.kp(R.id.kp3);
				kp kp1 = st.kp(R.id.kp1);

				// kp3 and kp1 get opposite kjd values on pages 0 and 1, and pages 2 and 3 keep
				// whatever page 0 or 1 last set.
				if(index==0){
					kp3.kjd("0");
			kp1.kjd("8");
				}else if(index==1){
					kp3.kjd("8");
			kp1.kjd("0");
				}

			}

		private void handlePageScrolled(int index, float x, int y){
			}

		private void handlePageScrollStateChanged(int index){
			}

		@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View superView)
	{
		final ImageView tx1=(ImageView)findViewById(activity, superView, R.id.tx1);
		
		tx1.setOnClickListener(backClickListener);
		
		final ViewPager hdct1=(ViewPager)findViewById(activity, superView, R.id.hdct1);
		// Attached to the same R.id.hdct1 pager that onCreate later wraps with st.hdct and hands
		// to db.xg7.
		hdct1.setOnPageChangeListener(pageChangeListener);
		
		__layoutIsLoaded(activity, superView);
		
	}
}
