/*
 * Binds one row of a post list. `__layoutIsLoaded` reads values stored on the row at slots -1, -33
 * to -36 and -99. It shows or hides a spare panel, fills four avatar images through Glide and
 * turns `#[name]#` tokens in a text view into inline mipmap images. Taps on the row and on its
 * `xxbj3` panel open other pages. `_$_viewAutomaticSettingEvent` sets both click listeners first
 * and only then runs the row setup.
 */
package com.ixteria;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class rmlist extends iActivity {
	
	/**
	 * `lei` and `类` both hold this same instance.
	 */
	public final rmlist lei = this;
	public final rmlist 类 = this;
	
	// 页面数据加载
	@Override
	public void __layoutIsLoaded(Activity __activity, View __view) {
		final sj.lb $lb = sj.lb(__view);
		final Object _id = $lb.lbcfsj(-1);
		$lb.lbcfsj(-99);
		final xxbj _挖矿备用 = st.xxbj(__view, R.id.xxbj7);
		// The panel is set to "visible" only when both `zf.dy` checks, against null and against an
		// empty string, fail for the slot -1 value; otherwise it is set to "gone".
		if (!zf.dy(_id,null) && !zf.dy(_id,"")) {
			_挖矿备用.kjd("visible");
		} else {
			_挖矿备用.kjd("gone");
		}
		// `String.valueOf` turns a missing slot value into the text "null", so Glide is always
		// handed a non-null string.
		final String headimg = String.valueOf($lb.lbcfsj(-33));
		final String headimg1 = String.valueOf($lb.lbcfsj(-34));
		final String headimg2 = String.valueOf($lb.lbcfsj(-35));
		final String headimg3 = String.valueOf($lb.lbcfsj(-36));
		// The first avatar comes from "$user.png" when this check passes; otherwise it is loaded
		// from the slot -33 address like the other three.
		if (wj.cz("$user.png")) {
			st.tx(__view, R.id.tx1).tx("$user.png");
		}
		else {
			// `thumbnail(0.2f)` shows a 20%-size version while the full image loads, and
			// `DiskCacheStrategy.ALL` caches both the source and the resized result.
			Glide.with(__activity).load(headimg).thumbnail(0.2f)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(__view, R.id.tx1).st);
		}
		Glide.with(__activity).load(headimg1).thumbnail(0.2f)
		.diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(__view, R.id.tx2).st);
		Glide.with(__activity).load(headimg2).thumbnail(0.2f)
		.diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(__view, R.id.tx3).st);
		Glide.with(__activity).load(headimg3).thumbnail(0.2f)
		.diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(__view, R.id.tx4).st);
		//正则将文字中#[表情名]#匹配处理为 表情符号
		final wb tz_fasong2 = st.wb(__view, R.id.wb4);
		final String tz_fasong3 = tz_fasong2.zf();
		// The span pass runs only when this check on the text against "#[" passes; otherwise the
		// text is left untouched.
		if (zf.cz(tz_fasong3,"#[")) {
			//正则匹配
			SpannableString spannableString=new SpannableString(tz_fasong2.zf());
			// The lazy `[\w\W]*?` also spans line breaks and stops at the first "]#". For example,
			// "a#[smile]#b#[x]#" yields two matches, "#[smile]#" and "#[x]#".
			Pattern p=Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
			Matcher m = p.matcher(tz_fasong2.zf());
			while (m.find()) {
				String watchDiy=m.group(0);
				// `str0` is cut from the match with the same delimiters and then used as a mipmap
				// resource name.
				String str0=zf.qc(watchDiy,"#[","]#");
				// 表情大小（单位：像素）可修改
				int size = 55;
				// 根据图片名称解码出位图
		        Resources res=__activity.getResources();
		        // An unknown name gives id 0, and decoding then returns a null bitmap, so that
		        // token stays as plain text.
		        int imgId = res.getIdentifier(str0,"mipmap",__activity.getPackageName() );
		        Bitmap bitmap1 = BitmapFactory.decodeResource(res, imgId);
		        // 没有对应的图片时跳过
		        if (bitmap1 == null) {
		        	continue;
		        }
		        // 根据尺寸缩放图片
		        int width = bitmap1.getWidth();
				int height = bitmap1.getHeight();
				Matrix matrix =new Matrix();
				// Both sides are scaled to exactly 55 pixels, ignoring aspect ratio: a 110×80
				// image gets factors 0.5 and 0.6875 and becomes 55×55.
				matrix.postScale((float) size / width, (float) size / height);
				Bitmap bitmap = Bitmap.createBitmap(bitmap1, 0, 0, width, height, matrix, true);
			    // Group 1 wraps the whole pattern, so the image covers the full token, delimiters
			    // included.
			    spannableString.setSpan(new ImageSpan(__activity, bitmap),m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			tz_fasong2.st.setText(spannableString);
		}

	}
	
	// 各种事件的动作监听器
	
	private View.OnClickListener listItemClickListener = new View.OnClickListener() { @Override
	public void onClick(View $view) { onListItemClick($view); } };
	
	private View.OnClickListener loadingPanelClickListener = new View.OnClickListener() { @Override
	public void onClick(View $view) { onLoadingPanelClick($view); } };
	
	// 各种事件
	
	private void onListItemClick(View $view) {
		// The row's slot -99 value is passed to "tiezixiangqing" under the name "key".
		final Object _id = sj.lb($view).lbcfsj(-99);
		gj.tz("tiezixiangqing", new String[] { "key" }, new Object[] { _id });
	}
	
	private void onLoadingPanelClick(View __view) {
		final View $lbst = sj.lb(__view).lbxmst();	
		// `index.user` is set from the row's `wb1` text before the navigation call runs.
		index.user = st.wb($lbst, R.id.wb1).zf();
		gj.tz("chakanziliao");
	}
	
	// 自动添加的代码，不用管
	private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(rmlist.this, null); }
/**
 * Both listeners are registered before `__layoutIsLoaded` fills the row.
 */
@Override
public void _$_viewAutomaticSettingEvent(Activity __activity, View __view) {
((LinearLayout)findViewById(__activity, __view, R.id.xxbj3)).setOnClickListener(loadingPanelClickListener);
((LinearLayout)findViewById(__activity, __view, R.id.list_v)).setOnClickListener(listItemClickListener);




__layoutIsLoaded(__activity, __view);
}


}
