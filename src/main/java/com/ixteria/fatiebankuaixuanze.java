/*
 * Shows a list of forum boards to pick from. onCreate sets up the screen, the list and the dialog
 * style, then fetches the boards on a Thread handed to gj.xc. Each entry in "forumlist" becomes
 * one adapter row, built from paired key and value arrays. A Runnable posted through gj.jmxc
 * refreshes the adapter once every row has been added.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class fatiebankuaixuanze extends iActivity {
	public int bkslxh = 0;
	public final fatiebankuaixuanze lei = this;
	public final fatiebankuaixuanze 类 = this;
	@Override public void onCreate(Bundle savedInstanceState) {
		initializeLogic(savedInstanceState);
	}

	private void initializeLogic(final Bundle savedInstanceState) {
		// super.onCreate runs here rather than in onCreate, and it must stay ahead of
		// setContentView and the view wiring that follows.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fatiebankuaixuanze);
		_$_viewAutomaticSettingEvent();//自动布局
		// The current ztl value is read before the next call changes it, so wbjsb gets the value
		// from before the switch to "#ffffffff".
		int primary = xt.pm().ztl;
		xt.pm().ztl("#ffffffff", 1);
		st.v7lb(R.id.v7lb1).wbjsb(primary);
		final v7lb.UserAdapter adapter=st.v7lb(R.id.v7lb1).v7lbspq(fatbankuailistxz.class, R.layout.fatbankuailistxz);
		//线程开始
		gj.xc(new Thread(){
			@Override public void run() {
				if(main.network_security()){return;}
				String urlposturl=wl.hq(wj.dqwb("$Appurl.txt"));
				String html=wl.hq(wj.dqwb("$Appurl.txt")+"/api/forum", null, "utf-8", urlposturl, true, "jmbbs", 20000, 20000, null);
				// Both early returns leave the list empty and never post the adapter refresh.
				if(zf.dy(html, null)){return;}
				try{
					zf.json json=zf.json(html);
					
					JSONArray forumlist=json.dxlb(json.json, "forumlist");int forumlist_int=json.cd(forumlist);
					JSONArray tjlist=json.dxlb(json.json, "tjlist");int tjlist_int=json.cd(tjlist);
					int i=-1;
					// forumlist_int counts down while i counts up from 0, so rows are added in
					// array order; for 3 boards, i takes the values 0, 1 and 2.
					while(forumlist_int>0){
						i++;
						forumlist_int--;
						JSONObject user=json.dx(forumlist,i);
						// id must parse as an int. A non-numeric id throws, the empty catch below
						// swallows the error, and the refresh Runnable is not posted.
						int id=Integer.parseInt(String.valueOf(json.hq(user, "id")));
						Object bangui=json.hq(user, "bangui");
						Object icon=json.hq(user, "icon");
						Object name=json.hq(user, "name");
						Object threads=json.hq(user, "threads");
						Object posts=json.hq(user, "posts");
						// key and value pair by index, six entries each, so id goes with -2 and
						// name with R.id.wb1; any change must keep both arrays aligned.
						int [] key=new int[]{-3,-1,-2,R.id.wb1,R.id.wb2,R.id.wb3};
						Object[] value=new Object[]{bangui,icon,id,name,"帖子:"+(threads),"回复:"+(posts)};
						adapter.j(key, value);
					}
					gj.jmxc(new Runnable(){
						@Override public void run() {st.xdbj(R.id.zdv3).kjd("8");adapter.sx();}
					});
				}catch(Throwable e){}
			}
			
		});
		//线程结束
	}
	/**
	 * This runs at the end of the view wiring, so DialogX is initialised and the Material style
	 * set before the network thread starts.
	 */
	@Override public void __layoutIsLoaded(Activity ctx, View view) {DialogX.init(this);
	DialogX.globalStyle = MaterialStyle.style();}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override public void _$_viewAutomaticSettingEvent(Activity ctx, View view) {
		((RecyclerView) findViewById(ctx, view, R.id.v7lb1)).addOnItemTouchListener(itemTouchListener);
		__layoutIsLoaded(ctx, view);
	}

	//监听触屏自定义接口开始

	private RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.OnItemTouchListener() {
		@Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {return handleInterceptTouchEvent(rv, e);}
		@Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {handleTouchEvent(rv, e);}
		@Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {handleRequestDisallowInterceptTouchEvent(disallowIntercept);}
	};

	/**
	 * Returning false lets touches reach the list items as usual, and RecyclerView then never
	 * calls onTouchEvent for this listener.
	 */
	private boolean handleInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		return false;
	}

	private void handleTouchEvent(RecyclerView rv, MotionEvent e) {
	}

	private void handleRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
	//监听触屏自定义接口结束

}
