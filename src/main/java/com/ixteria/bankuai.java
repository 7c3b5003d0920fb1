/*
 * Hosts a ViewPager and a release button. Tapping tx2 calls gj.tz with release.class, and page
 * selection turns load-more on index.sl on only for the first page. _$_viewAutomaticSettingEvent
 * attaches both listeners and then calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;

public class bankuai extends iActivity {
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
		@Override public void onPageScrollStateChanged(int p1)
		{
			handlePageScrollStateChanged(p1);
		}

		@Override public void onPageSelected(int p1)
		{
			handlePageSelected(p1);
		}

		@Override public void onPageScrolled(int p1, float p2, int p3)
		{
			handlePageScrolled(p1, p2, p3);
		}
		
	};
	private View.OnClickListener releaseClickListener = new View.OnClickListener(){
		@Override public void onClick(View p1)
		{
			handleReleaseClick(p1);
		}
		
	};
	
	public final bankuai lei=this;
	public final bankuai 类=this;
	//单击事件
	private void handleReleaseClick(View view){
		gj.tz(release.class);
		
	}
	
	
	
	
	//滚动状态切换事件
	private void handlePageScrollStateChanged(int pos){
	}
	//选中事件
	private void handlePageSelected(int pos){
		// Page 0 turns load-more on, and any other index, such as 1 or 2, turns it off. index.sl
		// must already be set before the first page change.
		if(pos==0){
index.sl.setEnableLoadMore(true);
		}else{
index.sl.setEnableLoadMore(false);
}
	}
	//滑动事件
	private void handlePageScrolled(int pos, float arg1, int arg2){
	}
	
	//绑定事件方法
	private void _$_viewAutomaticSettingEvent(){
_$_viewAutomaticSettingEvent(this, null);
	}
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity activity,final View parent){
		((ImageView)findViewById(activity,parent,R.id.tx2)).setOnClickListener(releaseClickListener);
		((ViewPager) findViewById(activity,parent,R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
		
		//当前activity加载完毕后，调用此方法
__layoutIsLoaded(activity,parent);
	}
}
