/*
 * Activity for R.layout.xinsousuoliebiao that puts click handlers on tx1 and xdbj4 and then calls
 * __layoutIsLoaded. The tx1 handler copies the wb3 text of the view returned by sj.lb(v).lbxmst()
 * into the static index.user before calling gj.tz("chakanziliao"). The xdbj4 handler passes the
 * value stored at key -16 on.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;

public class xinsousuoliebiao extends iActivity {
	
	public final xinsousuoliebiao lei = this;
	public final xinsousuoliebiao 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinsousuoliebiao);
		_$_viewAutomaticSettingEvent();
	}
	private View.OnClickListener userClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onUserClick(p1);}
	};
	
	private void onUserClick (View v){
		View view = sj.lb(v).lbxmst(); //获取视图实体
		index.user = st.wb(view, R.id.wb3).zf();
		gj.tz("chakanziliao");
	}
	private View.OnClickListener searchClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onSearchClick(p1);}
	};
	
	private void onSearchClick (View v){
		// The value is stored at key -16. If zf.dy reports it equal to null, the click does
		// nothing; otherwise it is passed to gj.tz under the key "key".
		Object fenleiuid = sj.lb(v).lbcfsj(-16);
		if (zf.dy(fenleiuid, null) == false) {
			gj.tz("bankuaixiangqing",new String[]{"key"},new Object[]{fenleiuid});
		}
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		{
			ImageView tx1 = (ImageView)findViewById(_activity, _view, R.id.tx1);
			tx1.setOnClickListener(userClickListener);
		}
		{
			ImageView tx2 = (ImageView)findViewById(_activity, _view, R.id.tx2);
		}
		{
			RelativeLayout xdbj4 = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj4);
			xdbj4.setOnClickListener(searchClickListener);
		}
		__layoutIsLoaded(_activity,_view);
	}
}
