/*
 * Shows a two-column staggered grid of images fetched page by page from the server's imgsh.php
 * endpoint, with pull-to-refresh and load-more. onCreate wires the close icon, and
 * __layoutIsLoaded then builds the rows, the layout manager and the refresh layout. The refresh
 * listener calls appspq.sc, resets apppage to 1 and fetches; load-more fetches whatever page
 * apppage holds. apphqff adds one row per thread_list entry, then advances apppage and ends both
 * spinners. Each row shows its image and opens tupianchakan with the full URL on tap. Its button
 * asks for confirmation, then sends the row's relative path to the scimgl endpoint.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class bjshenhe extends iActivity {
	private View.OnClickListener closeClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onCloseClick(v);
		}
	};
	public final bjshenhe lei = this;
	public final bjshenhe 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bjshenhe);
		_$_viewAutomaticSettingEvent();
		
	}
	private void onCloseClick(View v) {
		gj.gb();
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView)findViewById(activity, view, R.id.tx1)).setOnClickListener(closeClickListener);
		__layoutIsLoaded(activity, view);
	}
	@Override
	public void __layoutIsLoaded(final Activity activity, final View view) {
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#ffffffff", 1);
		final v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		// Row binding reads back the two values apphqff stores for each row: key -1 holds the full
		// image URL and key -2 the raw relative path.
		appspq = v7lb1.v7lbspq(tupianshenhetongyiliebiao.class, R.layout.tupianshenhetongyiliebiao, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter adapter, int position, View convertView) {
				lb sj = bjshenhe.this.sj.lb(convertView);
				final String avatar = String.valueOf(sj.lbcfsj(-1));
				// Glide first shows a thumbnail at 20% of full size, and DiskCacheStrategy.ALL
				// caches both the original and the transformed images on disk.
				final RequestBuilder<Drawable> request = Glide.with(convertView).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL);
				request.into(((tx)(st.tx(convertView, R.id.tx1))).st);
				final an an1 = st.an(convertView, R.id.an1);
				final tx texts = st.tx(convertView, R.id.tx1);
				final String path = String.valueOf(sj.lbcfsj(-2));
				
				texts.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View item) {
						// The viewer gets the full URL (key -1), while the review request below
						// sends only the relative path (key -2).
						gj.tz("tupianchakan", new String[]{"key"}, new String[]{avatar});
					}
				});
				an1.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View item) {
						// Only the positive button sends anything; the negative button's handler
						// is empty.
						st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								gj.xc(new Thread() {
									@Override
									public void run() {
										// The base address comes from wj.dqwb("$Appurl.txt") at
										// click time; for example, path upload/a.jpg gives
										// <base>/api/scimgl?image_path=upload/a.jpg.
										final String text = wl.hq(wj.dqwb("$Appurl.txt") + "/api/scimgl?image_path=" + path, "", "utf-8", null, true);
										
										try {
											gj.jmxc(new Runnable() {
												@Override
												public void run() {
													// The server's reply text is passed to gj.ts as it
													// is, without parsing.
													gj.ts(text);
												}
											});
										} catch (Throwable e) {
											gj.jmxc(new Runnable() {
												@Override
												public void run() {
													gj.ts(text);
												}
											});
										}
									}
								});
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
					}
				});
			}
		});
		RecyclerView list = v7lb1.st;
		// Two vertical columns in which each item keeps its own height, so images of different
		// sizes pack into a staggered grid.
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		v7lb1.st.setLayoutManager(manager);
		
		appsl = st.st(R.id.v1);
		
		com.scwang.smart.refresh.footer.ClassicsFooter traffic = new com.scwang.smart.refresh.footer.ClassicsFooter(this); 
		// The footer shown during load-more uses the Scale spinner style.
		traffic.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
		// 按钮原形特效  以基本颜色 辅助颜色
		traffic.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		appsl.setRefreshFooter(traffic);
		
		appsl.setRefreshHeader(new ClassicsHeader(this));
		appsl.setEnableAutoLoadMore(true);
		appsl.autoRefresh();
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableAutoLoadMore(true);//开启自动加载功能（非必须） 
		appsl.setEnableRefresh(true);// 刷新控件
		appsl.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// appspq.sc runs before apppage is reset, so the next request asks for page=1
				// rather than continuing from the last page.
				appspq.sc();
				apppage = 1;
				apphqff(1);
			}
		});
		appsl.setOnLoadMoreListener(new OnLoadMoreListener(){
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// This requests the page apppage currently holds, which advances only after a
				// successful load; for example, after pages 1 and 2 have loaded, apppage is 3.
				apphqff(2);
			}
		}); 
	}
	
	
	/**
	 * Static, so every instance of this activity shares one adapter, reached by both the row
	 * binder and apphqff.
	 */
	public static v7lb.UserAdapter appspq;
	public SmartRefreshLayout appsl;
	/**
	 * The next page to request. It starts at 1, is reset to 1 on refresh, and is incremented only
	 * after a fully parsed response.
	 */
	public int apppage=1;
	
	public void apphqff(int page) {
		gj.xc(new Thread() {
			@Override
			public void run() {
				
				// For example, with apppage at 2 the URL is <base>/imgsh.php?page=2; the page
				// argument of apphqff does not feed into it.
				String shbase = wj.dqwb("$Appurl.txt") + "/imgsh.php?page=" +apppage;
				
				final String httpgetText = wl.hq(shbase, null, "utf-8");
				gj.sc(httpgetText);
				//把字符串转换成对象
				
				try {
					// The expected shape is an object with a thread_list array whose entries carry
					// img and time.
					json sd = zf.json(httpgetText);
					
					JSONArray arrdd = sd.dxlb(sd.json, "thread_list");
					
					// 获取指定json数组长度
					for (int i = 0, j =sd.cd(arrdd); i < j; i++) {
						
						JSONObject obj = sd.dx(arrdd, i);
						Object imageUrl = sd.hq(obj, "img");
						// The full address joins the base and img with a slash, so img a/b.jpg
						// becomes <base>/a/b.jpg.
						Object uid = wj.dqwb("$Appurl.txt") + "/" + imageUrl; 
						Object tid = sd.hq(obj, "time");
						// -2 存图片原路径，-1 存完整图片地址，wb1 显示时间
						appspq.j(
							new int[]{-2, -1, R.id.wb1},
							new Object[]{imageUrl, uid,  tid}
						);
						
					} 
					
					// This is posted only after the whole list parsed. If parsing throws, apppage
					// stays put and the catch block ends the refresh and load-more as failed.
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							
							// appspq.sx runs once for the whole batch, after every row has been
							// added.
							appspq.sx();
							
							
							apppage++;
							
							
							// Both finish calls run on success, so whichever spinner started this
							// load stops.
							appsl.finishLoadMore();
							
							appsl.finishRefresh();
						}
					});
					
				}catch (Throwable e) {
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

}
