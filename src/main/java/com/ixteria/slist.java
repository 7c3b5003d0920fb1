/*
 * Handles two taps on a list entry. The tx1 image copies the text of wb3 into index.user and calls
 * gj.tz with chakanziliao. The xdbj4 layout reads the value under -16 and calls gj.tz with
 * bankuaixiangqing, passing that value as "key". tx2 is looked up but gets no listener.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class slist extends iActivity {
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.slist);
		__findAllViewById();
		
	}
	
	private void onImageClick(View _sender) {
		// index.user is set before gj.tz is called, so it already holds the wb3 text when that
		// call runs.
		index.user = st.wb(sj.lb(_sender).lbxmst(),R.id.wb3).zf();
		gj.tz("chakanziliao");
	}
	
	private void onRowClick(View _sender) {
		Object key = sj.lb(_sender).lbcfsj(-16);
		// A null value under -16 makes the tap do nothing.
		if(!zf.dy(key,null)) {
			final String[] intentKey =  {"key"};
			final Object[] intentValue =  {key};
			gj.tz("bankuaixiangqing",intentKey,intentValue);
		}
	}
	
	
	private View.OnClickListener rowClickListener = new View.OnClickListener() {
		@Override
	public void onClick(View _view) {
		onRowClick(_view);
	}
};

private View.OnClickListener imageClickListener = new View.OnClickListener() {
	@Override
public void onClick(View _view) {
	onImageClick(_view);
}
};

public final slist lei = this;
public final slist 类 = this;

private void __findAllViewById() {
	_$_viewAutomaticSettingEvent(this, null);
	
}

@Override
public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
	ImageView tx1 = (ImageView) findViewById(_activity, _contentView, R.id.tx1);
	ImageView tx2 = (ImageView) findViewById(_activity, _contentView, R.id.tx2);
	RelativeLayout xdbj4 = (RelativeLayout) findViewById(_activity, _contentView, R.id.xdbj4);
	
	tx1.setOnClickListener(imageClickListener);
	xdbj4.setOnClickListener(rowClickListener);
	
	__layoutIsLoaded(_activity, _contentView);
}
}
