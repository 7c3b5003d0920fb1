/*
 * Shows one image, given by URL, in a zoomable view and lets the user download it.
 * __layoutIsLoaded reads the URL from the intent extra "key", adds a PinchImageView filling xxbj2
 * and loads the image into it with Glide. Both the xxbj1 row and the SubmitButton start a Thread
 * that downloads the same URL to a generated .png path and reports the result code. The
 * SubmitButton path also ends its button state with doResult.
 */
package com.ixteria;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.boycy815.pinchimageview.PinchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.unstoppable.submitbuttonview.SubmitButton;

import i.app.iActivity;

public class tupianchakan extends iActivity {

	public final tupianchakan lei = this;
	public final tupianchakan 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tupianchakan);

		this._$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity source, View parent) {
		xt.pm().ztl("#ffffff", 1);
		String imageUrl = getIntent().getStringExtra("key");
		LinearLayout layout = (LinearLayout) findViewById(R.id.xxbj2);
		PinchImageView imageView = new PinchImageView(this);
		// -1 for both sizes is ViewGroup.LayoutParams.MATCH_PARENT, so the image view fills xxbj2.
		layout.addView(imageView, -1, -1);
		// thumbnail(0.2f) first loads the image at a fifth of its size as a placeholder, and
		// DiskCacheStrategy.ALL caches both original and transformed data on disk.
		RequestBuilder builder = Glide.with(source).load(imageUrl).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL);
		builder.into(imageView);
	}

	private View.OnClickListener saveListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			tupianchakan.this.onSaveClick(v);
		}
	};

	private void onSaveClick(View v) {

		gj.xc(new Thread() {

			@Override
			public void run() {
				if (main.network_security())
				{
					return;
				}
				// Reads the same "key" value that __layoutIsLoaded took from the intent.
				String imageUrl = sj.hqtz("key");
				long randomNumber = zf.sjs(1, 999999);
				// The name is sj.md5 of the number from zf.sjs(1, 999999) with ".png" appended,
				// under a fixed folder.
				final String path = "/storage/emulated/0/沐享社区/Download/" + sj.md5(randomNumber) + ".png";
				final int result = wl.xz(imageUrl, path, true);

				gj.jmxc(new Runnable() {

					@Override
					public void run() {
						// 0 gets the success message and a media scan broadcast for the path from
						// wj.hqml, 1 gets the 文件已存在 message, and any other code gets the failure
						// message.
						if (result == 0) {
							gj.ts("下载成功" + path);
							String filePath = wj.hqml(path);

							//文件重新索引刷新，可以使在添加到图库中的图片在在图库中显示出来
							sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));
						} else if (result == 1) {
							gj.ts("文件已存在");
						} else {
							gj.ts("下载失败,请稍候再试");
						}
					}
				});
			}
		});
	}

	private View.OnClickListener submitListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			tupianchakan.this.onSubmitClick(v);
		}
	};

	private void onSubmitClick(View v) {

		gj.xc(new Thread() {

			@Override
			public void run() {
				if (main.network_security())
				{
					return;
				}
				String imageUrl = sj.hqtz("key");
				long randomNumber = zf.sjs(1, 999999);
				final String path = "/storage/emulated/0/沐享社区/Download/" + sj.md5(randomNumber) + ".png";

				final int result = wl.xz(imageUrl, path, true);

				gj.jmxc(new Runnable() {

					@Override
					public void run() {
						// doResult(true) runs only for result 0; result 1 and every other code
						// call doResult(false) after their messages.
						if (result == 0) {
							gj.ts("下载成功" + path);
							String filePath = wj.hqml(path);

							//文件重新索引刷新，可以使在添加到图库中的图片在在图库中显示出来
							sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));

							((SubmitButton) findViewById(R.id.sbtn_loading)).doResult(true);
						} else if (result == 1) {
							gj.ts("文件已存在");
							((SubmitButton) findViewById(R.id.sbtn_loading)).doResult(false);
						} else {
							gj.ts("下载失败,请稍候再试");

							((SubmitButton) findViewById(R.id.sbtn_loading)).doResult(false);
						}
					}
				});
			}
		});

	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity source, View parent) {

		ImageView imageView = (ImageView) findViewById(source, parent, R.id.tx1);

		((LinearLayout) findViewById(source, parent, R.id.xxbj1)).setOnClickListener(saveListener);

		((SubmitButton) findViewById(source, parent, R.id.sbtn_loading)).setOnClickListener(submitListener);

		// Runs last, so the override above adds the image view after both listeners are attached.
		__layoutIsLoaded(source, parent);
	}
}
