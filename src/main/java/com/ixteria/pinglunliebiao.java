/*
 * Comment-list item screen with five click listeners, on the avatar, the manage area, the link
 * image and two vote icons, each forwarding to a handler. Handlers read per-item values from the
 * tapped view through sj.lb(v).lbcfsj with negative keys. They then either call gj.tz with a
 * target name or run an HTTP request inside a Thread given to gj.xc. Each request first checks
 * main.network_security() and treats a null response as a connection failure. It then parses error
 * plus a message field from the JSON and reports through gj.ts inside a Runnable given to gj.jmxc.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class pinglunliebiao extends iActivity{
	
	public final pinglunliebiao lei = this;//自引用
	public final pinglunliebiao 类 = this;//自引用
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinglunliebiao);
		_$_viewAutomaticSettingEvent();
	};
	
	//以下是控件绑定函数====================================================================================================
	private View.OnClickListener avatarListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onAvatarClick(v);
		};
	};
	/**
	 * Like the other listener fields, this one is created once per activity and only forwards the
	 * clicked view to its handler.
	 */
	private View.OnClickListener manageListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onManageClick(v);
		};
	};//管理点击
	private View.OnClickListener linkListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onLinkClick(v);
		};
	};//链接照片点击
	private View.OnClickListener voteUpListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onVoteUpClick(v);
		};
	};//点赞
	private View.OnClickListener voteDownListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onVoteDownClick(v);
		};
	};//点踩
	
	private void onAvatarClick(View v)
	{
		sj.lb wbh = sj.lb(v);
		// The text of wb3 inside the item view returned by lbxmst() becomes the user value stored
		// in static index.user before gj.tz("chakanziliao") is called.
		View hol = wbh.lbxmst();
		index.user = st.wb(hol, R.id.wb3).zf();
		gj.tz("chakanziliao");
	};
	
	private void onManageClick(View v)//管理点击
	{
		// The whole handler sits inside a try whose catch is empty. Any exception during setup is
		// dropped and no dialog is shown.
		try {
			sj.lb wbh = sj.lb(v);
			// Keys -66, -15 and -88 supply pid, the pinned flag and fid. fid is only passed to
			// gj.sc.
			final Object pid = wbh.lbcfsj(-66);
			// The pinned flag must parse as an integer, or the catch below ends the click
			// silently. top == 1 means pinned: for example, 1 gives the label 取消顶置 and later ss=0,
			// while 0 gives 顶置(神评) and ss=1.
			int top = Integer.parseInt(String.valueOf(wbh.lbcfsj(-15)));
			final Object fid = wbh.lbcfsj(-88);
			gj.sc(fid);
			String sfdl = main.sfdl;
			// Only the exact string "s" in main.sfdl counts as logged in.
			if (!zf.dy(sfdl, "s")) {
				gj.ts("Failure NO "+"未登录"+" ！");
			} else {
				// The parsed number is discarded, but a non-numeric $wdgid.txt still throws and
				// aborts before the dialog.
				Integer.parseInt(wj.dqwb("$wdgid.txt"));
				wj.dqwb("$user.txt");
				final String[] params = {"id="+pid};
				final String topname = (top == 1 ? "取消顶置" : "顶置(神评)");
				final String url = wj.dqwb("$Appurl.txt") + "/api/del";
				// Labels and listeners are passed in the same order: delete, then the pin toggle,
				// then cancel, whose listener has an empty body.
				st.tc(null,"评论管理","操作不可恢复，是否继续?", "删除", topname, "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								gj.xc(new Thread() {
										@Override
										public void run() {
											// A true result from main.network_security() stops the
											// request before any network call, with no message.
											if (main.network_security()) return;
											final String json = wl.hq(url, params, "utf-8", null,true,
												"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);
											// Only a null body counts as a connection failure. An
											// empty or non-JSON body goes on to zf.json.
											if (zf.dy(json, null)) {
												gj.jmxc(new Runnable() {
														@Override
														public void run() {
															gj.ts("服务器连接失败");
														}
													});
												return;
											}
											final zf.json sj = zf.json(json);
											JSONObject root = sj.json;
											gj.sc(root);
											final Object error = sj.hq(root, "error");
											final Object info = sj.hq(root, "msg");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														// Delete shows the server's msg only when error
														// equals true. Any other value, including false,
														// gives the permission message.
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else {
															gj.ts("删除失败，可能是因为你权限不足");
														}
													}
												});
										}
									});
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								gj.xc(new Thread() {
										@Override
										public void run() {
											if (main.network_security()) return;
											// The request asks for the opposite of the current
											// state: top 1 sends ss=0, and anything else sends
											// ss=1.
											final String ss = (top == 1 ? "0" : "1");
											String urlapi = wj.dqwb("$Appurl.txt") + "/api/posttop?pid=" + String.valueOf(pid) + "&ss="+ss;
											String jsonk = wl.hq(urlapi, "", "utf-8", null,true,
												"User-Agent=jmbbs", 50000, 50000, null);
											gj.sc(jsonk);
											if (zf.dy(jsonk, null)) {
												gj.jmxc(new Runnable() {
														@Override
														public void run() {
															gj.ts("服务器连接失败");
														}
													});
												return;
											}
											final zf.json sj = zf.json(jsonk);
											JSONObject root = sj.json;
											final Object error = sj.hq(root, "error");
											// Unlike delete, this path reads info. Both true and
											// false error values show it, and only another or
											// missing value falls to the generic message.
											final Object info = sj.hq(root, "info");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														if (zf.dy(error, true)) {
															gj.ts(info);
														} else if (zf.dy(error, false)) {
															gj.ts(info);
														} else {
															gj.ts("操作失败，可能是因为你权限不足");
														}
													}
												});
										}
									});
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						});
			}
		} catch (Throwable e) {};
	};
	
	private void onLinkClick(View v)//链接照片点击
	{
		sj.lb wbh = sj.lb(v);
		// The value stored under key -520 is passed to gj.tz("llq") under the field name url.
		Object url = wbh.lbcfsj(-520);
		String[] fieldNames = {"url"};
		Object[] fieldValues = {url};
		gj.tz("llq", fieldNames, fieldValues);
	};//end function
	
	private void onVoteUpClick(View v)//点赞
	{
		sj.lb wbh = sj.lb(v);
		final Object id = wbh.lbcfsj(-66);//这里是ID
		final String url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
		// The up-vote handler sends type=post1, and onVoteDownClick sends post2 with the same URL
		// and id.
		final String[] params = {"type=post1", "id="+id};
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) return;
					final String json = wl.hq(url, params, "utf-8", null,true,
							"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);
					if (zf.dy(json, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									 gj.ts("服务器连接失败");
								}
							});
						return;
					}
					final zf.json sj = zf.json(json);
					
					JSONObject root = sj.json;
					gj.sc(root);
					final Object error = sj.hq(root, "error");
					final Object info = sj.hq(root, "info");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								// Both true and false error values show info. Only some other
								// value shows the generic retry text.
								if (zf.dy(error, true)) {
									gj.ts(info);
								} else if (zf.dy(error, false)) {
									gj.ts(info);
								} else {
									gj.ts("操作失败，请稍后再试");
								}
							}
						});
				}
			});
	};
	
	private void onVoteDownClick(View v)//点踩
	{
		sj.lb wbh = sj.lb(v);
		final Object id = wbh.lbcfsj(-66);//这里是ID
		final String url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
		final String[] params = {"type=post2", "id="+id};
		gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) return;
					final String json = wl.hq(url, params, "utf-8", null,true,
							"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);
					if (zf.dy(json, null)) {
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									 gj.ts("服务器连接失败");
								}
							});
						return;
					}
					final zf.json sj = zf.json(json);
					
					JSONObject root = sj.json;
					gj.sc(root);
					final Object error = sj.hq(root, "error");
					final Object info = sj.hq(root, "info");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								if (zf.dy(error, true)) {
									gj.ts(info);
								} else if (zf.dy(error, false)) {
									gj.ts(info);
								} else {
									gj.ts("操作失败，请稍后再试");
								}
							}
						});
				}
			});
	};
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View progressDialogLayout) {
		ImageView tx1 = (ImageView)findViewById(activity, progressDialogLayout, R.id.tx1);
		tx1.setOnClickListener(avatarListener);//绑定点击
		LinearLayout xxbj5 = (LinearLayout)findViewById(activity, progressDialogLayout, R.id.xxbj5);
		xxbj5.setOnClickListener(manageListener);//绑定点击
		ImageView tx2 = (ImageView)findViewById(activity, progressDialogLayout, R.id.tx2);
		ImageView tx6 = (ImageView)findViewById(activity, progressDialogLayout, R.id.tx6);
		tx6.setOnClickListener(linkListener);//绑定点击
		ImageView tx4 = (ImageView)findViewById(activity, progressDialogLayout, R.id.tx4);
		tx4.setOnClickListener(voteUpListener);//绑定点击
		ImageView tx5 = (ImageView)findViewById(activity, progressDialogLayout, R.id.tx5);
		tx5.setOnClickListener(voteDownListener);//绑定点击
		// __layoutIsLoaded runs last, after all listeners are attached.
		__layoutIsLoaded(activity, progressDialogLayout);
	}//end function
}
//end class
