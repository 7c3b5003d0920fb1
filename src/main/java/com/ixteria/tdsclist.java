/*
 * Binds one post row and handles its clicks. The wiring override sets listeners on xxbj3 and
 * list_v, then calls the overridden __layoutIsLoaded. That method reads values stored under
 * negative keys for viewGroup and shows or hides xxbj7. It also loads three images into tx2 to tx4
 * and turns #[name]# tokens in wb4 into scaled mipmap images.
 */
package com.ixteria;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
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

public class tdsclist extends iActivity{
	public final tdsclist lei = this;
	public final tdsclist 类 = this;
	
	private void onHeaderClick(View view) {
		sj.lb meta = sj.lb(view);
		// index.user is set first, so it already holds the clicked row's wb1 text when gj.tz is
		// called.
		index.user=st.wb(meta.lbxmst(),R.id.wb1).zf();
		gj.tz("chakanziliao");
	}
	
	private void onItemClick(View view) {
		sj.lb meta = sj.lb(view);
		Object key=meta.lbcfsj(-99);
		// The key name and its value travel as parallel arrays, and the row's -99 value becomes
		// the extra named key.
		gj.tz("tiezixiangqing",new String[]{"key"},new Object[]{key});
	}
	private View.OnClickListener headerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onHeaderClick(view);
		}
	};
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onItemClick(view);
		}
	};
	// ====== 以下是系统生成的布局读取、点击事件绑定 ======
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View viewGroup) {
		((LinearLayout) findViewById(activity,viewGroup,R.id.xxbj3)).setOnClickListener(headerClickListener);
		((LinearLayout) findViewById(activity,viewGroup,R.id.list_v)).setOnClickListener(itemClickListener);
		__layoutIsLoaded(activity, viewGroup);
	}

	@Override
	public void __layoutIsLoaded(Activity activity, View viewGroup) {
		sj.lb rowTag=sj.lb(viewGroup);
		final Object fff=rowTag.lbcfsj(-1);
		final Object dw=rowTag.lbcfsj(-99);
		final xxbj baikai=st.xxbj(viewGroup,R.id.xxbj7);
		// Both null and the empty string count as absent, and either one hides xxbj7.
		if (zf.dy(fff,null) || zf.dy(fff,"")){
			baikai.kjd("gone");
		}else {
			baikai.kjd("visible");
		}
		// String.valueOf turns a missing value into the text "null", which Glide then receives as
		// is.
		final String photo=String.valueOf(rowTag.lbcfsj(-33));
		final String tp1=String.valueOf(rowTag.lbcfsj(-34));
		final String tp2=String.valueOf(rowTag.lbcfsj(-35));
		final String tp3=String.valueOf(rowTag.lbcfsj(-36));

			// thumbnail(0.2f) first shows a copy at a fifth of the target size, and
			// DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
			Glide.with(activity).load(tp1).thumbnail(0.2f).
					diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(viewGroup,R.id.tx2).st);

		Glide.with(activity).load(tp2).thumbnail(0.2f).
				diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(viewGroup,R.id.tx3).st);

		Glide.with(activity).load(tp3).thumbnail(0.2f).
				diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(viewGroup,R.id.tx4).st);
		final wb contt=st.wb(viewGroup,R.id.wb4);
		final String pp=contt.zf();
		boolean ifhasimg = zf.cz(pp,"#[");
		SpannableString ss;
		// 把文本中的 #[名称]# 换成同名 mipmap 图片
		if (ifhasimg){
			ss = new SpannableString(contt.zf());
			// The lazy *? stops at the first ]# after each #[, so "a #[x]# b #[y]#" gives two
			// matches and not one match spanning both. [\\w\\W] also lets a token cross line
			// breaks.
			String regex = "(\\#\\[[\\w\\W]*?\\]\\#)";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(contt.zf());
			while (m.find()) {

				String group = m.group(0);
				String c11 = zf.qc(group,  "#[","]#");

				Resources res = activity.getResources();

				Bitmap bmp= BitmapFactory.decodeResource(res, res.getIdentifier(c11, "mipmap", activity.getPackageName()));
				// A null bitmap skips only this token, which stays as plain text while the other
				// tokens still get images.
				if (bmp == null) {
					continue;
				}

				int bmpWidth = bmp.getWidth();
				int bmpHeight = bmp.getHeight();

				int dstWidth = 55;
				int dstHeight = 55;

				Matrix matrix = new Matrix();
				// Width and height are scaled separately to 55. A 110 by 80 image gets factors 0.5
				// and 0.6875, so its aspect ratio is not kept.
				matrix.postScale(((float) dstWidth) / bmpWidth, ((float) dstHeight) / bmpHeight);

				Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);

				// create an ImageSpan and register it with span.
				ss.setSpan(new ImageSpan(activity, resizedBitmap), m.start(1), m.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

			}
			// Each span covers group 1, which is the whole token including #[ and ]#. setText runs
			// only when the text contained #[.
			contt.st.setText(ss);
		}
	}
	
}
