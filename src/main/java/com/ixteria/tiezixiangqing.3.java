package com.ixteria;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.v7lb;

/**
 * Post detail screen: saving or reporting an image, sending a reward and listing the rewards for
 * the post.
 */
public class tiezixiangqing extends iActivity {

	public SeekBar jd;

	public v7lb lb;

	public v7lb.UserAdapter v7lbspq;

	public gj.Animatorx xz;

	public int dsgold = 0;

	public String xzimgtpurl = "";

	public void shimgtpurl() {
		// Asks for confirmation first. The result comes back as text from the server and is
		// toasted on the main thread.
		st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				gj.xc(new Thread() {
					@Override
					public void run() {

						final String text = wl.hq(wj.dqwb("$Appurl.txt") + "/api/imgsh?image_path=" + xzimgtpurl, "", "utf-8", null, true);
						try {
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts(text);
								}
							});
						} catch (Throwable e) {
							// Posts the same toast as the try branch, so the user sees the reply
							// either way.
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts(text);
								}
							});
						}

					}
				});
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
	}

	public void xzimgtp() {

		gj.xc(new Thread() {
			@Override
			public void run() {
				if (main.network_security())return;
				// A random number from 1 to 999999 is hashed into the file name, so repeated saves
				// usually get different names.
				long sbbh = zf.sjs(1, 999999);

				final String path = "/storage/emulated/0/沐享社区/Download/" + sj.md5(sbbh) + ".png";
				final int xz = wl.xz(xzimgtpurl, path, true);

				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						// A result of 0 from wl.xz means saved, 1 means the file already exists,
						// and anything else means it failed.
						if (xz == 0) {
							gj.ts("下载成功" + path);
							String mm = wj.hqml(path);
							// let the gallery pick up the saved image
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mm)));
						} else if (xz == 1) {
							gj.ts("文件已存在");
						} else {
							gj.ts("下载失败,请稍候再试");
						}
					}
				});

			}
		});

	}

	public void hqimg() {
		String dmc = wj.dqwb("$wdgid.txt");
		// group ids 1 and 17 may also report the image
		if (zf.dy(dmc, 1) || zf.dy(dmc, 17) || zf.dy(dmc, "1") || zf.dy(dmc, "17")) {
			MessageDialog messageDialog = new MessageDialog("提示", "是否将该图片保存到相册", "保存", "取消","识别违规图片")
				.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog dialog, View v) {
						xzimgtp();
						// Returning false lets the dialog close after the click.
						return false;
					}
				}).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog dialog, View v) {
						shimgtpurl();
						return false;
					}
				}).setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
				@Override
				public boolean onClick(MessageDialog dialog, View v) {
					return false;
				}
			}).setButtonOrientation(LinearLayout.VERTICAL);

			messageDialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));

			messageDialog.show();
		} else {

			MessageDialog messageDialog = new MessageDialog("提示", "是否将该图片保存到相册", "保存", "取消")
			.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
				@Override
				public boolean onClick(MessageDialog dialog, View v) {
					xzimgtp();
					return false;
				}
			}).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
				@Override
				public boolean onClick(MessageDialog dialog, View v) {

					return false;
				}
			}).setButtonOrientation(LinearLayout.VERTICAL);

			messageDialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));


			messageDialog.show();
		}

	}

	public void tijds(final Object nbds) {

		st.xxbj(R.id.xxbj18).kjd("0");
		gj.xc(new Thread() {
			@Override
			public void run() {
				if (main.network_security())return;
				try {
				String ci = sj.hqtz("key");
				String fullUrl = wj.dqwb("$Appurl.txt") + "/api/ds.html?tid=" + ci + "&gold=" + nbds;
				wl.hq(fullUrl, null, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						// adddasls adds every amount into dsgold again, so the total must start
						// from 0. Without this, the old total would be counted twice.
						dsgold = 0;
						adddasls();
					}
				});
				} catch (Throwable e) {}
			}
		});

	}

	public void jzdslb() {
		lb.st.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
	}

	public void adddasls() {
		lb = st.v7lb(R.id.v7lb2);
		jd = st.tdt(R.id.tdt1).st;
		lb.st.setNestedScrollingEnabled(false);
		final v7lb.UserAdapter dashangadpter = lb.v7lbspq(dashanglist.class, R.layout.dashanglist);
		if (dashangadpter.zs() > 0) {
			dashangadpter.sc();
			dashangadpter.sx();
		}

		gj.xc(new Thread() {
			@Override
			public void run() {
				if (main.network_security())return;
				try {
				String a0 = sj.hqtz("key");
				String fullUrl = wj.dqwb("$Appurl.txt") + "/fold/" + a0 + "/gold.txt";

				String f = wl.hq(fullUrl, "utf-8");


				String replace = zf.qctwkg(f);


				String[] lines = zf.fg(replace, "\n");
				// length counts every split line, including lines that are skipped below.
				final int length = lines.length;
				// each line holds {...}[...](amount)
				for (String line : lines) {
					String ds = zf.qc(line, "{", "}");
					String name = zf.qc(line, "[", "]");
					String dsze = zf.qc(line, "(", ")");
					// An amount that is not a number counts as 0.
					int dszes = sj.zh(dsze).zint(0);
					int[] idxz = {-1, R.id.tx1, R.id.wb1};
					String[] dsArr = {ds, name, dsze};
					// Lines without a {} or [] part are not added to the total or the list. For
					// example, lines "{a}[u1](5)" and "{b}[u2](10)" give a total of 15.
					if (!zf.dy(ds, null) && !zf.dy(name, null)) {
						dsgold += dszes;
						dashangadpter.j(idxz, dsArr);
					}
				}
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						if (length > 0) {
							st.xxbj(R.id.xxbj18).kjd("0");
							st.wb(R.id.wb12).zfhtml("<font color=\"#03A9F4\">" + length + "</font>次打赏,共(<font color=\"#F4511E\">" + dsgold + "</font>)沐享");
						} else {
							st.xxbj(R.id.xxbj18).kjd("8");
							st.wb(R.id.wb12).zf("打赏我，更有动力哟~");
						}
						jzdslb();
					}
				});
				} catch (Throwable e) {
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							// A failed load gets the same "8" state as an empty list.
							st.xxbj(R.id.xxbj18).kjd("8");
						}
					});
				}
			}
		});
	}


}
