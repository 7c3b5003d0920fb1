/*
 * Shows a user's gold balance and offers recharge, exchange, withdraw, promotion and record
 * actions. onCreate sets the layout, wires each clickable view through
 * _$_viewAutomaticSettingEvent, then starts a Thread that posts the stored user to the index
 * endpoint. From the nested data object it fills the name, the gold count and a cash label, and
 * writes gid and uid back through wj.xrwb. The recharge and promotion handlers build dialogs and
 * run their own requests in a Thread, and several handlers first require zf.dy(main.sfdl, "s") to
 * hold. The file picker's result comes back through onActivityResult with request code 1.
 */
package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.zf;

public class tixianyuduihuan extends iActivity {

	/**
	 * Both fields hold this same instance.
	 */
	public final tixianyuduihuan lei = this;
	public final tixianyuduihuan 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tixianyuduihuan);

		this._$_viewAutomaticSettingEvent();

		// The ztl value is read before the ztl("#ffffff", 1) call below, so wbjsb on xdbj1
		// receives the value from before that call.
		int ztl = xt.pm().ztl;
		st.xdbj(R.id.xdbj1).wbjsb(ztl);
		//状态栏颜色
		xt.pm().ztl("#ffffff", 1);

		// Form fields are "name=value" strings; the user value comes from wj.dqwb("$user.txt") and
		// type is fixed to index.
		final String[] post = new String[]{"user=" + wj.dqwb("$user.txt"), "type=index"};
		final String url = wj.dqwb("$Appurl.txt") + "/api/user.html/multipart/form-data";
		// Header entries are written as "name=value" and separated by "||".
		final String header = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
		gj.xc(new Thread()
		{
			@Override
			public void run() {
				// When main.network_security() is true the thread returns without a request,
				// leaving every view at its layout default.
				if (main.network_security())
				{
					return;
				}

				try {

					final String post_getdata = wl.hq(url, post, "utf-8", null, true, header, 20000, 20000, null);

					zf.json json = zf.json(post_getdata);
					// The profile sits two levels deep: json.hq is applied with "data" twice,
					// first on the top-level object and then on that result.
					Object data = json.hq(json.hq(json.json, "data"), "data");
					json.hq(json.hq(data, "avatar"), "a");
					// uid, user, gold and gid are final so the Runnable below can capture them.
					final Object uid = json.hq(data, "uid");
					json.hq(data, "threads");
					json.hq(data, "posts");
					final Object user = json.hq(data, "user");
					json.hq(data, "yhzname");
					// String.valueOf turns a missing value into "null", and parseInt throws on
					// that or on any non-integer text; the catch below then swallows it and no
					// view is updated.
					final int gold = Integer.parseInt(String.valueOf(json.hq(data, "gold")));
					json.hq(data, "follow");
					json.hq(data, "fans");
					final Object gid = json.hq(data, "gid");
					json.hq(data, "sign");

					gj.jmxc(new Runnable()
					{
						@Override
						public void run() {
							//显示用户名
							st.bjk(R.id.bjk1).zf(user);
							//设置用户金币
							st.wb(R.id.wb4).zf(gold);
							//保存用户gid
							wj.xrwb("$wdgid.txt", gid);
							// uid is stored the same way, under "$wduid.txt".
							wj.xrwb("$wduid.txt", uid);
							// Dividing by 1000.0 keeps the fraction: gold 2500 gives 2.5 and the
							// label reads 立即提现(2.5)元, while gold 7 gives 0.007.
							double money = gold / 1000.0;
							st.wb(R.id.wb8).zf("立即提现(" + money + ")元");
						}
					});

				} catch (Throwable e) {

				}
			}
		});
	}

	/**
	 * requestCode and resultCode are not checked; only whether data passes zf.dy(data, null)
	 * decides between the prompt and handling the picked URI.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (zf.dy(data, null)) {
			gj.ts("未选择文件");
		} else {
			// The URI is rebuilt from its string form, then sj.hquri turns it into the path shown
			// through tx3; if that throws, the URI from data goes to gj.sc instead.
			Uri uri = Uri.parse(String.valueOf(data.getData()));
			try {
				String path = sj.hquri(uri);
				st.tx(R.id.tx3).tx(path);
			} catch (Throwable e) {
				gj.sc(data.getData());
			}
		}
	}

	//返回按钮
	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onBackClick(v);
		}
	};

	private void onBackClick(View v) {
		gj.gb();
	}

	//兑换金币
	private View.OnClickListener exchangeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onExchangeClick(v);
		}
	};

	private void onExchangeClick(View v) {
		//跳转到兑换界面
		gj.tz(dhsc.class);
	}

	//充值
	private View.OnClickListener rechargeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onRechargeClick(v);
		}
	};

	/**
	 * A dialog is built only when zf.dy(main.sfdl, "s") holds. Its confirm handler reads the
	 * entered card, stops with a prompt if it is empty, and otherwise posts it in a new Thread and
	 * shows the reply text through st.tctx on xxbj1.
	 */
	private void onRechargeClick(View v) {
		String sfdl = main.sfdl;
		if (zf.dy(sfdl, "s")) {
			// One input instance is created here, placed in the dialog as its content and read
			// back in confirmListener, so both must refer to the same object.
			final bjk cardInput = st.bjk();
			cardInput.id();

			DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//充值请求
					//卡密
					String card = st.bjk(cardInput).zf();
					//请求地址
					final String url = wj.dqwb("$Appurl.txt") + "/?user/paygold.html";
					// This request sends only the card field, with no user field, unlike the index
					// request in onCreate.
					final String[] post = new String[]{"card=" + card};
					final String header = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
					// The empty check runs before any thread starts, so an empty card never
					// reaches the request.
					if (zf.dy(card, "")) {
						gj.ts("请输入卡密");
					} else {
						gj.xc(new Thread() {
							@Override
							public void run() {
								if (main.network_security())
								{
									return;
								}

								String post_getdata = wl.hq(url, post, "utf-8", null, true, header, 20000, 20000, null);

								// A response that passes zf.dy(post_getdata, null) gets the
								// connection message; otherwise the server text itself is shown
								// with an OK button whose listener does nothing.
								if (zf.dy(post_getdata, null)) {
									gj.ts("服务器连接异常");
								} else {
									st.tctx(R.id.xxbj1, post_getdata, 0, "OK", new View.OnClickListener() {
										@Override
										public void onClick(View view) {

										}
									});
								}
							}
						});
					}
				}
			};

			DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			};

			AlertDialog dialog = st.tc(null, "充值", cardInput, "充值", "取消", confirmListener, cancelListener);
			// Padding and hint are set after st.tc returns, on the same view already placed in the
			// dialog.
			cardInput.wbj("20dp", "20dp", "20dp", "20dp");
			cardInput.tszf("输入卡密");
			// With setCancelable(false) the back key does not dismiss the dialog, so it closes
			// through its buttons.
			dialog.setCancelable(false);
		} else {
			gj.ts("Failure NO 未登录 ！");
		}
	}

	private View.OnClickListener pickFileListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onPickFileClick(v);
		}
	};

	private void onPickFileClick(View v) {
		// Asks for openable content of any MIME type; request code 1 routes the choice to
		// onActivityResult.
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.setType("*/*");
		intent.addCategory("android.intent.category.OPENABLE");
		startActivityForResult(intent, 1);
	}

	//提现金币
	private View.OnClickListener withdrawListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onWithdrawClick(v);
		}
	};

	private void onWithdrawClick(View v) {
		gj.ts("提现功能还没有开放哦");
	}

	//推广赚钱
	private View.OnClickListener spreadListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onSpreadClick(v);
		}
	};

	/**
	 * The spread page is fetched with no form fields, then its HTML is scraped for the invite
	 * link, invite count, visit count and reward, which fill a dialog whose positive button copies
	 * the link.
	 */
	private void onSpreadClick(View v) {
		String sfdl = main.sfdl;
		if (zf.dy(sfdl, "s")) {
			final String url = wj.dqwb("$Appurl.txt") + "/?u/spreadPlugin.html";

			gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security())
					{
						return;
					}

					String header = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";
					String getdata = wl.hq(url, null, "utf-8", null, true, header, 20000, 20000, null);
					// Any Throwable from scraping or building the dialog is dropped, so a failed
					// step shows nothing.
					try {
						// All double quotes are removed first so the markers can be written
						// without them: class="form-control readonly">X</textarea> becomes
						// class=form-control readonly>X</textarea>, and zf.qc is given the markers
						// on either side of X.
						String page = zf.th(getdata, "\"", "");
						final String inviteUrl = zf.qc(page, "class=form-control readonly>", "</textarea>");
						String invitedCount = zf.qc(page, "你当前已成功邀请注册的人数为：<span class=label label-badge label-success>", "</span>人</h3>");
						String visitCount = zf.qc(page, "你的邀请链接当前共被访问<span class=label label-badge label-success>", "</span>次</h3>");
						String reward = zf.qc(page, "每引导一个IP注册，您可以获得<span class=label label-badge label-success>", "</span>");
						final String message = "邀请成功:" + invitedCount + "\n" + "链接访问:" + visitCount
								+ "\n\n" + "每引导一个IP注册，您可以获得:" + reward;
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								DialogInterface.OnClickListener copyListener = new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The copy button hands the scraped inviteUrl to xt.jqbxr
										// before showing the confirmation.
										xt.jqbxr(inviteUrl);
										gj.ts("邀请链接复制成功");
									}
								};

								DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								};

								AlertDialog dialog = st.tc(null, "推广赚钱", message, "复制链接", "取消", copyListener, cancelListener);
								dialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
							}
						});
					} catch (Throwable ignored) {

					}
				}
			});
		} else {
			gj.ts("Failure NO 未登录 ！");
		}
	}

	private View.OnClickListener recordListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onRecordClick(v);
		}
	};

	/**
	 * Passes the name "maidinglishou" to gj.tz only when the sfdl check holds; onCoinLogClick does
	 * the same with "jinbiliushui".
	 */
	private void onRecordClick(View v) {
		String sfdl = main.sfdl;
		if (zf.dy(sfdl, "s")) {
			gj.tz("maidinglishou");
		} else {
			gj.ts("Failure NO 未登录 ！");
		}
	}

	private View.OnClickListener coinLogListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			tixianyuduihuan.this.onCoinLogClick(v);
		}
	};

	private void onCoinLogClick(View v) {
		if (zf.dy(main.sfdl, "s")) {
			gj.tz("jinbiliushui");
		} else {
			gj.ts("Failure NO 未登录 ！");
		}
	}

	/**
	 * Uses this activity as source and null as parent.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Each clickable view is looked up through the source/parent overload of findViewById and
	 * given its listener: tx1 back, wb2 exchange, kp1 coin log, xxbj7 recharge, tx3 file picker,
	 * xxbj6 withdraw, xxbj8 spread and xxbj9 record.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity source, View parent) {
		((ImageView) findViewById(source, parent, R.id.tx1)).setOnClickListener(backListener);

		((TextView) findViewById(source, parent, R.id.wb2)).setOnClickListener(exchangeListener);

		CardView card = (CardView) findViewById(source, parent, R.id.kp1);
		card.setOnClickListener(coinLogListener);

		((LinearLayout) findViewById(source, parent, R.id.xxbj7)).setOnClickListener(rechargeListener);

		((ImageView) findViewById(source, parent, R.id.tx3)).setOnClickListener(pickFileListener);

		((LinearLayout) findViewById(source, parent, R.id.xxbj6)).setOnClickListener(withdrawListener);

		((LinearLayout) findViewById(source, parent, R.id.xxbj8)).setOnClickListener(spreadListener);

		((LinearLayout) findViewById(source, parent, R.id.xxbj9)).setOnClickListener(recordListener);

		// Called after all listeners are set; this class does not override __layoutIsLoaded, so
		// the iActivity version runs.
		__layoutIsLoaded(source, parent);
	}
}
