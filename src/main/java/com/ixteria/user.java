/*
 * Runs the login screen: account-and-password login, QQ login, and binding a QQ identity to a new
 * account on the server. onCreate binds widgets and listeners through
 * _$_viewAutomaticSettingEvent, which ends in __layoutIsLoaded, and only then restores the cached
 * user name and password into bjk_user and bjk_pass. The text watchers enable or disable the
 * regis_an1 button and restyle its shadow, and the focus listeners recolor the three border views.
 * Each network request runs inside a Thread handed to gj.xc, and widget updates are wrapped in
 * Runnables handed to gj.jmxc. Results flow through the tw field, the static main.sfdl flag ("s"
 * or "f") and the $user.txt, $pass.txt, $avatar.txt and $wduid.txt entries.
 */
package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.tencent.tauth.Tencent;

import es.dmoral.toasty.Toasty;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class user extends iActivity {
	/**
	 * Holds the server's msg from the latest login response; the worker Thread body writes it and
	 * the gj.jmxc Runnable reads it for PopTip, so every new request overwrites it.
	 */
	public String tw;
	/**
	 * Starts false, and onProtocolClick flips it; true goes with the selected icon and with "0"
	 * written to the protoco entry.
	 */
	public boolean protoco = false;
	//声明mTencent对象
	public Tencent mTencent;
	public  String APPID="YOUR_QQ_APP_ID";
	/**
	 * Password visibility flag, false until the first toggle; onTogglePasswordClick shows the text
	 * when this is false and masks it when true.
	 */
	public boolean  status;
	/**
	 * Assigned in __layoutIsLoaded; every watcher and login path reads them, so they must be set
	 * before any text change or click is handled.
	 */
	public bjk bjk_user;
	public bjk bjk_pass;
	public int code_word;
	public String user_word, pass_word;
	/**
	 * Static, so they outlive this activity and are replaced each time the QQ binding dialog is
	 * built.
	 */
	public static tx tx111;
	public static bjk bjkk;

	/**
	 * Final alias of the activity; onActivityResult passes lei as the Toasty context.
	 */
	public final user lei = this;
	public final user 类 = this;


	private void onUserBeforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	private void onUserTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Gate for regis_an1 while the user name changes: it reads zf.cd of the new text and zf.cd of
	 * the current password text, so either field can turn the button on or off.
	 */
	private void onUserAfterTextChanged(Editable s) {
		an an1 = st.an(R.id.regis_an1);
		int cd1 = zf.cd(s);                //获得用户名长度
		int cd2 = zf.cd(bjk_pass.zf());  //获取密码长度
		// Both zf.cd values must be at least 1, e.g. 3 and 0 keep the faded #97DDE5 shadow and a
		// disabled button.
		if (cd1 >= 1 && cd2 >= 1) {
			//更换阴影颜色
			ShadowDrawable.setShadowDrawable(an1.st, Color.parseColor("#2DCEE2"), dpToPx(999),
          			Color.parseColor("#992DCEE2"),
          			dpToPx(6), 0, dpToPx(4));
			//设置按钮为可单击按钮
			an1.qy(true);
			// bwxgys runs only when the button is enabled; the disabled branch never resets it.
			an1.bwxgys("#3fffffff");
		} else {
			//更换阴影颜色
			ShadowDrawable.setShadowDrawable(an1.st, Color.parseColor("#97DDE5"), dpToPx(999),
          			Color.parseColor("#9997DDE5"),
          			dpToPx(6), 0, dpToPx(4));
			//设置按钮为不可单击按钮
			an1.qy(false);
		}
	}

	/**
	 * Acts only when the field gains focus; losing focus changes nothing, because the next field's
	 * gain recolors all three borders, and regis_wb4 is the third border.
	 */
	private void onUserFocusChange(View view, boolean hasFocus) {
		wb wb1 = st.wb(R.id.regis_wb1);
		wb wb2 = st.wb(R.id.regis_wb2);
		wb wb3 = st.wb(R.id.regis_wb4);
		if (hasFocus) {
			//如果用户名获得焦点：高亮第一条边框，其余恢复半透明黑色
			wb1.bj("#2DCEE2");
			wb2.bj("#30000000");
			wb3.bj("#30000000");
		}
	}

	private void onCodeBeforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	private void onCodeTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Stricter gate than the user and password watchers: zf.cd values of 5, 4 and 6 for user, code
	 * and password enable the button, while 4, 4 and 6 disable it.
	 */
	private void onCodeAfterTextChanged(Editable s) {
		//取得登录按钮组件：
		an an1 = st.an(R.id.regis_an1);
		//动态获取用户名长度并放入一个变量中：
		int cd1 = zf.cd(bjk_user.zf());
		//动态获取验证码长度并放入一个变量中：
		int cd2 = zf.cd(s);
		//动态获取密码长度并放入一个变量中：
		int cd3 = zf.cd(bjk_pass.zf());
		//如果用户名、验证码和密码长度都满足要求：
		if (cd1 >= 5 && cd2 >= 4 && cd3 >= 6) {
			//更改登录按钮阴影颜色：
			ShadowDrawable.setShadowDrawable(an1.st, Color.parseColor("#2DCEE2"), dpToPx(999),
          			Color.parseColor("#992DCEE2"),
          			dpToPx(6), 0, dpToPx(4));
			//将登录按钮组件设置为可单击状态：
			an1.qy(true);
			an1.bwxgys("#3fffffff");
		} else {
			//更改登录按钮阴影颜色：
			ShadowDrawable.setShadowDrawable(an1.st, Color.parseColor("#97DDE5"), dpToPx(999),
          			Color.parseColor("#9997DDE5"),
          			dpToPx(6), 0, dpToPx(4));
			//将登录按钮组件设置为禁止单击状态：
			an1.qy(false);
		}
	}

	/**
	 * Same scheme as the user field, with the middle border highlighted; nothing happens on focus
	 * loss.
	 */
	private void onCodeFocusChange(View view, boolean hasFocus) {
		wb wb1 = st.wb(R.id.regis_wb1);
		wb wb2 = st.wb(R.id.regis_wb2);
		wb wb3 = st.wb(R.id.regis_wb4);
		//如果验证码获得焦点：高亮第二条边框，其余恢复半透明黑色
		if (hasFocus) {
			wb1.bj("#30000000");
			wb2.bj("#2dcee2");
			wb3.bj("#30000000");
		}
	}

	private void onPassBeforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	private void onPassTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Mirror of the user watcher with the roles swapped: the password comes from the Editable and
	 * the user name from bjk_user.
	 */
	private void onPassAfterTextChanged(Editable s) {
		an an1 = st.an(R.id.regis_an1);
		int cd1 = zf.cd(bjk_user.zf());  //获得用户名长度
		int cd2 = zf.cd(s);                //获取密码长度
		if (cd1 >= 1 && cd2 >= 1) {
			ShadowDrawable.setShadowDrawable(an1.st, Color.parseColor("#2DCEE2"), dpToPx(999),
          			Color.parseColor("#992DCEE2"),
          			dpToPx(6), 0, dpToPx(4));
			an1.qy(true);
			an1.bwxgys("#3fffffff");
		} else {
			ShadowDrawable.setShadowDrawable(an1.st, Color.parseColor("#97DDE5"), dpToPx(999),
          			Color.parseColor("#9997DDE5"),
          			dpToPx(6), 0, dpToPx(4));
			an1.qy(false);
		}
	}

	/**
	 * Highlights only regis_wb4 when the password field gains focus.
	 */
	private void onPassFocusChange(View view, boolean hasFocus) {
		wb wb1 = st.wb(R.id.regis_wb1);
		wb wb2 = st.wb(R.id.regis_wb2);
		wb wb3 = st.wb(R.id.regis_wb4);
		if (hasFocus) {
			//如果密码获得焦点：高亮第三条边框，其余恢复半透明黑色
			wb1.bj("#30000000");
			wb2.bj("#30000000");
			wb3.bj("#2dcee2");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be inflated first, because _$_viewAutomaticSettingEvent looks up widgets
		// in it and throws on a null lookup.
		setContentView(R.layout.user);


		//绑定页面控件与事件
		_$_viewAutomaticSettingEvent();

		//检查用户名缓存文件是否存在
		if (wj.cz("$user.txt")) {
			//如果本地存在用户名缓存，执行：
			String savedUser = wj.dqwb("$user.txt");
			// $pass.txt is read under the $user.txt check alone, without a check of its own.
			String savedPass = wj.dqwb("$pass.txt");
			//把获取到的数据放入到文本框中
			bjk_user.zf(savedUser);
			// The watchers are attached and both bjk fields assigned before this restore, so any
			// watcher callback it triggers finds bjk_user and bjk_pass set.
			bjk_pass.zf(savedPass);
		}
		//初始化 DialogX
		DialogX.init(this);
		//设置主题为 MATERIAL 风格
		DialogX.globalStyle = MaterialStyle.style();
	}

	/**
	 * Called at the end of _$_viewAutomaticSettingEvent, so it runs inside onCreate. It assigns
	 * bjk_user and bjk_pass, disables the login button with the faded shadow the watchers use for
	 * the disabled state, and wires the toolbar back action to gj.gb. It then plays the staggered
	 * entry animations and creates mTencent, which onQqLoginClick depends on.
	 */
	@Override
	public void __layoutIsLoaded(Activity alias, View context) {
		xt.pm().ztl("#00000000", 1);
		st.xdbj(R.id.regis_ztl).g(xt.pm().ztl);
		//获取到用户名组件
		bjk_user = st.bjk(R.id.regis_user);
		//获得密码组件
		bjk_pass = st.bjk(R.id.regis_pass);
		bjk_user.gbys("#2DCEE2");
		bjk_pass.gbys("#2DCEE2");

		{
			//获取到【登录】按钮组件
			an an = st.an(R.id.regis_an1);
			//设置禁止单击
			an.qy(false);
		}

		{
			// The toolbar's click listener calls gj.gb, the same call every successful login ends
			// with.
			gjlbj.gjl gjl = st.gjlbj(R.id.regis_gjlbj1).gjl();
			gjl.zanky(true);
			gjl.zanxs(true);
			gjl.zanxjt(true);
			gjl.zanjtsj(new View.OnClickListener() {
				public void onClick(View v) {
					//关闭当前页面
					gj.gb();
				}
			});
		}
		{
			View v = st.an(R.id.regis_an1).v;
			// Window.setNavigationBarColor exists only from API 21, so older devices keep their
			// default bar.
			if (Build.VERSION.SDK_INT >= 21) {
				getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
			}
			//更换阴影颜色
			ShadowDrawable.setShadowDrawable(v, Color.parseColor("#97DDE5"), dpToPx(999),
          			Color.parseColor("#9997DDE5"),
          			dpToPx(6), 0, dpToPx(4));
			//引用控件:
			//LinearLayout 线性布局
			xdbj LinearLayout1 = st.xdbj(R.id.regis_xdbj2);
			xdbj LinearLayout2 = st.xdbj(R.id.regis_xdbj4);
			wb wb = st.wb(R.id.regis_wb5);
			an an1 = st.an(R.id.regis_an1);
			xxbj LinearLayout4 = st.xxbj(R.id.xxbj1);
			// Each target gets its own Animationx from ct1.wzyd with identical arguments; only the
			// cxsc value rises from 180 to 500, in the order xdbj2, xdbj4, wb5, an1, xxbj1.
			gj.dh ct1 = gj.dh();
			{
				gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
				yd1.cxsc(180);
				LinearLayout1.dh(yd1);
			}
			{
				gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
				yd1.cxsc(200);
				LinearLayout2.dh(yd1);
			}
			{
				gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
				yd1.cxsc(300);
				wb.dh(yd1);
			}
			{
				gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
				yd1.cxsc(400);
				an1.dh(yd1);
			}
			{
				gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
				yd1.cxsc(500);
				LinearLayout4.dh(yd1);
			}
		}

		//创建Tencent实例
		mTencent = Tencent.createInstance(APPID, this);
		//设置权限授予状态
		Tencent.setIsPermissionGranted(true, android.os.Build.MODEL);
	}

	/**
	 * Uses the system display density, not the activity's resources, and adds 0.5 before the int
	 * cast to round positive values, e.g. density 2.75 × 6 = 16.5, plus 0.5 gives 17, and density
	 * 2.0 × 4 + 0.5 = 8.5 gives 8.
	 */
	private int dpToPx(int i) {
		return (int) (Resources.getSystem().getDisplayMetrics().density * i + 0.5f);
	};
	/**
	 * The listener returns true, so the back key never dismisses this WaitDialog; it has to be
	 * closed from code.
	 */
	public void jz() { //显示加载对话框
		WaitDialog.show("努力加载中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
            @Override
            public boolean onBackPressed(WaitDialog dialog) {
                return true; // 返回 true 拦截事件
            }
        });

		
	}
	/**
	 * Runs whenever the stopped activity comes back, so cached credentials written elsewhere in
	 * the meantime show up in the fields.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		//检查用户名缓存文件是否存在
		if (wj.cz("$user.txt")) {
			//如果本地存在用户名缓存，执行：
			String savedUser = wj.dqwb("$user.txt");
			String savedPass = wj.dqwb("$pass.txt");
			//把获取到的数据放入到文本框中
			bjk_user.zf(savedUser);
			bjk_pass.zf(savedPass);
		}
		// Replays the same staggered entry animations as __layoutIsLoaded, without reapplying the
		// shadow or the navigation bar color.
		xdbj xdbj1 = st.xdbj(R.id.regis_xdbj2);
		xdbj xdbj2 = st.xdbj(R.id.regis_xdbj4);
		wb wb = st.wb(R.id.regis_wb5);
		an an1 = st.an(R.id.regis_an1);
		xxbj LinearLayout4 = st.xxbj(R.id.xxbj1);
		gj.dh ct1 = gj.dh();
		{
			gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
			yd1.cxsc(180);
			xdbj1.dh(yd1);
		}
		{
			gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
			yd1.cxsc(200);
			xdbj2.dh(yd1);
		}
		{
			gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
			yd1.cxsc(300);
			wb.dh(yd1);
		}
		{
			gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
			yd1.cxsc(400);
			an1.dh(yd1);
		}
		{
			gj.Animationx yd1 = ct1.wzyd(0, 0, 100, 0);
			yd1.cxsc(500);
			LinearLayout4.dh(yd1);
		}
	}

	/**
	 * Handles the QQ authorization result whatever requestCode is. When zf.dy(data, null) holds,
	 * it shows the cancel toast. Otherwise it parses the key_response extra, asks /api/cxqqlogin
	 * whether the openid is already bound, and then either logs in directly or shows the binding
	 * dialog first.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (zf.dy(data, null)) {
			Toasty.error(lei, "您取消了QQ一键登录授权", Toast.LENGTH_SHORT, true).show();
		} else {
			// The else branch dereferences data and extras directly, so it expects both to be
			// present.
			Bundle extras = data.getExtras();
			String dataSet = extras.getString("key_response");
			zf.json json = zf.json(dataSet);
			JSONObject jsonObject = json.json;
			gj.sc(jsonObject);
			Object openid = json.hq(jsonObject, "openid");
			Object access_token = json.hq(jsonObject, "access_token");
			// The sbid value is sent with every login request on this screen, both QQ and
			// password.
			String sbids = xt.sbxx().id();
			String post[] = {"openid=" + openid,
    				"access_token=" + access_token,
    				"sbid=" + sbids};

			// Body of the first gj.xc Thread; the base URL is whatever wj.dqwb("$Appurl.txt")
			// returns, followed by the endpoint path.
			gj.xc(new Thread() {
				public void run() {
					//查询该QQ是否已绑定账号
					String responseString = wl.hq(wj.dqwb("$Appurl.txt") + "/api/cxqqlogin", post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
					// Either zf.dy(responseString, true) or zf.dy(responseString, "true") sends
					// control to the bound path below; any other response, including an empty one,
					// leads to the binding dialog.
					if (!zf.dy(responseString, true) && !zf.dy(responseString, "true")) {
						//未绑定：获取QQ资料并弹出绑定对话框
						gj.xc(new Thread() {
							public void run() {
								// QQ's public get_user_info endpoint takes access_token, the app
								// id as oauth_consumer_key and openid; only nickname is used, and
								// the figureurl_qq_2 lookup is discarded.
								String a = "https://graph.qq.com/user/get_user_info?access_token=" + access_token + "&oauth_consumer_key=" + APPID + "&openid=" + openid;
								String responseString = wl.hq(a, "utf-8");
								zf.json json = zf.json(responseString);
								JSONObject jsonObject = json.json;
								json.hq(jsonObject, "figureurl_qq_2");
								Object name = json.hq(jsonObject, "nickname");
								gj.jmxc(new Runnable() {
									public void run() {
										// The dialog is built in a gj.jmxc Runnable; xxbj.jm gets
										// zlxxbd and its layout as parallel arrays, then st.tc
										// wraps xxbj in an AlertDialog titled QQ绑定.
										xxbj xxbj = st.xxbj();
										xxbj.jm(new Class<?>[]{zlxxbd.class}, new int[]{ R.layout.zlxxbd});
										AlertDialog dialog = st.tc(null, "QQ绑定", xxbj);
										dialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
										// Not cancelable, so the user cannot leave the dialog with
										// back or by tapping outside it.
										dialog.setCancelable(false);
										xxbj xxbj2 = st.xxbj(xxbj, R.id.xxbj5);
										bjkk = st.bjk(xxbj, R.id.bjk1);
										tx111 = st.tx(xxbj, R.id.tx4);
										// The suggested user name is the zf.th result followed by
										// dj2, e.g. a zf.th result of "Tom" and a dj2 of 1234 give
										// "Tom1234".
										long dj2 = zf.sjs(500, 9999);
										st.bjk(xxbj, R.id.bjk2).zf(zf.th(name, " ", "") + dj2);
										// Submit handler of the binding dialog: it reads the
										// account and user name typed into bjk1 and bjk2 and posts
										// them to /api/qqlogin.
										xxbj2.sj.dj(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												gj.jmxc(new Runnable() {
													public void run() {
														//隐藏虚拟键盘
														xt.ycxnjp();
													}});

												// Parses key_response again from the captured extras
												// instead of reusing the outer locals; the values
												// are the same, since extras does not change.
												String dataSet = extras.getString("key_response");
												zf.json json = zf.json(dataSet);
												JSONObject jsonObject = json.json;
												gj.sc(jsonObject);
												Object openID = json.hq(jsonObject, "openid");
												Object access_token = json.hq(jsonObject, "access_token");
												String account = st.bjk(xxbj, R.id.bjk1).zf();
												String user = st.bjk(xxbj, R.id.bjk2).zf();
												gj.sc(account);

												String sbids = xt.sbxx().id();
												// Unlike the bound path, this post adds jyqq, the
												// bjk1 text with "@qq.com" appended, and user, the
												// zf.qctwkg result of the bjk2 text.
												String post[] = {"openid=" + openID, // 将用户信息拼接到post数据中
    													"access_token=" + access_token,
    													"jyqq=" + account + "@qq.com",
    													"user=" + zf.qctwkg(user),
    													"sbid=" + sbids};
												gj.xc(new Thread() {
													public void run() {
														// Same host, headers and 20000 timeout values as the
														// cxqqlogin request.
														String responseString = wl.hq(wj.dqwb("$Appurl.txt") + "/api/qqlogin", post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
														zf.json json = zf.json(responseString);
														JSONObject jsonObject = json.json;
														gj.sc(jsonObject);
														Object msg = json.hq(jsonObject, "msg");
														Object data = json.hq(jsonObject, "data");
														Object user = json.hq(data, "user");
														Object uid = json.hq(user, "uid");
														Object avatar = json.hq(user, "avatar");
														Object dluser = json.hq(user, "user");
														Object pass = json.hq(user, "pass");
														Object a = json.hq(avatar, "a");
														// The response is read as msg plus data.user.{uid,
														// avatar, user, pass}, with avatar.a as the value
														// handed to wl.xz.
														tw = String.valueOf(msg);
														// Success is decided by zf.cz on msg against either
														// of two fixed phrases, so any other message, a
														// missing one included, takes the failure branch.
														if (zf.cz(msg, "登录成功") || zf.cz(msg, "已经登录")) {
															main.sfdl = "s";
															gj.jmxc(new Runnable() {
																public void run() {
																	// Both wj.dqwb results are discarded; the fields are
																	// filled from the server's user and pass values.
																	wj.dqwb("$user.txt");
																	wj.dqwb("$pass.txt");
																	bjk_user.zf(dluser);
																	bjk_pass.zf(pass);
																	st.an(R.id.regis_an1).zf("登录成功");
																}});
															// These four writes happen in the worker Thread
															// body, after the Runnable above has been posted but
															// with no ordering against it.
															wj.xrwb("$avatar.txt", a);
															wj.xrwb("$wduid.txt", uid);
															wj.xrwb("$user.txt", dluser);
															wj.xrwb("$pass.txt", pass);
															// Both branches post gj.gb, so the page closes
															// whatever wl.xz returns.
															int status = wl.xz(a, "$user.png", false);
															if (status == 1 || status == 0) {
																gj.jmxc(new Runnable() {
																	public void run() {
																		gj.gb();}});
															} else {
																gj.jmxc(new Runnable() {
																	public void run() {
																		gj.gb();}});
															}
														} else {
															// Failure shows the server's message, restores the
															// button text and sets main.sfdl to "f".
															gj.jmxc(new Runnable() {
																public void run() {
																	PopTip.show(tw).iconError();
																	st.an(R.id.regis_an1).zf("立即登录");
																	main.sfdl = "f";}});
														}
													}});
											}});
									}});
							}});
					} else {
						//已绑定：直接使用QQ登录
						String dataSet = extras.getString("key_response");
						// Bound path: it reposts openid, access_token and sbid to /api/qqlogin and
						// handles the response exactly like the binding dialog's submit.
						zf.json json = zf.json(dataSet);
						JSONObject jsonObject = json.json;
						gj.sc(jsonObject);
						Object openID = json.hq(jsonObject, "openid");
						Object access_token = json.hq(jsonObject, "access_token");

						String sbids = xt.sbxx().id();
						String post[] = {"openid=" + openID, // 将用户信息拼接到post数据中
    							"access_token=" + access_token,
    							"sbid=" + sbids};
						gj.xc(new Thread() {
							public void run() {
								String responseString = wl.hq(wj.dqwb("$Appurl.txt") + "/api/qqlogin", post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
								zf.json json = zf.json(responseString);
								JSONObject jsonObject = json.json;
								gj.sc(jsonObject);
								Object msg = json.hq(jsonObject, "msg");
								Object data = json.hq(jsonObject, "data");
								Object user = json.hq(data, "user");
								Object uid = json.hq(user, "uid");
								Object avatar = json.hq(user, "avatar");
								Object dluser = json.hq(user, "user");
								Object pass = json.hq(user, "pass");
								Object a = json.hq(avatar, "a");
								tw = String.valueOf(msg);
								if (zf.cz(msg, "登录成功") || zf.cz(msg, "已经登录")) {
									main.sfdl = "s";
									gj.jmxc(new Runnable() {
										public void run() {
											wj.dqwb("$user.txt");
											wj.dqwb("$pass.txt");
											bjk_user.zf(dluser);
											bjk_pass.zf(pass);
											st.an(R.id.regis_an1).zf("登录成功");}});
									wj.xrwb("$avatar.txt", a);
									wj.xrwb("$wduid.txt", uid);
									wj.xrwb("$user.txt", dluser);
									wj.xrwb("$pass.txt", pass);
									int status = wl.xz(a, "$user.png", false);
									if (status == 1 || status == 0) {
										gj.jmxc(new Runnable() {
											public void run() {
												gj.gb();}});
									} else {
										gj.jmxc(new Runnable() {
											public void run() {
												gj.gb();}});
									}
								} else {
									gj.jmxc(new Runnable() {
										public void run() {
											PopTip.show(tw).iconError();
											st.an(R.id.regis_an1).zf("立即登录");
											main.sfdl = "f";}});
								}
							}});
					}
				}});
		}
	}
	/**
	 * Trace from the start, where status is false: the first click masks the text, sets status to
	 * true and shows ic_eye_close; the second click shows the text, sets status back to false and
	 * shows ic_eye_open.
	 */
	private void onTogglePasswordClick(View v) {
        EditText editText = findViewById(R.id.regis_pass);

        if (status == true) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            status = false;
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            status = true;
        }

        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        editText.setSelection(editText.getText().toString().length());

        tx imageView = st.tx(R.id.regis_tx4);
        if (status == false) {
            imageView.tx(R.mipmap.ic_eye_open);
        } else {
            imageView.tx(R.mipmap.ic_eye_close);
        }
    }
	/**
	 * Password login: it clears focus and borders, hides the keyboard, rejects empty input with a
	 * PopTip, and otherwise posts to /api/login in a gj.xc Thread.
	 */
	private void onLoginClick(View v) {
        user_word = bjk_user.zf();
        pass_word = bjk_pass.zf();
        // Clearing focus first keeps a focus listener from re-highlighting a border right after
        // they are reset to #30000000 below.
        bjk_user.st.clearFocus();
        bjk_pass.st.clearFocus();
        wb wb1 = st.wb(R.id.regis_wb1);
        wb wb2 = st.wb(R.id.regis_wb2);
        wb wb3 = st.wb(R.id.regis_wb4);

        wb1.bj("#30000000");
        wb2.bj("#30000000");
        wb3.bj("#30000000");

        // 键盘隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Called once for each field's window token.
        imm.hideSoftInputFromWindow(bjk_user.st.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(bjk_pass.st.getWindowToken(), 0);

        if (zf.dy(user_word, "")
                || zf.dy(pass_word, "")) {
            // Checked with zf.dy against "", so the network request is never started when either
            // field fails it.
            PopTip.show("请填写账号密码").iconError();
        } else {
            // This text is put back to 立即登录 on failure or exception, and replaced by 登录成功 on
            // success.
            st.an(R.id.regis_an1).zf("登录中");

            gj.xc(new Thread() {
                public void run() {
					// When main.network_security() returns true, the Thread body returns before
					// any request is made.
					if(main.network_security()){return;};
                    try {
                        String sbids = xt.sbxx().id();
						String url = wj.dqwb("$Appurl.txt")+"/api/login";
                        String[] post = {
                                "user=" + user_word,
                                "pass=" + pass_word,
								"sbid=" + sbids
                        };

                        // Uses the shorter wl.hq overload, without the User-Agent and timeout
                        // arguments the QQ requests pass.
                        String responseString = wl.hq(url, post, "utf-8", null, true);
                        
                        zf.json json = zf.json(responseString);
                        JSONObject jsonObject = json.json;
						gj.sc(jsonObject);
                        Object msg = json.hq(jsonObject, "msg");
						Object data = json.hq(jsonObject, "data");
						Object user = json.hq(data, "user");
						Object uid = json.hq(user, "uid");
						Object avatar = json.hq(user, "avatar");
						Object dluser = json.hq(user, "user");
						Object a = json.hq(avatar, "a");

						tw = String.valueOf(msg);
						// Same success rule as the QQ paths, but no pass comes from the response
						// here.
						if (zf.cz(msg, "登录成功") || zf.cz(msg, "已经登录")) {
							main.sfdl="s";
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    st.an(R.id.regis_an1).zf("登录成功");
									}
                            });
									try{
										wj.xrwb("$avatar.txt", a);
										wj.xrwb("$wduid.txt", uid);
										wj.xrwb("$user.txt", dluser);
										// Stores pass_word, the text typed by the user, where the
										// QQ paths store the server's pass.
										wj.xrwb("$pass.txt", pass_word);
										int status = wl.xz(a, "$user.png", false);
                                        if (status == 1 || status == 0) {
                                            gj.jmxc(new Runnable() {
                                                public void run() {
													gj.gb();
                                                }});
                                        } else {
                                            gj.jmxc(new Runnable() {
                                                public void run() {
													gj.gb();
                                                }});
										}
									}catch (Throwable e){
										// A Throwable during the writes or the avatar download
										// still counts as logged in and closes the page.
										main.sfdl="s";
												gj.gb();
									}
                        } else {
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    PopTip.show(tw).iconError();
                                    st.an(R.id.regis_an1).zf("立即登录");
									main.sfdl="f";
                                }
                            });
                        }
                    } catch (Throwable e) {
                        // Any failure in parsing or requesting lands here: the error goes to gj.sc
                        // and the button and main.sfdl are reset in a gj.jmxc Runnable.
                        gj.sc(e);
                        gj.jmxc(new Runnable() {
                            public void run() {
                                st.an(R.id.regis_an1).zf("立即登录");
								main.sfdl="f";
                            }
                        });
                    }
                }
            });
        }
    }
	/**
	 * gj.tz receives a fixed string key, "zc" here and "zhmm" below.
	 */
	private void onRegisterClick(View v) {
        gj.tz("zc");
    }
	private void onForgotPasswordClick(View v) {
        gj.tz("zhmm");
    }
	/**
	 * Trace from the start, where protoco is false: the first click writes "0", sets protoco to
	 * true and shows ic_selected_label; the next click writes "1" and returns to the unselected
	 * icon.
	 */
	private void onProtocolClick(View v) {
    if (protoco == true) {
        wj.xrwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco", "1");
        protoco = false;
        st.tx(R.id.regis_tx5).tx(R.mipmap.ic_unselected_label);
    } else {
        wj.xrwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco", "0");
        protoco = true;
        st.tx(R.id.regis_tx5).tx(R.mipmap.ic_selected_label);
    }
}

	/**
	 * Starts the QQ login only when mTencent reports no valid session, so a click with a valid
	 * session does nothing; the result arrives in onActivityResult.
	 */
	private void onQqLoginClick(View v) {
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, APPID, null);
        }
    }
/**
 * Each listener field only forwards to its private handler and is attached in
 * _$_viewAutomaticSettingEvent.
 */
private View.OnClickListener qqLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onQqLoginClick(v);
        }
    };
	
	private View.OnClickListener protocolClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onProtocolClick(v);
		}
	};

private View.OnClickListener forgotPasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onForgotPasswordClick(v);
        }
    };
	private View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRegisterClick(v);
        }
    };

private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoginClick(v);
        }
    };

private View.OnClickListener togglePasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onTogglePasswordClick(v);
        }
    };

private View.OnFocusChangeListener passFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            onPassFocusChange(v, hasFocus);
        }
    };

private TextWatcher passTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            onPassBeforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onPassTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            onPassAfterTextChanged(s);
        }
    };

private View.OnFocusChangeListener codeFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            onCodeFocusChange(v, hasFocus);
        }
    };

private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            onCodeBeforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onCodeTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            onCodeAfterTextChanged(s);
        }
    };

private View.OnFocusChangeListener userFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            onUserFocusChange(v, hasFocus);
        }
    };

private TextWatcher userTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            onUserBeforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onUserTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            onUserAfterTextChanged(s);
        }
    };

/**
 * Binds against the activity itself, with a null scope view.
 */
private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Looks up each view with findViewById(alias, scopeView, id) and attaches the listener fields.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity alias, final View context) {
        View scopeView = context;
        {
            EditText yhm = (EditText) findViewById(alias, scopeView, R.id.yhm);
        }
        {
            EditText regis_user = (EditText) findViewById(alias, scopeView, R.id.regis_user);
            // Each text field gets its watcher and focus listener together, so typing and focus
            // both reach the gating and border logic.
            regis_user.addTextChangedListener(userTextWatcher);
            regis_user.setOnFocusChangeListener(userFocusListener);
        }
        {
            EditText regis_code = (EditText) findViewById(alias, scopeView, R.id.regis_code);
            regis_code.addTextChangedListener(codeTextWatcher);
            regis_code.setOnFocusChangeListener(codeFocusListener);
        }
        {
            LinearLayout sh11 = (LinearLayout) findViewById(alias, scopeView, R.id.regis_xxbj4);
        }
        {
            EditText regis_pass = (EditText) findViewById(alias, scopeView, R.id.regis_pass);
            regis_pass.addTextChangedListener(passTextWatcher);
            regis_pass.setOnFocusChangeListener(passFocusListener);
        }
        {
            LinearLayout regis_xxbj5 = (LinearLayout) findViewById(alias, scopeView, R.id.regis_xxbj5);
            regis_xxbj5.setOnClickListener(togglePasswordClickListener);
        }
        {
            Button regis_an1 = (Button) findViewById(alias, scopeView, R.id.regis_an1);
            regis_an1.setOnClickListener(loginClickListener);
        }
        {
            TextView wb2 = (TextView) findViewById(alias, scopeView, R.id.wb2);
            wb2.setOnClickListener(registerClickListener);
        }
        {
            TextView wb3 = (TextView) findViewById(alias, scopeView, R.id.wb3);
            wb3.setOnClickListener(forgotPasswordClickListener);
        }
        {
            ImageView regis_tx5 = (ImageView) findViewById(alias, scopeView, R.id.regis_tx5);
        }
        {
            LinearLayout regis_xxbj7 = (LinearLayout) findViewById(alias, scopeView, R.id.regis_xxbj7);
            regis_xxbj7.setOnClickListener(protocolClickListener);
        }
        {
            LinearLayout regis_xxbj6 = (LinearLayout) findViewById(alias, scopeView, R.id.regis_xxbj6);
        }
        {
            ImageView tx2 = (ImageView) findViewById(alias, scopeView, R.id.tx2);
            tx2.setOnClickListener(qqLoginClickListener);
        }
        // The last step, so bjk_user and bjk_pass are assigned only after every listener is
        // attached; callers such as onCreate can use them once this returns.
        __layoutIsLoaded(alias, context);
    }

}
