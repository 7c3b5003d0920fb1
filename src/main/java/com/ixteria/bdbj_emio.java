/*
 * One emoticon cell, where wb1 holds a drawable resource id as decimal text and wb2 holds a
 * string. __layoutIsLoaded shows that drawable in tx1. A tap on the cell decodes the drawable to a
 * Bitmap and passes it to Expression.rt, together with the wb2 string, bdbj.edit, that field's
 * full text and its selection start.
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

public class bdbj_emio extends iActivity {

	private View.OnClickListener emoticonClickListener = new View.OnClickListener(){
		@Override public void onClick(View p1)
		{
			handleEmoticonClick(p1);
		}

	};
	public final bdbj_emio lei=this;
	public final bdbj_emio 类=this;

	private void handleEmoticonClick(View emioView)
	{
		final wb wb1_ = st.wb(emioView,R.id.wb2);
		final wb b_url = st.wb(emioView,R.id.wb1);

		final Resources res = emioView.getContext().getResources();

		EditText etc=bdbj.edit;
		// getSelectionStart returns -1 when the field has no cursor, and that value is passed on
		// unchanged.
		int cs=etc.getSelectionStart();
		String s=etc.getText().toString();

		// Integer.parseInt throws NumberFormatException unless wb1 holds a whole decimal number.
		Bitmap bmp= BitmapFactory.decodeResource(res, Integer.parseInt(b_url.zf()));
		Expression expression=new Expression();
		expression.rt(emioView.getContext(),wb1_.zf(),bmp,etc,s,cs);
	}

	/**
	 * Called last by _$_viewAutomaticSettingEvent with the same activity and parent, so tx1 and
	 * wb1 are looked up within that parent after the tap listener is set.
	 */
	@Override
	public void __layoutIsLoaded(final Activity activity,final View parent){
		final tx img=st.tx(parent,R.id.tx1);
		final wb wb=st.wb(parent,R.id.wb1);
		img.st.setImageResource(Integer.parseInt(wb.zf()));
	}

	//绑定事件方法
	private void _$_viewAutomaticSettingEvent(){
_$_viewAutomaticSettingEvent(this, null);
	}
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity activity,final View parent){
		TextView b_url=(TextView)findViewById(activity,parent,R.id.wb1);
		((RelativeLayout)findViewById(activity,parent,R.id.bitch_v)).setOnClickListener(emoticonClickListener);

		//当前activity加载完毕后，调用此方法
__layoutIsLoaded(activity,parent);
	}
}
