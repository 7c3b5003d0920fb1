/*
 * Makes the sousuoliebiao_v layout clickable. A tap reads the value under -1 for the tapped view
 * and calls gj.tz with tiezixiangqing, passing that value as "key".
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class sousuoliebiao extends iActivity {
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sousuoliebiao);
		__findAllViewById();
		
	}
	
	private void onLayoutClick(View _sender) {
		// Unlike onRowClick in slist there is no null check here, so a null value is still passed
		// as "key".
		Object keys = (Object)sj.lb(_sender).lbcfsj(-1);
		final String[] intentKey =  {"key"};
		final Object[] intentValue =  {keys};
		gj.tz("tiezixiangqing",intentKey,intentValue);
		
	}
	
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
	public void onClick(View _view) {
		onLayoutClick(_view);
	}
};

public final sousuoliebiao lei = this;
public final sousuoliebiao 类 = this;

private void __findAllViewById() {
	_$_viewAutomaticSettingEvent(this, null);
	
}

@Override
public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
	LinearLayout sousuoliebiao_v = (LinearLayout) findViewById(_activity, _contentView, R.id.sousuoliebiao_v);
	
	sousuoliebiao_v.setOnClickListener(clickListener);
	
	// This class does not override __layoutIsLoaded, so the inherited version runs.
	__layoutIsLoaded(_activity, _contentView);
}
}
