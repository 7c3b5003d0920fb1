/*
 * Turns markers of the form #[name]# in the wb3 text into images. It also makes the
 * tadehuifulist_v layout call gj.tz with tiezixiangqing, passing the value under -1 as "key". Both
 * are set up once from onCreate, where __layoutIsLoaded runs after the click listener is attached.
 */
package com.ixteria;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class tadehuifulist extends iActivity {
	/**
	 * onCreate方法是Activity创建时被系统调用的第一个方法
	 */
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tadehuifulist);
		__findAllViewById();
		
	}
	
	@Override
	public void __layoutIsLoaded(Activity _activity, View __contentView) {
		wb mcd = st.wb(__contentView,R.id.wb3);
		String k = mcd.zf();
		// Text without "#[" skips the regex and bitmap work and is left as it is.
		if(zf.cz(k,"#[")) {
			try {
				SpannableString spannableString = new SpannableString(mcd.zf());
				// The lazy *? ends each match at the next ]#, so "#[a]#x#[b]#" gives two matches,
				// #[a]# and #[b]#, not one spanning both.
				Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(mcd.zf());
				while(matcher.find()) {
					String emoji = matcher.group(0);
					String emojiName = zf.qc(emoji,"#[", "]#");
					Resources r = _activity.getResources();
					// An unknown name gives id 0, and the decode or size read then throws; the
					// catch skips setText, so the view keeps its plain text with no markers
					// replaced.
					int drawable = r.getIdentifier(emojiName, "mipmap", _activity.getPackageName());
					Bitmap emojiBitmp = BitmapFactory.decodeResource(r, drawable);
					int emojiWidth = emojiBitmp.getWidth();
					int emojiHeight = emojiBitmp.getHeight();
					float emojiSize = 55;
					Matrix m = new Matrix();
					// Each side is scaled to 55 px, e.g. a 110 by 44 bitmap gets factors 0.5 and
					// 1.25, so the aspect ratio is not kept.
					m.postScale(emojiSize / emojiWidth, emojiSize / emojiHeight);
					Bitmap scaledBitmap = Bitmap.createBitmap(emojiBitmp, 0, 0, emojiWidth, emojiHeight, m, true);
					// Group 1 spans the whole marker, so the image covers every character of
					// #[name]#.
					spannableString.setSpan(new ImageSpan(_activity, scaledBitmap), matcher.start(1), matcher.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				mcd.st.setText(spannableString);
			}
			catch(Throwable e) {
			}
		}
	}
	
	private void onLayoutClick(View _sender) {
		Object key = (Object)sj.lb(_sender).lbcfsj(-1);
		final String[] intentKey =  {"key"};
		final Object[] intentValue =  {key};
		gj.tz("tiezixiangqing",intentKey,intentValue);
	}
	
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
	public void onClick(View _view) {
		onLayoutClick(_view);
	}
};

public final tadehuifulist lei = this;
public final tadehuifulist 类 = this;

private void __findAllViewById() {
	_$_viewAutomaticSettingEvent(this, null);
	
}

@Override
public void _$_viewAutomaticSettingEvent(Activity _activity, View _contentView) {
	LinearLayout tadehuifulist_v = (LinearLayout) findViewById(_activity, _contentView, R.id.tadehuifulist_v);
	
	tadehuifulist_v.setOnClickListener(clickListener);
	
	__layoutIsLoaded(_activity, _contentView);
}
}
