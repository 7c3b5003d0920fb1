/*
 * Shows a screen of four pages (source listings, example code, must-have apps, resources) and a
 * strip of tool entries, all filled from JSON fetched over HTTP from the base URL read from
 * $Appurl.txt. onCreate sets the layout and wires the publish button, which runs __layoutIsLoaded
 * for the tool strip, then builds the pages. The first two pages sit in SmartRefreshLayouts whose
 * refresh and load-more callbacks call apphqff and slihqff, sharing the page counters apppage and
 * slipage. Each fetch runs in a Thread handed to gj.xc, adds rows inside that thread, then hands
 * gj.jmxc a Runnable that calls sx and ends the refresh states. The publish menu lets the user
 * pick a file, which jx processes before opening the upload screen.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import java.io.File;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

public class gongjuxiang extends iActivity  
{
	/**
	 * Refresh layout of the example page (views[1]); slihqff's final callback ends both its
	 * refresh and load-more states.
	 */
	public SmartRefreshLayout sli;
	/**
	 * Refresh layout of the source page (views[0]); apphqff ends its states on success and on
	 * failure alike.
	 */
	public SmartRefreshLayout appsl;

	/**
	 * Rows for the source page: apphqff stores values under negative keys, and the view callback
	 * in onCreate reads them back.
	 */
	public v7lb.UserAdapter appspq;
	public v7lb.UserAdapter slispq;
	public v7lb.UserAdapter spq;

	/**
	 * Page number for the next apphqff request. Refresh resets it to 1 and it grows only after a
	 * parsed response. Example: an initial refresh and two load-mores request pages 1, 2 and 3,
	 * leaving 4.
	 */
	public int apppage = 1;
	/**
	 * Page number for slihqff. It grows after every request, even when nothing was parsed.
	 */
	public int slipage = 1;

	public static View[] hdct1;

	/**
	 * Set to 2 once the tool strip is filled; apphqff declares a local i that hides this field.
	 */
	public static int i;
	public static int kj;
	public static boolean listd;

	public static String user= "";
	public static String weburl="";
	public static boolean fm;  

	public String content ="";

	public static boolean dyy = true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.gongjuxiang);
		_$_viewAutomaticSettingEvent();

		// This local hides the static field of the same name.
		hdct hdct1=st.hdct(R.id.hdct1);
		// Classes and layouts pair by position, and views follows the same order. views[0] and
		// views[1] share the daimashili layout but hold the source list and the example list;
		// views[2] holds the app list.
		View[] views= hdct1.jm(new Class[]{daimashili.class,daimashili.class,ruanjian.class,ziyuan.class}, new int[]{R.layout.daimashili,R.layout.daimashili,R.layout.ruanjian,R.layout.ziyuan});

		// One title per page, in the order of the arrays above.
		String[] bts = {"iApp源码","实例代码","必备","资源库"};
		db.xg6((MagicIndicator) st.st(R.id.xg7), hdct1.st, bts, this);

		// Binds each source row from the keys apphqff stored: -24 avatar URL, -15 first
		// screenshot, -2 category tag, and -1 to -22 for the detail screen.
		v7lb.OnUserAdapterView v = new v7lb.OnUserAdapterView() {
			@Override
			public void getView(final v7lb.UserAdapter pq, final int psi, final View bjs) {
				final sj.lb lb = sj.lb(bjs);
				final xdbj xdbj1 =st.xdbj(bjs, R.id.xdbj1);
				final Object tpid = lb.lbcfsj(-15);
				Object iconValue = lb.lbcfsj(-20);
				tx tx2 = st.tx(bjs, R.id.tx2);
				tx tx1 = st.tx(bjs, R.id.tx1);

				String avatar = String.valueOf(lb.lbcfsj(-24));

                // A 0.2-scale thumbnail shows first. DiskCacheStrategy.ALL keeps both the source
                // and the resized image on disk.
                Glide.with(bjs).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx2.st);

                // The first screenshot (key -15) is fetched from the /iapp/ path under the base
                // URL.
                Glide.with(bjs).load(wj.dqwb("$Appurl.txt") + "/iapp/" + tpid).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(tx1.st);

				kp kp2 = st.kp(bjs, R.id.kp2);
				int n1 = Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));
				// Key -2 holds the int t2 from apphqff. Tags 1 to 4 pick a card colour, and any
				// other value leaves kp2 as it was. Example: tag 3 gives #00ACC1.
				int n2 = Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
				if (n2 == 1) {
					kp2.kpbjys("#ff66b08a");
				} else if (n2 == 2) {
					kp2.kpbjys("#FF7043");
				} else if (n2 == 3) {
					kp2.kpbjys("#00ACC1");
				} else if (n2 == 4) {
					kp2.kpbjys("#2196F3");
				}
				// The click reads all 22 stored values and opens the detail screen. Names and
				// values are listed in matching order, so category_name (key -22) comes first and
				// the app id (key -1) second.
				xdbj1.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						Object app_id = lb.lbcfsj(-1);
						Object category_tag = lb.lbcfsj(-2);
						Object app_name = lb.lbcfsj(-3);
						Object app_package_name = lb.lbcfsj(-4);
						Object app_size = lb.lbcfsj(-5);
						Object app_version = lb.lbcfsj(-6);
						Object release_time = lb.lbcfsj(-7);
						Object app_developer = lb.lbcfsj(-8);
						Object app_introduction = lb.lbcfsj(-9);
						Object app_description = lb.lbcfsj(-10);
						Object app_download_link = lb.lbcfsj(-11);
						Object category_id = lb.lbcfsj(-12);
						Object uid = lb.lbcfsj(-13);
						Object pass = lb.lbcfsj(-14);
						Object screenshot1 = lb.lbcfsj(-15);
						Object screenshot2 = lb.lbcfsj(-16);
						Object screenshot3 = lb.lbcfsj(-17);
						Object screenshot4 = lb.lbcfsj(-18);
						Object screenshot5 = lb.lbcfsj(-19);
						Object icon = lb.lbcfsj(-20);
						Object download_num = lb.lbcfsj(-21);
						Object category_name = lb.lbcfsj(-22);
						gj.tz("iappyingyongxiangqing", new String[]{"category_name", "appid", "category_tag", "app_name", "app_package_name", "app_size", "app_version", "release_time", "app_developer", "app_introduction", "app_description", "app_download_link", "category_id", "uid", "pass", "screenshot1", "screenshot2", "screenshot3", "screenshot4", "screenshot5", "icon", "download_num",}, new Object[]{category_name, app_id, category_tag, app_name, app_package_name, app_size, app_version, release_time, app_developer, app_introduction, app_description, app_download_link, category_id, uid, pass, screenshot1, screenshot2, screenshot3, screenshot4, screenshot5, icon, download_num,});
					}
				});


			}
		};
		v7lb v7lb1 = st.v7lb(views[0], R.id.v7lb1);
		// Only this adapter gets the custom binder v.
		appspq = v7lb1.v7lbspq(yuanmalist.class, R.layout.yuanmalist, v);

		// The example list binds rows without a view callback.
		slispq = st.v7lb(views[1], R.id.v7lb1).v7lbspq(shililist.class, R.layout.shililist);
		sli = st.st(views[1], R.id.v1);
		com.scwang.smart.refresh.footer.ClassicsFooter sliclassicsFooter = new com.scwang.smart.refresh.footer.ClassicsFooter(this);

		// The footer uses Scale style, with both primary colours set to black.
		sliclassicsFooter.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
		sliclassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		sli.setRefreshFooter(sliclassicsFooter);
		sli.setRefreshHeader(new ClassicsHeader(this));
		sli.setEnableAutoLoadMore(true);
		sli.autoRefresh();
		// Content ignores touches while a refresh or load-more is running.
		sli.setDisableContentWhenRefresh(true);
		sli.setDisableContentWhenLoading(true);
		sli.setEnableAutoLoadMore(true);
		sli.setEnableAutoLoadMore(true);
		sli.setEnableRefresh(true);
		sli.setEnableOverScrollDrag(true);

		sli.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout)
			{
				// The refresh starts over: slipage goes back to 1 before slihqff runs, while
				// load-more keeps the current page.
				slispq.sc();
				slipage =1;
				slihqff(1);
			}
		});
		sli.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout)
			{
				slihqff(2);
			}
		});



		appsl = st.st(views[0], R.id.v1);
		com.scwang.smart.refresh.footer.ClassicsFooter appclassicsFooter = new com.scwang.smart.refresh.footer.ClassicsFooter(this);

		appclassicsFooter.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
		appclassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		appsl.setRefreshFooter(appclassicsFooter);
		appsl.setRefreshHeader(new ClassicsHeader(this));
		appsl.setEnableAutoLoadMore(true);
		appsl.autoRefresh();
		appsl.setDisableContentWhenRefresh(true);
		appsl.setDisableContentWhenLoading(true);
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableRefresh(true);
		appsl.setEnableOverScrollDrag(true);

		appsl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout)
			{
				// Same reset for the source list. apphqff advances apppage from 1 only after it
				// succeeds.
				appspq.sc();
				apppage =1;
				apphqff(1);
			}
		});
		appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout)
			{
				apphqff(2);
			}
		});



		RecyclerView reg = v7lb1.st;
		// Two vertical staggered columns, used only for the source list.
		StaggeredGridLayoutManager qqyy = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		v7lb1.st.setLayoutManager(qqyy);




		// The app list (page 3) is filled once here, with no refresh layout.
		final v7lb.UserAdapter findlist = st.v7lb(views[2], R.id.v7lb1).v7lbspq(Applist.class, R.layout.Applist);

		gj.xc(new Thread() {
			@Override
			public void run() {
				try {
					String url = wj.dqwb("$Appurl.txt")+"/app/v=1.php";
					String nrs = wl.hq(url, "utf-8");
					final zf.json json = zf.json(nrs);
					final JSONArray list = json.dxlb(json.json, "list");
					final int length = json.cd(list);
					int j;
					j = length;
					// Counting j down adds rows last to first; for three items, index 2 is added
					// first and index 0 last.
					while (j > 0) {
						j--;
						JSONObject dxa = json.dx(list, j);
						json.hq(dxa, "id");
						Object name = json.hq(dxa, "name");
						Object icon = json.hq(dxa, "icon");
						Object uid  = json.hq(dxa, "uid");
						Object url1  = json.hq(dxa,  "url");
						Object img3, img2, img1, img;
						img3  =  json.hq(dxa, "img3");
						img2  =  json.hq(dxa, "img2");
						img1  =  json.hq(dxa, "img1");
						img  =  json.hq(dxa, "img");
						Object recommend = json.hq(dxa, "recommend");
						Object edition = json.hq(dxa, "edition");
						Object developer = json.hq(dxa, "developer");
						Object introduce = json.hq(dxa, "introduce");
						Object  size = json.hq(dxa, "size");
						// Keys -1 to -13 hold the raw fields, while wb2, wb3 and wb4 display name,
						// introduce and size.
						findlist.j(new int[]{-1,-2,-3,-4,-5,-6,-7,-8,-9,-10,-11,-12,-13,R.id.wb2,R.id.wb3,R.id.wb4}, new Object[]{name,icon,uid,url1,img,img1,img2,img3,recommend,edition,developer,introduce,size,name,introduce,size});
					}
					// Any exception above skips this, so sx never runs for a failed fetch.
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							findlist.sx();
						}});
				} catch (Throwable e) {
				}
			}
		});
	}

	@Override
	public void __layoutIsLoaded(Activity activity, View view)
	{
		xt.pm().ztl("#F9F9F9", 1);
		// DialogX is set up with Material style here, before any WaitDialog, PopTip or PopMenu in
		// jx or the publish menu.
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();

		v7lb v7lb2 = st.v7lb(R.id.v7lb1);

		spq = v7lb2.v7lbspq(gjlist.class, R.layout.gjlist);

		// Span 2 with horizontal orientation puts items in two rows that scroll sideways.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2); // 横向滚动，每列显示2个item
		gridLayoutManager.setAutoMeasureEnabled(true);
		gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
		v7lb2.st.setLayoutManager(gridLayoutManager);

		Thread th = new Thread() {
			@Override
			public void run() {
				try {
					String url = wj.dqwb("$Appurl.txt") + "/gongjuxianglist.php";
					String nrs = wl.hq(url, "utf-8");
					final zf.json json = zf.json(nrs);
					// This response uses the key 列表 rather than list.
					final JSONArray list = json.dxlb(json.json, "列表");
					final int length = json.cd(list);
					int j = length;
					while (j > 0) {
						j--;
						JSONObject dxa = json.dx(list, j);
						gj.sc(dxa);

						Object bt = json.hq(dxa, "bt");
						Object nr = json.hq(dxa, "nr");
						Object url1 = json.hq(dxa, "url");
						Object ys = json.hq(dxa, "ys");
						Object img = json.hq(dxa, "img");

						// img goes to -3, ys to -1 and url to -2, while bt and nr are shown in wb1
						// and wb2.
						spq.j(new int[]{-3, -1, -2, R.id.wb1, R.id.wb2}, new Object[]{img, ys, url1, bt, nr});
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							spq.sx();
							i = 2;
							spq.sx();
						}
					});

				} catch (Throwable e) {
				}
			}
		};

		gj.xc(th);
	}

	/**
	 * Fetches page slipage of example titles and adds rows with the id under -1 and the title in
	 * wb1, in reverse JSON order.
	 */
	public void slihqff(int type) {
		Thread th = new Thread() {
			@Override
			public void run() {
				String url = wj.dqwb("$Appurl.txt") + "/api/hqiappsli?page=" + slipage;
				String nrs = wl.hq(url, "utf-8");
				try {
					final zf.json json = zf.json(nrs);
					final JSONArray list = json.dxlb(json.json, "list");
					final int length = json.cd(list);
					int j = length;
					while (j > 0) {
						j--;
						JSONObject dxa = json.dx(list, j);
						Object id = json.hq(dxa, "id");
						Object title = json.hq(dxa, "title");
						Object cscb = json.hq(dxa, "avatar");
						slispq.j(new int[]{-1, R.id.wb1}, new Object[]{id, title});
					}
				} catch (Throwable e) {

				}
				// This sits outside the try, so it runs even when parsing fails: slipage advances
				// and both refresh states end.
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						slipage++;
						slispq.sx();
						sli.finishLoadMore();
						sli.finishRefresh();
					}
				});
			}
		};
		gj.xc(th);
	}
	/**
	 * u is fetched on the calling thread before the worker starts. It serves as the cookie value
	 * in h and as an argument to the request.
	 */
	public void apphqff(int type) {
		final String u = wl.hq(wj.dqwb("$Appurl.txt"));
		// Three name=value headers joined by ||.
		final String h = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+u+"||accept-language=zh-CN";
		Thread th = new Thread() {
			@Override
			public void run() {
				final String url = wj.dqwb("$Appurl.txt") + "/api/iappcxapp?page=" + apppage;
				final String nrs = wl.hq(url, null, "utf-8",u, true, h, 20000, 20000, null);
				try {
					final zf.json json = zf.json(nrs);
					final JSONArray list = json.dxlb(json.json, "list");
					final int length = json.cd(list);
					// i starts at -1 and rises before each read, so items load in JSON order (0,
					// 1, 2 for three items) while j only counts iterations.
					int i = -1;
					int j = length;
					while (j > 0) {
						j--;
						i++;
						JSONObject dxa = json.dx(list, i);
						gj.sc(dxa);
						Object app_id = json.hq(dxa, "app_id");
						Object lei = json.hq(dxa, "category_tag");
						// A non-numeric category_tag throws here, and the catch below ends the
						// refresh states without sx. apppage then stays the same, so the same page
						// is asked for again.
						int t2 = Integer.parseInt(String.valueOf(lei));
						Object app_name = json.hq(dxa, "app_name");
						Object app_package_name = json.hq(dxa, "app_package_name");
						Object app_size = json.hq(dxa, "app_size");
						Object app_version = json.hq(dxa, "app_version");
						Object release_time = json.hq(dxa, "release_time");
						Object app_developer = json.hq(dxa, "app_developer");
						Object app_introduction = json.hq(dxa, "app_introduction");
						Object app_description = json.hq(dxa, "app_description");
						Object app_download_link = json.hq(dxa, "app_download_link");
						Object category_id = json.hq(dxa, "category_id");
						Object uid = json.hq(dxa, "uid");
						Object pass = json.hq(dxa, "pass");
						Object screenshot1 = json.hq(dxa, "screenshot1");
						Object screenshot2 = json.hq(dxa, "screenshot2");
						Object screenshot3 = json.hq(dxa, "screenshot3");
						Object screenshot4 = json.hq(dxa, "screenshot4");
						Object screenshot5 = json.hq(dxa, "screenshot5");
						Object icon = json.hq(dxa, "icon");
						Object download_num = json.hq(dxa, "download_num");
						Object user = json.hq(dxa, "user");
						Object avatar = json.hq(dxa, "avatar");
						// Tags outside 1 to 4 keep the default 原创. Example: t2 = 2 gives 搬运.
						String tag = "原创";
						if (t2 == 1) {
							tag = "原创";
						} else if (t2 == 2) {
							tag = "搬运";
						} else if (t2 == 3) {
							tag = "国际";
						} else if (t2 == 4) {
							tag = "内测";
						}
						Object category_name = json.hq(dxa, "category_name");
						// Keys and values pair by position: -24 is the avatar path under the base
						// URL, wb6 the user, and -22 to -1 the raw fields. wb1, wb2, wb3 and wb5
						// show name, download count, introduction and tag; 15 downloads shows as
						// 15次下载.
						appspq.j(new int[]{-24, R.id.wb6, -22, -21, -20, -19, -18, -17, -16, -15, -14, -13, -12, -11, -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5}, new Object[]{wj.dqwb("$Appurl.txt") + "/" + avatar, user, category_name, download_num, icon, screenshot5, screenshot4, screenshot3, screenshot2, screenshot1, pass, uid, category_id, app_download_link, app_description, app_introduction, app_developer, release_time, app_version, app_size, app_package_name, app_name, t2, app_id, app_name, download_num + "次下载", app_introduction, tag});
					}

					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							appspq.sx();
							apppage++;
							appsl.finishLoadMore();
							appsl.finishRefresh();
						}
					});

				} catch (Throwable e) {
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							appsl.finishLoadMore();
							appsl.finishRefresh();
						}
					});
				}
			}
		};
		gj.xc(th);

	}
	/**
	 * Passes the chosen file to wj.jy with a fixed output folder, then reads that folder's
	 * AndroidManifest.xml and opens the upload screen with what it found.
	 */
	public void jx(String path, String fileName) {
		final String filePath = path;  
		final String outputPath = "/storage/emulated/0/示例应用/项目解析/";  
		final String wenjjPath = "/storage/emulated/0/示例应用/项目解析/" + fileName;  

		// The wait dialog shows on the calling thread before the work starts. A back press shows a
		// tip and dismisses it.
		WaitDialog.show("解析中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
			@Override
			public boolean onBackPressed(WaitDialog waitDialog) {
				PopTip.show("按下返回");
				WaitDialog.dismiss();
				return false;
			}
		});
		Thread th = new Thread() {  
			@Override  
			public void run() {  
				final int s = wj.jy(filePath, outputPath, true);  

				gj.sc(s);
				// Results 0 and 1 count as failure and show the move-or-rename hint; any other
				// value continues.
				if (s == 1 || s == 0) {  
					gj.jmxc(new Runnable() {  
						@Override  
						public void run() {  
							PopTip.show("解析失败，请将文件移动到二级目录，或修改文件名在试");
							WaitDialog.dismiss();
						}  
					});  
					return;  
				}  
				File file = new File(filePath);  
				long size = file.length();  
				String dx = "";  
				// Integer division truncates: 1500 bytes shows as 1KB and 5,000,000 bytes as 4MB.
				if (size < 1024) {  
					dx = size + "B";  
				} else if (size < 1024 * 1024) {  
					dx = size / 1024 + "KB";  
				} else {  
					dx = size / 1024 / 1024 + "MB";  
				}  
				String appnr = wj.dqwb(outputPath + "AndroidManifest.xml");  
				// zf.qc gets the opening and closing tag text for title, packageName and
				// versionName.
				final String t = zf.qc(appnr, "<title>", "</title>");  
				final String pack = zf.qc(appnr, "<packageName>", "</packageName>");  
				final String banben = zf.qc(appnr, "<versionName>", "</versionName>");
				final String sizeStr = dx;  

				// tb is the extracted icon path, bt the title, bb the version, bm the package, dx
				// the size and iapath the chosen file.
				gj.tz("iappyingyongshangchuan", new String[]{"tb","bt", "bb","bm","dx","iapath"}, new String[]{outputPath + "icon.png", t, banben,pack,sizeStr,filePath});
				WaitDialog.dismiss();
			}  
		};  
		gj.xc(th);  
	}

	/**
	 * One dialog shared by tz and its click callback, which dismisses it.
	 */
	FileListDialog fileDialog = new FileListDialog();
	/**
	 * index comes from the publish menu: 0 opens the file picker at the storage root, and 1 opens
	 * fabushili. 2 (取消) matches no branch and does nothing.
	 */
	public void tz(int index) {
		if (index == 0) {
			int type = Integer.parseInt("1");
			final String fileMC = "iApp";
			fileDialog.setEnable(true);
			fileDialog.showFileListAlertDialog(this, "/storage/emulated/0/", type, new FileListDialog.ClickListener() {
				@Override
				public void onFileClick(String fileName, String filePath, int position) {
					jx(filePath,fileName);
					fileDialog.dismiss();
				}
				@Override
				public void onFolderDataClick(String fileName, String filePath, int position) {
					gj.ts("点击了Android/data: "+filePath);
				}
			}, new FileListDialog.AdapterListener() {
				@Override
				public void onAdapter(String name, String filePath, int position, ImageView mImageView) {
					// 根据文件类型设置该项前面显示的图标
					int fileType = wj.lx(filePath);
					// Type 1 gets the iApp icon only when the name is exactly iApp, and otherwise
					// the unknown icon. Type 2 gets the file icon, and other types keep their
					// current image.
					if(fileType ==1) { 
						if(name.equals(fileMC)){
							fileDialog.setImageView(mImageView, R.mipmap.icon_iapp);
						} else {
							fileDialog.setImageView(mImageView, R.mipmap.download_file_type_unknown);
						}
					} else if(fileType ==2) {
						fileDialog.setImageView(mImageView, R.mipmap.file);
					}  
				}  
			}, new FileListDialog.ArrayListString() {
				@Override
				public void getString(ArrayList<String> filePath, int type) {
					gj.ts("多选了: "+filePath.get(type));
				}
			});
		} else if (index == 1) {
			gj.tz(fabushili.class);
		}
	}
	private void onPublishButtonClick(View _view) {
				// When zf.dy(main.sfdl, "s") is false, the denglu screen opens instead of the
				// menu.
				if (!zf.dy(main.sfdl,"s")) {
					gj.tz(denglu.class);
				} else {
					PopMenu.show(_view, new String[]{"上传源码", "发布实例", "取消"})
						.setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
			    @Override
			    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
				tz(index);
				return false;
			    }
						});
				}
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// Called from onCreate after setContentView, so xxbj3 exists. The tool strip is then set
		// up before the pages.
		LinearLayout linearLayout = (LinearLayout) findViewById(activity, view, R.id.xxbj3);
		linearLayout.setOnClickListener((publishButtonClickListener));
		__layoutIsLoaded(activity, view);
	}

	/**
	 * Assigned as a field initializer, so it is ready before onCreate runs.
	 */
	private View.OnClickListener publishButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onPublishButtonClick(view);
		}
	};

	/**
	 * Both fields hold this activity.
	 */
	public final gongjuxiang lei = this;
	public final gongjuxiang 类 = this;
}
