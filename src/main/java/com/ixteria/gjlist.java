/*
 * Renders one tool entry. The layout-loaded hook loads the image stored under key -3 into tx1, and
 * a tap on gjlist_v passes the value under key -2 to gj.tz as "url", along with "xcx".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class gjlist extends iActivity {
	public final gjlist lei = this;
	public final gjlist 类 = this;
	@Override public void onCreate(Bundle savedInstanceState) {
		initializeLogic(savedInstanceState);
	}

	private void initializeLogic(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gjlist);
		_$_viewAutomaticSettingEvent();//自动布局
	}
	@Override public void __layoutIsLoaded(Activity ctx, View view) {
		Object img=sj.lb(view).lbcfsj(-3);
		// thumbnail(0.2f) shows a copy at 20% size first, and DiskCacheStrategy.ALL keeps both the
		// source image and the resized image on disk.
		Glide.with(ctx).load(img).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx1).st);
	}

	private void onListClick(View view) {
		Object xcx_html=sj.lb(view).lbcfsj(-2);
		// key and value pair by index, so "url" carries xcx_html.
		String[] key={"url"};
		Object[] value={xcx_html};
		gj.tz("xcx", key, value);
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override public void _$_viewAutomaticSettingEvent(Activity ctx, View view) {
		((LinearLayout) findViewById(ctx, view, R.id.gjlist_v)).setOnClickListener(listClickListener);
		__layoutIsLoaded(ctx, view);
	}

	private View.OnClickListener listClickListener=new View.OnClickListener(){
		@Override public void onClick(View view){
			onListClick(view);
		}
	};
}
