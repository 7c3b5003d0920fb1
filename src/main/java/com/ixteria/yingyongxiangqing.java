/*
 * Shows one app's detail screen with two swipeable pages, 详情 and 评论, filled from values read with
 * sj.hqtz in onCreate, and drives the in-app APK download. onCreate builds the pages, loads images
 * with Glide and sets up a SmartRefreshLayout. Its refresh and load-more callbacks call apphqff,
 * which fetches comment pages on a worker thread and hands rows to the v7lb adapter on the UI
 * thread. The two popups route through cd and postcz, and cd's manage menu fans out to xzlx, xgfl,
 * xgbq and tzff, each of which confirms first and then posts to a path under the base read from
 * $Appurl.txt. Shared fields carry state between these callbacks: apppage for paging, bqii and idd
 * for menu choices, and appzt, 状态 and 下载链接 for the download button.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ShareCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltano.downloadprogress.widget.DownloadView;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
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
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

import xz.dow;

public class yingyongxiangqing extends iActivity {
//此处开始属性代码
public SmartRefreshLayout appsl;
/**
 * Download button taken from R.id.v1v in onCreate; its start animation begins the file transfer,
 * and dowing writes progress into it.
 */
public DownloadView  button;

public int ii;
/**
 * Row picked in the 标签更改 menu; xgbq turns it into category_tag by adding 1.
 */
public int bqii;

/**
 * Row picked in the 分类更改 menu, used to look up the matching id in collectionid; it also seeds
 * setSelection for both the category and the tag menu.
 */
public int idd;

public v7lb.UserAdapter v7lbspq;
/**
 * Link taken from the server's url field in onDownloadClick; the in-app download starts only when
 * this is non-empty and the reply also carries zt.
 */
public String 下载链接;
/**
 * Download state text: set to 正在下载 when a transfer starts and checked at the top of the worker
 * thread in onDownloadClick, so a second tap returns early; dowok sets it to 下载完成 or back to 开始下载.
 */
public String 状态 = "开始下载";



public String 下载路径;
/**
 * True once the APK at the download path is judged complete, either by the manifest check in
 * onCreate or by a 下载完成 result in dowok; onDownloadClick then opens the file instead of
 * downloading it again.
 */
public boolean appzt = false;
/**
 * Developer uid from hqtz("uid"); the values "", "no" and null hide xdbj9 in onCreate and make
 * cd(0) show a toast instead of fetching a profile.
 */
public String uid = "";

/**
 * Set to app_download_link in onCreate; sent with the download request, and handed to the llq
 * screen whenever the in-app download is not used.
 */
public String url = "";

/**
 * Both lei and 类 refer to this activity; lei is passed to Glide.with, so those loads follow this
 * activity's lifecycle.
 */
public final yingyongxiangqing lei = this;
public final yingyongxiangqing 类 = this;

//此处结束属性代码
private void _$_viewAutomaticSettingEvent(){
// Called from onCreate right after setContentView, so every id below resolves in this activity's
// layout.
_$_viewAutomaticSettingEvent(this,null);
}
@Override
public void _$_viewAutomaticSettingEvent(Activity _ActivityObject,View _ViewObject){
// Only tx2, xdbj10, hdct1, v1v and xdbj1 get listeners here; __layoutIsLoaded runs last, after
// every listener is attached.
findViewById(_ActivityObject,_ViewObject,R.id.tx2).setOnClickListener(backClickListener);
findViewById(_ActivityObject,_ViewObject,R.id.xdbj3);
findViewById(_ActivityObject,_ViewObject,R.id.tx3);
RelativeLayout xdbj10=(RelativeLayout) findViewById(_ActivityObject,_ViewObject,R.id.xdbj10); 
xdbj10.setOnClickListener(moreMenuClickListener);
findViewById(_ActivityObject,_ViewObject,R.id.wb3);
findViewById(_ActivityObject,_ViewObject,R.id.xxbj4);
findViewById(_ActivityObject,_ViewObject,R.id.xxbj999);
ViewPager hdct1=(ViewPager) findViewById(_ActivityObject,_ViewObject,R.id.hdct1); 
hdct1.setOnPageChangeListener(pageChangeListener);
DownloadView v1v=(DownloadView) findViewById(_ActivityObject,_ViewObject,R.id.v1v); 
v1v.setOnClickListener(downloadClickListener);
findViewById(_ActivityObject,_ViewObject,R.id.xzzd);
findViewById(_ActivityObject,_ViewObject,R.id.xfxx);
RelativeLayout xdbj1=(RelativeLayout) findViewById(_ActivityObject,_ViewObject,R.id.xdbj1); 
xdbj1.setOnClickListener(commentMenuClickListener);
__layoutIsLoaded(_ActivityObject,_ViewObject);}
@Override
public void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
this.setContentView(R.layout.yingyongxiangqing);
_$_viewAutomaticSettingEvent();
// hdct1.jm builds the two pages from app1/app2 and their layouts; v[0] is the 详情 page and v[1] the
// 评论 page, matching the title order in s, and every later lookup that passes v[0] or v[1] targets
// those views.
hdct hdct1=st.hdct(R.id.hdct1);
View[] v=hdct1.jm(new Class<?>[]{app1.class,app2.class},new int[]{R.layout.app1,R.layout.app2});
MagicIndicator v2=st.st(R.id.v2);
String[] s=new String[]{"详情","评论"};
db.xg11(v2,hdct1.st,s,this);
sj.hqtz("appid");
String category_tag = sj.hqtz("category_tag");
String appname = sj.hqtz("app_name");
String app_package_name = sj.hqtz("app_package_name");
String app_size = sj.hqtz("app_size");
final String app_version = sj.hqtz("app_version");
String release_time = sj.hqtz("release_time");
String app_developer = sj.hqtz("app_developer");
String app_introduction = sj.hqtz("app_introduction");
String app_description = sj.hqtz("app_description");
final String app_download_link = sj.hqtz("app_download_link");
sj.hqtz("category_id");
uid = sj.hqtz("uid");
sj.hqtz("pass");
String screenshot1 = sj.hqtz("screenshot1");
String screenshot2 = sj.hqtz("screenshot2");
String screenshot3 = sj.hqtz("screenshot3");
String screenshot4 = sj.hqtz("screenshot4");
sj.hqtz("screenshot5");
String Icon = sj.hqtz("icon");
String downloadnum = sj.hqtz("download_num");
String category_name = sj.hqtz("category_name");
url=app_download_link;
// The tag starts as the raw text, then the first zf.dy check that returns true for 1 to 4 picks
// its label; when none does, 官方 is used, the same label as tag 1. xgbq sends tags in this same 1
// to 4 order, so menu row 1 (破解版) is stored as tag 2 and shown here as 破解.
String category = category_tag;
if(zf.dy(category_tag,"1")==true){
category="官方";
}else{
if(zf.dy(category_tag,"2")==true){
category="破解";
}else{
if(zf.dy(category_tag,"3")==true){
category="国际";
}else{
if(zf.dy(category_tag,"4")==true){
category="内测";
}else{
category="官方";
}}}}
// kp3 on the 详情 page gets kjd("8") when the zf.dy check against null or "" returns true.
if(zf.dy(app_description,null)==true||zf.dy(app_description,"")==true){
st.kp(v[0],R.id.kp3).kjd("8");}
// Screenshot slots tx7, tx8 and tx10 each get kjd("8") when zf.dy returns true for their
// screenshot against screenshot1; tx6 always keeps screenshot1.
if(zf.dy(screenshot1,screenshot2)==true){
st.tx(v[0],R.id.tx7).kjd("8");}
if(zf.dy(screenshot1,screenshot3)==true){
st.tx(v[0],R.id.tx8).kjd("8");}
if(zf.dy(screenshot1,screenshot4)==true){
st.tx(v[0],R.id.tx10).kjd("8");}
button = st.st(R.id.v1v);
st.xxbj(R.id.xxbj1);
final String content = zf.th(app_introduction, "\n", "<br>");
final String content1 = zf.th(app_description, "\n", "<br>");
// Every image URL is the text from $Appurl.txt, then /app/, then the stored file name.
// thumbnail(0.2f) first shows the image at a fifth of its size while the full one loads, and
// DiskCacheStrategy.ALL keeps both the source and the resized copy on disk.
Glide.with(lei)
.load(wj.dqwb("$Appurl.txt")+"/app/"+Icon)
.thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL)
.into(st.tx(R.id.tx4).st);
// screenshot1 is loaded twice: into tx1 in the activity's header and into tx6 on the 详情 page.
Glide.with(lei)
.load(wj.dqwb("$Appurl.txt")+"/app/"+screenshot1)
.thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL)
.into(st.tx(R.id.tx1).st);
Glide.with(lei)
.load(wj.dqwb("$Appurl.txt")+"/app/"+screenshot1)
.thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL)
.into(st.tx(v[0],R.id.tx6).st);
Glide.with(lei)
.load(wj.dqwb("$Appurl.txt")+"/app/"+screenshot2)
.thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL)
.into(st.tx(v[0],R.id.tx7).st);
Glide.with(lei)
.load(wj.dqwb("$Appurl.txt")+"/app/"+screenshot3)
.thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL)
.into(st.tx(v[0],R.id.tx8).st);
Glide.with(lei)
.load(wj.dqwb("$Appurl.txt")+"/app/"+screenshot4)
.thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL)
.into(st.tx(v[0],R.id.tx10).st);
st.wb(R.id.wb3).zf(downloadnum);
st.wb(R.id.wb2).zf(appname);
// Size and version share one line; e.g. size 12MB and version 2.1 give 应用大小：12MB  版本(2.1).
st.wb(R.id.wb5).zf("应用大小："+app_size+"  "+"版本("+app_version+")");
st.wb(R.id.wb6).zf("应用发布者："+app_developer);
st.wb(v[0],R.id.wb9).zfhtml(content1);
st.wb(v[0],R.id.wb3).zf(app_package_name+" "+release_time);
// Only the zf.dy check against null leads to 未知; in every other case category_name is passed on as
// given.
if(zf.dy(category_name,null)){
st.wb(R.id.fl).zf("未知");
}else{
st.wb(R.id.fl).zf(category_name);}
st.wb(R.id.lb).zf(category);
st.wb(v[0],R.id.wb4).zfhtml(content);
findViewById(R.id.xxbj4).setElevation(10f);
View xxbj5=findViewById(R.id.xxbj5);
xxbj5.setElevation(10f);
// xxbj5 gets a rounded shape with a 5 px white border; a corner radius of 100 px rounds the ends
// fully for any view up to 200 px tall.
GradientDrawable gradientDrawable = new GradientDrawable();
gradientDrawable.setColor(Color.parseColor("#28afbe"));
gradientDrawable.setCornerRadius(100);
gradientDrawable.setStroke(5,Color.parseColor("#ffffff"));
xxbj5.setBackground(gradientDrawable);
// The file name comes straight from appname, so inDownloadDir resolves the path before it is used;
// a name such as ../x would point outside the Download folder and is rejected.
String downloadPath="/storage/emulated/0/沐享社区/Download/" + appname + ".apk";
wb wb1=st.wb(R.id.xzwb1);
// Both checks must pass; when the file is absent the label keeps its layout text and appzt stays
// false, so the first tap downloads.
if(inDownloadDir(downloadPath)&&wj.cz(downloadPath)){
File file = new File(downloadPath);
try{
// 能读到AndroidManifest.xml说明安装包已完整下载
ZipFile zipFile = new ZipFile(file);
ZipEntry manifestEntry = zipFile.getEntry("AndroidManifest.xml");
if (manifestEntry != null){
wb1.zf("打开安装");
appzt=true;
}else{
wb1.zf("恢复下载");
appzt=false;
}
zipFile.close();
}catch(IOException e){
wb1.zf("恢复下载");
appzt=false;
}
}
// The same three uid values are tested again in cd(0) before a profile request.
if(zf.dy(uid,"")==true||zf.dy(uid,"no")==true||zf.dy(uid,null)==true){
st.xdbj(R.id.xdbj9).kjd("8");}
// Each comment row reads its data back by negative keys. These keys come from apphqff's box array,
// where -11, -1, -2 and -3 sit at the same positions as ysdm, the avatar URL, lv and sex in its
// obj array, so gsd here holds the ysdm value.
v7lbspq=st.v7lb(v[1],R.id.v7lb1)
.v7lbspq(apppinglunlist.class,R.layout.apppinglunlist,new v7lb.OnUserAdapterView(){
@Override 
public void getView(v7lb.UserAdapter adapter,int p1,View v){
	sj.lb	lbsj=sj.lb(v);
	String icon=String.valueOf(lbsj.lbcfsj(-1));
	// lv and xb go through Integer.parseInt, so a non-numeric stored value throws
	// NumberFormatException inside getView.
	int	lv=Integer.parseInt(String.valueOf(lbsj.lbcfsj(-2)));
	int	xb=Integer.parseInt(String.valueOf(lbsj.lbcfsj(-3)));
	String	gsd=String.valueOf(lbsj.lbcfsj(-11));
	lbsj.lbcfsj(-66);
	kp kpvv=st.kp(v,R.id.kp2);
	kp kpxb=st.kp(v,R.id.kp10);
	tx tx1=st.tx(v,R.id.tx9);	
	// When gsd is null or empty, kp2 is given #ef6d11 and kjd("8"); otherwise gsd itself is passed
	// to kpbjys and kp2 gets kjd("0").
	if(zf.dy(gsd,null)||zf.dy(gsd,"")){
		kpvv.kpbjys("#ef6d11");
		kpvv.kjd("8");}else{
		kpvv.kpbjys(gsd);
		kpvv.kjd("0");}
// Sex 1 and 2 each pick their mipmap icon and a color for kp10; any other number sets kp10 to "8"
// and leaves tx9 untouched.
if(xb==1){	tx1.tx(R.mipmap.nan_icon3);
	kpxb.kjd("0");
	kpxb.kpbjys("#333333");}else if(xb==2){
	tx1.tx(R.mipmap.nv_icon3);
		kpxb.kjd("0");
	kpxb.kpbjys("#EB4F46");}else{
	kpxb.kjd("8");}
   // Levels above 9 all use the level-9 image; e.g. lv 12 gives @ic_lv9.png, while lv 3 builds
   // @ic_lv3.png.
   if(lv>9){
	st.tx(v,R.id.tx10).tx("@ic_lv9.png");
}else{
	String kk="@ic_lv"+lv+".png";
	st.tx(v,R.id.tx10).tx(kk);
}
// Glide.with(v) ties this load to the row view; the avatar URL is used as stored because apphqff
// already prefixed it with the base URL.
Glide.with(v)
.load(icon)
.thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL)
.into(st.tx(v,R.id.tx1).st);
}
});
// The refresh layout belongs to the comment page, so it is looked up inside v[1].
appsl = st.st(v[1],R.id.v1);
ClassicsFooter mClassicsFooter;
mClassicsFooter = new ClassicsFooter(this);
mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
mClassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
appsl.setRefreshFooter(mClassicsFooter);
appsl.setRefreshHeader(new ClassicsHeader(this));
appsl.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
// autoRefresh is what loads the first comment page, through the onRefresh listener attached below.
appsl.autoRefresh();
appsl.setEnableNestedScroll(true);
appsl.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
appsl.setEnableAutoLoadMore(true);
appsl.setEnableRefresh(true);//是否启用下拉刷新功能
appsl.setEnableOverScrollDrag(true);//启用越过边界拉动（仿苹果效果）
appsl.setOnRefreshListener(new OnRefreshListener(){
@Override 
public void onRefresh(RefreshLayout l){
v7lbspq.sc();
apppage=1;
apphqff(apppage);
}
});

appsl.setOnLoadMoreListener(new OnLoadMoreListener(){
	@Override 
	public void onLoadMore(RefreshLayout r){
		// Load-more requests the current apppage, which the last successful load already advanced;
		// a failed load leaves it unchanged, so the same page is tried again.
		apphqff(apppage);
	}
	});
}
@Override 
public void __layoutIsLoaded(Activity _ActivityObject,final View _ViewObject){
// Runs at the end of _$_viewAutomaticSettingEvent. DialogX.init must run before any DialogX dialog
// on this screen is shown. globalStyle is static, so xzlx switching it to MIUIStyle affects later
// dialogs until this method sets MaterialStyle again.
xt.pm().ztl("#00000000",1);
DialogX.init(this);
DialogX.globalStyle = MaterialStyle.style();
xxbj xfxx=st.xxbj(R.id.xfxx);
View xfxxView=xfxx.st;
xfxxView.setElevation(20f);
GradientDrawable gradientDrawable = new GradientDrawable();
gradientDrawable.setColor(Color.parseColor("#15bfb2"));
gradientDrawable.setCornerRadius(100);
gradientDrawable.setStroke(0,Color.parseColor("#ffffff"));
xfxxView.setBackground(gradientDrawable);
}
//此处开始方法代码
public int apppage = 1;
/**
 * Handles manage-menu rows forwarded from cd: index 1 fetches categories and opens 分类更改, 2 opens
 * 标签更改, and 3 asks before delisting; id is the numeric appid.
 */
public void xzlx(final int index, final int id){
	if (index == 2)
	{
		ArrayList<CharSequence> listItems = new ArrayList<>();
		listItems.add("官方版");
		listItems.add("破解版");
		listItems.add("国际版");
		listItems.add("内测版");
		BottomMenu.show(listItems).setTitle("标签更改").setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>(){
			@Override
			public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean selected)
			{
				// This index belongs to the listener and hides the method's index; it is the row
				// picked in the menu.
				bqii=index;
			}
		}).setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>()
		{
			@Override
			public boolean onClick(BottomDialog dialog, View v){
				xgbq(bqii,id);
				return false;
			}
		}).setSelection(idd);
	}
	else if (index == 3){
		// Delisting posts app_id to /api/scwdapp under the base from $Appurl.txt, and only after
		// the 确定 button of the confirm dialog.
		final String url = wj.dqwb("$Appurl.txt") + "/api/scwdapp";
		final String[] po = new String[]{"app_id=" + id};
		st.tc(null, "操作提示", "是否下架，下架会删除记录", "确定", "取消", new DialogInterface.OnClickListener() { // 点击确定按钮触发
			@Override public void onClick(DialogInterface p1, int p2) {
				// The request runs on a worker thread through gj.xc, and every toast goes back
				// through gj.jmxc; when main.network_security() is true, no request is sent and
				// gj.tz("weihu") runs instead.
				gj.xc(new Thread() { @Override public void run(){
					if (main.network_security())
					{
						gj.jmxc(new Runnable() {@Override public void run(){ // 在UI线程执行
							gj.ts("请关闭VPN后重启APP");
						}
						});
						gj.tz("weihu"); }
					else{
						try {
							// Both timeout arguments are 20000. hq is passed to gj.sc, and the 成功
							// check picks between showing the reply and a fixed failure toast; a
							// thrown error is caught and shows no toast.
							final String hq = wl.hq(url, po, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
							gj.jmxc(new Runnable() {@Override public void run(){ // 在UI线程执行
								gj.sc(hq);
								if (zf.cz(hq, "成功"))
								{
									gj.ts(hq);
								}
								else{
									gj.ts("更换失败，请稍候再试"); }
							}
							}); }catch (Throwable e) { }
					} }}); }
		}, new DialogInterface.OnClickListener() { // 点击取消按钮触发
			@Override public void onClick(DialogInterface p1, int p2) {
			}
		});
	}
	else if(index == 1)
	{
		DialogX.globalStyle = MIUIStyle.style();
		// collection holds the names for the menu and collectionid the matching ids at the same
		// positions, so the picked row idd maps straight back to its category_id.
		final ArrayList collection = new ArrayList<>();
		final ArrayList<Object> collectionid = new ArrayList<>();

		gj.xc(new Thread() {@Override public void run(){
			if (main.network_security())
			{
				gj.jmxc(new Runnable() {@Override public void run(){ // 在UI线程执行
					gj.ts("请关闭VPN后重启APP");
				}
				});
				gj.tz("weihu"); }
			else{
				String url = wj.dqwb("$Appurl.txt")+"/app/flapp.php";
				String hq = wl.hq(url,"utf-8");
				zf.json jsonjx = zf.json(hq);
				JSONArray list = jsonjx.dxlb(jsonjx.json, "list");
				int cd = jsonjx.cd(list);
				// zt starts at -1 and is raised before each read, so the loop visits 0 to cd-1 in
				// order; e.g. cd 3 reads items 0, 1 and 2. An empty list skips the loop and the
				// menu opens empty.
				for (int zt = -1;cd > 0;){
					zt++;cd--;
					JSONObject js = jsonjx.dx(list, zt);
					jsonjx.hq(js, "id");
					Object categoryId = jsonjx.hq(js, "category_id");
					if (zf.dy(categoryId, 1) || zf.dy(categoryId, "1"))
					{
						String.valueOf(0);
					}
					Object category_name = jsonjx.hq(js, "category_name");
					collection.add(category_name);
					collectionid.add(categoryId);
				}
				// The menu is built on the UI thread only after the whole list has been read.
				gj.jmxc(new Runnable() {@Override public void run(){ // 在UI线程执行
					BottomMenu.show(collection).setTitle("分类更改").setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>(){
						@Override public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean selected){idd=index;}
					}).setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>(){
						// 确定 reads collectionid at idd; if no row was touched, idd keeps its
						// earlier value.
						@Override public boolean onClick(BottomDialog dialog, View v){Object categoryId = collectionid.get(idd);xgfl(categoryId, id);return false;}
					}).setSelection(idd);}});}}});}
}
		
	
/**
 * Asks for confirmation, then posts app_id and category_id to /api/xgflapp from a worker thread,
 * with the same VPN check, timeouts and 成功 handling as the delist path in xzlx.
 */
public void xgfl(final Object category_id, final int id){
	final String url = wj.dqwb("$Appurl.txt") + "/api/xgflapp"; final String[] po = new String[]{"app_id=" + id, "category_id=" + category_id}; st.tc(null, "操作提示", "是否更换应用分类", "确定", "取消", new DialogInterface.OnClickListener() {@Override public void onClick(DialogInterface p1, int p2) {gj.xc(new Thread() {@Override public void run(){if (main.network_security()){gj.jmxc(new Runnable() {@Override public void run(){ gj.ts("请关闭VPN后重启APP"); } });gj.tz("weihu"); }else{try {final String hq = wl.hq(url, po, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);gj.jmxc(new Runnable() {@Override public void run(){ gj.sc(hq);if (zf.cz(hq, "成功")){gj.ts(hq);}else{gj.ts("更换失败，请稍候再试"); } } }); }	catch (Throwable e) { }  } }}); } }, new DialogInterface.OnClickListener() {@Override public void onClick(DialogInterface p1, int p2) { } });}
/**
 * Serves 编辑应用: it fetches the icon to a fixed path under 沐享社区/app and then opens yingyongsgxxx
 * with the key and value arrays built in cd. When wl.xz returns 0 or 1, it goes straight to that
 * screen; for any other value, the ImageView's drawing cache is first passed to
 * txcz.saveBitmapFile.
 */
public void tzff(final String icon,final ImageView imageView,final String[]
		keyArray,final Object[] valueArray){
	gj.xc(new Thread() { @Override public void run(){
			final int xzzd = wl.xz(wj.dqwb("$Appurl.txt") + "/app/" + icon, "/storage/emulated/0/沐享社区/app/icon.png", true);
			if (xzzd == 0 || xzzd == 1) { 
				gj.tz("yingyongsgxxx", keyArray, valueArray);}else{
				imageView.buildDrawingCache(true);
					imageView.buildDrawingCache(); 
					txcz.saveBitmapFile(imageView.getDrawingCache(), "沐享社区"); 
					imageView.setDrawingCacheEnabled(false); 
					gj.tz("yingyongsgxxx", keyArray, valueArray); 
				}
			} 
		});
}
public void xgbq(final int i, final int id){
// The menu row is zero-based while tags start at 1: row 0 (官方版) sends category_tag=1 and row 3
// (内测版) sends 4, matching the labels chosen in onCreate.
int cd=i+1;
gj.sc(cd);
        final String url = wj.dqwb("$Appurl.txt") + "/api/xglbapp";final String[] po = new String[]{"app_id=" + id,"category_tag=" + cd};
st.tc(null, "操作提示", "是否更换应用标签", "确定", "取消", new DialogInterface.OnClickListener() { // 点击确定按钮触发
@Override public void onClick(DialogInterface p1, int p2) {
gj.xc(new Thread() { @Override public void run(){
						// Same flow as xgfl, except that the failure toast also appends the server
						// reply.
						if (main.network_security())
						{
							gj.jmxc(new Runnable() {@Override public void run(){ 
												// 在UI线程执行
														gj.ts("请关闭VPN后重启APP");
														} });
								gj.tz("weihu"); }
							else{
									try { final String hq = wl.hq(url, po, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
									gj.jmxc(new Runnable() {@Override public void run(){ // 在UI线程执行
														gj.sc(hq);
														if (zf.cz(hq, "成功")){
															gj.ts(hq);}
														else{ 
															gj.ts("更换失败，请稍候再试"+hq); } } }); } 
								catch (Throwable e) { } 
								} 
							}
				
				}); }
				}, new DialogInterface.OnClickListener() { // 点击取消按钮触发
		@Override public void onClick(DialogInterface p1, int p2) {
	}});
	}
/**
 * position is the row in the 查看开发者 / 分享APP / 管理应用 popup: 0 loads the developer's profile, 1
 * shares, and any other value opens the manage menu.
 */
public void cd(final int position){
	
		if(position==0){
		if (zf.dy(uid,"") || zf.dy(uid,"no") || zf.dy(uid,null))
		{gj.ts("开发者没有入驻本社区,无法查看资料");
		
		}else{
		gj.xc(new Thread(){
				 @Override
				 public void run(){
					 
					 try{
						 final String url = wj.dqwb("$Appurl.txt") + "/api/uidzuser.html?uid=" + uid;
						 // A null or empty reply shows a retry toast; otherwise the reply goes
						 // through zf.qctwkg into index.user before chakanziliao opens. Any thrown
						 // error shows 服务器连接失败.
						 String hq = wl.hq(url, "utf-8");
						 
						 
						 if (zf.dy(hq, null) || zf.dy(hq, ""))
						 {
							 gj.jmxc(new Runnable() {@Override public void run(){ 
							 gj.ts("获取资料，失败请稍候再试");
												 } });
						 }else{
					gj.sc(hq);
					index.user=zf.qctwkg(hq);
					gj.tz("chakanziliao");
					}}catch (Throwable e)
					{
						gj.jmxc(new Runnable() {@Override public void run(){ 
												// 在UI线程执行
												gj.ts("服务器连接失败");
												} });
					}
					}});}}
						else if(position==1){
							String yyzpappname = sj.hqtz("app_name");
						
							String yyzpappdescription = sj.hqtz("app_description");
							// The share text is the name, the description, a link built from the
							// base URL and appid, and a closing line, separated by blank lines; it
							// is both copied through xt.jqbxr and offered to share targets.
							String yyzpappurl =  wj.dqwb("$Appurl.txt") +"/jm/app?appid="+sj.hqtz("appid");
							String text = yyzpappname + "\n\n" + yyzpappdescription +"\n\n下载地址:"+ yyzpappurl +"\n\n来自沐享空间客户端";
							xt.jqbxr(text);
							gj.ts("已复制APP分享链接");
							
								Intent shareIntent = ShareCompat.IntentBuilder.from(this)
									.setType("text/plain")
								.setSubject("分享")
								.setText(text)
								.getIntent();
								shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								// A null result means no installed app accepts text/plain;
								// startActivity would otherwise throw ActivityNotFoundException.
								if (shareIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(shareIntent);
							} else {
							System.out.println("没有可用的应用程序来分享文本内容。");
						}
							
	}else
	{
		// appid is parsed to int for xzlx and the parallel arrays, so a non-numeric appid throws
		// here before the menu is shown.
		final int appid = Integer.parseInt(sj.hqtz("appid"));
		String category_tag = sj.hqtz("category_tag");
		String app_name = sj.hqtz("app_name");
		String app_package_name = sj.hqtz("app_package_name");
		String app_size = sj.hqtz("app_size");
		String app_version = sj.hqtz("app_version");
		String release_time = sj.hqtz("release_time");
		String app_developer = sj.hqtz("app_developer");
		String app_introduction = sj.hqtz("app_introduction");
		String app_description = sj.hqtz("app_description");
		String app_download_link = sj.hqtz("app_download_link");
		String category_id = sj.hqtz("category_id");
		// This local uid hides the field uid within this branch; both read the same key.
		String uid = sj.hqtz("uid");
		String pass = sj.hqtz("pass");
		String screenshot1 = sj.hqtz("screenshot1");
		String screenshot2 = sj.hqtz("screenshot2");
		String screenshot3 = sj.hqtz("screenshot3");
		String screenshot4 = sj.hqtz("screenshot4");
		String screenshot5 = sj.hqtz("screenshot5");
		final String icon = sj.hqtz("icon");
		String download_num = sj.hqtz("download_num");
		String category_name = sj.hqtz("category_name");
		// key and os are parallel: the value at each position belongs to the key at the same
		// position, 22 entries each, so reordering one array means reordering the other.
		final String[] key = new String[]{"category_name", "appid", "category_tag", "app_name", "app_package_name", "app_size", "app_version", "release_time", "app_developer", "app_introduction", "app_description", "app_download_link", "category_id", "uid", "pass", "screenshot1", "screenshot2", "screenshot3", "screenshot4", "screenshot5", "icon", "download_num"};
        final Object[] os = new Object[]{category_name, appid, category_tag, app_name, app_package_name, app_size, app_version, release_time, app_developer, app_introduction, app_description, app_download_link, category_id, uid, pass, screenshot1, screenshot2, screenshot3, screenshot4, screenshot5, icon, download_num};
		
		final ImageView hdib1=st.tx(R.id.tx4).st;
		BottomMenu.show(new String[]{"浏览应用", "修改分类(快捷)", "修改标签(快捷)","下架应用","编辑应用"}).setMenuItemTextInfoInterceptor(new MenuItemTextInfoInterceptor<BottomMenu>() 
	{
			@Override
			public TextInfo menuItemTextInfo(BottomMenu dialog, final int index, final String text){
		   // Row 3, 下架应用, is drawn in bold red; returning null keeps the default style for every
		   // other row.
		   if (index == 3){
			   return new TextInfo().setFontColor(0xffff0000).setBold(true);}else{return null;}
			}})
					.setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() 
					{
						@Override
						public boolean onClick(BottomMenu dialog, CharSequence text, int index){
						// Rows 1 to 3 pass to xzlx unchanged, so its index 1, 2 and 3 mean 修改分类,
						// 修改标签 and 下架应用; row 4 goes to tzff, and row 0 only shows a toast.
						if(index==0){
							gj.ts("当前浏览模式");
						}else{
							if(index==4){
								
							tzff(icon,hdib1,key,os);
							}else{
								
						 	xzlx(index,appid);
					
						}
						}
						
					
						return false;
					}
					});
	}
	}						
/**
 * Loads one comment page on a worker thread; the URL takes the field apppage as it is when the
 * thread runs.
 */
public void apphqff(final int i){
	final String appid=sj.hqtz("appid");
	gj.xc(new Thread(){
		 @Override
		 public void run(){
			final String url = wj.dqwb("$Appurl.txt") + "/api/hqpostapp.html?app_id=" + appid + "&page=" + apppage;
			String response= wl.hq(url,"","utf-8",null,true);
			
			try{
				zf.json jsonjx = zf.json(response);JSONObject ajson = jsonjx.json;
				// box gives each obj slot its target: view ids for text, and negative keys that
				// getView reads back with lbcfsj. Entry n of box pairs with entry n of obj, so
				// both arrays must keep the same length and order.
				gj.sc(ajson);int[]box=new int[]{-11,R.id.wb5,-1,-2,-3,R.id.wb3,
					R.id.wb4,R.id.wb1,R.id.wb9};
				JSONArray list = jsonjx.dxlb(ajson, "list");
				int cd = jsonjx.cd(list);
					// Items are added from the last index down to 0; e.g. a list of 3 adds items
					// 2, 1 and 0, so rows appear in reverse of the server order.
					while(cd > 0){
						
						cd--;
					JSONObject item = jsonjx.dx(list, cd);
					Object content = jsonjx.hq(item, "content");
					jsonjx.hq(item, "uid");
					Object lv = jsonjx.hq(item, "lv");
					Object xb = jsonjx.hq(item, "sex");
					Object gsd = jsonjx.hq(item, "gname");
					Object sbm = jsonjx.hq(item, "ysdm");
					Object device_name = jsonjx.hq(item, "device_name");
					Object zhanghu = jsonjx.hq(item, "user");
					Object time = jsonjx.hq(item, "comment_time");
					Object avatar = jsonjx.hq(item, "avatar");
					
					
					// Avatar paths are made absolute against the base URL here, which is why
					// getView loads icon as it is.
					String TX=wj.dqwb("$Appurl.txt") +"/"+avatar;
							
						Object[] obj=new Object[]{sbm,gsd,TX,lv,xb,zhanghu,device_name,"(html)"+content,time};
						v7lbspq.j(box, obj);} 

									// sx, the page increase and both finish calls run on the UI
									// thread only after every item of this page has been added.
									gj.jmxc(new Runnable() {@Override public void run(){
										v7lbspq.sx();
				
						 apppage+=1;
						 

						 
						 appsl. finishLoadMore();
						 appsl.finishRefresh();
															
								} });
			
} 
			catch (Throwable e) { 
				// Any failure, including a reply that cannot be parsed, stops both animations and
				// leaves apppage unchanged.
				gj.jmxc(new Runnable() {@Override public void run(){
					appsl.finishLoadMore();
					appsl.finishRefresh();
				} });
			} 	
		}
	});
	
}
/**
 * Only row 1, 评论, acts: it opens yingyongpinglun with appid, icon and name, while 评分 (0) and 取消
 * (2) do nothing.
 */
public void postcz(final int position){
	if(position==1){
		String yyzpappname = sj.hqtz("app_name");
		String icon = sj.hqtz("icon");
		String appid = sj.hqtz("appid");
	String[] key = new String[]{"appid", "icon", "name"};
		String[] value = new String[]{appid, icon, yyzpappname};
		gj.tz("yingyongpinglun", key, value);
		
}

}
//此处结束方法代码
//此处开始自定义监听器代码

private View.OnClickListener backClickListener = new View.OnClickListener() {
	@Override public void onClick(View v){
		onBackClick(v);
	}
};
/**
 * Bound to tx2 in _$_viewAutomaticSettingEvent.
 */
private void onBackClick(View v){
//此处开始onBackClick事件代码
	gj.gb();
//此处结束onBackClick事件代码
}
private View.OnClickListener moreMenuClickListener = new View.OnClickListener() {
	@Override public void onClick(View v){
		onMoreMenuClick(v);
	}
};
/**
 * The rows map to cd positions 0, 1 and 2 in this order.
 */
private void onMoreMenuClick(View v){
//此处开始moreMenuClick事件代码
PopMenu.show(v,new String[]{"查看开发者","分享APP","管理应用"}).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>(){
	 @Override
	public boolean onClick(PopMenu dialog, CharSequence text, int index){
cd(index);
		return false;
	}});


//此处结束moreMenuClick事件代码
}
private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
	@Override public void onPageScrollStateChanged(int state){
		yingyongxiangqing.this.onPageScrollStateChanged(state);
	}
	@Override public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels){
		yingyongxiangqing.this.onPageScrolled(position,positionOffset,positionOffsetPixels);
	}
	@Override public void onPageSelected(int position){
		yingyongxiangqing.this.onPageSelected(position);
	}
};
private void onPageScrollStateChanged(int state){
//此处开始onPageScrollStateChanged事件代码

//此处结束onPageScrollStateChanged事件代码
}
private void onPageScrolled(int position,float positionOffset,int positionOffsetPixels){
//此处开始onPageScrolled事件代码

//此处结束onPageScrolled事件代码
}
/**
 * Position 0 is the 详情 page and 1 the 评论 page; xdbj99 and xfxx always get opposite kjd values, "0"
 * for one and "8" for the other, so the pair flips with the page.
 */
private void onPageSelected(int position){
//此处开始onPageSelected事件代码
if(position==0){
	st.xdbj(R.id.xdbj99).kjd("0");
	st.xxbj(R.id.xfxx).kjd("8");
	
	
}else
{
	st.xdbj(R.id.xdbj99).kjd("8");
	st.xxbj(R.id.xfxx).kjd("0");
}



//此处结束onPageSelected事件代码
}
private View.OnClickListener downloadClickListener = new View.OnClickListener() {
	@Override public void onClick(View v){
		onDownloadClick(v);
	}
};
/**
 * Decides between opening a finished APK, downloading in the app and handing the link to the llq
 * screen; the network work runs on a worker thread and every view change returns to the UI thread.
 */
private void onDownloadClick(View v){
//此处开始setOnClickListener事件代码
	String appname = sj.hqtz("app_name");
	final String appid = sj.hqtz("appid");
final String downloadPath="/storage/emulated/0/沐享社区/Download/" + appname + ".apk";
final wb wb1=st.wb(R.id.xzwb1);
final String pass = sj.hqtz("pass");
// A path that resolves outside the Download folder is never written; the link goes to the llq
// screen instead.
if(!inDownloadDir(downloadPath)){
	wb1.zf("Download");
	gj.tz("llq", new String[]{"url","pass"}, new String[]{url, pass});
	return;
}
final xxbj xzzd=st.xxbj(R.id.xzzd);
// download_num is parsed before any branch below, so a non-numeric count throws on the click.
final int download_num=Integer.parseInt(sj.hqtz("download_num"));
final wb downloadCountView=st.wb(R.id.wb3);
final String appidc=appid;
gj.sc(appidc);
// A file that exists but was not confirmed complete falls into the download branch, which requests
// a fresh link.
if(wj.cz(downloadPath)&&appzt==true){
	xzzd.kjd("0");
	st.wb(R.id.xzwb1).zf("打开安装");
wj.dk(downloadPath);
}else{

final String path=downloadPath;
gj.xc(new Thread(){
		 @Override
		 public void run(){
		
			// When a transfer is already running, this returns without sending a second request.
			if ( zf.cz(状态, "正在下载")){
	return;
}

if (main.network_security()){
	gj.jmxc(new Runnable() {@Override public void run(){ 
		// 在UI线程执行
		gj.ts("请关闭VPN后重启APP");
		} });
gj.tz("weihu"); }
else{
	
	// The server is asked for a direct link, with appid, pass and url as query values.
	final String requestUrl = wj.dqwb("$Appurl.txt") + "/app/joexxz.php?appid=" + appid + "&pass=" + pass + "&url="+url;
			String hq = wl.hq(requestUrl, "utf-8");
			try {
					gj.jmxc(new Runnable() {@Override public void run(){
	xzzd.kjd("0");
	st.wb(R.id.xzwb1).zf("等待下载中");
			} });
			
			 zf.json jsonjx=zf.json(hq);
			 JSONObject responseJson = jsonjx.json;
			 Object urlValue = jsonjx.hq(responseJson, "url");
			 final String downloadLink= String.valueOf(urlValue) ;
			 // Only the presence of zt matters, not its value: any non-null zt sets hasStatus to
			 // 1.
			 Object zt = jsonjx.hq(responseJson, "zt");
			 int hasStatus=0;
			 if (zt!=null){
			 hasStatus=1;
			 }
			 jsonjx.hq(responseJson, "ts");
			 下载链接=downloadLink;
			
			 // Branch order: a 浏览器 setting in $llqxzsz.txt wins, then a reply without zt, then an
			 // in-app download if 下载链接 is usable. Every other case, and any exception, sends url
			 // and pass to the llq screen.
			 String ll= wj.dqwb("$llqxzsz.txt");
			if(zf.cz(ll,"浏览器")){
				gj.jmxc(new Runnable() {@Override public void run(){
				// 在UI线程执行
						xzzd.kjd("0");
					wb1.zf("Download");
			String pass = sj.hqtz("pass");
			
			final String[] key = new String[]{"url","pass"};
			    
				String[] values = new String[]{url, pass};
				
			 gj.tz("llq",key,values);
			
			 } });
			 }else
			 
			if(hasStatus==0){
				gj.jmxc(new Runnable() {@Override public void run(){
				xzzd.kjd("0");
				// 在UI线程执行
				   wb1.zf("Download");
			String pass = sj.hqtz("pass");
			final String url = yingyongxiangqing.this.url;
			 final String[] key = new String[]{"url","pass"};
			String[] value = new String[]{url, pass};
			gj.tz("llq", key, value);
			
		
			 } });
					}
			else{
				if(hasStatus==1&&!zf.dy(下载链接,"")&&!zf.dy(下载链接,null)&&!zf.dy(下载链接,null))
			
			{
					gj.jmxc(new Runnable() {@Override public void run(){
				gj.sc(下载链接);
				
			
				xzzd.kjd("8");
			状态="正在下载";
				// button.start runs its animation first; the transfer begins in startComplete, and
				// the dow listener updates the button and labels.
				button.start(new DownloadView.OnCompleteListener() {
				@Override
				public void startComplete() {
					
					dow d=new dow();
					d.setondow(new dow.ondow(){
					
					@Override 
					public void dowing( int i, int ii){
						// 按已下载量占总量的比例更新进度
						try{int prog = (int) (((double) ii / i)*100);
							button.setProgress(prog);
							button.setText(prog+"%");
						}catch (Exception e)
						{
							e.printStackTrace();
						}
					
					
					}
					@Override 
					public void dowok(String p1){
					// Only the exact text 下载完成 counts as success: it raises the shown count by one
					// from the value read at click time and sets appzt, so the next tap opens the
					// file. Any other text resets 状态 to 开始下载, so a new tap can retry.
					if("下载完成".equals(p1)){
						
						int xc=download_num+1;
						downloadCountView.zf(xc);
						appzt=true;
						状态="下载完成";
				xzzd.kjd("0");
				
			wb1.zf("打开安装");}else{
			 appzt=false;
			 状态="开始下载";
				xzzd.kjd("8");
				wb1.zf("Download");}
					}
				
				});
				// The file is written to path, the same path onCreate checks on the next visit.
				d.dowmFile(downloadLink,path);
									
				}
				
				});
					
					} });
				}else{
					gj.jmxc(new Runnable() {@Override public void run(){
				// 在UI线程执行
					xzzd.kjd("0");
					wb1.zf("Download");
			String pass = sj.hqtz("pass");
			final String url = yingyongxiangqing.this.url;
			 final String[] key = new String[]{"url","pass"};
			String[] value = new String[]{url,pass};
			gj.tz("llq", key, value);
			
		
			 } });
				}
						
						
				
				}
			}catch (Throwable e) {
				
				// An exception anywhere after the request, such as a reply that cannot be parsed,
				// falls back to the llq screen with the original url.
				gj.sc(e);
				
				gj.jmxc(new Runnable() {@Override public void run(){
			xzzd.kjd("0");
				// 在UI线程执行
				   st.wb(R.id.xzwb1).zf("Download");
			String pass = sj.hqtz("pass");
			final String url = yingyongxiangqing.this.url;
			 final String[] key = new String[]{"url","pass"};
			String[] value = new String[]{url, pass};
			gj.tz("llq", key, value);
			
		
			 } });
				} 
				 
				}
		  
		}
		});
	
	}
	
	
}

/**
 * Both paths are canonicalized, which resolves .. segments and symbolic links, and the target must
 * start with the base plus a separator. E.g. appname ../a yields .../Download/../a.apk, whose
 * canonical form .../沐享社区/a.apk fails; the folder itself also fails, as it lacks the trailing
 * separator. An IOException counts as outside.
 */
private boolean inDownloadDir(String path){
	try{
		String base = new File("/storage/emulated/0/沐享社区/Download/").getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		return target.startsWith(base + File.separator);
	}catch(IOException e){
		return false;
	}
}

private View.OnClickListener commentMenuClickListener = new View.OnClickListener() {
	@Override public void onClick(View v){
		onCommentMenuClick(v);
	}
};
/**
 * The rows map to postcz positions 0 评分, 1 评论 and 2 取消.
 */
private void onCommentMenuClick(View v){
//此处开始setOnClickListener事件代码
PopMenu.show(v,new String[]{"评分","评论","取消"}).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>(){
	 @Override
	public boolean onClick(PopMenu dialog, CharSequence text, int index){
postcz(index);
		return false;
	}});

//此处结束setOnClickListener事件代码
}
//此处结束自定义监听器代码

@Override
public boolean onCreateOptionsMenu(Menu menu){
// Returning true lets the options menu show, though no items are added to it here.
return true;
}
}
