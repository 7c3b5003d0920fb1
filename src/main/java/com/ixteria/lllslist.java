/*
 * Backs one row of the browsing-history list. Tapping sousuoliebiao_v reads the value the list
 * stored under slot -1 for that row and passes it as "key" with "tiezixiangqing" to gj.tz.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class lllslist extends iActivity{
	public final lllslist lei=this;
	public final lllslist 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lllslist);
		_$_viewAutomaticSettingEvent();
	}

	private View.OnClickListener itemClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View e){
			onItemClick(e);
		}
	};

	private void onItemClick(View p){
		// llls fills slot -1 with the second line of each history file, so key is that line.
		Object key=sj.lb(p).lbcfsj(-1);
		gj.tz("tiezixiangqing",new String[]{"key"},new Object[]{key});
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent( this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$Activity,final View _p){
		((LinearLayout)findViewById( _$Activity, _p, R.id.sousuoliebiao_v)).setOnClickListener(itemClickListener);
		// The listener is attached before __layoutIsLoaded runs.
		__layoutIsLoaded( _$Activity, _p);
	}
}
