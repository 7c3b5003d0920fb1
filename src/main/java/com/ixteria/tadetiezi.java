/*
 * Hooks a scroll listener onto the v7lb1 RecyclerView and a refresh listener onto the xlsxkj1
 * SwipeRefreshLayout. Both work on static fields of chakanziliao instead of state of their own. A
 * scroll-state change may call plff.pl with chakanziliao.v7lbspq, guarded by chakanziliao.listd; a
 * refresh only calls chakanziliao.xlsxkj.kg with "false".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.v5.tool.fn_v7lb;

import i.app.iActivity;

public class tadetiezi extends iActivity {
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tadetiezi);
		__findAllViewById();
		
	}
	
	private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			handleRefresh();
		}
	};
	
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView _view, int _newState) {
			handleScrollStateChanged(_view,_newState);
		}
		
		@Override
		public void onScrolled(RecyclerView _view, int _dx, int _dy) {
			handleScrolled(_view,_dx,_dy);
		}
	};
	
	private void handleScrollStateChanged(RecyclerView _view, int _newState) {
		// A new plff and fn_v7lb are built on every scroll-state change, even when listd skips the
		// load.
		plff threadFeed = new plff(_APPINFO);
		fn_v7lb v7lb = new fn_v7lb(_APPINFO);
		if (!chakanziliao.listd) {
				if (v7lb.lbhddb(_view, 10)) {
					chakanziliao.xlsxkj.kg(true);
					// listd is set before pl is called, so later state changes start no second
					// load; nothing in this class sets it back to false.
					chakanziliao.listd = true;
					threadFeed.pl(chakanziliao.v7lbspq);
				}
			}
	}
	
	private void handleScrolled(RecyclerView _view, int _dx, int _dy) {
	}
	
	private void handleRefresh() {
		chakanziliao.xlsxkj.kg("false");
	}
	
	public final tadetiezi lei = this;
	public final tadetiezi 类 = this;
	
	private void __findAllViewById() {
		_$_viewAutomaticSettingEvent(this, null);
		
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
		RecyclerView v7lb1 = (RecyclerView) findViewById(_activity, _contentView, R.id.v7lb1);
		SwipeRefreshLayout xlsxkj1 = (SwipeRefreshLayout) findViewById(_activity, _contentView, R.id.xlsxkj1);
		
		v7lb1.addOnScrollListener(scrollListener);
		xlsxkj1.setOnRefreshListener(refreshListener);
		
		__layoutIsLoaded(_activity, _contentView);
	}
}
