/*
 * Row of the app review list with an approve image (`tx2`) and a reject image (`tx3`). Each
 * handler reads the app id from row slot -1 and the row position, then shows a confirmation
 * dialog. On confirm it posts `app_id` and `status` to base address plus "/api/shapp" on a worker
 * thread. The reply is then checked inside `gj.jmxc`: on a match with "成功" the row is removed from
 * `yingyongshenhe.appspq`, the list is refreshed and the reply is shown; otherwise a failure
 * message appears. Cancel does nothing.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class shAPPlist extends iActivity
{

	public final shAPPlist lei = this;
	public final shAPPlist 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shAPPlist);
		_$_viewAutomaticSettingEvent(); // 自动设置各种事件

	}

	// 各种事件的动作监听器


	private View.OnClickListener rejectClickListener = new View.OnClickListener() { @Override
	public void onClick(View $view) { onRejectClick($view); } };

	private View.OnClickListener approveClickListener = new View.OnClickListener() { @Override
	public void onClick(View $view) { onApproveClick($view); } };




	// 各种事件
	private void onApproveClick(View __view) {
		final sj.lb $lb = sj.lb(__view);
		// `parseInt` throws if slot -1 is not numeric text; a missing value becomes "null" and
		// throws before any dialog appears.
		int appId = Integer.parseInt(String.valueOf($lb.lbcfsj(-1)));//对应点击事件获取app_id
		// The position is captured now and later used to remove that row after the reply.
		final int scwz = $lb.lbcfwz();//对应点击事件获取position对应列表索引号
		$lb.lbxmst();//对应点击事件获取universal（父容器）

		String baseUrl = (wj.dqwb("$Appurl.txt"));
		final String url = baseUrl + "/api/shapp" ;//参1：url(注意要包含http://或https://开头)

		//组合参数
		final String [] post={"app_id="+appId,"status=true"};//参说明：数组post内的数据默认为UTF-8编码

		st.tc(null, "审核操作提示", "是否通过当前应用审核,审核前请下载测试", "确定", "取消", new DialogInterface.OnClickListener() { @Override
		public void onClick(DialogInterface $d, int $w) {

			gj.xc(new Thread()//异步线程
			{
				@Override
				public void run() {
					try {
						// Runs on the worker thread; any Throwable here is swallowed, with no
						// message shown.
						String Tadata = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);

						gj.jmxc(new Runnable(){
							@Override
							public void run() { //回调主线程
								gj.sc(Tadata);
								if(zf.cz(Tadata,"成功")){
									// Removal by the captured position comes before the refresh.
									yingyongshenhe.appspq.sc(scwz);
									yingyongshenhe.appspq.sx();
									gj.ts(Tadata);
								}
								else{
									gj.ts("审核失败，请稍候再试");
								}
							}
						});

					} catch (Throwable e) { }
				}
			});

		} }, new DialogInterface.OnClickListener() { @Override
		public void onClick(DialogInterface $d, int $w) { } });

	}

	/**
	 * Same flow as approve, except `status=false` and a different dialog text; the failure message
	 * is the same.
	 */
	private void onRejectClick(View $view) {
		final sj.lb $lb = sj.lb($view);
		int appId = Integer.parseInt(String.valueOf($lb.lbcfsj(-1)));//对应点击事件获取app_id
		final int scwz = $lb.lbcfwz();//对应点击事件获取position对应列表索引号
		$lb.lbxmst();//对应点击事件获取universal（父容器）

		String baseUrl = (wj.dqwb("$Appurl.txt"));
		final String url = baseUrl + "/api/shapp" ;//参1：url(注意要包含http://或https://开头)

		//组合参数
		final String [] post={"app_id="+appId,"status=false"};//参说明：数组post内的数据默认为UTF-8编码

		st.tc(null, "拒绝操作提示", "是否拒绝当前应用审核", "确定", "取消", new DialogInterface.OnClickListener() { @Override
		public void onClick(DialogInterface $d, int $w) {

			gj.xc(new Thread()//异步线程
			{
				@Override
				public void run() {
					try {
						String Tadata = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);

						gj.jmxc(new Runnable(){
							@Override
							public void run() { //回调主线程
								gj.sc(Tadata);
								if (zf.cz(Tadata,"成功")){
									yingyongshenhe.appspq.sc(scwz);
									yingyongshenhe.appspq.sx();
									gj.ts(Tadata);
								}
								else{
									gj.ts("审核失败，请稍候再试");
								}
							}
						});

					} catch (Throwable e) { }
				}
			});

		} }, new DialogInterface.OnClickListener() { @Override
		public void onClick(DialogInterface $d, int $w) { } });

	}




	// 自动添加的代码，不用管
	private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(shAPPlist.this, null); }
	/**
	 * `tx2` is wired to approve and `tx3` to reject before `__layoutIsLoaded` runs.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity __activity, View __view) {
		((ImageView)findViewById(__activity, __view, R.id.tx2)).setOnClickListener(approveClickListener);
		((ImageView)findViewById(__activity, __view, R.id.tx3)).setOnClickListener(rejectClickListener);
		__layoutIsLoaded(__activity,__view);
	}


}
