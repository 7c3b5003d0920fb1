/*
 * Shows one downloadable source package: values returned by sj.hqtz fill a header and a two-page
 * pager (details and comments), and Glide loads images from URLs built on the value read from
 * "$Appurl.txt". The download button is driven by state shared between onCreate, onDownloadClick
 * and the download callbacks. appzt says a usable .iApp file already sits in the download folder,
 * and 状态 marks a running download, so a tap either opens that file with an ACTION_VIEW intent or
 * starts a DownloadView/dow download. The comments page pages through a JSON endpoint, with
 * apppage carried between refresh, load-more and apphqff. Listener wiring runs right after
 * setContentView so the views it looks up already exist.
 */
package com.ixteria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltano.downloadprogress.widget.DownloadView;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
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
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

import xz.dow;

public class iappyingyongxiangqing extends iActivity {

	/**
	 * Download state text: set to "正在下载" when a download starts, "下载完成" on success and back to
	 * "开始下载" on failure; the download thread returns early while it reads "正在下载".
	 */
	public String 状态="开始下载";
	/**
	 * True when the local .iApp file contains an AndroidManifest.xml entry or a download has just
	 * finished; onDownloadClick then opens the file instead of downloading.
	 */
	public boolean appzt=false;
	/**
	 * uid is checked against "", "no" and null both to hide xdbj9 and to gate onUserClick; url is
	 * the full download URL built in onCreate and copied into 下载链接 before downloading.
	 */
	public String uid="",url="",下载链接,下载路径;

	/**
	 * Next comment page to request; refresh resets it to 1 and each successful load adds one.
	 */
	public int apppage=1;
	public SmartRefreshLayout appsl;

	public DownloadView button;
	public v7lb.UserAdapter v7lbspq;

	/**
	 * Both names hold the activity so code inside anonymous classes (Glide.with, FileProvider,
	 * startActivity) can reach it where this would name the inner class.
	 */
	public final iappyingyongxiangqing lei=this;
	public final iappyingyongxiangqing 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iappyingyongxiangqing);_$_viewAutomaticSettingEvent();
		// pages[0] is the details page and pages[1] the comments page, matching the order of the
		// titles array below.
		hdct adapter=st.hdct(R.id.hdct1);
		View[] pages=adapter.jm(new Class[]{iappapp1.class,iappapp2.class}, new int[]{R.layout.iappapp1,R.layout.iappapp2});
		
		MagicIndicator indicator=st.st(R.id.v2);
		String[] titles={"详情", "评论"};
		db.xg11(indicator,adapter.st,titles,this);

   
	
	
		sj.hqtz("appid");
		String categoryTag=sj.hqtz("category_tag");
		String appName=sj.hqtz("app_name");
		String packageName=sj.hqtz("app_package_name");
		String appSize=sj.hqtz("app_size");
		String appVersion=sj.hqtz("app_version");
		String releaseTime=sj.hqtz("release_time");
		String appDeveloper=sj.hqtz("app_developer");
		String appIntroduction=sj.hqtz("app_introduction");
		String appDescription=sj.hqtz("app_description");
		String appDownloadLink=sj.hqtz("app_download_link");
		// Same pattern as every image URL below: base value + "/iapp/" + the relative path, e.g.
		// link "x/y.iApp" gives base + "/iapp/x/y.iApp".
		url=wj.dqwb("$Appurl.txt")+"/iapp/"+appDownloadLink;

		sj.hqtz("category_id");
		uid=sj.hqtz("uid");

		sj.hqtz("pass");
		
		String screenshot1=sj.hqtz("screenshot1");
		String screenshot2=sj.hqtz("screenshot2");
		String screenshot3=sj.hqtz("screenshot3");
		String screenshot4=sj.hqtz("screenshot4");
		sj.hqtz("screenshot5");

		String iconApp=sj.hqtz("icon");
		String downloadNum=sj.hqtz("download_num");
		String categoryName=sj.hqtz("category_name");


		// Only "1" to "4" map to a tag; any other value, including null, keeps the "原创" default,
		// e.g. "3" gives "国际" and "7" stays "原创".
		String apptags="原创";
		if (zf.dy(categoryTag,"1")){
			apptags="原创";
		}else if (zf.dy(categoryTag,"2")){
			apptags="搬运";
		}else if (zf.dy(categoryTag,"3")){
			apptags="国际";
		}else if (zf.dy(categoryTag,"4")){
			apptags="内测";
		}




		// Uses the raw description, not the converted one, so an empty or null description calls
		// kjd("8") on kp3.
		if (zf.dy(appDescription,null)||zf.dy(appDescription, "")){
			st.kp(pages[0],R.id.kp3).kjd("8");
		}

		// A screenshot slot equal to the first screenshot gets kjd("8"); Glide below still loads
		// into it.
		if (zf.dy(screenshot1, screenshot2)){
			st.tx(pages[0], R.id.tx7).kjd("8");
		}
		if (zf.dy(screenshot1, screenshot3)){
			st.tx(pages[0], R.id.tx8).kjd("8");
		}
		if (zf.dy(screenshot1, screenshot4)){
			st.tx(pages[0], R.id.tx10).kjd("8");
		}
		button=st.st(R.id.v1v);
		st.xxbj(R.id.xxbj1);
		// The converted strings feed zfhtml, while the raw values were used for the emptiness
		// check above.
		String appIntroductions= zf.th(appIntroduction,"\n","<br>");
		String appDescriptions= zf.th(appDescription,"\n","<br>");
		Glide.with(lei)
			.load(wj.dqwb("$Appurl.txt") + "/iapp/" + iconApp)
			.thumbnail(0.2f)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(st.tx(R.id.tx4).st);
		Glide.with(lei)
			.load(wj.dqwb("$Appurl.txt") + "/iapp/" + screenshot1)
			.thumbnail(0.2f)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(st.tx(R.id.tx1).st);
		Glide.with(lei)
			.load(wj.dqwb("$Appurl.txt") + "/iapp/" + screenshot1)
			.thumbnail(0.2f)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(st.tx(pages[0],R.id.tx6).st);
		Glide.with(lei)
			.load(wj.dqwb("$Appurl.txt") + "/iapp/" + screenshot2)
			.thumbnail(0.2f)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(st.tx(pages[0],R.id.tx7).st);
		Glide.with(lei)
			.load(wj.dqwb("$Appurl.txt") + "/iapp/" + screenshot3)
			.thumbnail(0.2f)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(st.tx(pages[0],R.id.tx8).st);
		Glide.with(lei)
			.load(wj.dqwb("$Appurl.txt") + "/iapp/" + screenshot4)
			.thumbnail(0.2f)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(st.tx(pages[0],R.id.tx10).st);


		st.wb(R.id.wb3).zf(downloadNum);
		st.wb(R.id.wb2).zf(appName);
		st.wb(R.id.wb5).zf("源码大小："+appSize+"  版本("+appVersion+")");
		st.wb(R.id.wb6).zf("源码发布者："+appDeveloper);
		st.wb(pages[0],R.id.wb9).zfhtml(appDescriptions);
		st.wb(pages[0],R.id.wb3).zf(packageName+" "+releaseTime);
		if (zf.dy(categoryName,null)){
			st.wb(R.id.fl).zf("未知");
		}else{
			st.wb(R.id.fl).zf(categoryName);
		}
		st.wb(R.id.lb).zf(apptags);
		st.wb(pages[0],R.id.wb4).zfhtml(appIntroductions);
		findViewById(R.id.xxbj4).setElevation(10);


		View bjk1=findViewById(R.id.xxbj5);
		bjk1.setElevation(10);
		// Pill shape: radius 100 with a 5 px white stroke over the teal fill.
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(Color.parseColor("#28afbe"));
		gradientDrawable.setCornerRadius(100);
		gradientDrawable.setStroke(5, Color.parseColor("#ffffff"));
		bjk1.setBackground(gradientDrawable);


		
		// Target file for this package; appName is part of the path, so isInDownloadDir must
		// confirm the resolved path stays inside the download folder before any use.
		String apppath1=("/storage/emulated/0/沐享社区/Download/"+appName+".iApp");
		wb xzwb11= st.wb(R.id.xzwb1);
	// Opening the file as a zip tells a finished package (it has AndroidManifest.xml) from a
	// partial or non-zip file, which throws IOException and leaves the "恢复下载" label with appzt
	// false.
	if(isInDownloadDir(apppath1)&&wj.cz(apppath1)){

			try{
				File f=new File(apppath1);
				ZipFile zipFile = new ZipFile(f);
				if(zipFile.getEntry("AndroidManifest.xml")!=null){
					xzwb11.zf("导入源码");
					appzt=true;
				}
				else{
					xzwb11.zf("恢复下载");
					appzt=false;
				}
				zipFile.close();
			}
			catch(IOException e){
				xzwb11.zf("恢复下载");
				appzt=false;
			}
		}

		if(zf.dy(uid,"")||zf.dy(uid,"no")||zf.dy(uid,null)){
			st.xdbj(R.id.xdbj9).kjd("8");
		}



		v7lbspq=st.v7lb(pages[1], R.id.v7lb1).v7lbspq(apppinglunlist.class, R.layout.apppinglunlist, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(v7lb.UserAdapter v7Adapter, int index, View itemView) {
					// The negative keys read here are the ones apphqff stores per item: -1 avatar
					// URL, -2 level, -3 sex, -11 background colour.
					sj.lb lb= sj.lb(itemView);
					String appavatar= String.valueOf(lb.lbcfsj(-1));
					// Integer.parseInt throws NumberFormatException if the server sent a
					// non-numeric or null lv or sex, since String.valueOf(null) yields "null".
					int gradcale = Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
					int sexint = Integer.parseInt(String.valueOf(lb.lbcfsj(-3)));
					String bjys = String.valueOf(lb.lbcfsj(-11));
					lb.lbcfsj(-66);
					kp kp1= st.kp(itemView, R.id.kp2);
					kp kp3= st.kp(itemView, R.id.kp10);
					tx tx11= st.tx(itemView, R.id.tx9);

					
					// String.valueOf turns a missing ysdm into the text "null", which is why that
					// string is tested alongside "" before falling back to "#ef6d11".
					if(zf.dy(bjys,"null")||zf.dy(bjys,"")){
						kp1.kpbjys("#ef6d11");
					}
					else{
						kp1.kpbjys(bjys);
					}
					if(sexint==1){
						tx11.tx(R.mipmap.nan_icon3);
						kp3.kjd("0");
						kp3.kpbjys("#333333");

					}
					else if(sexint==2){
						tx11.tx(R.mipmap.nv_icon3);
						kp3.kjd("0");
						kp3.kpbjys("#EB4F46");

					}
					else{
						kp3.kjd("8");
					}

					// Levels above 9 share the level-9 icon: level 12 gives "@ic_lv9.png", level 3
					// gives "@ic_lv3.png".
					if (gradcale > 9) {
						st.tx(itemView, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String grad = "@ic_lv" + gradcale + ".png";

						st.tx(itemView, R.id.tx10).tx(grad);

					}


					 Glide.with(itemView)
						.load(appavatar)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(itemView,R.id.tx1).st);
				}
			});

  appsl=st.st(pages[1], R.id.v1);

		ClassicsFooter footer = new ClassicsFooter(this);
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		appsl.setRefreshFooter(footer);
		appsl.setRefreshHeader(new ClassicsHeader(this));
		appsl.setEnableAutoLoadMore(true);
		// autoRefresh fires the refresh listener below, so the first comment page loads without
		// user action.
		appsl.autoRefresh();// 自动刷新
		appsl.setEnableNestedScroll(true);
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableAutoLoadMore(true);//开启自动加载功能
		appsl.setEnableRefresh(true);//开启刷新功能
		appsl.setEnableOverScrollDrag(true);
		appsl.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(final RefreshLayout refreshLayout) {
					// Refresh starts over from page 1; load-more requests whatever apppage the
					// last successful load left.
					v7lbspq.sc();
					
					apppage=1;
					apphqff(apppage);
					



				}
			});
//加载刷新
		appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(final RefreshLayout refreshLayout) {
					
					apphqff(apppage);

				}
			});
	
	
	
	} 

	/**
	 * DialogX.init and its global MaterialStyle are set here, before any PopMenu.show from
	 * onMenuClick; xfxx gets a pill background with radius 100 and no visible stroke.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View parent){

		xt.pm().ztl("#00000000",1);
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();
		
		View bjk1 = st.xxbj(R.id.xfxx).st;
		bjk1.setElevation(20);
		GradientDrawable gradientDrawable1 = new GradientDrawable();
		gradientDrawable1.setColor(Color.parseColor("#15bfb2"));
		gradientDrawable1.setCornerRadius(100);
		gradientDrawable1.setStroke(0, Color.parseColor("#ffffff"));
		bjk1.setBackground(gradientDrawable1);
		
	}
	/**
	 * One method serves both refresh and load-more, so both finishLoadMore and finishRefresh are
	 * called on every outcome. The request URL takes its page number from the apppage field.
	 */
	public  void apphqff(final int page) {
		final String appid=sj.hqtz("appid");
		gj.xc(new Thread() {
				public void run() {
					String posturl=wj.dqwb("$Appurl.txt")+"/api/hqpostapp.html?app_id="+appid+"&page="+apppage;
					String text=wl.hq(posturl,"","utf-8",null,true);
					try{
						zf.json json=zf.json(text);
						JSONObject jsonObject=json.json;
						gj.sc(jsonObject);
						JSONArray list=json.dxlb(jsonObject,"list");
					
						int length=json.cd(list);
						// Walks the list from its last index down to 0, e.g. length 3 adds items
						// 2, 1, 0, so rows are added in reverse server order.
						while(length>0){
							length--;
							JSONObject jo=json.dx(list,length);

							Object content = json.hq(jo, "content");
							json.hq(jo, "uid");
							Object lv = json.hq(jo, "lv");
							Object sex = json.hq(jo, "sex");
							Object gname = json.hq(jo, "gname");
							Object ysdm = json.hq(jo, "ysdm");
							Object device_name = json.hq(jo, "device_name");
							Object user = json.hq(jo, "user");
							Object comment_time = json.hq(jo, "comment_time");
							Object avatar = json.hq(jo, "avatar");



							// ids and values pair by position: negative keys carry data for
							// getView, positive ones are view ids; the avatar URL uses base + "/"
							// without "/iapp/", and content gets an "(html)" prefix.
							int[] ids=new int[]{-11,R.id.wb5,-1,-2,-3,R.id.wb3,R.id.wb4,R.id.wb1,R.id.wb9};
							final Object[] values=new Object[]{ysdm,gname,wj.dqwb("$Appurl.txt")+"/"+avatar,lv,sex,user,device_name,"(html)"+content,comment_time};
							v7lbspq.j(ids,values);
			
						}
						
						gj.jmxc(new Runnable(){

								@Override
								public void run(){
									

									v7lbspq.sx();
									// Advances only after a page parsed without error, even if its
									// list was empty.
									apppage++;




									appsl.finishLoadMore();
									appsl.finishRefresh();






								}
							});

					}catch(final Throwable e){
						gj.sc(e);
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									appsl.finishLoadMore();
									appsl.finishRefresh();
									gj.ts("服务器连接失败");
								}
							});
					}



				}
			});
		
	}
	/**
	 * position is the PopMenu index: only 1 ("评论") acts, passing appid, icon and app name under
	 * the keys appid, icon, name to gj.tz with "yingyongpinglun"; "评分" and "取消" do nothing.
	 */
	public void postcz(int position) {

		if(position==1){

		String appname=sj.hqtz("app_name");
		String apptx=sj.hqtz("icon");
		String appid=sj.hqtz("appid");

		String [] ztw={"appid","icon","name"};
		String [] qqw={appid,apptx,appname};
		gj.tz("yingyongpinglun",ztw,qqw);
		}
	}
	/**
	 * These listener fields are attached to their views in _$_viewAutomaticSettingEvent.
	 */
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onBackClick(view);
		}
	};

	private View.OnClickListener userClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onUserClick(view);
		}
	};

	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onDownloadClick(view);
		}
	};

	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onMenuClick(view);
		}
	};

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override public void onPageScrolled(int p1, float p2, int p3) {
			handlePageScrolled(p1, p2, p3);
		}
		@Override public void onPageSelected(int p1) {
			handlePageSelected(p1);
		}
		@Override public void onPageScrollStateChanged(int p1) {
			handlePageScrollStateChanged(p1);
		}
	};

	private void onBackClick(View view) {
		gj.gb();
	}
	private void onUserClick(View view) {
		// Same validity rule as in onCreate: an empty, "no" or null uid means no profile to fetch.
		if(!zf.dy(uid,"")&&!zf.dy(uid,"no")&&!zf.dy(uid,null)){
		gj.xc(new Thread(){
			@Override
				public void run(){
					try{
						String posturl= wj.dqwb("$Appurl.txt")+"/api/uidzuser.html?uid="+uid;
						String html= wl.hq(posturl,"utf-8");
						if(!zf.dy(html,null)&&!(zf.dy(html,""))){
							// index.user is assigned before gj.tz("chakanziliao") is called; an
							// empty or null reply shows a failure message instead.
							index.user=html;
							gj.tz("chakanziliao");
							}
						else{
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										gj.ts("获取资料，失败请稍候再试");
									}
								});
							
						}
					}catch(final Throwable e){
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									gj.ts("服务器连接失败");
								}
							});
					}
				}
			});
			} else{

			gj.ts("开发者没有入驻本社区,无法查看资料");

			}
	}
	
	private void onDownloadClick(View view) {

		String appName=sj.hqtz("app_name");
		sj.hqtz("appid");
		String apppath1=("/storage/emulated/0/沐享社区/Download/"+appName+".iApp");
		wb xzwb11= st.wb(R.id.xzwb1);
		sj.hqtz("pass");
		xxbj xxbj999= st.xxbj(R.id.xzzd);
		// Parsed before the path check, so a non-numeric download_num throws before anything else
		// runs; the value is captured once and used for the count shown after a download.
		int appnum=Integer.parseInt(sj.hqtz("download_num"));
		wb wb3= st.wb(R.id.wb3);
		if(!isInDownloadDir(apppath1)){
			return;
		}
	 

	// An existing file alone is not enough: appzt must also be true, so a partial file is
	// downloaded again.
	if(wj.cz(apppath1)&&appzt==true){
			xxbj999.kjd("0");
			st.wb(R.id.xzwb1).zf("导入源码");


		try{
			File file=new File(apppath1);
			
			Intent intent=new Intent(Intent.ACTION_VIEW);
		
			Uri uri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 判断版本大于等于7.0
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				uri = FileProvider.getUriForFile(lei, "com.iapp.app.myFileProvider", file);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				uri = Uri.fromFile(file);
			}
			intent.setDataAndType(uri, "iApp");
			lei.startActivity(intent);
			}catch(Throwable e){
					gj.sc(e);
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								gj.ts("项目储存位置"+apppath1);

								}
						});
				}
		}
		else {
			gj.xc(new Thread(){
					@Override
					public void run(){
						if (zf.cz(状态,"正在下载")) {							
							return;	}
						try{
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										xxbj999.kjd("0");
										st.wb(R.id.xzwb1).zf("等待下载中");

									}
								});
							下载链接 = url;

							// With no usable URL, control passes to gj.tz("llq") with url and pass
							// instead of downloading.
							if(zf.dy(url,false)||zf.dy(下载链接, "")||zf.dy(下载链接, null)||zf.dy(下载链接, null)){
								
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											xxbj999.kjd("0");
											xzwb11.zf("Download");
									
											String pass1=sj.hqtz("pass");
											String[] tz={"url","pass"};
											String[] cs={url,pass1};

											gj.tz("llq",tz,cs);
											
											
											
										}
									});
									
								
							}
							else{






								gj.jmxc(new Runnable(){
										@Override
										public void run(){
									
											xxbj999.kjd("8");
											// 状态 is set here, just before the download starts,
											// which is what the early return at the top of this
											// thread checks.
											状态="正在下载";
											button.start(new DownloadView.OnCompleteListener() {
													@Override
													public void startComplete() {


														dow dow1 = new dow();

														dow1.setondow(new dow.ondow() {
																@Override
																public void dowing(int fileBytes, int downedBytes) {


																	try {
																	
																		// The double cast avoids integer division, which
																		// would show 0 until the end: 512 of 2048 bytes
																		// gives 0.25 × 100 = 25 %.
																		button.setProgress((int)((double)downedBytes/fileBytes*100));
																		button.setText((int)((double)downedBytes/fileBytes*100)+"%");


																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																}

																@Override
																public void dowok(String dow1) {

																	// Success shows appnum + 1 (41 becomes 42) and sets
																	// appzt so the next tap opens the file; any other
																	// result resets the state so the next tap downloads
																	// again.
																	if(dow1 == "下载完成"){
																		
																		int newNum = appnum + 1;
																		wb3.zf(newNum);
																		appzt = true;
																		状态 = "下载完成";

																	
																		xxbj999.kjd("0");
																		xzwb11.zf("导入源码");



																	
																	}else{
																		appzt = false;
																		状态 = "开始下载";
																		xxbj999.kjd("8");
																		xzwb11.zf("Download");
																		
																	}

																}

															});
														dow1.dowmFile(下载链接, apppath1);
														

													}
												});}});}
						}catch(final Throwable e){
							// On failure the button is shown again with the "Download" label so
							// the user can retry.
							gj.sc(e);
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										xxbj999.kjd("0");
										st.wb(R.id.xzwb1).zf("Download");
										String pass=sj.hqtz("pass");
										String[] tz={"url","pass"};
										String[] cs={url,pass};

									}
								});
						}
					}
					
					
				});

		}





	}

	/**
	 * Resolves both paths canonically so "..", "." and symlinks cannot escape the folder: appName
	 * "../x" resolves outside the folder and returns false. Adding the separator stops a sibling
	 * such as "Download2" from matching the prefix. A path that cannot be resolved also returns
	 * false.
	 */
	private static boolean isInDownloadDir(String path) {
		try{
			String base=new File("/storage/emulated/0/沐享社区/Download").getCanonicalPath();
			String target=new File(path).getCanonicalPath();
			return target.startsWith(base+File.separator);
		}catch(IOException e){
			return false;
		}
	}

	private void onMenuClick(View view) {
		PopMenu.show(view, new CharSequence[]{"评分", "评论", "取消"})
			.setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>(){

				@Override
				public boolean onClick(PopMenu dialog, CharSequence text, int index) {
					postcz(index);
					return false;
				}
			});
	}

	

	/**
	 * Swaps two views: page 0 (详情) passes "0" to xdbj99 and "8" to xfxx, and every other page
	 * passes the reverse.
	 */
	private void handlePageSelected(int position) {
		if(position==0){
			st.xdbj(R.id.xdbj99).kjd("0");
			st.xxbj(R.id.xfxx).kjd("8");
		}
		else{
			st.xdbj(R.id.xdbj99).kjd("8");
			st.xxbj(R.id.xfxx).kjd("0");
		}
	}

	private void handlePageScrollStateChanged(int state) {
	}

	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Runs from onCreate after setContentView; the two-argument form attaches all listeners and
	 * then calls __layoutIsLoaded last.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		((ImageView) findViewById(activity, parent, R.id.tx2)).setOnClickListener(backClickListener);
		((ImageView) findViewById(activity, parent, R.id.tx3)).setOnClickListener(userClickListener);
		TextView wb3View = (TextView) findViewById(activity, parent, R.id.wb3);
		LinearLayout xxbj4View = (LinearLayout) findViewById(activity, parent, R.id.xxbj4);
		MagicIndicator indicator = (MagicIndicator) findViewById(activity, parent, R.id.v2);
		LinearLayout xxbj999View = (LinearLayout) findViewById(activity, parent, R.id.xxbj999);
		((ViewPager) findViewById(activity, parent, R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
		((DownloadView) findViewById(activity, parent, R.id.v1v)).setOnClickListener(downloadClickListener);
		LinearLayout xzzdView = (LinearLayout) findViewById(activity, parent, R.id.xzzd);
		LinearLayout xfxxView = (LinearLayout) findViewById(activity, parent, R.id.xfxx);
		((RelativeLayout) findViewById(activity, parent, R.id.xdbj1)).setOnClickListener(menuClickListener);
		__layoutIsLoaded(activity,parent);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
