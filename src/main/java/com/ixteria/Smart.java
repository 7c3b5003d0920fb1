/*
 * Shows the R.layout.Smart screen and routes its widgets' events to private handlers. Taps on the
 * xxbj panels pass a class or a name string to gj.tz, xxbj10 passes main.url to wl.fw, and a long
 * press on xfxx sets index.user before calling gj.tz. onCreate sets the layout and then runs
 * _$_viewAutomaticSettingEvent, which looks up the views, builds one forwarding listener per event
 * and attaches them. Dragging the v7lb4 list toggles the shared index.lbtcz flag, and selecting
 * pages 2 to 4 of syhdct1 triggers a one-time autoRefresh on index.sy1, sy2 or sy3.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;

public class Smart extends iActivity {
	/**
	 * Both lei and 类 hold this same instance, giving two names for the activity.
	 */
	public final com.ixteria.Smart lei = this;
	public final Smart 类 = this;



	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before _$_viewAutomaticSettingEvent runs, since every view it
		// looks up by id belongs to R.layout.Smart.
		setContentView(R.layout.Smart);
		_$_viewAutomaticSettingEvent();
	}
	/**
	 * Passes the ssuo class to gj.tz when the xxbj3 panel is tapped.
	 */
	private void handleXxbj3Click(View _view) {
		gj.tz(ssuo.class);
	}
	
	
	/**
	 * xxbj5 and xxbj11 both pass gongjuxiang.class to gj.tz, so the two panels lead to the same
	 * target.
	 */
	private void handleXxbj5Click(View _view) {
		gj.tz(gongjuxiang.class);
	}
	
	
	private void handleXxbj11Click(View _view) {
		gj.tz(gongjuxiang.class);
	}
	
	
	/**
	 * Reached through a lambda attached at registration time, not through a named listener like
	 * the other panels.
	 */
	private void handleXxbj12Click(View _view) {
		gj.tz(duanshipin.class);
	}
	
	
	/**
	 * Fed by v7lb4's scroll listener: state 1 is RecyclerView.SCROLL_STATE_DRAGGING and 0 is
	 * SCROLL_STATE_IDLE. index.lbtcz is therefore true from the start of a drag until scrolling
	 * fully stops. State 2 (settling) changes nothing, so after a drag and a fling the flag stays
	 * true through the settle and clears only at idle.
	 */
	private void handleRecyclerScrollStateChanged(RecyclerView _recyclerView, int _newState) {
		/**  轮播图开始手动滑动  **/
		if((_newState == 1)) {
			index.lbtcz = true;
			gj.sc("操作轮播图");
		}
		/**  轮播图结束滑动  **/
		if((_newState == 0)) {
			index.lbtcz = false;
		}
	}
	
	/**
	 * Gets every scroll offset of v7lb4 but ignores it; only the state changes above touch
	 * index.lbtcz.
	 */
	private void handleRecyclerScrolled(RecyclerView _recyclerView, int _dx, int _dy) {

	}
	
	
	private void handleItemTouchEvent(RecyclerView _recyclerView, android.view.MotionEvent _event) {

	}
	
	private void handleRequestDisallowInterceptTouchEvent(boolean _disallowIntercept) {

	}
	
	/**
	 * Returning false means this item-touch listener never claims a gesture, so v7lb4 keeps
	 * handling its own touches and the library never calls handleItemTouchEvent.
	 */
	private boolean handleInterceptTouchEvent(RecyclerView _recyclerView, android.view.MotionEvent _event) {
		return false;
	}
	
	
	/**
	 * Returning false leaves each touch on v7lb4 unconsumed, so the list's own touch handling
	 * still runs.
	 */
	private boolean handleTouch(View _view, android.view.MotionEvent _event) {
		return false;
	}
	
	
	/**
	 * Returning false lets every key event on v7lb1 continue to the view's default handling.
	 */
	private boolean handleKey(View _view, int _keyCode, android.view.KeyEvent _event) {
		return false;
	}
	
	
	/**
	 * Like the next two handlers, this passes a name string instead of a class to gj.tz.
	 */
	private void handleUpziyuanClick(View _view) {
		gj.tz("upziyuan");
	}
	
	
	private void handleAppphbClick(View _view) {
		gj.tz("appphb");
	}
	
	
	private void handleYingyongClick(View _view) {
		gj.tz("yingyongfenlei");
	}
	
	
	/**
	 * main.url is read when the tap happens, not when the listener is built.
	 */
	private void handleUrlClick(View _view) {
		wl.fw(main.url);
	}
	
	
	private void handlePageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {

	}
	
	private void handlePageScrollStateChanged(int _state) {
		
 
	}
	
	/**
	 * Each of pages 2, 3 and 4 has its own index flag, so its autoRefresh runs only the first time
	 * that page is selected. For example, selecting page 3, leaving it and selecting it again
	 * refreshes index.sy2 once. Pages 0, 1 and any later position do nothing here.
	 */
	private void handlePageSelected(int _position) {
		
 /** 启动第三个界面 **/ 
		if((_position == 2)) {
			if(!index.syjhd1) {
				index.syjhd1 = true;
				index.sy1.autoRefresh();
			}
		}
 /** 启动第四个界面 **/ 
		if((_position == 3)) {
			if(!index.syjhd2) {
				index.syjhd2 = true;
				index.sy2.autoRefresh();
			}
		}
 /** 启动第五个界面 **/ 
		if((_position == 4)) {
			if(!index.syjhd3) {
				index.syjhd3 = true;
				index.sy3.autoRefresh();
			}
		}
	}
	
	/**
	 * index.user is set before gj.tz is called, so the value is already in place when release is
	 * passed on. Returning false leaves the long press unconsumed.
	 */
	private boolean handleXfxxLongClick(View _view) {
		index.user = "示例用户";
		gj.tz(release.class);
		return false;
	}
	
	
	/**
	 * v7lb1's scroll callbacks come here, apart from v7lb4's handlers, and do nothing.
	 */
	private void handleScrollStateChanged(RecyclerView _recyclerView, int _newState) {

	}
	
	private void handleScrolled(RecyclerView _recyclerView, int _dx, int _dy) {

	}
	


	/**
	 * Used by onCreate: this form wires the views against this activity with a null root view.
	 */
	private void _$_viewAutomaticSettingEvent() {this._$_viewAutomaticSettingEvent(this, null);}
	/**
	 * Fetches each view by id from _activity or _view0 and builds one listener per event. It
	 * attaches them all in a single block and calls __layoutIsLoaded last, once every listener is
	 * in place.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view0) {
		
		// Each cast must match the widget type declared in R.layout.Smart, or it throws
		// ClassCastException during onCreate.
		final android.widget.TextView  wb2 = (android.widget.TextView) findViewById(_activity , _view0 , R.id.wb2);
		final android.widget.LinearLayout  xxbj3 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj3);
		final android.widget.LinearLayout  xxbj4 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj4);
		final android.widget.LinearLayout  xxbj5 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj5);
		final android.widget.LinearLayout  xxbj11 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj11);
		final androidx.recyclerview.widget.RecyclerView  v7lb4 = (androidx.recyclerview.widget.RecyclerView) findViewById(_activity , _view0 , R.id.v7lb4);
		final android.widget.LinearLayout  xxbj7 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj7);
		final android.widget.LinearLayout  xxbj8 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj8);
		final android.widget.LinearLayout  xxbj9 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj9);
		final android.widget.LinearLayout  xxbj10 = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj10);
		final com.google.android.material.appbar.AppBarLayout  yylbj1 = (com.google.android.material.appbar.AppBarLayout) findViewById(_activity , _view0 , R.id.yylbj1);
		final androidx.recyclerview.widget.RecyclerView  v7lb1 = (androidx.recyclerview.widget.RecyclerView) findViewById(_activity , _view0 , R.id.v7lb1);
		final androidx.viewpager.widget.ViewPager  syhdct1 = (androidx.viewpager.widget.ViewPager) findViewById(_activity , _view0 , R.id.syhdct1);
		final android.widget.LinearLayout  xfxx = (android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xfxx);
		
		View.OnLongClickListener xfxxOnLongClickListener = new View.OnLongClickListener() {
			@Override public boolean onLongClick(View _view) {
					return handleXfxxLongClick(_view);
			}
		};
		View.OnKeyListener v7lb1OnKeyListener = new View.OnKeyListener() {
			@Override public boolean onKey(View _view, int _keyCode, android.view.KeyEvent _event) {
					return handleKey(_view, _keyCode, _event);
			}
		};
		RecyclerView.OnScrollListener v7lb1ScrollListener = new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(RecyclerView _recyclerView, int _newState) {
					handleScrollStateChanged(_recyclerView, _newState);
			}
			@Override public void onScrolled(RecyclerView _recyclerView, int _dx, int _dy) {
					handleScrolled(_recyclerView, _dx, _dy);
			}
		};
		ViewPager.OnPageChangeListener syhdct1OnPageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override public void onPageSelected(int _position) {
					handlePageSelected(_position);
			}
			@Override public void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
					handlePageScrolled(_position, _positionOffset, _positionOffsetPixels);
			}
			@Override public void onPageScrollStateChanged(int _state) {
					handlePageScrollStateChanged(_state);
			}
		};
		View.OnClickListener xxbj10OnClickListener = new View.OnClickListener() {
			@Override public void onClick(View _view) {
					handleUrlClick(_view);
			}
		};
		View.OnClickListener xxbj9OnClickListener = new View.OnClickListener() {
			@Override public void onClick(View _view) {
					handleYingyongClick(_view);
			}
		};
		View.OnClickListener xxbj8OnClickListener = new View.OnClickListener() {
			@Override public void onClick(View _view) {
					handleAppphbClick(_view);
			}
		};
		View.OnClickListener xxbj7OnClickListener = new View.OnClickListener() {
			@Override public void onClick(View _view) {
					handleUpziyuanClick(_view);
			}
		};
		View.OnTouchListener v7lb4OnTouchListener = new View.OnTouchListener() {
			@Override public boolean onTouch(View _view, android.view.MotionEvent _event) {
					return handleTouch(_view, _event);
			}
		};
		RecyclerView.OnScrollListener v7lb4ScrollListener = new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(RecyclerView _recyclerView, int _newState) {
					handleRecyclerScrollStateChanged(_recyclerView, _newState);
			}
			@Override public void onScrolled(RecyclerView _recyclerView, int _dx, int _dy) {
					handleRecyclerScrolled(_recyclerView, _dx, _dy);
			}
		};
		RecyclerView.OnItemTouchListener v7lb4ItemTouchListener = new RecyclerView.OnItemTouchListener() {
			@Override public boolean onInterceptTouchEvent(RecyclerView _recyclerView, android.view.MotionEvent _event) {
					return handleInterceptTouchEvent(_recyclerView, _event);
			}
			@Override public void onTouchEvent(RecyclerView _recyclerView, android.view.MotionEvent _event) {
					handleItemTouchEvent(_recyclerView, _event);
			}
			@Override public void onRequestDisallowInterceptTouchEvent(boolean _disallowIntercept) {
					handleRequestDisallowInterceptTouchEvent(_disallowIntercept);
			}
		};
		View.OnClickListener xxbj3OnClickListener = new View.OnClickListener() {
			@Override public void onClick(View _view) {
					handleXxbj3Click(_view);
			}
		};
		View.OnClickListener xxbj5OnClickListener = new View.OnClickListener() {
			@Override public void onClick(View _view) {
					handleXxbj5Click(_view);
			}
		};
		View.OnClickListener xxbj11OnClickListener = new View.OnClickListener() {
			@Override public void onClick(View _view) {
					handleXxbj11Click(_view);
			}
		};
		
		xxbj3.setOnClickListener(xxbj3OnClickListener);
		xxbj5.setOnClickListener(xxbj5OnClickListener);
		xxbj11.setOnClickListener(xxbj11OnClickListener);
		((android.widget.LinearLayout) findViewById(_activity , _view0 , R.id.xxbj12)).setOnClickListener(v -> handleXxbj12Click(v));
		v7lb4.addOnItemTouchListener(v7lb4ItemTouchListener);
		v7lb4.addOnScrollListener(v7lb4ScrollListener);
		v7lb4.setOnTouchListener(v7lb4OnTouchListener);
		xxbj7.setOnClickListener(xxbj7OnClickListener);
		xxbj8.setOnClickListener(xxbj8OnClickListener);
		xxbj9.setOnClickListener(xxbj9OnClickListener);
		xxbj10.setOnClickListener(xxbj10OnClickListener);
		v7lb1.addOnScrollListener(v7lb1ScrollListener);
		v7lb1.setOnKeyListener(v7lb1OnKeyListener);
		// setOnPageChangeListener replaces any earlier page listener instead of adding one.
		syhdct1.setOnPageChangeListener(syhdct1OnPageChangeListener);
		xfxx.setOnLongClickListener(xfxxOnLongClickListener);
	
		__layoutIsLoaded(_activity, _view0);
	}
}
