/*
 * Shows one entry. __layoutIsLoaded loads the image URL held under -1 into tx1 with Glide, and
 * tapping xdbj1 copies the text of wb1 into index.user before calling gj.tz with chakanziliao.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import i.app.iActivity;

public class sousuoyonghuliebiao extends iActivity {
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sousuoyonghuliebiao);
		__findAllViewById();
		
	}
	
	@Override
	public void __layoutIsLoaded(Activity _activity, View __contentView) {
		// Runs with the view passed to _$_viewAutomaticSettingEvent, which is null when reached
		// from onCreate.
		Object url = (Object)sj.lb(__contentView).lbcfsj(-1);
		// thumbnail(0.2f) shows a copy at 20% size while the full image loads;
		// DiskCacheStrategy.ALL keeps both the source and the resized image in the disk cache.
		Glide.with(_activity).load(url).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(__contentView,R.id.tx1).st);
	}
	
	private void onItemClick(View _sender) {
		index.user = st.wb(sj.lb(_sender).lbxmst(),R.id.wb1).zf();
		gj.tz("chakanziliao");
	}
	
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
	public void onClick(View _view) {
		onItemClick(_view);
	}
};

public final sousuoyonghuliebiao lei = this;
public final sousuoyonghuliebiao 类 = this;

private void __findAllViewById() {
	_$_viewAutomaticSettingEvent(this, null);
	
}

@Override
public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
	RelativeLayout xdbj1 = (RelativeLayout) findViewById(_activity, _contentView, R.id.xdbj1);
	
	xdbj1.setOnClickListener(clickListener);
	
	__layoutIsLoaded(_activity, _contentView);
}
}
