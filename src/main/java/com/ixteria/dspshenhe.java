/*
 * Shows a pull-to-refresh list filled one page at a time from the /api/dspshlist endpoint.
 * onCreate binds the back click, then __layoutIsLoaded creates the adapter appspq and the refresh
 * layout appsl. Refresh clears appspq, resets apppage to 1 and calls apphqff, while load-more
 * calls apphqff directly. apphqff adds each row of the reply's "list" array, then advances apppage
 * and ends both loading indicators, or ends them as failed if anything throws.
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
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class dspshenhe extends iActivity {
	

	public static v7lb.UserAdapter appspq;
	public SmartRefreshLayout appsl;
	/**
	 * The page sent in the next request. It is reset to 1 on refresh and grows by one after each
	 * successful reply, so a refresh followed by two load-mores requests pages 1, 2 and 3.
	 */
	public int apppage = 1;

@Override
    public  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the chained setup looks up R.id.tx1, the list
        // and the refresh view.
        setContentView(R.layout.dspshenhe);
        _$_viewAutomaticSettingEvent();

    }

	public void apphqff(final int page) {
		gj.xc(new Thread() {
				@Override
				public void run() {
					// The query page is read from apppage when the Thread runs.
					String appurl = wj.dqwb("$Appurl.txt") + "/api/dspshlist?page=" + apppage;
					String appdata = wl.hq(appurl, null, "utf-8");
					gj.sc(appdata);
					try {
						zf.json json = zf.json(appdata);
						JSONArray appspqdata = json.dxlb(json.json, "list");
						int appspq_cd = json.cd(appspqdata);
						int appspq_i = -1;
						// appspq_i counts up from 0 while appspq_cd counts down, so a 3-element
						// list gives indices 0, 1 and 2, and an empty list adds nothing.
						while (appspq_cd > 0) {
							appspq_i++;
							appspq_cd--;
							JSONObject appdata2 = json.dx(appspqdata, appspq_i);
							Object id = json.hq(appdata2, "id");
							Object title = json.hq(appdata2, "title");
							Object video_link = json.hq(appdata2, "video_link");
							appspq.j(new int[]{-1, -2, R.id.wb1}, new Object[]{id, video_link, title});
						};
						gj.jmxc(new Runnable() { public void run() {
								// 刷新并通知数据
								appspq.sx();
								// apppage only advances after a reply parsed without exception, so
								// a failed page is requested again on the next load-more.
								apppage += 1;
								appsl.finishLoadMore();
								appsl.finishRefresh();
							}

						});

					}catch (Throwable e) {
						gj.jmxc(new Runnable() { public void run() {
								// Passing false marks the load-more and the refresh as failed, and
								// apppage keeps its value.
								appsl.finishLoadMore(false);
								appsl.finishRefresh(false);
							}
						});
					}}});}
	
	@Override
	public void __layoutIsLoaded(Activity __activity, View __layout) {
	
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#ffffffff", 1);
	
		appspq = st.v7lb(R.id.v7lb1)
		.v7lbspq(dspliebiaolist.class, R.layout.dspliebiaolist);
		appsl = st.st(R.id.v1);

		ClassicsFooter footer = new ClassicsFooter(this);
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		appsl.setRefreshFooter(footer);
		appsl.setRefreshHeader(new ClassicsHeader(this));
		appsl.setEnableAutoLoadMore(true);
		appsl.autoRefresh();
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableRefresh(true);

		appsl.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					// Clearing before the reset keeps rows from earlier pages out of the new page
					// 1.
					appspq.sc();
					apppage = 1;
					apphqff(1);
				}
			});

		appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout refreshLayout) {
					apphqff(2);
				}
			});
		
		}
	
	public final dspshenhe lei = this;
	public final dspshenhe 类 = this;
	
	/*
	 *--------------系统点击事件-------------
	 */

	private View.OnClickListener backClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			onBackClick(v);}
	};

	private void onBackClick(View v){
		gj.gb();
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity __activity, View __layout) {
		((ImageView)findViewById(__activity, __layout, R.id.tx1)).setOnClickListener(backClickListener); //添加单击事件

		__layoutIsLoaded(__activity, __layout);
	}
}
