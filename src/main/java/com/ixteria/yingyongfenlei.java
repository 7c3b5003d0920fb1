/*
 * Shows app categories in one list and the apps of the chosen category in a second,
 * pull-to-refresh list. On layout load a background thread fetches flapp.php from the base URL
 * read from $Appurl.txt and fills the category list. Its completion then triggers autoRefresh of
 * the app list, whose refresh and load-more listeners call apphqff to fetch pages from
 * cxflapp.php. Tapping a category moves the highlight, bumps appgen, resets apppage and fetches
 * page 1 itself; tapping an app passes its stored fields, with the name yingyongxiangqing, to
 * gj.tz. appfl, apppage, appgen and djcf are shared between the UI callbacks and the worker
 * threads.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class yingyongfenlei extends iActivity {

    public final yingyongfenlei lei = this;
    public final yingyongfenlei 类 = this;

    /**
     * Set when a category tap starts loading. It is cleared only by that load's result or failure
     * handler, or if the tap handler throws; while it is set, further category taps are refused.
     */
    public boolean djcf = false;
    public int applb = 1;
    /**
     * Category id that apphqff sends as category_id. It starts at 1, the category whose row is
     * highlighted at first, and is replaced by the tapped row's id.
     */
    public int appfl = 1;
    /**
     * Next page to request. It is reset to 1 on refresh or category tap and advanced after each
     * successful page, so after two pages of one category it is 3.
     */
    public int apppage = 1;
    /**
     * Advanced whenever a category tap clears the app list, so pages requested before it are dropped.
     */
    private volatile int appgen = 0;
    public String img1 = "";
    public String img2 = "";
    public String img3 = "";
    public String img4 = "";

    public v7lb.UserAdapter appspq;
    public v7lb.UserAdapter lbspq;

    public SmartRefreshLayout appsl;

    public tx tx12;
    public tx tx13;
    public tx tx14;
    public tx tx15;
    public tx fltx1;
    public kp lstx;
    public wb lswb;
    /**
     * Attached to the tx1 image and routed through onTx1Click.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            yingyongfenlei.this.onTx1Click(v);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The layout must be set before bindViewEvents, which looks up R.id.tx1 in it.
       setContentView(R.layout.yingyongfenlei);
        bindViewEvents();
	}

	
	private void bindViewEvents() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	
	
	/**
	 * Wires the tx1 click first, then runs the list and refresh setup in __layoutIsLoaded.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent (Activity activity ,View v ){	
        ((ImageView) findViewById(activity, v, R.id.tx1)).setOnClickListener(clickListener);
		__layoutIsLoaded(activity,v);

    }
	

    /**
     * Both adapters are built before any thread or listener starts, since the category tap, the
     * refresh listeners and the loader threads all use appspq and lbspq.
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View v) {
        xt.pm().ztl("#ffffffff", 1);
        lbspq = st.v7lb(R.id.v7lb1).v7lbspq(APPfllist.class, R.layout.APPfllist, new v7lb.OnUserAdapterView() {
            public void getView(v7lb.UserAdapter _adapter, final int _position, final View ce) {
                final View itemView = ce;
                final wb name;
                
				final xdbj categoryItemButton;				
            	// wb2 holds the marker stored by the category loader: "0" for category id 1, "8"
            	// for every other category.
            	name = st.wb(itemView, R.id.wb2);
				
                categoryItemButton = st.xdbj(itemView, R.id.xdbj1);
                final sj.lb binder=sj.lb(itemView);
				// Marker "8" draws the row grey on white; any other marker draws it teal on light
				// teal and records it in lswb and lstx as the highlighted row. Errors here are
				// swallowed, so the tap handler below is still attached.
				try {
            	  if(zf.dy(name.zf(),"8")){
					   (st.wb(itemView,R.id.wb1)).zfys("#656565");
					   (st.kp(itemView,R.id.kp1)).kpbjys("#ffffffff");
					}else{
                 wb categoryLabel = st.wb(itemView, R.id.wb1);
                 categoryLabel.zfys("#1ec1ca");
                 kp categoryBadge = st.kp(itemView, R.id.kp1);;
				  categoryBadge.kpbjys("#e7f9fb");
				  lswb=categoryLabel;
				  lstx=categoryBadge;
				  
				  }}catch(Throwable l){};	  
				
	 
				
                categoryItemButton.sj.dj(new View.OnClickListener() {
            		public void onClick(View v) {
            			// A tap that arrives while an earlier load is unfinished is rejected with
            			// a message.
            			if(djcf){
            				gj.sc("点击过快");
            				return;
            			}
						try {
							djcf = true;
                            // Key -1 holds the category id that the category loader stored for
                            // this row.
                            Object categoryId = binder.lbcfsj(-1);
            				// Greys out the previously highlighted row, if one is, before this one
            				// takes over. lswb and lstx are set when a row with a non-"8" marker is
            				// bound.
            				if (lswb != null) lswb.zfys("#656565");
            				if (lstx != null) lstx.kpbjys("#ffffffff");

            				kp categoryBadge = st.kp(itemView, R.id.kp1);;
                            wb categoryLabel = st.wb(itemView, R.id.wb1);

                            categoryLabel.zfys("#1ec1ca");
            				lswb=categoryLabel;
            				lstx=categoryBadge;
            				categoryBadge.kpbjys("#e7f9fb");
            				// A non-integer id throws here. The catch below then clears djcf, but
            				// the highlight has already moved to this row.
            				appfl = Integer.parseInt(String.valueOf(categoryId));
							// Incremented before the page reset. For example, an apphqff thread
							// holding generation 0 sees appgen become 1, stops at its next row and
							// leaves apppage alone.
							appgen++;
							appspq.sc();
                            apppage = 1;
                            // Page 1 is fetched here directly rather than through apphqff, so this
                            // load has no generation check and calls neither finishRefresh nor
                            // finishLoadMore.
                            final String url1 = wj.dqwb("$Appurl.txt") + "/app/cxflapp.php?category_id=" + categoryId + "&page=" + apppage;
            				final Thread t3 = new Thread() {
            					public void run() {
									String n1 = wl.hq(url1, "utf-8");
									try {
										final zf.json z23 = zf.json(n1);
										final org.json.JSONArray json3 = z23.dxlb(z23.json, "list");
										final int count3 = z23.cd(json3);
										// i starts at -1 and j counts down from the array length,
										// so rows 0 through count-1 are each visited once and an
										// empty list adds nothing.
										int i = -1;
										int j = count3;
										while (j > 0) {
											++i;
											--j;
											final JSONObject line3 = z23.dx(json3, i);
											final Object category_id3 = z23.hq(line3, "app_id");
											// A category_tag that is not an integer throws and
											// sends control to the catch, which clears djcf
											// without advancing apppage.
											final int app_category3 = Integer.parseInt(String.valueOf(z23.hq(line3, "category_tag")));
											final Object app_name3 = z23.hq(line3, "app_name");
											final Object app_package_name3 = z23.hq(line3, "app_package_name");
											final Object app_size3 = z23.hq(line3, "app_size");
											final Object app_version3 = z23.hq(line3, "app_version");
											final Object app_release_time3 = z23.hq(line3, "release_time");
											final Object app_developer3 = z23.hq(line3, "app_developer");
											final Object app_introduction3 = z23.hq(line3, "app_introduction");
											final Object app_description3 = z23.hq(line3, "app_description");
											final Object app_download_link3 = z23.hq(line3, "app_download_link");
											final Object app_category_id3 = z23.hq(line3, "category_id");
											final Object app_uid3 = z23.hq(line3, "uid");
											final Object app_pass3 = z23.hq(line3, "pass");
											final Object app_screenshot13 = z23.hq(line3, "screenshot1");
											final Object app_screenshot23 = z23.hq(line3, "screenshot2");
											final Object app_screenshot33 = z23.hq(line3, "screenshot3");
											final Object app_screenshot43 = z23.hq(line3, "screenshot4");
											final Object app_screenshot53 = z23.hq(line3, "screenshot5");
											final Object app_icon3 = z23.hq(line3, "icon");
											final Object app_download_num3 = z23.hq(line3, "download_num");
											// Tag 1 and any tag outside 2 to 4 keep the 官方 label;
											// tag 3, for example, gives 国际.
											String app_title3 = "官方";
											if (app_category3 != 1) {
												if (app_category3 == 2) {
													app_title3 = "破解";
												} else if (app_category3 == 3) {
													app_title3 = "国际";
												} else if (app_category3 == 4) {
													app_title3 = "内测";
												}
											}
											final Object category_name3 = z23.hq(line3, "category_name");
											// negative keys hold the item's hidden data, view ids fill the visible fields
											final int[] listKeys = new int[]{-22, -21, -20, -19, -18, -17, -16, -15, -14, -13, -12, -11, -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5};
											// The summary field joins version, size and count, so
											// version 1.2, size 5MB and 300 downloads show as "1.2
											// 5MB 300次下载".
											final Object[] listValues = new Object[]{category_name3, app_download_num3, app_icon3, app_screenshot53, app_screenshot43, app_screenshot33, app_screenshot23, app_screenshot13, app_pass3, app_uid3, app_category_id3, app_download_link3, app_description3, app_introduction3, app_developer3, app_release_time3, app_version3, app_size3, app_package_name3, app_name3, app_category3, category_id3, app_name3, app_version3 + " " + app_size3 + " " + app_download_num3 + "次下载", app_introduction3, app_title3};
											appspq.j(listKeys, listValues);
										}
										gj.jmxc(new Runnable() {
											public void run() {
												appspq.sx();
												// apppage becomes 2, so the next load-more through
												// apphqff asks for page 2.
												apppage++;
												djcf = false;
											}
										});
									} catch (Throwable loadError3) {
										gj.jmxc(new Runnable() {
											public void run() {
												appspq.sc();
												appspq.sx();
												djcf = false;
											}
										});
									} 
								}
							};

            				gj.xc(t3);
						}catch(Throwable e){ djcf = false; }
					      } 
               		});
            	}
        });
        // Item rows read back the hidden values the loaders stored under negative keys. The click
        // handler relies on the same key layout.
        appspq = st.v7lb(R.id.v7lb2).v7lbspq(flAPPlist.class, R.layout.flAPPlist, new v7lb.OnUserAdapterView() {
            public void getView(v7lb.UserAdapter _adapter, final int _position, final View ce) {
                final View itemView = ce;
                final sj.lb binder=sj.lb(itemView);
                final xdbj itemButton;
				try {
				 itemButton= st.xdbj(itemView, R.id.xdbj1);
				 Object app_black = binder.lbcfsj(-20);

				 // Key -20 is the icon path, appended to the base URL and /app/. A thumbnail at
				 // 0.2 scale shows first, and Glide caches both sources on disk.
				 Glide.with(ce).load(wj.dqwb("$Appurl.txt") + "/app/" + app_black).thumbnail(0.2f)
						 .diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(itemView, R.id.tx1).st);
				 kp kp;
				  kp = st.kp(itemView, R.id.kp2);
				  Integer.parseInt(String.valueOf(binder.lbcfsj(-1)));
				  // Key -2 is category_tag. Tags 1 to 4 pick the kp2 badge color, and any other
				  // tag leaves kp2 as it was.
				  int categoryTag=Integer.parseInt(String.valueOf(binder.lbcfsj(-2)));
                 if (categoryTag == 1) {
                     kp.kpbjys("#ff66b08a");
                 } else if (categoryTag == 2) {
                     kp.kpbjys("#FF7043");
                 } else if (categoryTag == 3) {
                     kp.kpbjys("#00ACC1");
                 } else if (categoryTag == 4) {
                     kp.kpbjys("#2196F3");
                 }
				  itemButton.sj.dj(new View.OnClickListener() {
						public void onClick(View v) {
							try {
								// Keys -1 to -22 mirror the loaders' listKeys: -1 app_id, -2
								// category_tag, -3 app_name through -20 icon, -21 download_num and
								// -22 category_name.
								final int appId2=Integer.parseInt(String.valueOf(binder.lbcfsj(-1)));
								final int appCategory2=Integer.parseInt(String.valueOf(binder.lbcfsj(-2)));
								final Object appName2=binder.lbcfsj(-3);
								final Object appPackageName2=binder.lbcfsj(-4);
								final Object appSize2=binder.lbcfsj(-5);
								final Object appVersion2=binder.lbcfsj(-6);
								final Object appReleaseTime2=binder.lbcfsj(-7);
								final Object appDeveloper2=binder.lbcfsj(-8);
								final Object appIntro2=binder.lbcfsj(-9);
								final Object appDesc2=binder.lbcfsj(-10);
								final Object appDownloadLink2=binder.lbcfsj(-11);
								final Object appCategoryId2=binder.lbcfsj(-12);
								final Object appUid2=binder.lbcfsj(-13);
								final Object appPass2=binder.lbcfsj(-14);
								final Object appShot12=binder.lbcfsj(-15);
								final Object appShot22=binder.lbcfsj(-16);
								final Object appShot32=binder.lbcfsj(-17);
								final Object appShot42=binder.lbcfsj(-18);
								final Object appShot52=binder.lbcfsj(-19);
								final Object appIcon2=binder.lbcfsj(-20);
								final Object appDownloadNum2=binder.lbcfsj(-21);
								final Object categoryName2=binder.lbcfsj(-22);
								 final  String[] keys=new String[]{"category_name","appid","category_tag","app_name","app_package_name","app_size","app_version","release_time","app_developer","app_introduction","app_description","app_download_link","category_id","uid","pass","screenshot1","screenshot2","screenshot3","screenshot4","screenshot5","icon","download_num"};
								 final Object[] values=new Object[]{categoryName2,appId2,appCategory2,appName2,appPackageName2,appSize2,appVersion2,appReleaseTime2,appDeveloper2,appIntro2,appDesc2,appDownloadLink2,appCategoryId2,appUid2,appPass2,appShot12,appShot22,appShot32,appShot42,appShot52,appIcon2,appDownloadNum2};
								 // keys and values are index-aligned, and the app id travels under
								 // the key appid.
								 gj.tz("yingyongxiangqing",keys,values);
							}catch(Throwable e){}
				}});
				}catch(Throwable e){}
			}
        });
        // The footer is drawn in black, and the header and footer are both set before autoRefresh
        // is first called.
        appsl = st.st(R.id.v1);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Scale);//设置为按原图缩放模式
        footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));

        appsl.setRefreshFooter(footer);
        appsl.setRefreshHeader(new ClassicsHeader(this));
        appsl.setEnableAutoLoadMore(true);
        appsl.autoRefresh();

        appsl.setEnableAutoLoadMore(true);//开启自动加载功能
        appsl.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        appsl.setEnableRefresh(true);
        appsl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // apppage must be 1 before apphqff builds its URL, since apphqff reads the field
                // rather than its argument.
                appspq.sc();
                apppage = 1;
                apphqff(1);
            }
        });
        appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The argument 2 only affects failure handling: a failed load-more keeps the rows
                // already shown.
                apphqff(2);
            }
        });


        // Fetches the category list; the raw response is also passed to gj.sc.
        final Thread t8 = new Thread() {
            public void run() {
                String n8 = wl.hq(wj.dqwb("$Appurl.txt") + "/app/flapp.php", "utf-8");
                gj.sc(n8);
                try {
                    final zf.json z24;
                    z24 = zf.json(n8);
                    final JSONArray json8 = z24.dxlb(z24.json, "list");
                    final int count8 = z24.cd(json8);
                    int i = -1;
                    int j = count8;
                    String app_category5;
                    while (true) {
                        if (j <= 0)
                            break;
                        ++i;
                        j--;

                        final JSONObject line8 = z24.dx(json8, i);
                        z24.hq(line8, "id");
                        final Object category_id8 = z24.hq(line8, "category_id");
                        // category_id 1 may arrive as a number or a string. Either form gives
                        // marker "0", which the row binder draws highlighted, and every other id
                        // gets "8".
                        if (zf.dy(category_id8, 1) || zf.dy(category_id8, "1")) {
                            app_category5 = String.valueOf(0);
                        } else {
                            app_category5 = "8";

                        }
                        final Object category_name8 = z24.hq(line8, "category_name");
                        final int[] listKeys = new int[]{-1, R.id.wb1, R.id.wb2};
                        final Object[] listValues = new Object[]{category_id8, category_name8, app_category5};
                        lbspq.j(listKeys, listValues);


                    }
                    // Besides the first autoRefresh above, this call and the one in the failure
                    // branch are the ones that follow the category fetch.
                    gj.jmxc(new Runnable() {
                        public void run() {
                            lbspq.sx();

                            appsl.autoRefresh();

                        }
                    });
                } catch (Throwable loadError8) {
                    // On failure the category rows are dropped, yet the app list refresh still
                    // runs with appfl's current value.
                    gj.jmxc(new Runnable() {
                        public void run() {
                            lbspq.sc();
                            lbspq.sx();
                            appsl.autoRefresh();
                        }
                    });
                }
            }
        };
        gj.xc(t8);
    }

    /**
     * page only selects the failure behavior: 1 clears the list and 2 keeps it. The URL uses appfl
     * and apppage as they are when this method is called.
     */
    public void apphqff(final int page) {
        final String url = wj.dqwb("$Appurl.txt") + "/app/cxflapp.php?category_id=" + this.appfl + "&page=" + this.apppage;
        // This snapshot is compared with appgen before each row and before apppage is advanced.
        final int gen = this.appgen;
        final Thread t6 = new Thread() {
            public void run() {
                String n6 = wl.hq(url, "utf-8");
                try {
                    final zf.json z26 = zf.json(n6);
                    final JSONArray json6 = z26.dxlb(z26.json, "list");
                    final int count6 = z26.cd(json6);
                    int i = -1;
                    int j = count6;
                    while(j > 0) {
                        ++i;
                        --j;

                        final JSONObject line6 = z26.dx(json6, i);
                        final Object category_id6 = z26.hq(line6, "app_id");
                        // A category_tag that is not an integer throws here and ends the loop. The
                        // catch then empties the list on a refresh, including rows already added
                        // from this page.
                        final int app_category6 = Integer.parseInt(String.valueOf(z26.hq(line6, "category_tag")));
                        final Object app_name6 = z26.hq(line6, "app_name");
                        final Object app_package_name6 = z26.hq(line6, "app_package_name");
                        final Object app_size6 = z26.hq(line6, "app_size");
                        final Object app_version6 = z26.hq(line6, "app_version");
                        final Object app_release_time6 = z26.hq(line6, "release_time");
                        final Object app_developer6 = z26.hq(line6, "app_developer");
                        final Object app_introduction6 = z26.hq(line6, "app_introduction");
                        final Object app_description6 = z26.hq(line6, "app_description");
                        final Object app_download_link6 = z26.hq(line6, "app_download_link");
                        final Object app_category_id6 = z26.hq(line6, "category_id");
                        final Object app_uid6 = z26.hq(line6, "uid");
                        final Object app_pass6 = z26.hq(line6, "pass");
                        final Object app_screenshot16 = z26.hq(line6, "screenshot1");
                        final  Object app_screenshot26 = z26.hq(line6, "screenshot2");
                        final  Object app_screenshot36 = z26.hq(line6, "screenshot3");
                        final Object app_screenshot46 = z26.hq(line6, "screenshot4");
                        final  Object app_screenshot56 = z26.hq(line6, "screenshot5");
                        final Object app_icon6 = z26.hq(line6, "icon");
                        final Object app_download_num6 = z26.hq(line6, "download_num");
                        String app_title6 = "官方";
                        if (app_category6 != 1) {
                            if (app_category6 == 2) {
                                app_title6 = "破解";
                            } else if (app_category6 == 3) {
                                app_title6 = "国际";
                            } else if (app_category6 == 4) {
                                app_title6 = "内测";
                            }
				        }
                        final Object category_name6 = z26.hq(line6, "category_name");

                        // negative keys hold the item's hidden data, view ids fill the visible fields
                        final int[] listKeys6 = new int[]{-22, -21, -20, -19, -18, -17, -16, -15, -14, -13, -12, -11, -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5};
                        final Object[] listValues6 = new Object[]{category_name6, app_download_num6, app_icon6, app_screenshot56, app_screenshot46, app_screenshot36, app_screenshot26,app_screenshot16, app_pass6, app_uid6, app_category_id6, app_download_link6, app_description6, app_introduction6, app_developer6, app_release_time6, app_version6, app_size6, app_package_name6, app_name6, app_category6, category_id6, app_name6, app_version6 + " " + app_size6 + " " + app_download_num6 + "次下载", app_introduction6, app_title6};

                        // Checked on every row, so once a category tap changes appgen, this older
                        // request adds no further rows.
                        if (gen != appgen) break;
                        appspq.j(listKeys6, listValues6);
                    }

                    // finishLoadMore and finishRefresh are both called because this one method
                    // serves both the refresh and the load-more listeners.
                    gj.jmxc(new Runnable() {
                        public void run() {
                            appspq.sx();
                            // Skipped when a category tap came in between, since the tap has
                            // already set apppage for its own load.
                            if (gen == appgen) apppage++;
                            appsl.finishLoadMore();
                            appsl.finishRefresh();
                        }
                    });
                } catch (Throwable e6) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            // Only a failed refresh of the current generation clears the list; a
                            // failed load-more or a stale request leaves the rows in place.
                            if (page == 1 && gen == appgen) appspq.sc();
                            appspq.sx();
                            appsl.finishLoadMore();
                            appsl.finishRefresh();
                        }
                    });
                }
            }
        };
    		            
    		        	gj.xc(t6);
    }
    /**
     * Runs for taps on the tx1 image, through clickListener.
     */
    private void onTx1Click(View v) {
    	gj.gb();
    }
}
