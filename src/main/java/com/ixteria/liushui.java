/*
 * Shows a paged log of the current user's coin and experience entries in a pull-to-refresh list.
 * __layoutIsLoaded binds the v7lb1 adapter and the v1 SmartRefreshLayout. A refresh resets the
 * page counter zltzsl to 1 and calls v7lb1.sc() before loading, while load-more simply calls pl
 * again. pl requests page zltzsl inside a Thread and adds one row per log entry. Through gj.jmxc
 * it then calls adapter.sx, advances zltzsl and finishes both spinners.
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

public class liushui extends iActivity{
	public static boolean listd;
	public SmartRefreshLayout sl;
	public Object dzanname=null;
	/**
	 * This is the page number sent as pageid. It starts at 1 and is reset to 1 on refresh. It
	 * rises by one only after a page parses without a Throwable, so a failed page is requested
	 * again on the next load-more.
	 */
	public int zltzsl=1;
	public final liushui lei=this;
	public final liushui 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liushui);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(final Activity _$Activity,final View _p){
		int savedZtl=xt.pm().ztl;
		xt.pm().ztl("#00ffffff",1);
		v7lb.UserAdapter v7lb1=st.v7lb(R.id.v7lb1).v7lbspq(gerenliushuiliebiao.class,R.layout.gerenliushuiliebiao);
		sl=st.st(R.id.v1);
		ClassicsFooter footer=new ClassicsFooter(this);
		// The footer gets a scaling spinner and black primary colours, while the header keeps its
		// default look.
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		footer.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
		sl.setRefreshFooter(footer);
		sl.setRefreshHeader(new ClassicsHeader(this));
		sl.setEnableAutoLoadMore(true);
		sl.autoRefresh();
		sl.setEnableAutoLoadMore(true);
		sl.setEnableAutoLoadMore(true);
		sl.setEnableRefresh(true);
		sl.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout t) {
					// Resetting to 1 before pl makes a pull-down fetch the first page again.
					zltzsl=1;
					v7lb1.sc();
					pl(v7lb1);
				}
			});     
		sl.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout t) {
					pl(v7lb1);
				}
			});
	}
	
		// Loads one page of the user's log into the list
		public void pl(final v7lb.UserAdapter adapter){
			// user and url are built when pl is called, before the Thread exists, so the url
			// carries the zltzsl value of that moment.
			String user=wj.dqwb("$user.txt");
			String url=wj.dqwb("$Appurl.txt") + "/api/user?user=" + user + "&type=log&pageid=" + zltzsl;
			Thread thread=new Thread() {
				@Override
				public void run() {
					// The headers are packed as name=value pairs separated by "||".
					String ht=wl.hq(url, "", "utf-8", null, true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest", 20000, 20000, null);
					gj.sc(ht);
					// Any Throwable in parsing, including a reply that is not JSON or lacks
					// data.log_data, lands in the catch, which ends both spinners without
					// advancing zltzsl.
					try {
						zf.json json=zf.json(ht);
						JSONArray ar=json.dxlb(json.hq(json.json,"data"), "log_data");
						int i=-1;
						// l counts down from the array length while i counts up from 0, so entries
						// are added in array order. An empty array adds no rows but still advances
						// the page.
						for (int l=json.cd(ar);l > 0;l--) {
							i++;
							JSONObject data=json.dx(ar, i);
							Object gold=json.hq(data,"gold");
							Object credits=json.hq(data,"credits");
							Object content=json.hq(data,"content");
							Object time=json.hq(data,"atime");
							json.hq(data,"content");
							// For example, gold 5 and credits 10 give the second text "沐享币5 经验值10
							// 获得时间：" followed by atime.
							adapter.j(new int[]{R.id.wb1,R.id.wb2}, new Object[]{content,"沐享币" + gold + " 经验值" + credits + " 获得时间：" + time});
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									adapter.sx();
									// The increment runs inside the gj.jmxc runnable, after
									// adapter.sx, so the next pl call asks for the following page.
									zltzsl += 1;
									sl.finishLoadMore();
									sl.finishRefresh();
								}});
					}
					catch (Throwable e) {
						gj.jmxc(new Runnable(){
								public void run(){
									sl.finishLoadMore();
									sl.finishRefresh();
								}
							});
					}
				}
			};
			gj.xc(thread);
		}
		
		
		private View.OnClickListener backClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View e){
				onBackClick(e);
			}
		};

		private void onBackClick(View p){
			gj.gb();
		}

		private void _$_viewAutomaticSettingEvent(){
			_$_viewAutomaticSettingEvent( this, null);
		}

		/**
		 * The back listener on tx1 is attached before __layoutIsLoaded builds the list.
		 */
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity _$Activity,final View _p){
			((ImageView)findViewById( _$Activity, _p, R.id.tx1)).setOnClickListener(backClickListener);
			__layoutIsLoaded( _$Activity, _p);
		}
	}
