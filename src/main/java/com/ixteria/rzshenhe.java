/*
 * Lists entries fetched from base address plus "/api/rzshlist". `onCreate` creates the adapter,
 * then a worker thread fetches and parses the JSON "list" array. Each entry's id, uid, title and
 * status go into the adapter, which is refreshed once through `gj.jmxc`. The adapter sits in a
 * static field, so each new screen replaces the previous one's.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class rzshenhe extends iActivity
{
	public static v7lb.UserAdapter v7lblvss;

	public final rzshenhe lei = this;
	public final rzshenhe 类 = this;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rzshenhe);
		_$_viewAutomaticSettingEvent(); // 自动设置各种事件


		// The adapter is created before the thread starts, so every `j()` call in the thread has a
		// target.
		v7lblvss = st.v7lb(R.id.v7lb1).v7lbspq(shrzlist.class, R.layout.shrzlist);

		gj.xc(new Thread()//异步线程
		{
			@Override
			public void run()
			{
				// When `main.network_security()` is true, the thread ends without any request.
				if (main.network_security()){
					return;
				}

				String baseUrl = (wj.dqwb("$Appurl.txt"));
				String url = baseUrl + "/api/rzshlist" ;//参1：url(注意要包含http://或https://开头)

				String str = wl.hq(url, null, "utf-8", null, true, "User-Agent=jmbbs", (int)20000, (int)20000, null);

				// Any Throwable from parsing or filling is swallowed, so a bad response leaves the
				// list unrefreshed and shows no message.
				try
				{
					zf.json json_api = zf.json(str);
					JSONArray jsonArr = json_api.dxlb(json_api.json, "list");
					int arrLen = json_api.cd(jsonArr);

					// Indexes run from the last down to 0, so entries are added in reverse JSON
					// order; a length of 3 visits 2, 1, 0.
					while(arrLen > 0){
						arrLen--;
						JSONObject listTemp = json_api.dx(jsonArr, arrLen);
						Object uid_avatar = json_api.hq(listTemp, "uid");
						Object uid_nicheng = json_api.hq(listTemp, "title");

						gj.sc(uid_nicheng);

						Object status = json_api.hq(listTemp, "status");
						Object app_id = json_api.hq(listTemp, "id");

						gj.sc(app_id);

						// Pairs up position by position: id to -1, uid to -2, title to -3 and
						// `wb1`, status to `wb2`.
						int[] attr = {-1, -2, -3, R.id.wb1, R.id.wb2};
						Object[] value = {app_id, uid_avatar, uid_nicheng, uid_nicheng, status};
						v7lblvss.j(attr, value);
					}
					// The refresh runs once, after all entries are added.
					gj.jmxc(new Runnable(){
						@Override
						public void run()
						{
							v7lblvss.sx();
						}
					});
				} catch (Throwable e) {

				}    

			}

		});



	}

	@Override
	public void __layoutIsLoaded(Activity $activity,View __view) {

		int oldcolor = xt.pm().ztl;//记录原本的状态栏颜色
		xt.pm().ztl("#ffffffff", 1);
	}



	// 各种事件的动作监听器


	private View.OnClickListener avatarClickListener = new View.OnClickListener() { @Override
	public void onClick(View $view) { onAvatarClick($view); } };




	// 各种事件

	private void onAvatarClick(View __view) {
		// Tapping `tx1` runs `gj.gb()`.
		gj.gb();
	}




	// 自动添加的代码，不用管
	private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(rzshenhe.this, null); }
	@Override
	public void _$_viewAutomaticSettingEvent(Activity __activity, View __view) {
		((ImageView)findViewById(__activity, __view, R.id.tx1)).setOnClickListener(avatarClickListener);
		__layoutIsLoaded(__activity,__view);
	}


}
