/*
 * Shows the signed-in user's uploaded apps as three paged lists (approved, pending, rejected) and
 * lets the owner act on approved entries. onCreate sets the layout and reaches __layoutIsLoaded
 * through _$_viewAutomaticSettingEvent. __layoutIsLoaded builds the pages and one adapter per
 * page, then posts the uid to wdapp.php inside a Thread, splits the JSON reply across the three
 * adapters and refreshes them in a Runnable handed to gj.jmxc. Tapping an approved row opens a
 * bottom menu whose choices lead to tzff for editing, or to xzlx, which branches into a category
 * change (xgfl), a tag change (xgbq) or removal. The fields bqii and idd carry the last menu pick
 * from the select callbacks to the confirm buttons.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xg.db;

public class wodeyingyong extends iActivity {
	
	
	
	/**
	 * Filled from the pending_apps array in the loader thread. Each adapter is refreshed with sx
	 * only after all three arrays have been read.
	 */
	public v7lb.UserAdapter appspqb;  // 审核中列表
    public v7lb.UserAdapter appspq; // 已通过列表
    public v7lb.UserAdapter appspqc; // 未通过列表
	
	public int ii;
    /**
     * Index into the category menu last picked in xzlx case 1. It starts at 0, so pressing confirm
     * without picking uses the first category, and it is reused as the next initial selection.
     */
    public int idd;
    /**
     * Tag menu index, 0 to 3, last picked in xzlx case 2. It is kept between menus, so the menu
     * reopens on the previous choice, and xgbq adds 1 before sending it.
     */
    public int bqii;
	
	/**
	 * Both this field and 类 hold this activity; lei is what gets passed on to db.xg11 and to the
	 * layout wiring.
	 */
	public final wodeyingyong lei=this;

	public final wodeyingyong 类=this;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before the listener wiring below, because that wiring looks up
		// tx1, tx2 and xfxx and casts them to their widget types.
		setContentView(R.layout.wodeyingyong);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(final Activity activity, final View windowLayout) {
int ztl = xt.pm().ztl;
xt.pm().ztl("#00000000",1);
// DialogX is initialised before any BottomMenu is shown here. The Material style stays global
// until xzlx case 1 replaces it with MIUIStyle for the rest of the activity's dialogs.
DialogX.init(this);
DialogX.globalStyle = MaterialStyle.style();
View xfxxView = st.xxbj(R.id.xfxx).st;
xfxxView.setElevation(20f);
// Gives xfxx a dark pill shape: a 100px radius rounds the short ends fully at normal heights, and
// a stroke width of 0 draws no border.
android.graphics.drawable.GradientDrawable gd=new android.graphics.drawable.GradientDrawable();
gd.setColor(android.graphics.Color.parseColor("#ff3a3939"));
gd.setCornerRadius(100f);
gd.setStroke(0,android.graphics.Color.parseColor("#ffffff"));
xfxxView.setBackground(gd);
hdct hdct1 = st.hdct(R.id.hdct1);
// The pages come back in the order of the classes and layouts passed in: views[0] holds the
// approved list, views[1] the pending list and views[2] the rejected list.
View[]views = hdct1.jm(new Class[]{yishangjia.class,shenhezhong.class,weitongguo.class}, new int[]{R.layout.yishangjia, R.layout.shenhezhong, R.layout.weitongguo});
MagicIndicator in =st.st(R.id.v1);
// The titles must stay in the same order as the pages in views, or tabs and lists would mismatch.
String[] str={"已通过","审核中","未通过"};
db.xg11(in,hdct1.st,str, lei);
// The approved-list adapter. Each row reads its data back by the negative keys set in the loader
// loops: -1 is app_id, -2 is category_tag.
appspq=st.v7lb(views[0], R.id.v7lb1).v7lbspq(wdAPPlist.class, R.layout.wdAPPlist, new v7lb.OnUserAdapterView(){
					public void getView(final v7lb.UserAdapter adapter, final int id, final View itemView) {
						final sj.lb lb=sj.lb(itemView);
						xdbj xd1=st.xdbj(itemView,R.id.xdbj1);
						st.wb(itemView,R.id.wb4).zfys("#43A047");
					    kp k1=st.kp(itemView,R.id.kp2);
					    int appid=Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));
					    int bq=Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
						// Tag colours for kp2: 1 green, 2 orange, 3 cyan, 4 blue. For example, a
						// row with category_tag 2 gets "#FF7043". Any other value leaves the
						// background as it is, and a missing or non-numeric tag makes parseInt
						// throw NumberFormatException.
						if(bq==1){
						    k1.kpbjys("#ff66b08a");
						}else if(bq==2){
						    k1.kpbjys("#FF7043");
						}else if(bq==3){
						    k1.kpbjys("#00ACC1");
						}else if(bq==4){
						    k1.kpbjys("#2196F3");
						}


						//点击事件
						xd1.sj.dj(new View.OnClickListener() {
								public void onClick(View v) {
									// The fields are read again at click time from the same row
									// keys, -1 through -22, so the menu acts on whatever data the
									// row holds when it is tapped.
									int appId = Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));

									int category_tag=Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
									Object app_name=lb.lbcfsj(-3);
									Object app_package_name=lb.lbcfsj(-4);
									Object app_size=lb.lbcfsj(-5);
									Object app_version=lb.lbcfsj(-6);
									Object release_time=lb.lbcfsj(-7);
									Object app_developer=lb.lbcfsj(-8);
									Object app_introduction=lb.lbcfsj(-9);
									Object app_description=lb.lbcfsj(-10);
									Object app_download_link=lb.lbcfsj(-11);
									Object category_id=lb.lbcfsj(-12);
									Object uid=lb.lbcfsj(-13);
									Object pass=lb.lbcfsj(-14);
									Object screenshot1=lb.lbcfsj(-15);
									Object screenshot2=lb.lbcfsj(-16);
									Object screenshot3=lb.lbcfsj(-17);
									Object screenshot4=lb.lbcfsj(-18);
									Object screenshot5=lb.lbcfsj(-19);
									String icon=String.valueOf(lb.lbcfsj(-20));
									Object download_num=lb.lbcfsj(-21);
									Object category_name=lb.lbcfsj(-22);

									// im_key and im_values are parallel, with 22 entries each. A
									// key's value sits at the same index, e.g. "appid" at 1 pairs
									// with appId, so any new field must be added at the same
									// position in both arrays.
									String[] im_key = {"category_name","appid","category_tag","app_name", "app_package_name", "app_size", "app_version","release_time","app_developer","app_introduction","app_description","app_download_link","category_id","uid","pass","screenshot1","screenshot2","screenshot3","screenshot4","screenshot5","icon","download_num"};
									Object[] im_values = {category_name,appId,category_tag, app_name, app_package_name, app_size, app_version,release_time,app_developer,app_introduction,app_description,app_download_link,category_id,uid,pass,screenshot1,screenshot2,screenshot3,screenshot4,screenshot5,icon,download_num};

									// The row's icon view is captured here so that tzff can read
									// its drawn bitmap if the icon download does not return 0 or
									// 1.
									ImageView tx1=st.tx(itemView,R.id.tx1).st;
									BottomMenu.show(new String[]{"浏览应用","修改分类(快捷)","修改标签(快捷)","下架应用","编辑应用"})
							         .setMenuItemTextInfoInterceptor(new MenuItemTextInfoInterceptor<BottomMenu>() {
										@Override
										public TextInfo menuItemTextInfo(BottomMenu dialog, int index, String menuItem) {
											// Only item 3, removing the app, is drawn bold red.
											// Returning null leaves every other item with the
											// default text style.
											if (index == 3) {
												return new TextInfo()
												.setFontColor(Color.RED)
												.setBold(true);
											}
											return null;
										}
									})
									.setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
											@Override
											public boolean onClick(BottomMenu dialog, CharSequence text, int index) {

												
												
												// Index 0 passes the key and value arrays to gj.tz
												// with "yingyongxiangqing", and index 4 goes to
												// tzff. Indexes 1 to 3 pass unchanged to xzlx as c:
												// 1 changes the category, 2 the tag, 3 removes the
												// app.
												if(index==0){

													gj.tz("yingyongxiangqing",im_key,im_values);
												}else if(index==4){
                                                       tzff(icon, tx1, im_key, im_values);
												}else{
														xzlx(index,appId);
												}
												return false;
											}
										});
							
								}
							});
						}
					
				});
				
				// The pending list uses the same row layout and tag colours, with teal status
				// text. Tapping a row only passes the under-review notice to gj.ts.
				appspqb = st.v7lb(views[1], R.id.v7lb1).v7lbspq(wdAPPlist.class, R.layout.wdAPPlist, new v7lb.OnUserAdapterView(){
					public void getView(final v7lb.UserAdapter adapter, final int id, final View itemView) {
						final sj.lb lb=sj.lb(itemView);
						xdbj xd1=st.xdbj(itemView,R.id.xdbj1);
						st.wb(itemView,R.id.wb4).zfys("#00897B");
						kp k1=st.kp(itemView,R.id.kp2);
						int appid=Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));
						int bq=Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
						if(bq==1){
							k1.kpbjys("#ff66b08a");
						}else if(bq==2){
							k1.kpbjys("#FF7043");
						}else if(bq==3){
							k1.kpbjys("#00ACC1");
						}else if(bq==4){
							k1.kpbjys("#2196F3");
						}
						//点击事件
						xd1.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								gj.ts("正在审核,请耐心等待");
							}
						});
					}
				});
				
				// The rejected list has orange-red status text, and its row click handler is
				// empty, so tapping does nothing.
				appspqc = st.v7lb(views[2], R.id.v7lb1).v7lbspq(wdAPPlist.class, R.layout.wdAPPlist, new v7lb.OnUserAdapterView(){
					public void getView(final v7lb.UserAdapter adapter, final int id, final View itemView) {
						final sj.lb lb=sj.lb(itemView);
						xdbj xd1=st.xdbj(itemView,R.id.xdbj1);
						st.wb(itemView,R.id.wb4).zfys("#F4511E");
					    kp k1=st.kp(itemView,R.id.kp2);
                        int appid=Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));
                        int bq=Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
						if(bq==1){
							k1.kpbjys("#ff66b08a");
						}else if(bq==2){
							k1.kpbjys("#FF7043");
						}else if(bq==3){
							k1.kpbjys("#00ACC1");
						}else if(bq==4){
							k1.kpbjys("#2196F3");
						}
						//点击事件
						xd1.sj.dj(new View.OnClickListener() {
								public void onClick(View v) {
								}
							});
					}
				});
				
		// The whole fetch-and-fill sequence runs inside this Thread. Only the final sx refresh is
		// wrapped in a Runnable for gj.jmxc.
		gj.xc(new Thread() {
				public void run() {
					// When main.network_security() returns true, the thread hands gj.ts a message
					// asking the user to turn off the VPN and restart, calls gj.tz("weihu") and
					// returns before any request is made.
					if(main.network_security()){
						gj.jmxc(new Runnable() {
								public void run() {
									gj.ts("请关闭VPN后重启APP");
								}});
						gj.tz("weihu");
						return;
					}
					String wduid=wj.dqwb("$wduid.txt");
					String Appurl=wj.dqwb("$Appurl.txt");
					String url=Appurl+"/app/wdapp.php";
					// A single form field: for example, a wduid of 42 posts "uid=42" to Appurl +
					// "/app/wdapp.php".
					String post="uid="+wduid;
					
					String Tadata=wl.hq(url,new String[]{post},"utf-8");
					zf.json js=zf.json(Tadata);
					org.json.JSONObject json=js.json;
					
					// The reply carries three arrays, approved_apps, pending_apps and
					// rejected_apps, read here and fed into appspq, appspqb and appspqc.
					org.json.JSONArray dx=js.dxlb(json,"approved_apps"); 
					org.json.JSONArray dx1=js.dxlb(json,"pending_apps"); 
					org.json.JSONArray dx2=js.dxlb(json,"rejected_apps"); 
					int lbcd=js.cd(dx);
                    int lbcd1=js.cd(dx1);
                    int lbcd2=js.cd(dx2);
					// The count is decremented before use, so a length of 3 reads indexes 2, 1, 0
					// and rows are added in reverse of the server order. A length of 0 adds
					// nothing.
					while (lbcd > 0) {
						lbcd--;
						org.json.JSONObject dx3=js.dx(dx,lbcd);
						 Object app_id=js.hq(dx3,"app_id");          //应用ID
                         int category_tag=Integer.parseInt(String.valueOf(js.hq(dx3,"category_tag")));      //应用标签
						 Object app_name=js.hq(dx3,"app_name");      //应用名称
						 Object app_package_name=js.hq(dx3,"app_package_name");      //应用包名
						 Object app_size=js.hq(dx3,"app_size");      //应用大小
						 Object app_version=js.hq(dx3,"app_version");      //应用版本
						 Object release_time=js.hq(dx3,"release_time");      //发布时间
						 Object app_developer=js.hq(dx3,"app_developer");      //开发人员
						 Object app_introduction=js.hq(dx3,"app_introduction");      //应用简介
						 Object app_description=js.hq(dx3,"app_description");      //应用描述
						 Object app_download_link=js.hq(dx3,"app_download_link");      //应用下载链接
						 Object category_id=js.hq(dx3,"category_id");      //应用分类ID
						 Object uid=js.hq(dx3,"uid");      //用户ID
						 Object pass=js.hq(dx3,"pass");
						 Object screenshot1=js.hq(dx3,"screenshot1");      //截图
						 Object screenshot2=js.hq(dx3,"screenshot2");      //截图
						 Object screenshot3=js.hq(dx3,"screenshot3");      //截图
						 Object screenshot4=js.hq(dx3,"screenshot4");      //截图
						 Object screenshot5=js.hq(dx3,"screenshot5");      //截图
						 Object icon=js.hq(dx3,"icon");      //图标

                         Object download_num=js.hq(dx3,"download_num");      //下载次数
						 // Label shown in wb5. It defaults to 官方, which tag 1 also gives, so a tag
						 // outside 1 to 4 is labelled the same as tag 1.
						 String biaoqian="官方";
						 String status1="已上架";
						 if(category_tag==1){
							 biaoqian="官方";
						 }else if(category_tag==2){
							 biaoqian="破解";
						 }else if(category_tag==3){
							 biaoqian="国际";
						 }else if(category_tag==4){
							 biaoqian="内测";
						 }
					
						 Object category_name=js.hq(dx3,"category_name");      //分类名称
			
						// Each entry of lb1 pairs with the entry at the same index in lss1. Keys
						// -22 to -1 carry the raw fields that getView and the click handler read
						// back, e.g. -20 with icon. R.id.wb4 gets the status text and tx1 the full
						// icon URL.
						int[]lb1= {-22,R.id.wb4,-21,-20,-19,-18,-17,-16,-15,-14,-13,-12,-11,-10,-9,-8,-7,-6,-5,-4,-3,-2,-1,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5};
						// For example, version 1.2, size 15MB and download_num 30 give the summary
						// "1.2 15MB 30次下载", and an icon of "a.png" gives Appurl + "/app/a.png".
						Object[] lss1={category_name,status1,download_num,icon,screenshot5,screenshot4,screenshot3,screenshot2,screenshot1,pass,uid,category_id,app_download_link,app_description,app_introduction,app_developer,release_time,app_version,app_size,app_package_name,app_name,category_tag,app_id, wj.dqwb("$Appurl.txt")+"/app/"+icon ,app_name ,app_version+" "+app_size+" "+download_num+"次下载",app_introduction,biaoqian};
                        appspq.j(lb1,lss1);
					}
					// The same per-row handling for pending apps, with the status text 审核中, into
					// appspqb.
					while (lbcd1 > 0) {
						lbcd1--;
						org.json.JSONObject dx3=js.dx(dx1,lbcd1);
						Object app_id=js.hq(dx3,"app_id");          //应用ID
                        int category_tag=Integer.parseInt(String.valueOf(js.hq(dx3,"category_tag")));      //应用标签
						Object app_name=js.hq(dx3,"app_name");      //应用名称
						Object app_package_name=js.hq(dx3,"app_package_name");      //应用包名
						Object app_size=js.hq(dx3,"app_size");      //应用大小
						Object app_version=js.hq(dx3,"app_version");      //应用版本
						Object release_time=js.hq(dx3,"release_time");      //发布时间
						Object app_developer=js.hq(dx3,"app_developer");      //开发人员
						Object app_introduction=js.hq(dx3,"app_introduction");      //应用简介
						Object app_description=js.hq(dx3,"app_description");      //应用描述
						Object app_download_link=js.hq(dx3,"app_download_link");      //应用下载链接
						Object category_id=js.hq(dx3,"category_id");      //应用分类ID
						Object uid=js.hq(dx3,"uid");      //用户ID
						Object pass=js.hq(dx3,"pass");
						Object screenshot1=js.hq(dx3,"screenshot1");      //截图
						Object screenshot2=js.hq(dx3,"screenshot2");      //截图
						Object screenshot3=js.hq(dx3,"screenshot3");      //截图
						Object screenshot4=js.hq(dx3,"screenshot4");      //截图
						Object screenshot5=js.hq(dx3,"screenshot5");      //截图
						Object icon=js.hq(dx3,"icon");      //图标

                        Object download_num=js.hq(dx3,"download_num");      //下载次数
						String biaoqian="官方";
						String status1="审核中";
						if(category_tag==1){
							biaoqian="官方";
						}else if(category_tag==2){
							biaoqian="破解";
						}else if(category_tag==3){
							biaoqian="国际";
						}else if(category_tag==4){
							biaoqian="内测";
						}

						Object category_name=js.hq(dx3,"category_name");      //分类名称

						int[]lb1= {-22,R.id.wb4,-21,-20,-19,-18,-17,-16,-15,-14,-13,-12,-11,-10,-9,-8,-7,-6,-5,-4,-3,-2,-1,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5};
						Object[] lss1={category_name,status1,download_num,icon,screenshot5,screenshot4,screenshot3,screenshot2,screenshot1,pass,uid,category_id,app_download_link,app_description,app_introduction,app_developer,release_time,app_version,app_size,app_package_name,app_name,category_tag,app_id, wj.dqwb("$Appurl.txt")+"/app/"+icon ,app_name ,app_version+" "+app_size+" "+download_num+"次下载",app_introduction,biaoqian};
						appspqb.j(lb1,lss1);
					}
					// The same per-row handling for rejected apps, with the status text 已拒绝, into
					// appspqc.
					while (lbcd2 > 0) {
						lbcd2--;
						org.json.JSONObject dx3=js.dx(dx2,lbcd2);
						Object app_id=js.hq(dx3,"app_id");          //应用ID
                        int category_tag=Integer.parseInt(String.valueOf(js.hq(dx3,"category_tag")));      //应用标签
						Object app_name=js.hq(dx3,"app_name");      //应用名称
						Object app_package_name=js.hq(dx3,"app_package_name");      //应用包名
						Object app_size=js.hq(dx3,"app_size");      //应用大小
						Object app_version=js.hq(dx3,"app_version");      //应用版本
						Object release_time=js.hq(dx3,"release_time");      //发布时间
						Object app_developer=js.hq(dx3,"app_developer");      //开发人员
						Object app_introduction=js.hq(dx3,"app_introduction");      //应用简介
						Object app_description=js.hq(dx3,"app_description");      //应用描述
						Object app_download_link=js.hq(dx3,"app_download_link");      //应用下载链接
						Object category_id=js.hq(dx3,"category_id");      //应用分类ID
						Object uid=js.hq(dx3,"uid");      //用户ID
						Object pass=js.hq(dx3,"pass");
						Object screenshot1=js.hq(dx3,"screenshot1");      //截图
						Object screenshot2=js.hq(dx3,"screenshot2");      //截图
						Object screenshot3=js.hq(dx3,"screenshot3");      //截图
						Object screenshot4=js.hq(dx3,"screenshot4");      //截图
						Object screenshot5=js.hq(dx3,"screenshot5");      //截图
						Object icon=js.hq(dx3,"icon");      //图标

                        Object download_num=js.hq(dx3,"download_num");      //下载次数
						String biaoqian="官方";
						String status1="已拒绝";
						if(category_tag==1){
							biaoqian="官方";
						}else if(category_tag==2){
							biaoqian="破解";
						}else if(category_tag==3){
							biaoqian="国际";
						}else if(category_tag==4){
							biaoqian="内测";
						}

						Object category_name=js.hq(dx3,"category_name");      //分类名称

						int[]lb1= {-22,R.id.wb4,-21,-20,-19,-18,-17,-16,-15,-14,-13,-12,-11,-10,-9,-8,-7,-6,-5,-4,-3,-2,-1,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5};
						Object[] lss1={category_name,status1,download_num,icon,screenshot5,screenshot4,screenshot3,screenshot2,screenshot1,pass,uid,category_id,app_download_link,app_description,app_introduction,app_developer,release_time,app_version,app_size,app_package_name,app_name,category_tag,app_id, wj.dqwb("$Appurl.txt")+"/app/"+icon ,app_name ,app_version+" "+app_size+" "+download_num+"次下载",app_introduction,biaoqian};
						appspqc.j(lb1,lss1);
					}
					// The three adapters are refreshed together only after every loop has
					// finished, so a failure partway through leaves all of them unrefreshed.
					gj.jmxc(new Runnable()
					{
							public void run()
							{
                               appspq.sx();
                               appspqb.sx();
                               appspqc.sx();

							}

						});
				}
				
			});
			
		}

	/**
	 * Edit path: downloads the app's icon to a fixed file, then passes the keys and values to
	 * gj.tz with "yingyongsgxxx". The work runs inside a Thread, and imageView must be the row's
	 * tx1.
	 */
	public void tzff(final String icon, final ImageView imageView, final String[] keys, final Object[] values) {
		gj.xc(new Thread() {
			@Override
			public void run() {
				String imgUrl = wj.dqwb("$Appurl.txt") + "/app/" + icon;
				String savePath = "/storage/emulated/0/沐享社区/app/icon.png";
				int saved = wl.xz(imgUrl, savePath, true);

				// A result of 0 or 1 goes straight on. Any other result first saves the bitmap
				// drawn in imageView through txcz.saveBitmapFile. Both branches end in the same
				// gj.tz call.
				if (saved == 0 || saved == 1) {
					gj.tz("yingyongsgxxx", keys, values);
				} else {
					imageView.buildDrawingCache(true);
					imageView.buildDrawingCache();
					Bitmap bitmap = imageView.getDrawingCache();
					txcz.saveBitmapFile(bitmap, "沐享社区");
					imageView.setDrawingCacheEnabled(false);
					gj.tz("yingyongsgxxx", keys, values);
				}
			}
		});
	}

    /**
     * c is the bottom-menu index from the approved row: 1 changes the category, 2 the tag, 3
     * removes the app. Any other value does nothing, and appid is the row's app_id.
     */
    public void xzlx(int c, final int appid) {


        // Tag menu: the four entries are in tag order, so index 0 stands for tag 1 and index 3 for
        // tag 4 once xgbq adds 1.
        if (c == 2) {
            ArrayList<CharSequence> cjfllb = new ArrayList<>();

			cjfllb.add("官方版");
			cjfllb.add("破解版");
			cjfllb.add("国际版");
			cjfllb.add("内测版");
            BottomMenu.show(cjfllb)
                .setTitle("标签更改")
				.setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                    @Override
                    public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isChecked) {
						// Only the field is updated here. Nothing is sent until the confirm button
						// calls xgbq with the stored index.
						bqii=index;  
                    }
                })
                .setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
                    @Override
                    public boolean onClick(BottomDialog baseDialog, View v) {
						xgbq(bqii,appid);
                        return false;
                    }
                })
				// 设置初始选择的项
				.setSelection(bqii);
        } else if(c==3) {
			// Removal posts app_id to /api/scwdapp, but only after the user confirms in the st.tc
			// dialog. Cancel does nothing.
			final String url = wj.dqwb("$Appurl.txt") + "/api/scwdapp";
			final String[] post = {"app_id=" + appid};
			st.tc(null, "操作提示", "是否下架，下架会删除记录", "确定", "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface p1, int p2) {
						gj.xc(new Thread() {
								public void run() {
									if (main.network_security()) {
										gj.jmxc(new Runnable() {
												public void run() {
													gj.ts("请关闭VPN后重启APP");
												}});
										gj.tz("weihu");
										return;
									}
									try {
										final String Tadata=wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
										gj.jmxc(new Runnable() {
												public void run() {
                                                    gj.sc(Tadata);
                                                    // If zf.cz finds "成功" (success) in the reply, the
                                                    // reply itself goes to gj.ts. Otherwise a fixed
                                                    // "change failed, try later" message is used.
                                                    if(zf.cz(Tadata,"成功")){
                                                        gj.ts(Tadata);
                                                    }else{
                                                        gj.ts("更换失败，请稍候再试");
                                                    }


												}});
									} catch (Throwable e) {}
								}});
						

					}
				}, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface p1, int p2) {
					

					}
				});
		}else if(c==1){ 
				// This switches the global dialog style to MIUIStyle for every later dialog in the
				// process, not only this menu.
				DialogX.globalStyle=MIUIStyle.style();
				// aa holds category names and cjflid their ids, at matching indexes, so the picked
				// menu index in one list finds the id in the other.
				ArrayList aa=new ArrayList();
				ArrayList cjflid=new ArrayList();

				gj.xc(new Thread(){
						@Override
						public void run() {
							if (main.network_security()) {
								gj.jmxc(new Runnable() {
										public void run() {
											gj.ts("请关闭VPN后重启APP");
										}});
								gj.tz("weihu");
								return;
							}
							String Appurl=wj.dqwb("$Appurl.txt");
							String t=wl.hq(Appurl+"/app/flapp.php","utf-8");
							zf.json js=zf.json(t);
							org.json.JSONArray dx=js.dxlb(js.json,"list"); 
							int lb=js.cd(dx);
							
							// i5 starts at -1 and is increased before use, so categories are read
							// from index 0 upward and the menu keeps the server order, unlike the
							// list loaders above.
							int i5=-1;
							while (lb > 0) {
								i5++;
								lb--;
								org.json.JSONObject tx=js.dx(dx,i5);
								Object id=js.hq(tx,"id");
								Object category_id=js.hq(tx,"category_id");
								int categoryId = 0;
								if (zf.dy(category_id, 1) 
									|| zf.dy(category_id, "1")) {
									categoryId = 0;
								}
				    
								Object category_name=js.hq(tx,"category_name");        
								aa.add(category_name);
								cjflid.add(category_id);
							}
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										// The menu is built only after the whole category list has
										// been read, inside the Runnable handed to gj.jmxc.
										BottomMenu.show(aa)
											.setTitle("分类更改")
											.setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
												@Override
												public void onOneItemSelect(BottomMenu dialog, CharSequence text, int idd, boolean isChecked) {

													wodeyingyong.this.idd = idd;
												}
											})
											.setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
												@Override
												public boolean onClick(BottomDialog baseDialog, View v) {
													// Maps the picked position to its id. For example,
													// if idd is 2, the third category_id is sent to
													// xgfl. An idd left from an earlier, longer list
													// could be past the end and throw
													// IndexOutOfBoundsException.
													Object categoryId = cjflid.get(idd);
													xgfl(categoryId,appid);
													return false;
												}
											})
											// 设置初始选择的项
											.setSelection(idd);
									}});

						}});

			}
		}




/**
 * Asks for confirmation, then posts app_id and category_id to /api/xgflapp. The reply goes to
 * gj.sc, and a success or fixed failure message goes to gj.ts.
 */
public void xgfl(Object categoryId, int appid) {
	final String url = wj.dqwb("$Appurl.txt") + "/api/xgflapp";
	final String[] post = {"app_id=" + appid, "category_id=" + categoryId};

	st.tc(null, "操作提示", "是否更换应用分类", "确定", "取消",
		new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface p1, int p2) {
				gj.xc(new Thread() {
						public void run() {
							if (main.network_security()) {
								gj.jmxc(new Runnable() {
										public void run() {
											gj.ts("请关闭VPN后重启APP");
										}});
								gj.tz("weihu");
								return;
							}
							try {
								final String Tadata=wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
								gj.jmxc(new Runnable() {
										public void run() {
                                            gj.sc(Tadata);
											if(zf.cz(Tadata,"成功")){
                                                gj.ts(Tadata);
                                            }else{
                                                gj.ts("更换失败，请稍候再试");
                                            }


										}});

							} catch (Throwable e) {}
						}});
					
				
			}
		}, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface p1, int p2) {
				
				
			}
		});
}
		
/**
 * Confirms, then posts app_id and the 1-based category_tag to /api/xglbapp. Unlike the other two
 * requests, the failure message here has the raw reply appended.
 */
public void xgbq(int categoryId, int appid) {
	// 将标签索引加1作为实际的标签值（例如：0-官方版，1-破解版...）
	int actualTag = categoryId + 1;
	gj.sc(actualTag);
	final String url = wj.dqwb("$Appurl.txt") + "/api/xglbapp";
final String[] post = {"app_id=" + appid, "category_tag=" + actualTag};

	st.tc(null, "操作提示", "是否更换应用标签", "确定", "取消",
		new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface p1, int p2) {
				gj.xc(new Thread() {
						public void run() {
							if (main.network_security()) {
								gj.jmxc(new Runnable() {
										public void run() {
											gj.ts("请关闭VPN后重启APP");
										}});
								gj.tz("weihu");
								return;
							}
							try {
								final String Tadata=wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
								gj.jmxc(new Runnable() {
										public void run() {
											gj.sc(Tadata);
											if(zf.cz(Tadata,"成功")){
												gj.ts(Tadata);
											}else{
												gj.ts("更换失败，请稍候再试"+Tadata);
											}


										}});
							} catch (Throwable e) {}
						}});

					
				
			}
		}, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface p1, int p2) {
				
				
			}
		});
}

	/**
	 * The floating xfxx button and tx2 both call gj.tz with "xuanzeshangchuanyingyong"; tx1
	 * instead calls gj.gb.
	 */
	private void onXfxxClick(View view) {
gj.tz("xuanzeshangchuanyingyong");
	}

	private void onTx2Click(View view) {
gj.tz("xuanzeshangchuanyingyong");
	}

	private void onTx1Click(View view) {
gj.gb();
	}

	/** 控件点击监听 */
	private View.OnClickListener onTx1ClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onTx1Click(view);
		}
	};

	private View.OnClickListener onTx2ClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onTx2Click(view);
		}
	};

	private View.OnClickListener onXfxxClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onXfxxClick(view);
		}
	};

	/**
	 * The no-argument form used from onCreate passes this activity and a null window layout to the
	 * overload below.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}

	/**
	 * Binds the three click listeners first and calls __layoutIsLoaded last, so the list setup and
	 * network load run once per creation, after the clickable views exist. A view of another type
	 * under these ids would throw ClassCastException.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, final View windowLayout) {
    	((ImageView) findViewById(activity, windowLayout, R.id.tx1)).setOnClickListener(onTx1ClickListener);
    	((ImageView) findViewById(activity, windowLayout, R.id.tx2)).setOnClickListener(onTx2ClickListener);
    	((LinearLayout) findViewById(activity, windowLayout, R.id.xfxx)).setOnClickListener(onXfxxClickListener);
    	__layoutIsLoaded(activity, windowLayout);
    }

}
