package com.ixteria;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

import org.json.JSONArray;
import org.json.JSONObject;

public class index extends iActivity {

	public static UserAdapter bkspq;
	public static View[] hdctgl;
	public static SmartRefreshLayout slxx;
	public gj.mtbf bfmmt;
	public tx bfmtx3;
	public int xxpage;
	private xxbj findxxbj8;
    public UserAdapter tjspq;
	public String Agent, cookie;
	public String forumlistteg;
	/**
	 * Every button on this dialog saves the current notice text to $lsgg.txt. Only xxbj4 also
	 * writes "gb" to $tcgb.txt, and only xxbj6 may open main.ggurl.
	 */
	public void indextcgg(final BottomDialog dialog,View v){

		final xxbj xxbj4=st.xxbj(v,R.id.xxbj4);
		final xxbj xxbj6=st.xxbj(v,R.id.xxbj6);
		final xdbj xdbj1=st.xdbj(v,R.id.xdbj1);

		st.wb(v,R.id.wb5).zf(main.ggan1);
		st.wb(v,R.id.wb6).zf(main.ggan2);
		st.wb(v,R.id.wb1).zf(main.ggbt);
		st.wb(v,R.id.wb2).zfhtml(main.ggnr);
		xxbj4.sj.dj(new View.OnClickListener() {

				@Override
				public void onClick(View view){
					dialog.dismiss();
					wj.xrwb("$lsgg.txt", main.ggnr);
					wj.xrwb("$tcgb.txt", "gb");
					
				}
			});
		xdbj1.sj.dj(new View.OnClickListener() {

				@Override
				public void onClick(View view){
					dialog.dismiss();
					wj.xrwb("$lsgg.txt", main.ggnr);
				}
			});
		xxbj6.sj.dj(new View.OnClickListener() {

				@Override
				public void onClick(View view){
					dialog.dismiss();
					// A null or empty URL only records the notice. Any other value is also passed
					// as "url" to "llq".
					if(zf.dy(main.ggurl, null)||zf.dy(main.ggurl, "")){
						wj.xrwb("$lsgg.txt", main.ggnr);
						
					}else{
						wj.xrwb("$lsgg.txt", main.ggnr);
						gj.tz("llq", new String[]{"url"}, new Object[]{main.ggurl});
					}
				}
			});
	}
	
	/**
	 * Playback starts only when the reply has code 200 and bfmmt is null. The completion listener
	 * sets bfmmt back to null so a later call can create a new player.
	 */
	public void bfm() {
		gj.xc(new Thread(){
				@Override
				public void run() {
					String riffurl = wj.dqwb("$Appurl.txt") + "/bfm.php";
					String bf = wl.hq(riffurl, "utf-8");
					try {
						zf.json jj = zf.json(bf);
						JSONObject jso = jj.json;
						Object url2 = jj.hq(jso, "url");
						Object ok2 = jj.hq(jso, "name");
						Object pic3 = jj.hq(jso, "picurl");
						// A missing or non-numeric "code" throws here. The catch below swallows it
						// silently, so nothing plays.
						int ok = Integer.parseInt(String.valueOf(jj.hq(jso, "code")));
						if(ok == 200){
							if(zf.dy(bfmmt, null)){
								bfmmt = gj.mtbf(url2, new MediaPlayer.OnCompletionListener(){

										@Override
										public void onCompletion(MediaPlayer player) {
											bfmtx3.tx(R.mipmap.bft);

											bfmmt = null;

										}
									});
								gj.jmxc(new Runnable() {

										@Override
										public void run() {
											bfmtx3.tx(R.mipmap.bfk);
											bfmmt.ks();
										}
									});}

						}else{
							gj.jmxc(new Runnable() {

									@Override
									public void run() {

									}
								});
						}
					} catch (Throwable e) {
						
					}

				}
			});
	}
	
	public void forumlist(){
		// Cleared before the request, so forumlistteg stays empty when the request or its check
		// fails. Otherwise it holds the raw reply, set before any parsing.
		forumlistteg = "";

		gj.xc(new Thread(){
				@Override
				public void run() {

					String riffurl= wj.dqwb("$Appurl.txt")+"/api/forum";

					String bf= wl.hq(riffurl,null,"utf-8",cookie,true,Agent,20000,20000,null);

					if(zf.dy(bf,null)){
						//接口没返回东西
					}else{
						try {

							forumlistteg = bf;
							zf.json jj=zf.json(bf);
							JSONObject jso=jj.json;
							JSONArray rrm= jj.dxlb(jso,"forumlist");
							gj.sc(rrm);
							JSONArray tjlist=jj.dxlb(jso,"tjlist");
							int count= jj.cd(rrm);
							int yc1= jj.cd(tjlist);
							int i=0;
							int ix=-1;
							// i counts entries from 1. Entries 1 to 9 are added as forums, the
							// tenth slot becomes the "更多" entry, and entries after the tenth are
							// skipped.
							while(count>0){
								ix++;
								i++;
								count--;
								JSONObject item=jj.dx(rrm, ix);

								// The id is parsed before the slot check. A non-numeric id, even
								// past the tenth entry, ends both loops through the catch, so
								// neither refresh callback runs.
								int xxtid= Integer.parseInt(String.valueOf(jj.hq(item,"id")));
								Object icon3 = jj.hq(item, "icon");
								Object name2 = jj.hq(item,"name");
								Object threads = jj.hq(item,"threads");
								Object xxts = jj.hq(item,"posts");
								Object rd1 = jj.hq(item,"rd");
								if(i==10){
									// the tenth slot becomes a "more" entry
									int[] k1=new int[]{R.id.tx1, -1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3, -999, R.id.tx2};
									Object[] v2=new Object[]{R.mipmap.gdxl, "", "0", "更多", "", "", "0", "@null"};
									bkspq.j(k1, v2);

								}else if(i<=10){
									int[] k1=new int[]{-1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3, -999, R.id.tx2};
									Object[] v2=new Object[]{icon3, xxtid, name2, "回复:"+xxts, rd1, "1", "@hr.png"};
									bkspq.j(k1, v2);
								}
							}
							int ix1=-1;
							while(yc1>0){
								ix1++;
								yc1--;
								JSONObject yc2= jj.dx(tjlist,ix1);
								Object tid2= jj.hq(yc2,"tid");
								Object title3= jj.hq(yc2,"title");
                                // Video markers in the title are turned into an HTML label before
                                // the tags are checked.
                                String mxbt=zf.th(title3,"#MP4-#","<font color=#E77471>【视频】</font>");
								if(zf.dy(mxbt,null)){

								}else{
									String ms = "推荐";
									String yz="#29ab91";
									// Only the first matching tag counts, and it is stripped from
									// the title. 【推荐】 is stripped but keeps the default label "推荐"
									// and colour #29ab91. Titles with no tag also keep the
									// defaults.
									if(zf.ckt(mxbt, "【福利】")){
										yz="#ff698e";
										ms="福利";
										mxbt=zf.th(mxbt,"【福利】","");
									}else if(zf.ckt(mxbt, "【活动】")){
										yz="#14d1ab";
										ms="活动";
										mxbt=zf.th(mxbt,"【活动】","");
									}else if(zf.ckt(mxbt, "【推荐】")){
										mxbt=zf.th(mxbt,"【推荐】","");
									}else if(zf.ckt(mxbt, "【通知】")){
										yz="#ffb548";
										ms="通知";
										mxbt=zf.th(mxbt,"【通知】","");
									}else if(zf.ckt(mxbt, "【规则】")){
										yz="#5c91fb";
										ms="规则";
										mxbt=zf.th(mxbt,"【规则】","");
									}
									int[] k1=new int[]{-2, -1, R.id.wb1, R.id.wb2};
									Object[] v2=new Object[]{yz, tid2, "(html)"+mxbt, ms};
									tjspq.j(k1, v2);}
							}
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										bkspq.sx();
									  tjspq.sx();
									}
								});
						}catch (Throwable e){
						}}}});
	}
	
	/**
	 * Opens targetActivity with a shared-element transition on sharedView, passing str as the
	 * "key" extra.
	 */
	public void dj(Activity origin, View sharedView, String transitionName, Class<?> targetActivity, String str) {
		Intent intent = new Intent(origin, targetActivity);
		intent.putExtra("key", str);
		origin.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(origin, sharedView, transitionName).toBundle());

	}
	
	public void djxxbj(Activity a, View view, String transitionName, Class<?> targetActivity, String str, String ico) {
		Intent intent = new Intent(a, targetActivity);
		intent.putExtra("key", str);
		intent.putExtra("avatar",ico);
		a.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(a, view, transitionName).toBundle());

	}
	
	public void hqxxlb(){

		final UserAdapter findxxlb=st.v7lb(hdctgl[2],R.id.v7lb1).v7lbspq(xiaoxilist.class,R.layout.xiaoxilist);
		
		//收信
		
		
		findxxlb.sx();
		gj.xc(new Thread(){
				@Override
				public void run() {
					if(main.network_security())return;
					try{
						String user=wj.dqwb("$user.txt");
						String riffurl= wj.dqwb("$Appurl.txt")+"/api/user";
						String[] cs=new String[]{"user="+user,"type=message"};
						String bf= wl.hq(riffurl,cs,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
						// A "未登录" reply or an empty result shows findxxbj8 and ends both refresh
						// and load-more without touching the list.
						if((zf.cz(bf,"未登录"))||zf.dy(bf,null)){
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										findxxbj8.kjd("0");
										slxx.finishLoadMore();
										slxx.finishRefresh();
									}
								});
						}else{
							if(findxxlb.zs() > 0){
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											findxxlb.sc();
										}
									});
							}
							zf.json jj=zf.json(bf);
							JSONObject jso=jj.json;
							Object data= jj.hq(jso,"data");
							JSONArray friend_list=jj.dxlb(data,"friend_list");
							int count = jj.cd(friend_list);
							int ix = -1;
                            String kjs;
							while(count > 0){
								ix++;
								count--;
								JSONObject ll=jj.dx(friend_list,ix);
                                final Object xinxx = jj.hq(ll, "c");
                                Object user2 = jj.hq(ll, "user");
								Object pscon0 = jj.hq(ll, "ps");
                                Object uid2 = jj.hq(ll, "uid2");
								Object avatar = jj.hq(ll, "avatar");
								Object icon5 = jj.hq(avatar, "a");
								Object online3 = jj.hq(ll, "ol");
								
								// c is read as a number, so "2" and "2.0" both mark the row
								// unread. A non-numeric c ends the loop through the catch.
								if(Double.parseDouble(String.valueOf(xinxx))>0){
									kjs = "有未读";
                                    gj.jmxc(new Runnable() {
                                            @Override
                                            public void run() {
                                                String lkxxx=wj.dqwb("$lkxxxk.txt");
                                                // The badge shows only when the unread count exceeds
                                                // the value saved in $lkxxxk.txt. That count is then
                                                // saved, so the same count does not show the badge
                                                // again.
                                                if(Double.parseDouble(String.valueOf(xinxx))>Double.parseDouble(lkxxx)){
                                                    wj.xrwb("$lkxxxk.txt",xinxx);
                                                    st.wb(R.id.xinxx0).zf(xinxx);
                                                    st.kp(R.id.xinxxkp).kjd("0");
                                                }else{
                                                    st.kp(R.id.xinxxkp).kjd("8");
                                                }
                                            }
                                        });
								}else{
									kjs="";
								}if(zf.dy(icon5,"View/hy_friend/bell.png")){
									icon5="@ic_system_notice.png";}
								
								int[] k21=new int[]{-1, -2, R.id.wb5, -3, R.id.wb2, R.id.wb3};
								Object[] v22=new Object[]{uid2, icon5, kjs, xinxx, user2, pscon0};
								findxxlb.j(k21,v22);
							}
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										findxxlb.sx();
										slxx.finishLoadMore();
										slxx.finishRefresh();
										findxxbj8.kjd("gone");
										// The page advances only after a successful load. Any
										// exception resets it to 1.
										xxpage = xxpage + 1;
									}});}
					}
					catch (Throwable e){
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									xxpage = 1;
									findxxbj8.kjd("0");
									slxx.finishLoadMore();
									slxx.finishRefresh();
								}});
					}
				}});
	}
	
	
 }
