/*
 * Fills a list from the /api/shlist endpoint. onCreate binds the layout and stores a list adapter
 * in the static v7lblvss. It then passes gj.xc a Thread that fetches the JSON and adds one entry
 * per element of its "list" array. Finally it hands gj.jmxc a Runnable that calls sx on the
 * adapter. Tapping the tx1 image calls gj.gb.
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

public class shytiezishenhe extends iActivity {
	/**
	 * Static, so other code can reach the adapter without this activity; onCreate reassigns it
	 * each time.
	 */
	public static v7lb.UserAdapter v7lblvss;
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.shytiezishenhe);
		__findAllViewById();
		v7lblvss = st.v7lb(R.id.v7lb1).v7lbspq(shyshenheliebiaolist.class, R.layout.shyshenheliebiaolist);
		
		gj.xc(new Thread() {
			@Override
			public void run() {
				// When main.network_security() returns true, no request is made and no entries are
				// added.
				if(main.network_security()) {
					return;
				}
				String url = wj.dqwb("$Appurl.txt")+"/api/shlist";
				String details = wl.hq(url,null,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
				// Any throw inside this block is swallowed, so entries added before it stay but sx
				// is never called.
				try {
					zf.json json = zf.json(details);
					JSONArray thread  = json.dxlb(json.json, "list");
					int threadLength = json.cd(thread);
					int index = -1;
					// threadLength counts down as index counts up from 0, so three elements are
					// read at 0, 1 and 2; length 0 adds nothing.
					while(threadLength > 0) {
						index++;
						
						JSONObject threadItem  = json.dx(thread,index);
						
						Object tid  = json.hq(threadItem, "tid");
						Object fid  = json.hq(threadItem, "fid");
						Object title  = json.hq(threadItem, "title");
						// Ids pair with values by position: -2 with tid, -3 with fid, R.id.wb1
						// with title.
						int[] v7lbid =  {-2, -3,R.id.wb1};
						Object[] v7lbvalue =  {tid, fid, title};
						v7lblvss.j(v7lbid,v7lbvalue);
						threadLength--;
					}
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							v7lblvss.sx();
						}
					});
				}
				catch(Throwable e) {
				}
			}
		});
	}
	
	@Override
	public void __layoutIsLoaded(Activity _activity, View __contentView) {
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#ffffffff", 1);
	}
	
	private void onImageClick(View _sender) {
		gj.gb();
		
	}
	
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
	public void onClick(View _view) {
		onImageClick(_view);
	}
};

public final shytiezishenhe lei = this;
public final shytiezishenhe 类 = this;

private void __findAllViewById() {
	_$_viewAutomaticSettingEvent(this, null);
	
}

@Override
public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
	ImageView tx1 = (ImageView) findViewById(_activity, _contentView, R.id.tx1);
	
	tx1.setOnClickListener(clickListener);
	
	__layoutIsLoaded(_activity, _contentView);
}
}
