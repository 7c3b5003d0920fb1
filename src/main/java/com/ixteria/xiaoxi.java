/*
 * Activity that shows R.layout.xiaoxi and puts click handlers on four of its views, each handler
 * passing the click on to a private method. onCreate must set the content view before
 * _$_viewAutomaticSettingEvent runs, because that method finds views by id and casts them, then
 * ends with __layoutIsLoaded. The chat and favorites handlers both branch on zf.dy(main.sfdl,
 * "s"). The honor and rank handlers call gj.tz with the same string, and the honor handler adds
 * one extra key and value.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

import pl.droidsonroids.gif.GifImageView;

public class xiaoxi extends iActivity {
	
	/**
	 * lei and 类 are final references to this same instance.
	 */
	public final xiaoxi lei = this;
	public final xiaoxi 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaoxi);
		_$_viewAutomaticSettingEvent();
	}

	private View.OnClickListener chatClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onChatClick(p1);}
	};
	
	private void onChatClick(View v) {
		// When zf.dy(main.sfdl, "s") is false, gj.tz gets the string "user"; otherwise it gets the
		// class lts.
		if(!zf.dy(main.sfdl, "s"))
		{
			gj.tz("user");
			
		}
		else{
			gj.tz(lts.class);
		}
	}
	
	private View.OnClickListener favoritesClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onFavoritesClick(p1);}
	};
	
	private void onFavoritesClick(View v) {
		
		// This is the same check as in onChatClick, but on false gj.ts is called with a message
		// and gj.tz is not called.
		if(zf.dy(main.sfdl, "s") == false)
		{
			gj.ts("Failure NO 未登录 ！");
		}
		else{
			gj.tz("wodeshoucang");
		}
	}
	
	private View.OnClickListener honorClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onHonorClick(p1);}
	};
	
	private void onHonorClick(View v) {
		// This uses the same target as onRankClick, plus one pair: key "page" with value "3".
		gj.tz("paixingbang", new String[]{"page"}, new String[]{"3"});
	}
	
	private View.OnClickListener rankClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onRankClick(p1);}
	};
	
	private void onRankClick(View v) {
		gj.tz("paixingbang");
	}
	private void _$_viewAutomaticSettingEvent()
	{
		// Called from onCreate; it hands this activity and a null view to the overriding version
		// below.
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		{
			GifImageView dt = (GifImageView)findViewById(_activity, _view, R.id.dtt1);
			dt.setOnClickListener(chatClickListener);
		}
		{
			LinearLayout dt = (LinearLayout)findViewById(_activity, _view, R.id.xxbj4);
			dt.setOnClickListener(favoritesClickListener);
		}
		{
			LinearLayout dt = (LinearLayout)findViewById(_activity, _view, R.id.xxbj5);
		}
		{
			LinearLayout dt = (LinearLayout)findViewById(_activity, _view, R.id.xxbj6);
			dt.setOnClickListener(honorClickListener);
		}
		{
			LinearLayout dt = (LinearLayout)findViewById(_activity, _view, R.id.xxbj7);
			dt.setOnClickListener(rankClickListener);
		}
		// __layoutIsLoaded runs only after every listener above has been set.
		__layoutIsLoaded(_activity,_view);
	}
}
