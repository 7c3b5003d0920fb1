/*
 * Runs a group chat screen. onCreate binds a row renderer, then one worker thread loads the chat
 * history over HTTP, opens a socket on port 9966 for live messages, and may send a join notice.
 * Each outgoing message copies the template in jsonnr, replaces its placeholder words with the
 * user's stored profile values and Base64 text, and writes it to tjz as one newline-ended line. An
 * image is first uploaded by POST, and the returned path is kept in imge until a send succeeds.
 * imge, timeString2 and tjz are written from worker threads and read by UI handlers.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import i.app.ServerSocket;
import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

public class lts extends iActivity {

	public v7lb lb;//聊天信息列表
	/**
	 * Row adapter that both the history loader and the socket listener append to with j; rows only
	 * appear after sx runs on the UI thread.
	 */
	public v7lb.UserAdapter lbspq2;
	/**
	 * Time of the previously added history row. A row whose time equals it gets an empty time, so
	 * the time bar shows only when the time changes; times A, A, B become "A", "", "B".
	 */
	public String timeString2;
	/**
	 * Socket client, assigned only inside the worker started by onCreate; send paths restart it
	 * with ks when sfgb reports it closed.
	 */
	public ServerSocket tjz;
	/**
	 * Network path of the last uploaded image. upload sets it, the next send puts it in the 图片
	 * placeholder, and a successful send resets it to empty so later messages carry no image.
	 */
	public String imge = "";
	public int nun_img_size = 1;
	/**
	 * Message template read in onCreate. Each send works on a copy, so the placeholder words stay
	 * in the template for the next message.
	 */
	public String jsonnr = "";
	private View.OnClickListener sendClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onSendClick(view);
		}
	};
	private View.OnClickListener pickImageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onPickImageClick(view);
		}
	};
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onBackClick(view);
		}
	};
	public final lts lei = this;
	public final lts 类 = this;

	/**
	 * Builds the screen and binds rows, then starts one worker that loads history, connects the
	 * socket and sends the join notice.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lts);
		_$_viewAutomaticSettingEvent();
		int ztl = xt.pm().ztl;
		//设置透明状态栏
		xt.pm().ztl("#00ffffff", 1);
		st.xdbj(R.id.xdbj3);
		// Read before any send can run, because every send path fills placeholders in this
		// template.
		jsonnr = wj.dqwb("@02", "utf-8");
		// Own uid, captured by the history and live-message code and stored in slot -1 of every
		// row, so getView can compare it with the sender uid in slot -2.
		String wduid = wj.dqwb("$wduid.txt");

		//绑定列表id为v7lb1，item资源为ltslist
		lb = st.v7lb(R.id.v7lb1);
		// getView reads row data from negative slots filled by the keys arrays below: -1 own uid,
		// -2 sender uid, -3 avatar, -4 type, -5 group, -6 sex, -7 Avatarframe, -8 level, -9 time,
		// -10 image.
		lbspq2 = lb.v7lbspq(ltslist.class, R.layout.ltslist, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter notesAdapter, int i, View view) {
				//处理聊天信息的界面
				sj.lb qsj = sj.lb(view);
				Object wduid = qsj.lbcfsj(-1);
				Object uid = qsj.lbcfsj(-2);
				Object tx = qsj.lbcfsj(-3);
				Object lx = qsj.lbcfsj(-4);
				Object gid = qsj.lbcfsj(-5);
				Object sex = qsj.lbcfsj(-6);
				qsj.lbcfsj(-7);
				Object lv = qsj.lbcfsj(-8);
				Object time = qsj.lbcfsj(-9);
				Object imge = qsj.lbcfsj(-10);
				tx tx6 = st.tx(view, R.id.tx6);
				// Tapping either image view opens llq with the image address under the key "url".
				tx6.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String[] strurl = {"url"};
						Object[] json = {imge};
						gj.tz(llq.class, strurl, json);
					}
				});
				tx tx7 = st.tx(view, R.id.tx7);
				tx7.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String[] strurl = {"url"};
						Object[] json = {imge};
						gj.tz(llq.class, strurl, json);
					}
				});

				//如果没有图片就将他们都关闭
				if (zf.dy(imge, null) || zf.dy(imge, "")) {
					tx7.kjd("8");
					tx6.kjd("8");
				} else {
					tx7.kjd("0");
					tx6.kjd("0");

					Glide.with(view)
							.load(imge)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx7).st);

					Glide.with(view)
							.load(imge)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx6).st);
				}

				//聊天头像
				Glide.with(view)
						.load(tx)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(view, R.id.tx2).st);

				Glide.with(view)
						.load(tx)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(view, R.id.tx1).st);

				Glide.with(view)
						.load(tx)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(view, R.id.tx3).st);

				kp kp10 = st.kp(view, R.id.kp10);
				tx txface = st.tx(view, R.id.tx9);
				xxbj xxbj5 = st.xxbj(view, R.id.xxbj5); //时间栏
				xdbj xdbj1 = st.xdbj(view, R.id.xdbj1);
				xdbj xdbj2 = st.xdbj(view, R.id.xdbj2);
				xxbj xxbj4 = st.xxbj(view, R.id.xxbj4);
				xxbj xxbj3 = st.xxbj(view, R.id.xxbj3); //点击查看用户资料
				// The uid is read again from the view when clicked rather than taken from the
				// bound values.
				xxbj3.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Object uid = sj.lb(view).lbcfsj(-2);
						String text = String.valueOf(uid);
						hquser(text);
					}
				});
				// History rows whose time repeats the previous row arrive with an empty time, and
				// live rows have an empty slot -9, so their time bar is hidden.
				if (zf.dy(time, null) ||
						zf.dy(time, "")) {
					xxbj5.kjd("8");
				} else {
					xxbj5.kjd("0");
				}

				tx tx2 = st.tx(view, R.id.tx2);
				tx2.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//点击头像查看用户资料
						Object uid = sj.lb(view).lbcfsj(-2);
						String text = String.valueOf(uid);
						hquser(text);
					}
				});
				tx2.sj.cpca(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						//长按头像在输入框中@该用户
						String text = st.wb(view, R.id.wb3).zf();
						// Prepends the mention to the current input, e.g. name "Tom" and input
						// "hi" give "<font color=#E64A19>@Tom</font>：hi".
						String nrsj = "<font color=#E64A19>@" + text + "</font>：" + st.bjk(R.id.bjk1).zf();
						st.bjk(R.id.bjk1).zfhtml(nrsj);
						return false;
					}
				});

				//用户组图标
				if (zf.dy(gid, "1") || zf.dy(gid, "17")) {
					st.tx(view, R.id.tx4).tx(R.mipmap.aqt);
				} else {
					if (zf.dy(gid, "5")) {
						st.tx(view, R.id.tx4).tx(R.mipmap.icon_vip_s);
					} else {
						st.tx(view, R.id.tx4).tx("@null");
					}
				}

				//lv设置图标-等级数据
				try {
					if (Double.parseDouble(String.valueOf(lv)) > 9.0 ||
							Double.parseDouble(String.valueOf(lv)) > Double.parseDouble("9")) {
						st.tx(view, R.id.tx5).tx("@" + "ic_lv9" + ".png");
					} else {
						String aa = "ic_lv";
						st.tx(view, R.id.tx5).tx("@" + aa + String.valueOf(lv) + ".png");
					}
				} catch (Throwable e) {}

				//性别
				try {
					// sex may arrive as an int or a string, so both forms are tested; any other
					// value hides the sex badge.
					if (zf.dy(sex, 1) || zf.dy(sex, "1")) {
						txface.tx(R.mipmap.nan_icon3);
						kp10.kjd("0");
						kp10.kpbjys("#333333");
					} else if (zf.dy(sex, 2) || zf.dy(sex, "2")) {
						txface.tx(R.mipmap.nv_icon3);
						kp10.kjd("0");
						kp10.kpbjys("#EB4F46");
					} else {
						//未设置性别直接隐藏性别
						kp10.kjd("8");
					}
				} catch (Throwable e) {}

				//类型0为进入群聊的系统消息
				if (zf.dy(zf.qctwkg(lx), 0) ||
						zf.dy(zf.qctwkg(lx), "0")) {
					xxbj4.kjd("0");
					xdbj1.kjd("8");
					xdbj2.kjd("8");
				} else {
					//区分自己和别人的消息
					if (zf.dy(zf.qctwkg(wduid), zf.qctwkg(uid))) {
						xdbj2.kjd("8");
						xdbj1.kjd("0");
						xxbj4.kjd("8");
					} else {
						xdbj2.kjd("0");
						xdbj1.kjd("8");
						xxbj4.kjd("8");
					}
				}
			}
		});

		//初始化聊天记录
		String user = "user=" + wj.dqwb("$user.txt");
		String url1 = wj.dqwb("$Appurl.txt") + "/api/user";
		gj.xc(new Thread() {
			@Override
			public void run() {
				try {
					// The history request runs on this worker thread because wl.hq blocks until
					// the reply arrives.
					String resultStr = wl.hq(main.dz("http://203.0.113.10") + "/lts.php", "utf-8");
					zf.json jsonArray = zf.json(resultStr);
					//获取key为listt的值
					JSONArray listtt = jsonArray.dxlb(jsonArray.json, "listt");
					gj.sc(listtt);
					// Rows are read from the last index down, e.g. length 3 gives indices 2, 1, 0,
					// and each is appended in that order.
					int length3 = jsonArray.cd(listtt);
					//从最后一项往前取出
					while (length3 > 0) {
						length3--;
						JSONObject json = jsonArray.dx(listtt, length3);
						String time = String.valueOf(jsonArray.hq(json, "time"));
						//当时间相同的时候就清空时间戳的值
						if (zf.dy(time, timeString2)) {
							time = "";
						}
						//赋值上一个时间戳
						timeString2 = String.valueOf(jsonArray.hq(json, "time"));
						Object uid = jsonArray.hq(json, "uid");
						Object tx = jsonArray.hq(json, "tx");
						Object nr = jsonArray.hq(json, "nr");
						Object user = jsonArray.hq(json, "user");
						//用户组
						Object gid = jsonArray.hq(json, "gid");
						//类型
						Object lx = jsonArray.hq(json, "lx");
						//性别
						Object sex = jsonArray.hq(json, "sex");
						//图片
						Object imge = jsonArray.hq(json, "imge");
						//头像框
						Object Avatarframe = jsonArray.hq(json, "Avatarframe");
						//等级图标
						Object lv = jsonArray.hq(json, "lv");

						// Entries lacking user or nr are skipped and do not take part in the time
						// comparison for the list.
						if (!zf.dy(user, null) && !zf.dy(nr, null)) {
							// keys and values pair by position: negative keys fill the hidden
							// slots read by getView, and R.id keys set text views. The "(html)"
							// prefix marks the text for wb4 and wb2, and wb5 holds the join-notice
							// wording.
							int[] keys = {-10, R.id.wb7, -9, -8, -7, -6, -5, -4, -1, -2, -3, R.id.wb4, R.id.wb2, R.id.wb3, R.id.wb5};
							Object[] values = {imge, time, time, lv, Avatarframe, sex, gid, lx, wduid, uid, tx, "(html)" + nr, "(html)" + nr, user, user + "：进入群聊"};
							lbspq2.j(keys, values);
						}
					}
					// One refresh and one scroll to the last item after all rows are added, posted
					// to the UI thread because the adapter's views belong to it.
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							//在ui线程上执行
							lbspq2.sx();
							try {
								//滚到底部
								int pos = lb.lbxmzs();
								lb.st.smoothScrollToPosition(pos);
							} catch (Throwable e99) {
							}
							st.xxbj(R.id.xxbj4).kjd("8");
						}
					});
				} catch (Throwable e) {}
				//启动socket
				tjz = wl.tjz(android.net.Uri.parse(main.dz("http://203.0.113.10")).getHost(), 9966, 0, new ServerSocket.OnMessagesListener() {
					@Override
					public void Message(ServerSocket.socketServer Behavior, int message_type, String zt, byte[] message) {
						// Each message is turned into a string here, then parsed on its own thread
						// so the socket callback returns at once.
						final String message1 = sj.zh(message).zstring();
						gj.xc(new Thread() {
							@Override
							public void run() {
								try {
									zf.json jsonArray = zf.json(message1);
									JSONObject json = jsonArray.json;
									Object uid = jsonArray.hq(json, "uid");
									Object tx = jsonArray.hq(json, "tx");
									String nr = String.valueOf(jsonArray.hq(json, "nr"));
									Object user = jsonArray.hq(json, "user");
									Object lx = jsonArray.hq(json, "lx");
									Object gid = jsonArray.hq(json, "gid");
									Object time = jsonArray.hq(json, "time");
									Object sex = jsonArray.hq(json, "sex");
									Object Avatarframe = jsonArray.hq(json, "Avatarframe");
									Object lv = jsonArray.hq(json, "lv");
									Object imge = jsonArray.hq(json, "imge");
									//接收信息Base64解码
									byte[] Message2 = Base64.getDecoder().decode(nr);
									//文本转码
									final String Message = sj.zh(Message2).zstring();
									int[] keys = {-10, R.id.wb7, -9, -8, -7, -6, -5, -4, -1, -2, -3, R.id.wb4, R.id.wb2, R.id.wb3, R.id.wb5};
									Object[] values = {imge, time, "", lv, Avatarframe, sex, gid, lx, wduid, uid, tx, "(html)" + Message, "(html)" + Message, user, user + "：进入群聊"};
									lbspq2.j(keys, values);
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											//在ui线程上执行
											lbspq2.sx();
											try {
												int pos2 = lb.lbxmzs();
												lb.st.smoothScrollToPosition(pos2);
											} catch (Throwable e) {}
										}
									});
								} catch (Throwable e) {}
							}
						});
					}

					@Override
					public void Accept(ServerSocket Behavior, ServerSocket.socketServer socketServer) {
					}
				});

				// The join notice is sent only when ks leaves the socket open.
				tjz.ks();

				if (!tjz.sfgb()) {
					// Times come from xt.sj(4) and are compared as milliseconds. Example: stored
					// 1000, now 50000, difference 49000 ≤ 60000, so nothing is sent. With no
					// $lstime file the notice is sent at once.
					long time = Long.parseLong(xt.sj(4));
					if (wj.cz("$lstime")) {
						long wdtime = Long.parseLong(wj.dqwb("$lstime"));
						if (!zf.dy(wdtime, null) && !zf.dy(wdtime, "")) {
							//距上次发送上线状态超过一分钟才再次发送
							if (time - wdtime > 60000L) {
								jr();
							} else {
								gj.sc("没有超过一分钟");
							}
						}
					} else {
						jr();
					}
				}
			}
		});
	}

	//发送上线状态
	public void jr() {
		// Sends a type "0" message whose content is the fixed word 系统 in Base64; getView shows
		// type 0 as a notice. Any failure is swallowed.
		try {
			String APPUID = wj.dqwb("$wduid.txt");
			String 设备ID = xt.sbxx().id();
			String 网名 = wj.dqwb("$user.txt");
			String 头像 = wj.dqwb("$avatar.txt");
			String 用户组 = wj.dqwb("$wdgid.txt");
			String 等级 = wj.dqwb("$wdlv.txt");
			String 性别 = wj.dqwb("$wdsex.txt");
			String Avatarframe = wj.dqwb("$wdAvatarframe.txt");
			//默认时间戳
			String 时间 = xt.sj("%1$tA %1$tm-%1$td %1$tH:%1$tM");
			String 内容 = "系统";
			//发送信息Base64编码
			try {
				byte[] Message1 = "系统".getBytes();
				byte[] Message = Base64.getEncoder().encode(Message1);
				//文本转码
				String enFile = sj.zh(Message).zstring();
				内容 = enFile;
			} catch (Throwable e) {}
			String jsonnr2 = jsonnr;
			jsonnr2 = zf.th(jsonnr2, "APPUID", APPUID);
			jsonnr2 = zf.th(jsonnr2, "用户组", 用户组);
			jsonnr2 = zf.th(jsonnr2, "头像", 头像);
			jsonnr2 = zf.th(jsonnr2, "网名", 网名);
			jsonnr2 = zf.th(jsonnr2, "图片", imge);
			jsonnr2 = zf.th(jsonnr2, "设备ID", 设备ID);
			jsonnr2 = zf.th(jsonnr2, "等级", 等级);
			jsonnr2 = zf.th(jsonnr2, "性别", 性别);
			jsonnr2 = zf.th(jsonnr2, "时间", 时间);
			jsonnr2 = zf.th(jsonnr2, "框", Avatarframe);
			jsonnr2 = zf.th(jsonnr2, "内容", 内容);
			jsonnr2 = zf.th(jsonnr2, "类型", "0");

			// The trailing newline ends the message on the stream, and every send path appends it.
			tjz.sc(jsonnr2 + "\n");
			// $lstime is rewritten after the write is attempted, whatever sc returned, and this
			// starts the one-minute wait checked in onCreate.
			wj.xrwb("$lstime", xt.sj(4));
		} catch (Throwable e) {}
	}

	/**
	 * Sends the input text with the image path in imge as a type "1" message. upload calls it once
	 * the path is known, and it spawns its own thread so the network write stays off the UI
	 * thread.
	 */
	public void tpfs() {
		final String APPUID = wj.dqwb("$wduid.txt");
		final String 设备ID = xt.sbxx().id();
		final String 网名 = wj.dqwb("$user.txt");
		final String 头像 = wj.dqwb("$avatar.txt");
		final String 用户组 = wj.dqwb("$wdgid.txt");
		final String 等级 = wj.dqwb("$wdlv.txt");
		final String 性别 = wj.dqwb("$wdsex.txt");
		final String Avatarframe = wj.dqwb("$wdAvatarframe.txt");
		//默认时间戳
		final String 时间 = xt.sj("%1$tA %1$tm-%1$td %1$tH:%1$tM");

		//在子线程里执行
		gj.xc(new Thread() {
			@Override
			public void run() {
				// Restarts a closed connection before writing instead of failing at once.
				if (tjz.sfgb()) {
					tjz.ks();
				}

				bjk bjk1 = st.bjk(R.id.bjk1);
				String nr = bjk1.zf();
				try {
					byte[] Message1 = nr.getBytes();
					byte[] Message = Base64.getEncoder().encode(Message1);
					//文本转码
					String message = sj.zh(Message).zstring();
					nr = message;
				} catch (Throwable e) {}
				String jsonnr2 = jsonnr;
				jsonnr2 = zf.th(jsonnr2, "APPUID", APPUID);
				jsonnr2 = zf.th(jsonnr2, "头像", 头像);
				jsonnr2 = zf.th(jsonnr2, "网名", 网名);
				jsonnr2 = zf.th(jsonnr2, "设备ID", 设备ID);
				jsonnr2 = zf.th(jsonnr2, "图片", imge);
				jsonnr2 = zf.th(jsonnr2, "等级", 等级);
				jsonnr2 = zf.th(jsonnr2, "性别", 性别);
				jsonnr2 = zf.th(jsonnr2, "框", Avatarframe);
				jsonnr2 = zf.th(jsonnr2, "时间", 时间);
				jsonnr2 = zf.th(jsonnr2, "内容", nr);
				jsonnr2 = zf.th(jsonnr2, "类型", "1");
				jsonnr2 = zf.th(jsonnr2, "用户组", 用户组);
				// sc returning 1 counts as sent. Only then are imge and the input cleared, so
				// after a failure the text and image stay for a retry.
				if (tjz.sc(jsonnr2 + "\n") == 1) {
					imge = "";
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							bjk1.zf("");
							try {
								st.xxbj(R.id.xxbj4).kjd("8");
								int pos = lb.lbxmzs();
								lb.st.smoothScrollToPosition(pos);
							} catch (Throwable e) {}
						}
					});
				} else {
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts("发送消息失败");
						}
					});
				}
			}
		});
	}

	//获取联系人信息
	public void hquser(String uid) {
		// Loads a user's profile by uid on a worker thread, stores the reply in index.user after
		// zf.qctwkg, and opens chakanziliao. An empty reply or an exception each shows its own
		// toast on the UI thread.
		gj.sc(uid);
		gj.xc(new Thread() {
			@Override
			public void run() {
				try {
					String url = wj.dqwb("$Appurl.txt") + "/api/uidzuser.html" + "?uid=" + uid;
					String resultStr = wl.hq(url, "utf-8");
					if (zf.dy(resultStr, null) ||
							zf.dy(resultStr, "")) {
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								gj.ts("获取资料，失败请稍候再试");
							}
						});
					} else {
						gj.sc(resultStr);
						index.user = zf.qctwkg(resultStr);
						gj.tz("chakanziliao");// 跳转到查看资料页面
					}
				} catch (Throwable e) {
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts("服务器连接失败");
						}
					});
				}
			}
		});
	}

	//处理上传图片的返回结果
	public void upload(String resultStr) {
		try {
			zf.json jsonArray = zf.json(resultStr);
			JSONObject json = jsonArray.json;
			Object success = jsonArray.hq(json, "success");
			Object file_path = jsonArray.hq(json, "file_path");
			Object msg = jsonArray.hq(json, "msg");
			//成功
			if (zf.dy(success, true)) {
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						st.wb(R.id.wb1m).kjd("0");
						st.dtt(R.id.dtt1).kjd("8");

						//获取图片上传后得到的网络路径，然后发送信息
						imge = String.valueOf(file_path);
						tpfs();
					}
				});
			} else {
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts(msg);
					}
				});
				scsb();
			}
		} catch (Throwable e) {
			scsb();
		}
	}

	//上传失败时恢复发送按钮
	private void scsb() {
		gj.jmxc(new Runnable() {
			@Override
			public void run() {
				st.wb(R.id.wb1m).kjd("0");
				st.dtt(R.id.dtt1).kjd("8");
			}
		});
	}

	//上传图片
	public void sc(String uploadImage) {
		// Hiding wb1m marks an upload in progress; onSendClick checks it and refuses to send until
		// upload or scsb shows it again.
		st.wb(R.id.wb1m).kjd("8");
		st.dtt(R.id.dtt1).kjd("0");
		gj.xc(new Thread() {
			@Override
			public void run() {
				// The cookie from the base address goes with the POST as a header; the file is
				// sent as the "photo" parameter.
				String cookie = wl.hq(wj.dqwb("$Appurl.txt"));
				HttpRequest.build(lts.this, wj.dqwb("$Appurl.txt") + "/?post/upload.html")
						.addHeaders("Charset", "UTF-8")
						.addHeaders("Cookie", cookie)
						.addHeaders("User-Agent=", "jmbbs")
						.addParameter("photo", wj.wj(uploadImage))
						.setUploadProgressListener(new UploadProgressListener() {
							@Override
							public void onUpload(float progress, long uploaded, long total, boolean done) {

							}
						})
						.setResponseListener(new ResponseListener() {
							@Override
							public void onResponse(String resultStr, Exception error) {
								// Either an error or a null body restores the send button without
								// touching imge.
								if (error != null || resultStr == null) {
									scsb();
									return;
								}
								upload(resultStr);
							}
						})
						.doPost();
			}
		});
	}

	@Override
	public void __layoutIsLoaded(final Activity _$_layoutActivity, View view) {
		// Shows the chat rules dialog only on first entry; $lttsmkk is written before the dialog
		// is shown, so it never appears again even if it is closed at once.
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();
		//首次进入时弹出聊天规则提示
		if (!wj.cz("$lttsmkk")) {
			wj.xrwb("$lttsmkk", "0");
			MessageDialog dialog = new MessageDialog("提示", "骂人，刷屏，色情图片，色情言语,打广告永久封号处理，0容忍\n请合理聊天交友，请勿私底下交易，被骗与本平台无关", "我知道了").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
				@Override
				public boolean onClick(MessageDialog baseDialog, View v) {
					return false;
				}
			}).setButtonOrientation(LinearLayout.VERTICAL);
			dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			dialog.show();
		}
	}

	@Override
	public void onRestart() {
		// Reconnects when the socket was closed while the screen was away. The catch also covers
		// tjz not being assigned yet.
		super.onRestart();
		try {
			if (tjz.sfgb()) {
				tjz.ks();
			}
		} catch (Throwable e) {}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen through gj.gb; every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gj.gb();
		}
		return false;
	}

	private void onBackClick(View view) {
		gj.gb();
	}

	//等级达到LV2才能发送图片
	private void onPickImageClick(View view) {
		// The stored level must be at least 2.0 to pick an image; lower levels get a toast
		// instead.
		String wdlv = wj.dqwb("$wdlv.txt");
		if (Double.parseDouble(wdlv) >= 2.0 ||
				Double.parseDouble(wdlv) >= Double.parseDouble("2")) {
			final ArrayList<String> li = new ArrayList<>();
			ImagePicker.withMulti(new RedBookPresenter())//指定presenter
					.setMaxCount(1)
					.setColumnCount(4)//每行数量
					.mimeTypes(MimeType.ofAll())//设置选择的类型
					.filterMimeTypes(MimeType.MP4)//过滤mp4
					.showCamera(true)//显示拍照
					.setPreview(true)//显示预览按钮
					.setPreviewVideo(false)
					.setVideoSinglePick(true)
					.setSinglePickImageOrVideoType(true)
					.setSinglePickWithAutoComplete(false)
					.setOriginal(true)
					.setDefaultOriginal(false)
					.setSelectMode(0)
					.setMaxVideoDuration(60 * 20 * 1000L)//视频最大时长 20分钟
					.setMinVideoDuration(6 * 1000L)//视频最小时长 6秒
					.setLastImageList(null)
					.setShieldList(null)
					.pick(this, new OnImagePickCompleteListener() {
						@Override
						public void onImagePickComplete(ArrayList<ImageItem> items) {
							for (int i = 0; i < items.size(); i++) {
								ImageItem item = items.get(i);
								li.add(item.getPath());
							}
							//获取到图片后上传至服务器
							sc(li.get(0));
						}
					});
		} else {
			gj.ts("等级未到达LV2，升级获得更多权限");
		}
	}

	/**
	 * Sends the input as a type "1" message the same way tpfs does, but only while no upload is
	 * running. The profile values are read on the UI thread before the worker starts.
	 */
	private void onSendClick(View view) {
		//发送信息到群里
		xt.ycxnjp();
		//wb1m隐藏时表示图片正在上传
		wb gif = st.wb(R.id.wb1m);
		// kjd() is compared as both int and string 8, and either one blocks the send while the
		// upload indicator is up.
		if (gif.kjd() != 8 &&
				!zf.dy(gif.kjd(), "8")) {
			final String APPUID = wj.dqwb("$wduid.txt");
			final String 设备ID = xt.sbxx().id();
			final String 网名 = wj.dqwb("$user.txt");
			final String 头像 = wj.dqwb("$avatar.txt");
			final String 用户组 = wj.dqwb("$wdgid.txt");
			final String 等级 = wj.dqwb("$wdlv.txt");
			final String 性别 = wj.dqwb("$wdsex.txt");
			final String Avatarframe = wj.dqwb("$wdAvatarframe.txt");
			//默认时间戳
			final String 时间 = xt.sj("%1$tA %1$tm-%1$td %1$tH:%1$tM");
			gj.xc(new Thread() {
				@Override
				public void run() {
					try {
						if (tjz.sfgb()) {
							tjz.ks();
						}
						bjk bjk1 = st.bjk(R.id.bjk1);
						String nr = bjk1.zf();
						try {
							byte[] Message1 = nr.getBytes();
							byte[] Message = Base64.getEncoder().encode(Message1);
							//文本转码
							String message = sj.zh(Message).zstring();
							nr = message;
						} catch (Throwable e) {}
						String jsonnr2 = jsonnr;
						jsonnr2 = zf.th(jsonnr2, "APPUID", APPUID);
						jsonnr2 = zf.th(jsonnr2, "头像", 头像);
						jsonnr2 = zf.th(jsonnr2, "网名", 网名);
						jsonnr2 = zf.th(jsonnr2, "设备ID", 设备ID);
						jsonnr2 = zf.th(jsonnr2, "图片", imge);
						jsonnr2 = zf.th(jsonnr2, "等级", 等级);
						jsonnr2 = zf.th(jsonnr2, "性别", 性别);
						jsonnr2 = zf.th(jsonnr2, "框", Avatarframe);
						jsonnr2 = zf.th(jsonnr2, "时间", 时间);
						jsonnr2 = zf.th(jsonnr2, "内容", nr);
						jsonnr2 = zf.th(jsonnr2, "类型", "1");
						jsonnr2 = zf.th(jsonnr2, "用户组", 用户组);
						// On success imge and the input are cleared; otherwise the toast reports
						// the failure and the text stays.
						if (tjz.sc(jsonnr2 + "\n") == 1) {
							imge = "";
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									bjk1.zf("");
									try {
										st.xxbj(R.id.xxbj4).kjd("8");
										int pos = lb.lbxmzs();
										lb.st.smoothScrollToPosition(pos);
									} catch (Throwable e) {}
								}
							});
						} else {
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts("发送消息失败,可能群聊已关闭");
								}
							});
						}
					} catch (Throwable e) {}
				}
			});
		} else {
			gj.ts("稍等一会，图片正在上传");
		}
	}

	private void _$_viewAutomaticSettingEvent() {
		// A null view makes findViewById look in the activity itself.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(backClickListener);
		((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(pickImageClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj2)).setOnClickListener(sendClickListener);
		LinearLayout layout = (LinearLayout) findViewById(activity, view, R.id.xxbj4);
		// Runs the first-entry dialog check as part of the click wiring done from onCreate.
		__layoutIsLoaded(activity, view);
	}
}
