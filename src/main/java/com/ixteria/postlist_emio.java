/*
 * List item for picking a picture: each item's wb1 text holds a drawable resource id as a decimal
 * string. After layout, __layoutIsLoaded shows that drawable in tx1. A click on bitch_v decodes
 * the same resource to a Bitmap and passes it, with the wb2 text, to Expression.rt. The call also
 * receives the shared EditText tiezixiangqing.edit, its current text and its cursor position.
 */
package com.ixteria;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class postlist_emio extends iActivity{
	
	public final postlist_emio lei = this;//自引用
	public final postlist_emio 类 = this;//自引用
	
	@Override
	public void __layoutIsLoaded(final Activity activity, View progressDialogLayout) 
	{
		int $id = R.id.wb1;//绑定一个控件
		wb wbh = st.wb(progressDialogLayout, $id);
		tx txh = st.tx(progressDialogLayout, R.id.tx1);
		// Integer.parseInt throws if wb1 does not hold a number. The parsed value is used as a
		// drawable resource id.
		txh.st.setImageResource(Integer.parseInt(wbh.zf()));
	};//end function
	
	//以下是控件绑定函数====================================================================================================
	private View.OnClickListener emoticonListener = new View.OnClickListener() { 
		
		@Override
		
		public void onClick(View v) {
			onEmoticonClick(v);
		};
	};//表情符号点击
	
	private void onEmoticonClick(View v)//表情符号点击
	{
		wb wb2 = st.wb(v, R.id.wb2);
		wb wb1 = st.wb(v, R.id.wb1);
		Resources res = v.getContext().getResources();
		// tiezixiangqing.edit is static and must be set before a click, or getText() throws
		// NullPointerException.
		EditText edittext = tiezixiangqing.edit;
		Bitmap bitmap = BitmapFactory.decodeResource(res, Integer.parseInt(wb1.zf()));
		new Expression().rt(v.getContext(), wb2.zf(), bitmap, edittext,
			edittext.getText().toString(), edittext.getSelectionStart());
	};
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View progressDialogLayout) {
		TextView wb1 = (TextView)findViewById(activity, progressDialogLayout, R.id.wb1);
		RelativeLayout bitch_v = (RelativeLayout)findViewById(activity, progressDialogLayout, R.id.bitch_v);
		bitch_v.setOnClickListener(emoticonListener);//表情符号点击
		__layoutIsLoaded(activity, progressDialogLayout);
	}//end function
}
//end class
