/*
 * Row class for the grid that bank fills. Tapping a row's avatar finds the row view through
 * sj.lb(v).lbxmst(), reads its wb1 text into index.user, and then calls gj.tz("chakanziliao").
 */
package com.ixteria;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class banzhuxq extends iActivity {
	
	private View.OnClickListener userClickListener = new View.OnClickListener(){
		@Override public void onClick(View p1)
		{
			handleUserClick(p1);
		}
		
	};
	public final banzhuxq lei=this;
	public final banzhuxq 类=this;
	
	//用户头像单击事件
	private void handleUserClick(View v) {
		final View item = sj.lb(v).lbxmst();
		//查看用户的信息
		final  String n = st.wb(item,R.id.wb1).zf();
index.user = n;
		gj.tz("chakanziliao");
	}

	
		
	//绑定事件方法
	private void _$_viewAutomaticSettingEvent(){
_$_viewAutomaticSettingEvent(this, null);
	}
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity activity,final View parent){
((ImageView)findViewById(activity,parent,R.id.tx1)).setOnClickListener(userClickListener);
	
		
		//当前activity加载完毕后，调用此方法
__layoutIsLoaded(activity,parent);
	}
}
