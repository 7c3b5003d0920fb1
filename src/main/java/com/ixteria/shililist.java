/*
 * List screen whose only handler belongs to xxbj1. A click reads sj.lb(view).lbcfsj(-1), turns the
 * result into text and opens shilixiangqing by name with it as the "id" extra. That screen reads
 * the extra back with sj.hqtz("id").
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class shililist extends iActivity {

	public final shililist lei = this;
	public final shililist 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shililist);
		_$_viewAutomaticSettingEvent();

    }


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$_layout_activity, final View _$_layout_v){
		LinearLayout ssbj = (LinearLayout) findViewById(_$_layout_activity, _$_layout_v, R.id.xxbj1);
		ssbj.setOnClickListener($_on_setOnClickListener_e1433e26d6);
		__layoutIsLoaded(_$_layout_activity,_$_layout_v);
	}


	private View.OnClickListener $_on_setOnClickListener_e1433e26d6 = new View.OnClickListener() {
		@Override
		public void onClick(android.view.View p1){
			$_onClick_e1433e26d6(p1);
		}};

	private void $_onClick_e1433e26d6(android.view.View $_param){
        // String.valueOf accepts any result type, so the extra is always a String even if lbcfsj
        // returns a number.
        String id = String.valueOf(sj.lb($_param).lbcfsj(-1));
        gj.tz("shilixiangqing",new String[]{"id"},new String[]{id});
	}
}
