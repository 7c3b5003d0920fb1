/*
 * Loads one list from /api/shlist, using the base address read from $Appurl.txt, and adds one row
 * per entry. onCreate sets the layout, then runs the binding chain: tx1's click goes to
 * handleClick, and __layoutIsLoaded makes the ztl call. It then builds the static adapter v7lblvss
 * and passes gj.xc a Thread that requests, parses and adds rows before passing sx to gj.jmxc.
 * There is no paging or refresh here, so the list is filled once per onCreate.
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

public class tiezishenhe extends iActivity{
public final tiezishenhe lei = this;
public final tiezishenhe 类 = this;
public static v7lb.UserAdapter v7lblvss;
private View.OnClickListener onClickListener  = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view);
            }
    };

  
	/** 函数：handleClick
	* 功能：一个事件接口
	* 每当被触发时都会自动回调给这里
	* 参数：View v 接收的控件句柄
	*/
	private void handleClick(View v){
		gj.gb();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiezishenhe);
	  	/*================事件引用区初始启用================*/
	 	/** 函数：_$_viewAutomaticSettingEvent
			* 功能: 绑定所有有动作的组件
		 */
		_$_viewAutomaticSettingEvent();
		
		/** END  事件引用区初始启用================*/
		/*===========v7lb设置==========*/
		v7lblvss=st.v7lb(R.id.v7lb1).v7lbspq(shenheliebiaolist.class,R.layout.shenheliebiaolist);
		/*===========END v7lb设置==========*/
		/*异步解析JSON数组*/
		
		gj.xc(new Thread(){
			// v7lblvss is assigned before this thread is created, since run adds its rows to it.
			public void run(){
				// When main.network_security() returns true, the thread returns before any
				// request, so no rows are added.
				if(main.network_security()) {
					return;
				}
				String shenhe_url = wj.dqwb("$Appurl.txt") + "/api/shlist";
				String shenhe_data = wl.hq(shenhe_url,null,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
				
				// Any Throwable is caught and ignored: rows added before the error stay, but sx is
				// not reached and nothing is shown.
				try {
					zf.json shenhe_json = zf.json(shenhe_data);
					JSONArray shenhe_list = shenhe_json.dxlb(shenhe_json.json, "list");
					for(int t=0, list_size=shenhe_json.cd(shenhe_list); t < list_size; t++) {
						JSONObject list = shenhe_json.dx(shenhe_list,t);
						Object tid = shenhe_json.hq(list, "tid");
						Object uid = shenhe_json.hq(list, "uid");
						Object title = shenhe_json.hq(list, "title");
						final Object gid = shenhe_json.hq(list, "gid");
						final Object fid = shenhe_json.hq(list,"fid");
						
						// When either zf.dy check of gid against 5 or "5" holds, the title gets an
						// opening red font tag.
						if(zf.dy(gid, 5) || zf.dy(gid, "5"))
						{
							Object topic_title = "<font color=red>" + title;

							// The keys line up with the values by position: gid, uid, tid and fid
							// go under -1618, -1, -2 and -3, and the "(html)"-prefixed title goes
							// to wb1.
							v7lblvss.j(new int[]{-1618, -1, -2, -3, R.id.wb1}, new Object[]{gid, uid, tid, fid,"(html)" + topic_title});
							
						}else{
							v7lblvss.j(new int[]{-1618, -1, -2, -3, R.id.wb1}, new Object[]{gid, uid, tid, fid,"(html)" + title});

						}
						
					}

					
					// sx is passed to gj.jmxc only once, after every row has been added.
					gj.jmxc(new Runnable(){
						public void run()
						{
							v7lblvss.sx();
						}
					});
				} catch(Throwable e) {}
				
			}
		});
	}

	
		/*当布局加载完成以后*/
	    @Override
	    public void __layoutIsLoaded(final Activity activity, final View fatherview){
				/*===========视图动态绑定 ==========*/
			int qh__current_color = xt.pm().ztl;
			xt.pm().ztl("#ffffffff", 1);
	    }
	
	/*视图元件动态绑定方法*/
	private void _$_viewAutomaticSettingEvent(){
		final Activity activity=this;
		final View fatherview = null;
		 _$_viewAutomaticSettingEvent(activity,fatherview);
	}
	
	
/*视图元件动态绑定方法*/
@Override
public void _$_viewAutomaticSettingEvent(final Activity activity, final View fatherview){
	((ImageView)findViewById(activity,fatherview,R.id.tx1)).setOnClickListener(onClickListener);
		/*===========动态绑定控件结束==========*/
			__layoutIsLoaded(activity,fatherview);
}

}
