/*
 * Membership top-up screen. When main.sfdl equals "s", it posts the user value and type=index to
 * /api/user, then shows the returned name, picks the member or lapsed icon from gid, and loads the
 * avatar. The redeem icon opens a DialogX input dialog. Its OK button posts the entered code to
 * /api/vipcz and shows the reply in a PopTip. Its cancel button, labelled for buying a code,
 * fetches /vip.php and passes the reply as "url" to llq. The close icon calls gj.gb.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.style.MIUIStyle;

import i.app.iActivity;
import i.runlibrary.app.st;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;

public class chongzhiviphuiyuan extends iActivity {
	public st an;
	private View.OnClickListener redeemClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onRedeemClick(v);
		}
	};
	private View.OnClickListener closeClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onCloseClick(v);
		}
	};
	public final chongzhiviphuiyuan lei = this;
	public final chongzhiviphuiyuan 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chongzhiviphuiyuan);
		_$_viewAutomaticSettingEvent();
		// DialogX.init must run before any DialogX dialog is shown; onRedeemClick sets the MIUI
		// style again before it shows its dialog.
		DialogX.init(this);
		DialogX.globalStyle = MIUIStyle.style();
	}
	private void onRedeemClick(View v) {
		DialogX.globalStyle = MIUIStyle.style();
		// The arguments are title, message, OK label and cancel label; here the cancel slot serves
		// as the buy-a-code button.
		InputDialog.show("卡密兑换", "填写云帆超级会员兑换卡密", "确定","购买卡密")
		.setCustomView(new OnBindView<MessageDialog>(R.layout.gmtc) {
				@Override
				public void onBind(MessageDialog dialog, View v) {
					((Button)(v.findViewById(R.id.an1))).setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View _p1) { 
							 
								} });
				}
		})
		.setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
				@Override
				public boolean onClick(InputDialog dialog, View v, String inputStr) {
					cz(inputStr);
					// In DialogX, returning false lets the dialog close after the click, while the
					// cancel handler returns true to keep it open as the purchase address is
					// fetched.
					return false;
				}
		}).setCancelButton(new OnInputDialogButtonClickListener<InputDialog>(){
				@Override
				public boolean onClick(InputDialog dialog, View v, String inputStr) {
					hq();
					return true;

				}
		});
	}
	public void cz(String cardKey) {// 兑换卡密
		final String requestUrl = wj.dqwb("$Appurl.txt" ) + "/api/vipcz";
		// The form has a single field, so the code AB12 is sent as recharge_code=AB12.
		String[] regformdata = { "recharge_code=" + cardKey };
		gj.xc(new Thread() {
				@Override
				public void run() {
					// Uses a short fixed User-Agent and the same 20000, 20000 arguments as the
					// profile request below.
					final String text = wl.hq(
						requestUrl,
						regformdata,
						"utf-8",
						null,
						true,
						"User-Agent=jmbbs",
						20000,
						20000,
						null
					);
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
									// The raw response text becomes the tip, whatever the server
									// returns.
									PopTip.show(text);
								}
							});
						}
						});
							
		
	}
	
	public void hq() {
		
		gj.ts("获取购买地址中…");
		gj.xc(new Thread() {
			@Override
			public void run() {
				// The whole vip.php reply body is used directly as the url value for llq, with no
				// parsing.
				final String base = wj.dqwb("$Appurl.txt") + "/vip.php";
				final String str = wl.hq(base, "utf-8");
				gj.sc(str);
				String[] sk = {"url"};
				String[] ok = {str};
				gj.tz(llq.class, sk, ok);
			}
		});
	}
	        private void onCloseClick(View v) {
		gj.gb();
	    }
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView)findViewById(activity, view, R.id.tx3)).setOnClickListener(closeClickListener);
		((ImageView)findViewById(activity, view, R.id.tx2)).setOnClickListener(redeemClickListener);
		__layoutIsLoaded(activity, view);
	}
	@Override
	public void __layoutIsLoaded(final Activity activity, final View view) {
		xt.pm().ztl("#2e3762", 1);
		
			// The profile request runs only when main.sfdl equals "s"; otherwise nothing below
			// runs.
			if (zf.dy(main.sfdl, "s")) {
				
				// 准备请求参数
				final String[] regformdata = { "user=" + wj.dqwb( "$user.txt") ,  "type=" + "index" };
				final String requestUrl = wj.dqwb("$Appurl.txt") + "/api/user";

				// 准备需要写入的 wb 控件
				final wb users = st.wb(R.id.wb3);
				final tx img  = st.tx(R.id.tx4);
				
				// 子线程调用接口取值
				gj.xc(new Thread() {
						@Override
						public void run() {
							final String hq = wl.hq(requestUrl, regformdata,"utf-8", null, true,
								"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",
								20000, 20000, null
							);
							gj.sc(hq);
							// 读取响应JSON并取回变量
							try {
								json j = zf.json(hq);

								
								
								// Profile fields sit two levels down; for example,
								// {"data":{"data":{"user":"a","gid":"5"}}} yields user "a" and gid
								// "5".
								final Object ts = j.hq(
									j.hq(
										j.json,
										"data"
									), "data"
								); 
							
								// The avatar address is read from data.data.avatar.a.
								final Object ico = j.hq(
									j.hq(
										ts,
										"avatar"
									), "a"
								);  
								final Object uid = j.hq(
									ts,
									"uid"
								);  
								final Object trz = j.hq(
									ts,
									"threads"
								);  
								final Object text = j.hq(
									ts,
									"posts"
								);  
								final Object user = j.hq(
									ts,
									"user"
								);  
								final Object yhzn = j.hq(
									ts,
									"yhzname"
								);  
								final Object js = j.hq(
									ts,
									"gold"
								);  
								final Object dxd = j.hq(
									ts,
									"follow"
								);  
								final Object dxk = j.hq(
									ts,
									"fans"
								);  
								final Object asf = j.hq(
									ts,
									"gid"
								);  
								final Object dg = j.hq(
									ts,
									"sign"
								);  
								final Object rt = j.hq(
									ts,
									"rz"
								);  
								final Object js1 = j.hq(
									ts,
									"email_state"
								);  
								final Object js2 = j.hq(
									ts,
									"lv"
								);  
								// 子线程完毕后，接下来在UI中写入数据
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											// Returns early if the activity is finishing or
											// destroyed when the response arrives, because
											// Glide.with throws for a destroyed activity.
											if (lei.isFinishing() || lei.isDestroyed()) return;
											users.zf(user);
											// A gid equal to "5" shows the member icon; any other
											// value, including a missing one, shows the lapsed
											// icon.
											if (zf.dy(asf, "5")) { 
											img.tx(R.mipmap.mio_game_member);
											} else {
											img.tx(R.mipmap.mio_game_vip_lost_icon);
											}
										
											// When wj.cz("$user.png") is true, the local image is
											// shown and the ico URL is not loaded at all.
											if ( wj.cz("$user.png")) {
													
												st.tx(R.id.txwd).tx("$user.png");
												} else {
													
													Glide.with(lei).load(ico).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(((tx)(st.tx(R.id.txwd))).st);
												}
												
											
											
										}
									});
							} catch (Throwable e) {
									
								}
						}
					});

			} 
		
	}
	
	
}
