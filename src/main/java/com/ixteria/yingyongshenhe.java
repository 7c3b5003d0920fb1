/*
 * Lists apps from a server in pages and opens a detail screen for a tapped one. Pull-to-refresh
 * and load-more on the SmartRefreshLayout both call apphqff, which builds a URL from the page
 * number and parses the JSON "list" array. It hands each entry's fields to the shared adapter
 * appspq under fixed integer keys, then, inside the gj.jmxc Runnable, calls appspq.sx, advances
 * apppage and ends the spinner. The row binder in __layoutIsLoaded reads the same keys back to
 * colour the category chip and to pass every field on tap. __layoutIsLoaded must set appspq and
 * appsl before any fetch runs.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class yingyongshenhe extends iActivity {

	/**
	 * Next page number to request. It starts at 1, the refresh listener resets it to 1, and it
	 * rises by one only after a page parses without error, so a failed page is requested again on
	 * the next load-more.
	 */
	public int apppage = 1;
	/**
	 * Static, so every instance of this activity shares the same adapter. apphqff adds rows to it
	 * and the refresh listener calls sc on it.
	 */
	public static v7lb.UserAdapter appspq;
	/**
	 * Assigned in __layoutIsLoaded. apphqff ends both its refresh and load-more states on success
	 * and on failure.
	 */
	public SmartRefreshLayout appsl;
	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			backClickListener(v);
		}
	};
	/**
	 * Both fields alias this activity under two names.
	 */
	public final yingyongshenhe lei = this;
	public final yingyongshenhe 类 = this;

	/**
	 * setContentView must come first, because _$_viewAutomaticSettingEvent looks up tx1 and the
	 * list inside that layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yingyongshenhe);
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * Fetches page apppage and appends its rows. Refresh calls it with 1 and load-more with 2.
	 */
	public void apphqff(int type) {
		gj.xc(new Thread() {
			@Override
			public void run() {
				try {
					// For example, when apppage is 2 the request goes to the base from
					// wj.dqwb("$Appurl.txt") followed by "/app/shlbapp.php?page=2".
					String url = wj.dqwb("$Appurl.txt") + "/app/shlbapp.php?page=" + apppage;
					String data = wl.hq(url, null, "utf-8");
					zf.json json = zf.json(data);
					JSONArray list = json.dxlb(json.json, "list");
					// u climbs from 0 while s counts down from the list length, so entries are
					// handled in server order. An empty list adds no rows but still counts as
					// success and advances apppage.
					int s = json.cd(list);
					int u = -1;
					while (s > 0) {
						u++;
						s--;
						JSONObject map = json.dx(list, u);

						Object appid = json.hq(map,"app_id");
						// A category_tag that is not an integer string throws here, which sends
						// the whole page to the catch below.
						int cptag = Integer.parseInt(String.valueOf(json.hq(map, "category_tag")));
						Object appname = json.hq(map, "app_name");
						Object apppack = json.hq(map, "app_package_name");
						Object appsize = json.hq(map, "app_size");
						Object appversion = json.hq(map, "app_version");
						Object appdata = json.hq(map, "release_time");
						Object appdev = json.hq(map, "app_developer");
						Object appjs = json.hq(map, "app_introduction");
						Object appms = json.hq(map, "app_description");
						Object applj = json.hq(map, "app_download_link");
						Object cpid = json.hq(map, "category_id");
						Object uid = json.hq(map, "uid");
						Object pass = json.hq(map, "pass");
						Object scr1 = json.hq(map, "screenshot1");
						Object scr2 = json.hq(map, "screenshot2");
						Object scr3 = json.hq(map, "screenshot3");
						Object scr4 = json.hq(map, "screenshot4");
						Object scr5 = json.hq(map, "screenshot5");
						Object appicon = json.hq(map, "icon");
						Object appdown = json.hq(map, "download_num");

						// Tags outside 1 to 4 keep this default, the same label used for tag 1.
						String cpname = "官方";
						if (cptag == 1) {
							cpname = "官方";
						} else if (cptag == 2) {
							cpname = "破解";
						} else if (cptag == 3) {
							cpname = "国际";
						} else if (cptag == 4) {
							cpname = "内测";
						}
						Object cpdw = json.hq(map, "category_name");
						// Keys and values pair by position, 27 of each. The 22 negative keys hold
						// raw fields, from -22 for category_name through -2 for the tag to -1 for
						// app_id, and getView reads them back with lbcfsj. The five view ids get
						// display text; for version 1.2, size 8MB and 30 downloads, wb2 shows "1.2
						// 8MB 30次下载". Adding a field shifts keys, so both arrays and every lbcfsj
						// reader must change together.
						appspq.j(new int[] {-22,-21,-20,-19,-18,-17,-16,-15,-14,-13,-12,-11,-10,-9,-8,-7,-6,-5,-4,-3,-2,-1,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5},
						new Object[] {
								cpdw, 
								appdown, 
								appicon, 
								scr5, 
								scr4, 
								scr3, 
								scr2, 
								scr1, 
								pass, 
								uid, 
								cpid, 
								applj, 
								appms, 
								appjs, 
								appdev, 
								appdata, 
								appversion, 
								appsize, 
								apppack, 
								appname, 
								cptag, 
								appid, 
								wj.dqwb("$Appurl.txt") + "/app/" + appicon, 
								appname,
								appversion + " " + appsize + " " + appdown + "次下载",
								appjs,
								cpname
						});
					}

					// Runs only after every entry has been handed to appspq. It finishes both
					// load-more and refresh, so whichever gesture started the fetch ends.
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								appspq.sx();
								apppage += 1;
								appsl.finishLoadMore();
								appsl.finishRefresh();
							}
						});
				} catch (final Throwable e) {
					// Any failure, whether in the request, the JSON parsing or a bad tag, leaves
					// apppage unchanged and ends both states with false.
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								appsl.finishLoadMore(false);
								appsl.finishRefresh(false);
							}
						});
				}
			}
		});
	}

	@Override
	public void __layoutIsLoaded(Activity activity, View layout) {
		int oldColor = xt.pm().ztl;
		xt.pm().ztl("#ffffffff", 1);

		// Binds each shAPPlist row. The negative keys read here are the ones apphqff wrote through
		// appspq.j.
		appspq = st.v7lb(R.id.v7lb1).v7lbspq(shAPPlist.class, R.layout.shAPPlist, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter stupid, int holder, View convertView) {
					final sj.lb lb = sj.lb(convertView);
					final xdbj app = st.xdbj(convertView, R.id.xdbj1);
					final kp xc = st.kp(convertView, R.id.kp2);
					int appxztag = Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));
					int appcptag = Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
					// Chip colour follows category tag 1 to 4. Any other tag makes no kpbjys call.
					if (appcptag == 1) {
						xc.kpbjys("#ff66b08a");
					} else if (appcptag == 2) {
						xc.kpbjys("#FF7043");
					} else if (appcptag == 3) {
						xc.kpbjys("#00ACC1");
					} else if (appcptag == 4) {
						xc.kpbjys("#2196F3");
					}

					// Reads the row's values at tap time through the same lb, so the tap forwards
					// the data bound to this row.
					app.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
								// Key -1 holds app_id and -2 holds category_tag, so both must
								// parse as integers or the tap throws.
								int appid = Integer.parseInt(String.valueOf(lb.lbcfsj(-1)));
								int cptag = Integer.parseInt(String.valueOf(lb.lbcfsj(-2)));
								Object appname = lb.lbcfsj(-3);
								Object apppack = lb.lbcfsj(-4);
								Object appsize = lb.lbcfsj(-5);
								Object appversion = lb.lbcfsj(-6);
								Object appdate = lb.lbcfsj(-7);
								Object appdev = lb.lbcfsj(-8);
								Object appjss = lb.lbcfsj(-9);
								Object appms = lb.lbcfsj(-10);
								Object appurl = lb.lbcfsj(-11);
								Object appcpid = lb.lbcfsj(-12);
								Object appuid = lb.lbcfsj(-13);
								Object apppass = lb.lbcfsj(-14);
								Object appurl1 = lb.lbcfsj(-15);
								Object appurl2 = lb.lbcfsj(-16);
								Object appurl3 = lb.lbcfsj(-17);
								Object appurl4 = lb.lbcfsj(-18);
								Object appurl5 = lb.lbcfsj(-19);
								Object appicon = lb.lbcfsj(-20);
								Object appdw = lb.lbcfsj(-21);
								Object appcpname = lb.lbcfsj(-22);

							    // Extra names pair by position with the values. Most repeat the
							    // server's JSON names, but "appid" carries app_id.
							    gj.tz("yingyongxiangqing",
										new String[]{"category_name","appid","category_tag","app_name","app_package_name","app_size","app_version","release_time","app_developer","app_introduction","app_description","app_download_link","category_id","uid","pass","screenshot1","screenshot2","screenshot3","screenshot4","screenshot5","icon","download_num"},
										new Object[]{
										appcpname,
										appid,
										cptag,
										appname,
										apppack,
										appsize,
										appversion,
										appdate,
										appdev,
										appjss,
										appms,
										appurl,
										appcpid,
										appuid,
										apppass,
										appurl1,
										appurl2,
										appurl3,
										appurl4,
										appurl5,
										appicon,
										appdw
									});
							}
						});

				}
			});

		appsl = st.st(R.id.v1);

		final ClassicsFooter footer = new ClassicsFooter(this);
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		// 设置主题颜色
		footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		appsl.setRefreshFooter(footer);
		appsl.setRefreshHeader(new ClassicsHeader(this));
		// Lets the footer start onLoadMore by itself when the list is scrolled near its end.
		appsl.setEnableAutoLoadMore(true);
		appsl.autoRefresh();
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableRefresh(true);


		// Calls appspq.sc, then resets apppage to 1 before fetching, so a refresh always requests
		// the first page.
		appsl.setOnRefreshListener(new OnRefreshListener() {

				@Override
				public void onRefresh(RefreshLayout p1) {
					appspq.sc();
					apppage = 1;
					apphqff(1);
				}
			});
		// Requests the current apppage, which the last successful fetch already advanced.
		appsl.setOnLoadMoreListener(new OnLoadMoreListener() {

				@Override
				public void onLoadMore(RefreshLayout p1) {
					apphqff(2);
				}
			});

	}

	private void backClickListener(View v) {
		gj.gb();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * tx1 gets backListener before __layoutIsLoaded builds the list and the refresh layout.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		((ImageView) findViewById(activity, layout, R.id.tx1)).setOnClickListener(backListener);
		__layoutIsLoaded(activity, layout);
	}
}
