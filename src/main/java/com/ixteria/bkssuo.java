/*
 * Runs a search screen that shows saved search terms, four tab selectors and a paged list of
 * matching posts. A search can start from the editor action, the search button or a history chip.
 * Each one saves the term as a history file if the term is a valid file name, then sets up the
 * static SmartRefreshLayout sl. On refresh, sl resets page to 1 and asks index for results; on
 * load-more it asks for the next page. index stores each post in ppspq2 under negative slot
 * numbers and view ids, and the row binder created in onCreate reads those same slots back. sl is
 * assigned by __layoutIsLoaded, which onCreate reaches through the listener wiring, so wiring has
 * to run before any search.
 */
package com.ixteria;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.wj;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public  class  bkssuo  extends iActivity {

	public Object name = null;
	public Object jrtx = null;
	/**
	 * Next result page that index puts in its request URL. Refresh handlers reset it to 1, and it
	 * goes up by one only after a page has been parsed and bound.
	 */
	public int page=1;
	/**
	 * Term from the last history-chip search. lsssuo's listeners read this field when they fire,
	 * so a later chip tap changes what refresh and load-more ask for.
	 */
	public String lisssuo="";

	public static EditText editUserName;
	public static EditText editPassword;
	public static RelativeLayout boxPassword;
	public static RelativeLayout boxUserName;
	/**
	 * Static so that index can reach it as bkssuo.sl. It is null until __layoutIsLoaded assigns
	 * it.
	 */
	public static SmartRefreshLayout sl;
	public static xxbj xxbj2ss;

	public TextView btnTipDialog;

	/**
	 * Adapter for user names produced by userss.
	 */
	public v7lb.UserAdapter ppspq1;
	public v7lb.UserAdapter ppspq2;
	/**
	 * Adapter for app rows filled by apphqff; its binder reads slots -1 to -21 back.
	 */
	public v7lb.UserAdapter appspq;
	/**
	 * Adapter for the horizontal online-user strip filled by zxusercx.
	 */
	public v7lb.UserAdapter zxuserspq;

	/**
	 * Selected tab, 0 to 3; each tab handler sets it, and __layoutIsLoaded resets it to 0.
	 */
	public int ssuolx = 0;

	/**
	 * Goes up by one after each app batch has been bound.
	 */
	public int apppage=1;

	/**
	 * Self reference, so anonymous listeners and threads can pass the activity as a Context or
	 * Activity.
	 */
	public final bkssuo lei = this;

	public final bkssuo 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkssuo);
		// Sets the view listeners and then runs __layoutIsLoaded, which assigns sl and builds the
		// history list. Everything below that uses sl depends on this call coming first.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff",1);
		xxbj2ss = st.xxbj(R.id.xxbj2);
		ppspq1=st.v7lb(R.id.v7lb2).v7lbspq(sousuoyonghuliebiao.class,R.layout.sousuoyonghuliebiao);
		ppspq2=st.v7lb(R.id.v7lb3).v7lbspq(sousuoliebiao.class,R.layout.sousuoliebiao);
		// App row binder: slot -2 holds the category tag and picks the card color, for example tag
		// 3 gives "#00ACC1". A tag outside 1 to 4 keeps the layout's color, and a non-integer tag
		// throws while the row binds.
		appspq=st.v7lb(R.id.appv7).v7lbspq(syAPPlist.class,R.layout.syAPPlist, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter sjs, final int p1, View src) {
				final sj.lb ppbg = sj.lb(src);
				xdbj sjps= st.xdbj(src,R.id.xdbj1);
				kp jsc =  st.kp(src,R.id.kp2);
				Integer.parseInt(String.valueOf(ppbg.lbcfsj(-1)));
				final int appb =  Integer.parseInt(String.valueOf(ppbg.lbcfsj(-2)));
				if(appb == 1 ){
					jsc.kpbjys("#ff66b08a");
				} else if(appb == 2 ) {
					jsc.kpbjys("#FF7043");
				} else if(appb == 3 ) {
					jsc.kpbjys("#00ACC1");
				} else if(appb == 4 ) {
					jsc.kpbjys("#2196F3");
				}
				sjps.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View p1) {
							// apphqff stores its values in reverse order of its idss array, so
							// slot -1 is appid and slot -21 is download_num. Both integer parses
							// throw if their slot does not hold an integer string.
							final int appid = Integer.parseInt(String.valueOf(ppbg.lbcfsj(-1)));
							final int category_tag = Integer.parseInt(String.valueOf(ppbg.lbcfsj(-2)));
							final Object app_name = ppbg.lbcfsj(-3);
							final Object app_package_name = ppbg.lbcfsj(-4);
							final Object app_size = ppbg.lbcfsj(-5);
							final Object app_version = ppbg.lbcfsj(-6);
							final Object release_time = ppbg.lbcfsj(-7);
							final Object app_developer = ppbg.lbcfsj(-8);
							final Object app_introduction = ppbg.lbcfsj(-9);
							final Object app_description = ppbg.lbcfsj(-10);
							final Object app_download_link = ppbg.lbcfsj(-11);
							final Object category_id = ppbg.lbcfsj(-12);
							final Object uid = ppbg.lbcfsj(-13);
							final Object pass = ppbg.lbcfsj(-14);
							final Object screenshot1 = ppbg.lbcfsj(-15);
							final Object screenshot2 = ppbg.lbcfsj(-16);
							final Object screenshot3 = ppbg.lbcfsj(-17);
							final Object screenshot4 = ppbg.lbcfsj(-18);
							final Object screenshot5 = ppbg.lbcfsj(-19);
							final Object icon = ppbg.lbcfsj(-20);
							final Object download_num = ppbg.lbcfsj(-21);
							// aa and bb are parallel: the i-th name labels the i-th value. A new
							// field has to go into both at the same position.
							String[] aa={"appid", "category_tag", "app_name", "app_package_name", "app_size", "app_version", "release_time", "app_developer", "app_introduction", "app_description", "app_download_link", "category_id", "uid", "pass", "screenshot1","screenshot2", "screenshot3", "screenshot4", "screenshot5", "icon", "download_num"};
							Object[] bb={appid, category_tag, app_name, app_package_name, app_size, app_version, release_time, app_developer, app_introduction, app_description, app_download_link, category_id, uid, pass,screenshot1,screenshot2, screenshot3, screenshot4, screenshot5, icon, download_num};
							gj.tz("yingyongxiangqing",aa,bb);
						}
					});
			}

		});
		// Post row binder. The slots are the ones index writes: -1 image count, -2 to -4 picture
		// URLs, -5 avatar URL, -6 level, -7 sex, -8 forum icon URL, -9 post id, -11 color code,
		// -13 user id, -999 medal data and -1618 group id.
		ppspq2=st.v7lb(R.id.v7lb3).v7lbspq(xinsousuoliebiao.class,R.layout.xinsousuoliebiao, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter sjs, final int p1, View src) {
				final sj.lb ppbg = sj.lb(src);
				final int imgCount =  Integer.parseInt(String.valueOf(ppbg.lbcfsj(-1)));
				final String img1=String.valueOf(ppbg.lbcfsj(-2));
				final String img2=String.valueOf(ppbg.lbcfsj(-3));
				final String img3=String.valueOf(ppbg.lbcfsj(-4));
				final String header=String.valueOf(ppbg.lbcfsj(-5));
				final String userimg=String.valueOf(ppbg.lbcfsj(-8));
				final String tid=String.valueOf(ppbg.lbcfsj(-9));
				final String lvic=String.valueOf(ppbg.lbcfsj(-11));
				final int lv=Integer.parseInt(String.valueOf(ppbg.lbcfsj(-6)));
				final int sex=Integer.parseInt(String.valueOf(ppbg.lbcfsj(-7)));
				final Object tduid =ppbg.lbcfsj(-13);
				final kp lva=st.kp(src,R.id.kp14);
				final xxbj img1ok=st.xxbj(src,R.id.xxbj2);
				final xxbj img2ok=st.xxbj(src,R.id.xxbj4);
				final xxbj img3ok=st.xxbj(src,R.id.xxbj5);
				final kp we2ba=st.kp(src,R.id.kp10);
				final tx woxb=st.tx(src,R.id.tx9);
				final xxbj qdscj=st.xxbj(src,R.id.xxbj7);
				final Object dailys =ppbg.lbcfsj(-999);
				final int groupId=Integer.parseInt(String.valueOf(ppbg.lbcfsj(-1618)));
				// Group ids 5, 1 and 17 get a red title color; every other group gets "#333333".
				if(groupId==5 || groupId==1 || groupId==17){
					st.wb(src,R.id.wb3).zfys("#ffea022c");
				}else{
					st.wb(src,R.id.wb3).zfys("#333333");
				}
				v7lb mdergv = st.v7lb(src,R.id.v7lb1);
				// The strings "8" and "0" match View.GONE and View.VISIBLE. When there is no medal
				// data, or it is "null" or "[]", the medal strip gets "8"; otherwise a medal
				// adapter is built for it.
				if(zf.dy(dailys,null)||zf.dy(dailys,"null")||zf.dy(dailys,"[]")){
					mdergv.kjd("8");
				}else{
					mdergv.kjd("0");
					v7lb.UserAdapter medals=mdergv.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView() {
						@Override
						public void getView(v7lb.UserAdapter sjs, final int position, View src) {
							final sj.lb ppbg = sj.lb(src);
							final String medalImg = String.valueOf(ppbg.lbcfsj(-1));
							Glide.with(src)
								.load(medalImg)
								.thumbnail(0.2f)
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(src, R.id.tx1).st);

						}

					});
					try{
						// For each medal entry, imgs[0] goes to slot -1, which the medal binder
						// loads as an image URL, and imgs[1] goes to slot -2. An exception from
						// any entry, such as one with fewer than two parts, skips medals.sx() for
						// the whole row.
						String[] mdlist=zf.fg(dailys, ";");
						for(String xs:mdlist){
							String imhg = zf.qc(xs,"[","]");
							String[] imgs= zf.fg(imhg,",");
							String tp=imgs[0];
							String bz =imgs[1];

							medals.j(new int[]{-1,-2}, new String[]{tp,bz});
						}
						medals.sx();
					}catch(Throwable e){}

					// One-row horizontal grid, so the medals line up in a strip.
					GridLayoutManager layoutManager = new GridLayoutManager(lei, 1);
					layoutManager.setAutoMeasureEnabled(true);
					layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
					mdergv.st.setLayoutManager(layoutManager);
				}
				qdscj.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View p1) {
							// The row position is read when the tap happens, so the label update
							// lands on the row that was tapped.
							final int wz =ppbg.lbcfwz();
							final String url=wj.dqwb("$Appurl.txt")+"/friend/friend_state.html";
							final String[] ss={"uid="+tduid};
							gj.xc(new Thread() {
									public void run(){
										// When this check returns true, no request is sent and the
										// button does nothing.
										if(main.network_security()){
											return;
										}
										String rt=wl.hq(url,ss,"utf-8",null,true);
										try{
											final zf.json jso= zf.json(rt);
											final JSONObject json=jso.json;
											gj.jmxc(new Runnable(){

													@Override
													public void run() {
														// A response containing "添加成功" switches the button
														// text to "取消", and one containing "删除" switches it
														// to "关注". Both run the firework animation. Any
														// other response shows a retry toast, and a parse
														// failure is ignored without feedback.
														if(zf.cz(json,"添加成功")){		
															BezierFireworkAnim fireworkAnim=new BezierFireworkAnim(lei);
															fireworkAnim.startAnim(((xxbj)qdscj).st);
															ppspq2.sz(wz,R.id.wb6,"取消");
															ppspq2.sx();
														}else if(zf.cz(json,"删除")){
															BezierFireworkAnim fireworkAnim=new BezierFireworkAnim(lei);
															fireworkAnim.startAnim(((xxbj)qdscj).st);
															ppspq2.sz(wz,R.id.wb6,"关注");
															ppspq2.sx();
														} else {
															gj.ts("请稍候再试一下叭");
														}
													}
												});
										}catch(Throwable e){}
									}
								});
						}
					});
				// Levels up to 9 build the icon name from the number, for example level 4 gives
				// "@ic_lv4.png"; any higher level uses the level-9 icon.
				if(lv > 9){
					final tx bglvwb=st.tx(src,R.id.tx10);

					bglvwb.tx("@ic_lv9.png");
				}else{
					final tx bglvwb=st.tx(src,R.id.tx10);
					final String inf="@ic_lv"+lv+".png";
					bglvwb.tx(inf);
				}
				// A missing color code, either "null" or an empty string, falls back to "#ef6d11"
				// for the level badge.
				if(zf.dy(lvic,"null")||zf.dy(lvic,"")){
					lva.kpbjys("#ef6d11");
				}else{
					lva.kpbjys(lvic);
				}
				final tx tx4a=st.tx(src,R.id.tx4);
				final kp ed =st.kp(src,R.id.kp1);
				final tx tx5a=st.tx(src,R.id.tx5);
				final tx tx6a=st.tx(src,R.id.tx6);
				final tx tx7a=st.tx(src,R.id.tx7);
				final tx tx8a=st.tx(src,R.id.tx8);
				final tx tx2t2=st.tx(src,R.id.tx2);
				xxbj xbj=st.xxbj(src,R.id.list_v);
				// Tapping the row opens tiezixiangqing with the post id as "key" and the avatar
				// URL as "avatar", animating the kp1 view as a shared element.
				xbj.sj.dj(new View.OnClickListener(){

						@Override
						public void onClick(View logic) {
							djxxbj(lei, ed.st, "au", tiezixiangqing.class, tid, header);
						}
					});
				// Each image view opens tupianchakan with the URL it shows. tx2 belongs to the
				// one-image layout, tx4 and tx5 to the two-image layout, and tx6 to tx8 to the
				// three-image layout.
				tx2t2.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View logic) {
							dj(lei, tx2t2.st, "au", tupianchakan.class, img1);
						}});
				tx4a.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View logic) {
							dj(lei, tx4a.st, "au", tupianchakan.class, img1);
						}});
				tx5a.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View logic) {
							dj(lei, tx5a.st, "au", tupianchakan.class, img2);
						}});
				tx6a.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View p1) {
							dj(lei, tx6a.st, "au", tupianchakan.class, img1);
						}});
				tx7a.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View logic) {
							dj(lei, tx7a.st, "au", tupianchakan.class, img2);
						}});
				tx8a.sj.dj(new View.OnClickListener() {

						@Override
						public void onClick(View logic) {
							dj(lei, tx8a.st, "au", tupianchakan.class, img3);
						}});
				// The avatar URL from slot -5 loads into tx1, and the forum icon URL from slot -8
				// loads into tx3. Both use a 20 percent thumbnail and full disk caching.
				Glide.with(src)
					.load(header)
					.thumbnail(0.2f)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(st.tx(src, R.id.tx1).st);
				Glide.with(src)
					.load(userimg)
					.thumbnail(0.2f)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(st.tx(src, R.id.tx3).st);
				// Sex 1 and 2 set their own icon and badge color; any other value hides the badge.
				if(sex==1){
					woxb.tx(R.mipmap.nan_icon3);
					we2ba.kjd("0");
					we2ba.kpbjys("#333333");
				}else if(sex==2){
					woxb.tx(R.mipmap.nv_icon3);
					we2ba.kjd("0");
					we2ba.kpbjys("#EB4F46");
				}else{
					we2ba.kjd("8");
				}

				// The image count picks exactly one of three containers. A count of 0 or below
				// hides all three, and counts above 3 show only the first three pictures.
				if( imgCount==1 ){
					img1ok.kjd("0");
					img2ok.kjd("8");
					img3ok.kjd("8");
					Glide.with(src)
						.load(img1)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(src, R.id.tx2).st);
				}
				else if(imgCount == 2){
					img1ok.kjd("8");
					img2ok.kjd("0");
					img3ok.kjd("8");
					Glide.with(src)
						.load(img1)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(src, R.id.tx4).st);

					Glide.with(src)
						.load(img2)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(src, R.id.tx5).st);
				}else if(imgCount >=3 ){
					img1ok.kjd("8");
					img2ok.kjd("8");
					img3ok.kjd("0");



					Glide.with(src)
						.load(img1)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(src, R.id.tx6).st);


					Glide.with(src)
						.load(img2)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(src, R.id.tx7).st);


					Glide.with(src)
						.load(img3)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(src, R.id.tx8).st);
				} else {
					img1ok.kjd("8");
					img2ok.kjd("8");
					img3ok.kjd("8");
				}
				final wb wbik2=st.wb(src, R.id.wb2);
				String yjk=wbik2.zf();
				// The marker parsing only runs when the text contains "#[", so rows without
				// markers keep their plain text.
				if(zf.cz(yjk,"#[")){
					try {
						// Replace each #[name]# marker with the mipmap image of that name, scaled to 55x55
						SpannableString ss=new SpannableString(wbik2.zf());
						// Non-greedy match, so "#[a]#x#[b]#" yields two separate markers, "#[a]#"
						// and "#[b]#", instead of one span covering both.
						String regexKey = "(\\#\\[[\\w\\W]*?\\]\\#)";
						Pattern pattern=Pattern.compile(regexKey);
						Matcher matcherKeys=pattern.matcher(wbik2.zf());
						while(matcherKeys.find()){
							String qc=matcherKeys.group(0);
							qc=zf.qc(qc,"#[","]#");
							Resources res = lei.getResources();
							// getIdentifier returns 0 for a name with no mipmap. If no bitmap
							// decodes, the catch below skips setText, so every marker in that row
							// stays as text.
							int file_id =res.getIdentifier(qc,"mipmap",lei.getPackageName());
							Bitmap bmp = BitmapFactory.decodeResource(res,file_id);
							int bmpWidth = bmp.getWidth();
							int bmpHeight = bmp.getHeight();
							int size = 55;
							Matrix matrix = new Matrix();
							// Width and height are scaled separately to 55, so a 110 by 88 bitmap
							// uses factors 0.5 and 0.625 and becomes 55 by 55 whatever its aspect
							// ratio.
							float scaleWidth = ((float) size / bmpWidth);
							float scaleHeigth =  ((float) size / bmpHeight);
							matrix.postScale(scaleWidth, scaleHeigth);
							Bitmap resizeBitmap = Bitmap.createBitmap(bmp,0,0,bmpWidth,bmpHeight,matrix,true);
							// The image covers the whole marker, from "#[" through "]#", so the
							// marker's name is not shown.
							ss.setSpan(new ImageSpan(lei, resizeBitmap),matcherKeys.start(1), matcherKeys.end(1),SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
						}
						wbik2.st.setText(ss);
					} catch (Throwable ee) {
					}}}
		});
	}



	/**
	 * Sets up sl for a search on lisssuo. Refresh calls ppspq2.sc(), resets page to 1 and requests
	 * again; load-more requests the current page. Both listeners read lisssuo only when they fire.
	 */
	public  void lsssuo() {
		ClassicsFooter Footer =new ClassicsFooter(lei);
		Footer.setSpinnerStyle(SpinnerStyle.Scale);
		Footer.setPrimaryColors(android.graphics.Color.parseColor("#FF000000"),android.graphics.Color.parseColor("#FF000000"));
		sl.setRefreshFooter(Footer);
		sl.setRefreshHeader(new ClassicsHeader(lei));
		sl.setEnableAutoLoadMore(true);
		sl.autoRefresh();
		sl.setEnableAutoLoadMore(true);
		sl.setEnableAutoLoadMore(true);
		sl.setEnableRefresh(true);
		sl.setDisableContentWhenRefresh(true);
		sl.setDisableContentWhenLoading(true);
		sl.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout p1) {
					ppspq2.sc();
					page=1;
						index(ppspq2, 1, lei, lisssuo);
				}
			});
		sl.setOnLoadMoreListener(new OnLoadMoreListener(){

				@Override
				public void onLoadMore(RefreshLayout p1) {
					index(ppspq2, 2, lei, lisssuo);
				}
			});

	}
	/**
	 * Saves bjknr to history, fetches the search page for it and adds one row to ppspq1 for each
	 * user-box link found.
	 */
	public void userss(final String bjknr){
		gj.xc(new Thread(){

				@Override
				public void run() {
					if(main.network_security()){
						return;
					}
					try{
						String ss3="$ssls/"+bjknr+".txt";
						if(isHistoryFileName(bjknr) && !wj.cz(ss3)){
							wj.xrwb(ss3,"1");
						}
					}catch(Throwable s){
					}

					// The term is URL-encoded, so spaces, '&' and '#' cannot break the query
					// string.
					String url=wj.dqwb("$Appurl.txt") + "/Search/index.html?key="+android.net.Uri.encode(bjknr);
					String rt=wl.hq(url,"utf-8");
					rt = zf.th(rt, "\"", "");
					try{
						String sz=zf.qc(rt,"<section class=search-page>",null);
						String[] szs=zf.fg(sz,"</a>");
						for(String up:szs){
							// The text between the user-box link prefix and ".html" becomes the
							// user name. Pieces where this comes out null are skipped, so they add
							// no rows.
							String userName=zf.qc(up,"<a class=user-box href="+wj.dqwb("$Appurl.txt") + "/?u/",".html");
							if(zf.dy(userName,null)){
								continue;

							}else{
								ppspq1.j(new int[]{R.id.wb1}, new String[]{userName});

							}
						}
						// On success the wait dialog closes and ppspq1 is refreshed. On any
						// exception only the dialog closes, and rows added before the failure stay
						// unbound.
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									WaitDialog.dismiss();
									ppspq1.sx();
								}
							});

					}catch(Throwable e){gj.jmxc(new Runnable(){
								@Override
								public void run() {
									WaitDialog.dismiss();
								}
							});
					}

				}
			});

	}
	/**
	 * Searches apps by name and adds one row to appspq for each item in the response's "list"
	 * array.
	 */
	public void apphqff(final String name){
		gj.xc(new Thread(){

				@Override
				public void run() {

					String ss=wj.dqwb("$Appurl.txt")+"/app/ssuoapp.php?app_name="+android.net.Uri.encode(name);
					String yc=wl.hq(ss,"utf-8");
					try{
						zf.json json =zf.json(yc);
						JSONArray list=json.dxlb(json.json,"list");
						int slist=json.cd(list);
						int bb=-1;
						// bb starts at -1 and is raised before each use, so the items read are 0
						// to n-1; an empty list adds nothing.
						while(slist>0){
							bb++;
							slist--;
							JSONObject data=json.dx(list,bb);
							 Object appid = json.hq(data, "app_id");
							 int category_tag = Integer.parseInt(String.valueOf(json.hq(data, "category_tag")));
							 Object app_name = json.hq(data, "app_name");
							 Object app_package_name = json.hq(data, "app_package_name");
							 Object app_size = json.hq(data, "app_size");
							 Object app_version = json.hq(data, "app_version");
							 Object release_time = json.hq(data, "release_time");
							 Object app_developer = json.hq(data, "app_developer");
							 Object app_introduction = json.hq(data, "app_introduction");
							 Object app_description = json.hq(data, "app_description");
							 Object app_download_link = json.hq(data, "app_download_link");
							 Object category_id = json.hq(data, "category_id");
							 Object uid = json.hq(data, "uid");
							 Object pass = json.hq(data, "pass");
							 Object screenshot1 = json.hq(data, "screenshot1");
							 Object screenshot2 = json.hq(data, "screenshot2");
							 Object screenshot3 = json.hq(data, "screenshot3");
							 Object screenshot4 = json.hq(data, "screenshot4");
							 Object screenshot5 = json.hq(data, "screenshot5");
							 Object icon = json.hq(data, "icon");
							 Object download_num = json.hq(data, "download_num");
							// Category tags 1 to 4 map to a label; any other tag keeps the default
							// "官方". A non-integer tag throws, which shows the "no match" toast
							// even if earlier rows were added.
							String b="官方";
							if(category_tag==1){
								b="官方";
							} else if (category_tag==2) {
								 b="破解";
							} else if (category_tag==3) {
								 b="国际";
							} else if (category_tag==4) {
								 b="内测";
							}
							// idss and oss are parallel. Slots -21 to -1 hold the fields in the
							// order the row binder reads them back, and the visible views get the
							// icon URL, the name, a summary and the label. An example summary is
							// "1.2 30MB 100次下载".
							final int[] idss={-21,-20,-19,-18,-17,-16,-15,-14,-13,-12,-11,-10,-9,-8,-7,-6,-5,-4,-3,-2,-1,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5};
							final Object[] oss={download_num, icon, screenshot5,screenshot4,screenshot3,screenshot2, screenshot1, pass, uid, category_id, app_download_link, app_description, app_introduction, app_developer, release_time, app_version,app_size,app_package_name,app_name,category_tag,appid,wj.dqwb("$Appurl.txt")+"/app/"+icon,app_name,app_version+" "+app_size+" "+download_num+"次下载",app_introduction,b};

							appspq.j(idss,oss);

						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									appspq.sx();
									apppage=apppage+1;
									WaitDialog.dismiss();
								}
							});
					}catch(Throwable e){gj.jmxc(new Runnable(){
								@Override
								public void run() {
									gj.ts("没有匹配到应用");
									WaitDialog.dismiss();
								}
							});
					}
				}

			});

	}

	/**
	 * True only for a non-null name with no '/', '\\' or NUL character, so each saved term stays a
	 * single file directly under "$ssls/". For example, "a/b" is rejected and is not saved.
	 */
	private static boolean isHistoryFileName(String name) {
		return name != null && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
	}

	/**
	 * Starts targetActivity with key in the "key" extra and uses a scene transition that animates
	 * shareElement under transitionName.
	 */
	public void dj(Activity activity, View shareElement, String transitionName, Class targetActivity, String key) {
		Intent intent = new Intent(activity, targetActivity);
		intent.putExtra("key", key);
		ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, shareElement, transitionName);
		activity.startActivity(intent, options.toBundle());
	}

	/**
	 * Same as dj but also puts avatar into the "avatar" extra for the target activity.
	 */
	public void djxxbj(Activity activity, View shareElement, String transitionName, Class targetActivity, String key, String avatar) {
		Intent intent = new Intent(activity, targetActivity);
		intent.putExtra("key", key);
		intent.putExtra("avatar", avatar);
		ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, shareElement, transitionName);
		activity.startActivity(intent, options.toBundle());
	}

	/**
	 * Fills the online-user strip from the "data" array, putting the user in slot -1 and the
	 * avatar in tx1. It then writes zxuserspq.zs() into the online-count label. Any exception ends
	 * the load without refreshing the list.
	 */
	public void zxusercx() {
		gj.xc(new Thread() {
				@Override
				public void run() {
					String url = wj.dqwb("$Appurl.txt") + "/api/zxusercx";
					String response = wl.hq(url, "utf-8");
					try {
						zf.json json = zf.json(response);
						JSONArray dataArray = json.dxlb(json.json, "data");
						int count = json.cd(dataArray);
						int i = -1;
						while (count > 0) {
							i++;
							count--;
							JSONObject data = json.dx(dataArray, i);
							Object avatar = json.hq(data, "avatar");
							Object user = json.hq(data, "user");
							zxuserspq.j(new int[]{-1, R.id.tx1}, new Object[]{user, avatar});
						}
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									zxuserspq.sx();
									st.wb(R.id.wb1).zfhtml("在线人数<b>(" + zxuserspq.zs() + ")");
								}
							});
					} catch (Throwable ee) {
					}
				}
			});
	}


	/**
	 * Requests one page of posts for bjknr and appends them to v7lbspq. page is read when the
	 * request is built and advanced only inside the success Runnable, so a failed load is retried
	 * for the same page.
	 */
	public  void  index(final   v7lb.UserAdapter v7lbspq, final int bz, final Context mContext, final String bjknr){
		// Reads the static field once, so later callbacks use the layout that was current when
		// this call was made.
		final SmartRefreshLayout sl=bkssuo.sl;
		// The forum filter comes from the "fid" extra, read on the calling thread before the
		// request thread starts.
		final String ssfid = sj.hqtz("fid");
		gj.xc(new Thread(){
				@Override
				public void run() {
					String url=wj.dqwb("$Appurl.txt") + "/api/bkssuo?page="+page+"&nr="+android.net.Uri.encode(bjknr)+"&fid="+ssfid;
					String rt=wl.hq(url,"","utf-8",null,true);
					// A failed request or page closes both indicators and the wait dialog; page stays.
					final Runnable failed = new Runnable() {
							@Override
							public void run() {
								try {
									sl.finishLoadMore();
									sl.finishRefresh();
								} catch (Throwable qw) {}
								WaitDialog.dismiss();
							}
						};
					// A null response skips parsing and runs the failure path, which stops both
					// refresh indicators.
					if(zf.dy(rt,null)){
						gj.jmxc(failed);
						return;
					}
					try{
						zf.json json =zf.json(rt);
						org.json.JSONArray list=json.dxlb(json.json,"list");
						int slist=json.cd(list);
						int bb=-1;
						while(slist>0){
							bb++;
							slist--;
							org.json.JSONObject data=json.dx(list,bb);
							gj.sc(data);
							Object tid = json.hq(data, "tid");
							Object fid = json.hq(data, "fid");
							Object uid = json.hq(data, "uid");
							json.hq(data, "pid");
							Object gname = json.hq(data, "gname");
							Object ysdm = json.hq(data, "ysdm");
							Object hftime = json.hq(data, "hftime");
							Object hfuser = json.hq(data, "hfuser");
							Object fbtime = json.hq(data, "fbtime");
							Object forumname = json.hq(data, "forumname");
							Object user = json.hq(data, "user");
							Object title = json.hq(data, "title");
							Object summary = json.hq(data, "summary");
							Object views = json.hq(data, "views");
							Object goods = json.hq(data, "goods");
							Object posts = json.hq(data, "posts");
							Object img = json.hq(data, "img");
							// A non-integer img_count or Avatarframe throws and fails the whole
							// page. Rows added before it stay in the adapter without a refresh.
							int imgc = Integer.parseInt(String.valueOf(json.hq(data, "img_count")));
							Object sfgz = json.hq(data, "sfgz");
							Object avatarcss = json.hq(data, "avatar");
							Object gid = json.hq(data, "gid");
							String[] ss=zf.fg(img,",");
							Object sex = json.hq(data, "sex");
							Object lv = json.hq(data, "lv");
							Object jgcts = json.hq(data, "jing");
							Object jgcts1 = json.hq(data, "medals");
							Object toppj = json.hq(data, "Avatarframe");
							int ends=Integer.parseInt(String.valueOf(toppj));
							String end="k" +ends;
							int aidl;
							// Frame 0 means no frame. Any other frame n looks up the mipmap "k" +
							// n, for example frame 3 gives "k3", and an unknown name resolves to
							// 0.
							if(ends==0){
								aidl=0;
							}else {
								aidl = mContext.getResources().getIdentifier(end, "mipmap", mContext.getPackageName());
							}

							String daran;
							// A null or 0 "jing" value gives "@null"; any other value gives a GIF
							// name such as "@002.gif" for 2.
							if(zf.dy(jgcts,null) || zf.dy(jgcts,0)){
								daran="@null";
							}else{
								daran="@00"+jgcts+".gif";
							}
							// Badge: "new" (posted minutes ago) wins over "hot" (more than 500 posts)
							String badge="@null";
							if(Double.parseDouble(String.valueOf(posts))>500){
								badge="@ic_game_center_hot.png";
							}
							if(zf.cz(fbtime,"分钟")){
								badge="@ic_game_center_new.png";
							}
							String pic1;
							String pic2;
							String pic3;
							String avatarUrl=wj.dqwb("$Appurl.txt")+"/" + avatarcss;
							// Up to three picture URLs are kept from img, in order; missing ones
							// become empty strings.
							if (ss.length == 1) {
								pic1 = ss[0];
								pic2 = "";
								pic3 = "";
							} else if (ss.length == 2) {
								pic1 = ss[0];
								pic2 = ss[1];
								pic3 = "";
							} else if (ss.length >= 3) {
								pic1 = ss[0];
								pic2 = ss[1];
								pic3 = ss[2];
							} else {
								pic1 = "";
								pic2 = "";
								pic3 = "";
							}
							String tith = zf.th( title,"#MP4-#","<font color=#E77471>【视频】</font>");
							// The ids and values are parallel, with 28 entries each. wb10 gets
							// text such as "[amy:最后回复3分钟前]", and the title gets the "(html)"
							// prefix.
							v7lbspq.j(new int[]{-1618,R.id.dtt1,R.id.tx15,-999,R.id.tx14,-16,R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2},
									new Object[]{gid,aidl,badge,jgcts1,daran,fid,sfgz,uid,ysdm,gname,"["+hfuser+":" + "最后回复"+hftime+"]",tid,wj.dqwb("$Appurl.txt")+"/upload/forum"+fid+".png",forumname,fbtime,"浏览"+views,posts,goods,user,lv,sex,imgc,pic1,pic2,pic3,avatarUrl,"(html)"+tith,summary});
						}
						// page goes up, the list refreshes, the dialog closes and both indicators
						// stop. The indicator calls are wrapped in try because sl can be null.
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									page=page+1;
									v7lbspq.sx();
									WaitDialog.dismiss();
									try {
										sl.finishLoadMore();
										sl.finishRefresh();
									} catch (Throwable qw) {}
								}
							});
					}catch(Throwable e){
						gj.jmxc(failed);
					}
				}
			});
	}
	@Override
	public  void __layoutIsLoaded(Activity act, View layout) {
		// DialogX is set up here, before any WaitDialog.show call from the search paths, using the
		// Material style for every dialog.
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();

		String gz = sj.hqtz("name");
		bjk bs = st.bjk(R.id.bjk1);
		// When the activity was opened with a "name" extra, the search box hint says results are
		// limited to that board.
		if (!zf.dy(gz, null) && !zf.dy(gz, "")) {
			bs.tszf("当前只搜索匹配" + gz + "板块帖子");
		}
		v7lb mdergv = st.v7lb(R.id.v7lb1);
		sl = st.st(R.id.v1);
		zxuserspq = mdergv.v7lbspq(zaixianyonghuliebiao.class, R.layout.zaixianyonghuliebiao);
		GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
		layoutManager.setAutoMeasureEnabled(true);
		layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
		mdergv.st.setLayoutManager(layoutManager);
		ssuolx = 0;
		v7lb sousuoji = st.v7lb(R.id.v7lb4);
		// History chip binder: slot -1 holds the saved term, and tapping the chip runs a search
		// for it.
		final v7lb.UserAdapter appGskss = sousuoji.v7lbspq(sslist.class, R.layout.sslist, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter sjs, final int position, View src) {
					xxbj ss1d=st.xxbj(src, R.id.xxbj1);
					sj.lb ppbg = sj.lb(src);
					final Object bjknr = ppbg.lbcfsj(-1);

					ss1d.sj.dj(new View.OnClickListener() {

							@Override
							public void onClick(View a) {
								// The wait dialog appears first. Pressing back closes it, and
								// returning false still passes on the back press.
								WaitDialog.show("加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
										@Override
										public boolean onBackPressed(WaitDialog waitDialog) {
											WaitDialog.dismiss();
											return false;
										}
									});

								if (zf.dy(bjknr, null)) {
									gj.ts("请输入搜索内容");
									WaitDialog.dismiss();
								} else {
									xt.ycxnjp();
									st.xxbj(R.id.xxbj3).kjd("8");
									// lisssuo has to be set before lsssuo runs, because its
									// listeners read the field when they fire.
									lisssuo = String.valueOf(bjknr);
									try {
										String ss3 = "$ssls/" + String.valueOf(bjknr) + ".txt";
										if (isHistoryFileName(String.valueOf(bjknr)) && !wj.cz(ss3)) {
											wj.xrwb(ss3, "1");
										}
									} catch (Throwable s) {
									}
									lsssuo();
								}

							}
						});
				}
			});

		try {
			String ss1 = "$ssls/";
			// Each saved file path adds one chip. The part after the last '/' is used as the chip
			// label and is also stored in slot -1 as the term.
			Object[] ls = wj.lb(ss1, false);
			for (Object obj:ls) {
				String path = (String)obj;
				path = path.substring(path.lastIndexOf("/") + 1);
				path = zf.th(path, ".txt", "");
				appGskss.j(new int[]{R.id.wb1, -1}, new String[]{path, path});
			}
			appGskss.sx();
			RecyclerView rv1 = sousuoji.st;
			// The chips are laid out in five columns. Any exception while listing stops the loop
			// and leaves the list as built so far.
			StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
			sousuoji.st.setLayoutManager(staggeredGridLayoutManager);

		} catch (Throwable e) {
		}
	}

	/**
	 * Instance initializers create these forwarding listeners during construction, so they already
	 * exist when onCreate wires the views.
	 */
	private View.OnClickListener clearHistoryListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onClearHistoryClick(p1);
		}
	};

	private View.OnClickListener tab3Listener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onTab3Click(p1);
		}
	};
	private View.OnClickListener tab2Listener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onTab2Click(p1);
		}
	};
	private View.OnClickListener tab1Listener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onTab1Click(p1);
		}
	};
	private View.OnClickListener tab0Listener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onTab0Click(p1);
		}
	};
	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {
			onSearchClick(p1);
		}
	};
	private TextView.OnEditorActionListener searchEditorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView p1, int p2, KeyEvent p3) {
			return onSearchEditorAction(p1, p2, p3);
		}
	};

	/**
	 * Runs the wiring against this activity's own view tree, which is why the layout argument is
	 * null.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View layout) {
		((EditText) findViewById(act, layout, R.id.bjk1)).setOnEditorActionListener(searchEditorActionListener);
		((LinearLayout) findViewById(act, layout, R.id.xxbj6)).setOnClickListener(searchClickListener);
		((LinearLayout) findViewById(act, layout, R.id.xxbj8)).setOnClickListener(tab0Listener);
		((LinearLayout) findViewById(act, layout, R.id.xxbj9)).setOnClickListener(tab1Listener);
		((LinearLayout) findViewById(act, layout, R.id.xxbj11)).setOnClickListener(tab2Listener);
		((LinearLayout) findViewById(act, layout, R.id.xxbj12)).setOnClickListener(tab3Listener);
		((TextView) findViewById(act, layout, R.id.wb8)).setOnClickListener(clearHistoryListener);
		Button button = (Button) findViewById(act, layout, R.id.an1);
		// Called last, after all listeners are attached, so the layout setup finds the views
		// already wired.
		__layoutIsLoaded(act, layout);
	}
	/**
	 * Only IME_NULL, which the Enter key sends, starts a search. The method always returns false,
	 * so the editor also handles the event itself.
	 */
	private boolean onSearchEditorAction(TextView p1, int actionId, KeyEvent p3) {
		if (actionId == EditorInfo.IME_NULL) {
			WaitDialog.show("加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
					@Override
					public boolean onBackPressed(WaitDialog waitDialog) {
						WaitDialog.dismiss();
						return false;
					}
				});

			String bjknr = st.bjk(R.id.bjk1).zf();

			if (zf.dy(bjknr, "")) {
				gj.ts("请输入搜索内容");
				WaitDialog.dismiss();
			} else {
				xt.ycxnjp();
				st.xxbj(R.id.xxbj3).kjd("8");
				try {
					String ss3 = "$ssls/" + bjknr + ".txt";
					if (isHistoryFileName(bjknr) && !wj.cz(ss3)) {
						wj.xrwb(ss3, "1");
					}
				} catch (Throwable s) {
				}

				ClassicsFooter Footer = new ClassicsFooter(lei);
				Footer.setSpinnerStyle(SpinnerStyle.Scale);
				Footer.setPrimaryColors(android.graphics.Color.parseColor("#FF000000"), android.graphics.Color.parseColor("#FF000000"));
				sl.setRefreshFooter(Footer);
				sl.setRefreshHeader(new ClassicsHeader(lei));
				sl.setEnableAutoLoadMore(true);
				sl.autoRefresh();
				sl.setEnableAutoLoadMore(true);
				sl.setEnableAutoLoadMore(true);
				sl.setEnableRefresh(true);
				sl.setDisableContentWhenRefresh(true);
				sl.setDisableContentWhenLoading(true);
				// These listeners capture this call's bjknr, not lisssuo, so refresh and load-more
				// keep using this term until a later search installs new listeners.
				sl.setOnRefreshListener(new OnRefreshListener() {
						@Override
						public void onRefresh(RefreshLayout p1) {
							ppspq2.sc();
							page = 1;
							index(ppspq2, 1, lei, bjknr);
						}
					});
				sl.setOnLoadMoreListener(new OnLoadMoreListener() {

						@Override
						public void onLoadMore(RefreshLayout p1) {
							index(ppspq2, 2, lei, bjknr);
						}
					});
			}
		}
		return false;
	}

	/**
	 * Does the same as the editor action, but for a tap on the search button.
	 */
	private void onSearchClick(View p1) {
		WaitDialog.show("加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
				@Override
				public boolean onBackPressed(WaitDialog waitDialog) {
					WaitDialog.dismiss();
					return false;
				}
			});

		String bjknr = st.bjk(R.id.bjk1).zf();

		if (zf.dy(bjknr, "")) {
			gj.ts("请输入搜索内容");
			WaitDialog.dismiss();
		} else {
			xt.ycxnjp();
			st.xxbj(R.id.xxbj3).kjd("8");
			try {
				String ss3 = "$ssls/" + bjknr + ".txt";
				if (isHistoryFileName(bjknr) && !wj.cz(ss3)) {
					wj.xrwb(ss3, "1");
				}
			} catch (Throwable s) {
			}

			ClassicsFooter Footer = new ClassicsFooter(lei);
			Footer.setSpinnerStyle(SpinnerStyle.Scale);
			Footer.setPrimaryColors(android.graphics.Color.parseColor("#FF000000"), android.graphics.Color.parseColor("#FF000000"));
			sl.setRefreshFooter(Footer);
			sl.setRefreshHeader(new ClassicsHeader(lei));
			sl.setEnableAutoLoadMore(true);
			sl.autoRefresh();
			sl.setEnableAutoLoadMore(true);
			sl.setEnableAutoLoadMore(true);
			sl.setEnableRefresh(true);
			sl.setDisableContentWhenRefresh(true);
			sl.setDisableContentWhenLoading(true);
			sl.setOnRefreshListener(new OnRefreshListener() {
					@Override
					public void onRefresh(RefreshLayout p1) {
						ppspq2.sc();
						page = 1;
						index(ppspq2, 1, lei, bjknr);
					}
				});
			sl.setOnLoadMoreListener(new OnLoadMoreListener() {

					@Override
					public void onLoadMore(RefreshLayout p1) {
						index(ppspq2, 2, lei, bjknr);
					}
				});
		}
	}

	/**
	 * Tab 0 marks tx2 as selected, tab 1 marks tx3, tab 2 marks tx4 and tab 3 marks tx5. Each
	 * handler also clears the other three.
	 */
	private void onTab0Click(View p1) {
		st.tx(R.id.tx4).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx5).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx2).tx(R.mipmap.ic_selected_label);
		st.tx(R.id.tx3).tx(R.mipmap.ic_unselected_label);
		ssuolx = 0;
	}

	private void onTab1Click(View p1) {
		st.tx(R.id.tx5).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx3).tx(R.mipmap.ic_selected_label);
		st.tx(R.id.tx4).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx2).tx(R.mipmap.ic_unselected_label);
		ssuolx = 1;
	}

	private void onTab2Click(View p1) {
		st.tx(R.id.tx5).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx2).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx3).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx4).tx(R.mipmap.ic_selected_label);
		ssuolx = 2;
	}

	private void onTab3Click(View p1) {
		st.tx(R.id.tx2).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx3).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx4).tx(R.mipmap.ic_unselected_label);
		st.tx(R.id.tx5).tx(R.mipmap.ic_selected_label);
		ssuolx = 3;
	}

	/**
	 * Asks for confirmation first. Confirming removes every entry listed under "$ssls/" and then
	 * shows a success toast; cancelling does nothing. The chips already on screen stay until the
	 * list is rebuilt.
	 */
	private void onClearHistoryClick(View p1) {
		st.tc(null, "", "清空搜索历史", "立即清空", "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
					try {
						gj.xc(new Thread() {
								@Override
								public void run() {
									wj wj1 = wj;
									for (Object obj:wj1.lb("$ssls/", false)) {
										wj.sc((String)obj);
									}
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												gj.ts("清空搜索历史记录成功");
											}
										});
								}
							});
					} catch (Throwable e) {
						gj.ts("没有历史记录");
					}
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
				}
			});
	}

}
