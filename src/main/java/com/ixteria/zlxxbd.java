/*
 * Builds an avatar image URL from what the user types. A TextWatcher on the bjk1 field rebuilds
 * the URL after each change and passes it to user.tx111.tx. Only afterTextChanged does any work.
 */
package com.ixteria;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import i.app.iActivity;

public class zlxxbd extends iActivity{
	private TextWatcher qqTextWatcher = new TextWatcher(){

		@Override
		public void afterTextChanged(Editable e) {
			onQqAfterTextChanged(e);
		}

		@Override
		public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
			onQqTextChanged(p1, p2, p3, p4);
			
		}

		@Override
		public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
			onQqBeforeTextChanged(p1, p2, p3, p4);
		}


	};
	public final zlxxbd lei = this;
	public final zlxxbd 类 = this;

	// 按输入的 QQ 号加载头像
	private void onQqAfterTextChanged(Editable e) {
		// The Editable is joined in through its toString, so an empty field gives an empty nk
		// parameter, and each edit builds a new URL.
		String qq = "http://q1.qlogo.cn/g?b=qq&nk=" + e + "&s=640";
		user.tx111.tx(qq);
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		EditText xbj1 = (EditText) findViewById(activity, layout, R.id.bjk2);
		EditText xbj2 = (EditText) findViewById(activity, layout, R.id.bjk1);
		// Only bjk1 gets the watcher. The bjk2 and xxbj6 lookups attach nothing.
		xbj2.addTextChangedListener(qqTextWatcher);
		LinearLayout xbj3 = (LinearLayout) findViewById(activity, layout, R.id.xxbj6);
		__layoutIsLoaded(activity, layout);
	}

	/**
	 * Both are empty because a TextWatcher must implement all three callbacks.
	 */
	private void onQqBeforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}

	private void onQqTextChanged(CharSequence p1, int p2, int p3, int p4) {}

}
