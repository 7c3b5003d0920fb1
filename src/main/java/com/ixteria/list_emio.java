/*
 * Backs one emoticon cell. The text of wb1 holds a drawable resource id written as a decimal
 * string. __layoutIsLoaded shows that resource in tx1, and onItemClick decodes it into a Bitmap. A
 * tap hands that bitmap, wb2's text and release.edit, together with the editor's current text and
 * cursor position, to Expression.rt.
 */
package com.ixteria;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class list_emio extends iActivity{
	public final list_emio lei=this;
	public final list_emio 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_emio);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(final Activity _$Activity,final View _p){
		wb wb1=st.wb(_p,R.id.wb1);
		tx tx1=st.tx(_p,R.id.tx1);
		// Integer.parseInt throws NumberFormatException when wb1 is empty or not a number. For
		// example, the text "123" becomes resource id 123.
		tx1.st.setImageResource(Integer.parseInt(wb1.zf()));
	}

	private View.OnClickListener itemClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View e){
			onItemClick(e);
		}
	};

	private void onItemClick(View p){
		wb wb2=st.wb(p,R.id.wb2);
		// Here wb3 is bound to R.id.wb1, which is the same view that holds the resource id shown
		// in __layoutIsLoaded.
		wb wb3=st.wb(p,R.id.wb1);
		Resources res=p.getContext().getResources();
		// release.edit is a static field read at tap time, so the target is whichever editor it
		// refers to at that moment.
		EditText edit=release.edit;
		Bitmap bitd=BitmapFactory.decodeResource(res,Integer.parseInt(wb3.zf()));
		Expression expression=new Expression();
		// getSelectionStart returns the cursor index, or -1 when the editor has no selection or
		// cursor.
		expression.rt(p.getContext(),wb2.zf(),bitd,edit,edit.getText().toString(),edit.getSelectionStart());
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent( this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$Activity,final View _p){
		TextView textView=(TextView)findViewById( _$Activity, _p, R.id.wb1);
		((RelativeLayout)findViewById( _$Activity, _p, R.id.bitch_v)).setOnClickListener(itemClickListener);
		__layoutIsLoaded( _$Activity, _p);
	}
}
