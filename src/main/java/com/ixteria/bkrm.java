/*
 * Reacts to scrolling of the v7lb1 list by switching between bankuaixiangqing's static views xfxx
 * and xfxx2, and keeps every flag in static fields of that class. onListScrolled records a child
 * count once and compares av.dykjxm() with it to set fm. It then branches on dy: one branch shows
 * xfxx with a slide unless fm is set, and the other slides xfxx out and hides it.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;
import i.runlibrary.app.gj.Animationx;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

public class bkrm extends iActivity {
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView,int state) {
			onListScrollStateChanged(recyclerView,state);
		}
		@Override
		public void onScrolled(RecyclerView recyclerView,int dx, int dy) {
			onListScrolled(recyclerView,dx, dy);
		}
	};
	public final bkrm lei = this;
	public final bkrm 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkrm);
		_$_viewAutomaticSettingEvent();
		
	}
	private void onListScrolled(RecyclerView v, int dx, int dy) {
		v7lb av = st.v7lb(v,R.id.v7lb1);
		v.getLayoutManager().getItemCount();
		v.getScrollState();
		int zzl = av.dykjxm();
		xxbj fabContainer = bankuaixiangqing.xfxx;
		tx fabAvatar = bankuaixiangqing.xfxx2;
		
		// 如果是第一次加载，初始化数据
		if (bankuaixiangqing.dyy) {
			// kj is recorded only on the first scroll event while dyy is set; dyy is cleared here
			// and nowhere else in this class.
			bankuaixiangqing.kj = av.st.getChildCount();
			bankuaixiangqing.dyy = false;
		}

		// 第一个可见项位置小于记录的数量时切换悬浮控件
		if (zzl < bankuaixiangqing.kj) {
			bankuaixiangqing.fm = true;
			fabContainer.kjd("8");
			fabAvatar.kjd("0");

		} else {
			bankuaixiangqing.fm = false;
		}

		// 按滑动方向切换显示并播放位移动画
		if (zf.cz(dy,"-")) {
			if (!bankuaixiangqing.fm) {
				bankuaixiangqing.dhxg2 = false;
				fabAvatar.kjd("8");
				fabContainer.kjd("0");

				// dhxg is set when the slide-in plays and cleared only in the other branch, so
				// scrolling steadily one way animates once.
				if (!bankuaixiangqing.dhxg) {
					bankuaixiangqing.dhxg = true;
					Animationx animation = gj.dh().wzyd(0, 0, 100, 0);
					animation.cxsc(120);
					fabContainer.dh(animation);	
				}


			}
		} else {
			bankuaixiangqing.dhxg = false;
			// dhxg2 works the same way for the slide-out and is reset by the first branch.
			if (!bankuaixiangqing.dhxg2) {
				bankuaixiangqing.dhxg2 = true;
				Animationx animation = gj.dh().wzyd(0, 0, 0, 100);
				animation.cxsc(100);
				fabContainer.dh(animation);	
			}
			fabContainer.kjd("8");
		}
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((RecyclerView)findViewById(activity, view, R.id.v7lb1)).addOnScrollListener(scrollListener);
		__layoutIsLoaded(activity, view);
	}

	private void onListScrollStateChanged(RecyclerView p1, int p2) {
	}

}
