/*
 * Activity for R.layout.xiaoxilist whose __layoutIsLoaded override fills one row from values that
 * sj.lb stores for the view. It reads keys -2 and -3, writes the -3 value into wb1 as an int,
 * passes "8" or "0" to kjd on kp2 depending on that value, and picks the image source for tx1.
 * Clicking xxbj1 stores the row's wb2 text in the static index.user. Clicking xdbj1 passes the -1
 * and -2 values and the wb2 text to gj.tz along with liaotian.class.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class xiaoxilist extends iActivity {
	
	public final xiaoxilist lei = this;
	public final xiaoxilist 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiaoxilist);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
	public void __layoutIsLoaded(Activity _activity, View _view) {
		sj.lb sjlb=sj.lb(_view);
		String tx=String.valueOf(sjlb.lbcfsj(-2));
		Object time=sjlb.lbcfsj(-3);   
		// The value at -3 must be decimal integer text, or Integer.parseInt throws
		// NumberFormatException; a null value becomes "null" through String.valueOf and fails the
		// same way.
		int timeInt=Integer.parseInt(String.valueOf(time));
		st.wb(_view, R.id.wb1).zf(timeInt);
		// A value of 0 passes "8" to kjd; any other value, such as 3, passes "0".
		if(timeInt == 0){st.kp(_view, R.id.kp2).kjd("8");}else{st.kp(_view, R.id.kp2).kjd("0");}
		// Only the exact string "@ic_system_notice.png" goes through st.tx; any other -2 value is
		// given to Glide as the load source for tx1.
		if(zf.dy(tx, "@ic_system_notice.png")){
			st.tx(_view, R.id.tx1).tx("@ic_system_notice.png");
		}else{
			ImageView tx1=(ImageView)_view.findViewById(R.id.tx1);
			Glide.with(_activity).load(tx).into(tx1);
		}
	}
	private View.OnClickListener userClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p1) {onUserClick(p1);}
	};
	private void onUserClick(View v) {
		View view = sj.lb(v).lbxmst(); //获取视图实体
		String user = st.wb(view, R.id.wb2).zf();
		// Rows whose wb2 text equals "系统" do nothing on click.
		if (zf.dy(user, "系统") == false) {
			index.user = user;
			gj.tz("chakanziliao");
		}
	}
	
	private View.OnClickListener chatClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onChatClick(p1);}
	};
	
	private void onChatClick(View v) {
		sj.lb sjlb = sj.lb(v);
		Object xxid = sjlb.lbcfsj(-1);
		// Unlike onUserClick, wb2 is read from the clicked view v itself rather than from
		// sj.lb(v).lbxmst().
		String xxuser = st.wb(v, R.id.wb2).zf();
		Object xxtx = sjlb.lbcfsj(-2);
		gj.tz(liaotian.class, 
		new String[]{"uid", "xxtx", "xxuser"}, 
		new Object[]{xxid, xxtx, xxuser});
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		{
			LinearLayout dt = (LinearLayout)findViewById(_activity, _view, R.id.xxbj1);
			dt.setOnClickListener(userClickListener);
		}
		{
			RelativeLayout dt = (RelativeLayout)findViewById(_activity, _view, R.id.xdbj1);
			dt.setOnClickListener(chatClickListener);
		}
		{
			LinearLayout dt = (LinearLayout)findViewById(_activity, _view, R.id.xiaoxilist_v);
		}
		__layoutIsLoaded(_activity,_view);
	}
}
