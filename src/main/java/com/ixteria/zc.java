/*
 * Drives a registration screen: it wires listeners to the layout's fields and buttons, enables the
 * register button only when all three inputs reach minimum counts, and sends registration and
 * verification-code requests on background threads. `onCreate` sets the layout and calls
 * `_$_viewAutomaticSettingEvent`, which binds listeners and then calls `__layoutIsLoaded`; that
 * call creates the `bjk` fields the text watchers read. Worker threads hand UI changes back
 * through `gj.jmxc`. Shared state is the `protoco` checkbox flag, the `status` password-visibility
 * flag and the `djs` countdown string that the code-sending thread rewrites.
 */
package com.ixteria;

import android.app.Activity;
import android.content.Context;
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

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;

import org.json.JSONObject;

public class zc extends iActivity
{
	/**
	 * Binds against the activity's own content view, so the view argument is null.
	 */
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Listeners are attached before `__layoutIsLoaded` runs at the end. They fire only on user
	 * input, so by then the `bjk_*` fields they read have been assigned.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view)
	{
		//绑定组件
		EditText req = (EditText) findViewById(activity, view, R.id.yhm);
		EditText regis_user = (EditText) findViewById(activity, view, R.id.regis_user);
		
		//监听事件
		regis_user.addTextChangedListener(userTextWatcher);
		regis_user.setOnFocusChangeListener(userFocusListener);
		
		EditText regis_code = (EditText) findViewById(activity, view, R.id.regis_code);
		
		//监听事件
		regis_code.addTextChangedListener(codeTextWatcher);
		regis_code.setOnFocusChangeListener(codeFocusListener);
		
		
		//点击事件
		LinearLayout regis_xxbj4 = (LinearLayout) findViewById(activity, view, R.id.regis_xxbj4);
		regis_xxbj4.setOnClickListener(sendCodeClickListener);
		
		EditText regis_pass = (EditText) findViewById(activity, view, R.id.regis_pass);
		//监听事件
		regis_pass.addTextChangedListener(passTextWatcher);
		regis_pass.setOnFocusChangeListener(passFocusListener);
		
		
		//切换密码显示
		LinearLayout regis_xxbj5 = (LinearLayout) findViewById(activity, view, R.id.regis_xxbj5);
		//监听事件
		regis_xxbj5.setOnClickListener(passwordToggleListener);
		
		Button regis_an1 = (Button) findViewById(activity, view, R.id.regis_an1);
		regis_an1.setOnClickListener(registerClickListener);
		
		ImageView regis_tx5 = (ImageView) findViewById(activity, view, R.id.regis_tx5);
		LinearLayout regis_xxbj7 = (LinearLayout) findViewById(activity, view, R.id.regis_xxbj7);
		regis_xxbj7.setOnClickListener(protocolClickListener);
		
		__layoutIsLoaded(activity, view);
	}

    //--- 构造绑定变量
    public bjk bjk_yhm;
    /**
     * These stay null until `__layoutIsLoaded` assigns them; the watchers and `onRegisterClick`
     * dereference them without checks.
     */
    public bjk bjk_user;
    public bjk bjk_pass;
    public bjk bjk_code;
	

    /**
     * Starts false; true means the password is currently masked, and `onPasswordToggleClick` flips
     * it on every click.
     */
    public boolean status; // 密码显示状态（为了实现眼睛能够正常切换)
    public String user_word;
    public String pass_word;
    public String code_word;
    /**
     * Kept as a String because the countdown loop writes it straight into `regis_wb3`; it is
     * parsed back to a number on each iteration.
     */
    public String djs = "60"; // 倒计时变量
    public String msg = "";
	
	/**
	 * Both fields are references to this activity under two names.
	 */
	public final zc lei = this;
	public final zc 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before `_$_viewAutomaticSettingEvent`, because every lookup there
        // resolves ids against the content view.
        super.onCreate(savedInstanceState);
		setContentView(R.layout.zc);

		_$_viewAutomaticSettingEvent();

		//是否勾选协议
		if (wj.cz("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco")){
		// The value "1" maps to unchecked and anything else to checked, matching what
		// `onProtocolClick` passes to `wj.xrwb`: "1" on uncheck and "0" on check. When the first
		// test fails, the box stays unchecked.
		if (zf.dy(wj.dqwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco"),"1")) {
			protoco = false;
			st.tx(R.id.regis_tx5).tx(R.mipmap.ic_unselected_label);
		} else {
			protoco = true;
			st.tx(R.id.regis_tx5).tx(R.mipmap.ic_selected_label);
		}
		}else{
			protoco = false;
		}

		// `DialogX` is initialised and styled here, before any `PopTip` is shown from the
		// registration result.
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();

    }
	
	@Override
	public void __layoutIsLoaded(Activity activity,View view)
	{

		// The status-bar value is then read back from `xt.pm().ztl` and passed to `regis_ztl`.
		xt.pm()
				.ztl("#00000000",1);
		st.xdbj(R.id.regis_ztl)
				.g(xt.pm().ztl);

		// 创建输入框属性的变量
		bjk_yhm=st.bjk(R.id.yhm);//用户名
		bjk_user = st.bjk(R.id.regis_user);//qq
		bjk_pass = st.bjk(R.id.regis_pass);//密码
		bjk_code = st.bjk(R.id.regis_code);//邮箱验证码

		//输入框边框颜色 #2DCEE2
		bjk_user.gbys("#2DCEE2");
		bjk_pass.gbys("#2DCEE2");
		bjk_code.gbys("#2DCEE2");

		st.an(R.id.regis_an1)
		.qy(false);//禁用注册按钮
		
		// The arrow click on this bar calls `gj.gb()`, the same call used to leave after a
		// successful registration.
		gjlbj.gjl gjl = st.gjlbj(R.id.regis_gjlbj1).gjl();
		gjl.zanky(true);
		gjl.zanxs(true);
		gjl.zanxjt(true);
		gjl.zanjtsj(new View.OnClickListener(){

						@Override
						public void onClick(View v)
						{
							gj.gb();
						}
					

				});

		//阴影视图
		View sd = st.an(R.id.regis_an1).v;
		// `Window.setNavigationBarColor` exists only from API 21, so older devices keep the
		// default bar.
		if (Build.VERSION.SDK_INT >= 21) {
			getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
		}
		
		//按钮添加阴影
		
		ShadowDrawable.setShadowDrawable(sd, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));

		//创建特效组件属性的变量
		xdbj xdbj1 = st.xdbj(R.id.xdbj1);
		xdbj regis_xdbj2 = st.xdbj(R.id.regis_xdbj2);
		xdbj regis_xdbj3 = st.xdbj(R.id.regis_xdbj3);
		xdbj regis_xdbj4 = st.xdbj(R.id.regis_xdbj4);
		wb regis_wb5 = st.wb(R.id.regis_wb5);
		an regis_an1 = st.an(R.id.regis_an1);
		// All six views get the same `wzyd(0, 0, 100, 0)` animation. Only the `cxsc` value
		// differs, rising by 100 from 200 to 700 in the order listed.
		gj.dh wzyd = gj.dh();
		gj.Animationx move1 = wzyd.wzyd(0, 0, 100, 0);
		move1.cxsc(200);
		xdbj1.dh(move1);
		gj.Animationx move2 = wzyd.wzyd(0, 0, 100, 0);
		move2.cxsc(300);
		regis_xdbj2.dh(move2);
		gj.Animationx move3 = wzyd.wzyd(0, 0, 100, 0);
		move3.cxsc(400);
		regis_xdbj3.dh(move3);
		gj.Animationx move4 = wzyd.wzyd(0, 0, 100, 0);
		move4.cxsc(500);
		regis_xdbj4.dh(move4);
		gj.Animationx move5 = wzyd.wzyd(0, 0, 100, 0);
		move5.cxsc(600);
		regis_wb5.dh(move5);
		gj.Animationx move6 = wzyd.wzyd(0, 0, 100, 0);
		move6.cxsc(700);
		regis_an1.dh(move6);
	
	}

	/**
	 * Converts using the system display density, not this activity's resources, and rounds to the
	 * nearest pixel. For example, 6 dp at density 2.75 gives 16.5 + 0.5 = 17, and 4 dp gives 11.5,
	 * truncated to 11.
	 */
	private int dpToPx(int dp)
	{
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}


		// 密码输入框文本变化监听器
		private TextWatcher passTextWatcher = new TextWatcher() {
			// All three callbacks only forward to private methods, and only the after-change one
			// does any work.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				beforePassTextChanged(s, start, count, after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				onPassTextChanged(s, start, before, count);
			}

			@Override
			public void afterTextChanged(Editable s) {
				afterPassTextChanged(s);
			}
		};

		private void beforePassTextChanged(CharSequence s, int start, int count, int after) {
			// 文本变化前调用
		}

		private void onPassTextChanged(CharSequence s, int start, int before, int count) {
			// 文本变化中调用
		}

		/**
		 * Re-evaluates the register button from this field's new text `s` plus the current text of
		 * the other two `bjk` fields. A change in any one field is therefore enough to enable or
		 * disable the button.
		 */
		private void afterPassTextChanged(Editable s) {
			// 文本变化后调用
			an an = st.an(R.id.regis_an1);
			int accountCount = zf.cd(bjk_user.zf());
			int codeCount = zf.cd(bjk_code.zf());
			int passCount = zf.cd(s);
			// For example, user count 5, code count 4 and password count 6 enable the button with
			// the brighter shadow; lowering the password to 5 restores the pale shadow and
			// disables it again.
			if (accountCount >= 5 && codeCount >= 4 && passCount >= 6) {
				ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
				an.qy(true);
				// The same enable/disable pair appears in all three after-change methods, so a
				// change to the button styling has to be made in each.
				an.bwxgys("#3fffffff");
			} else {
				ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
				an.qy(false);
			}
		}

		// QQ输入框文本变化监听器
		private TextWatcher userTextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				beforeUserTextChanged(s, start, count, after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				onUserTextChanged(s, start, before, count);
			}

			@Override
			public void afterTextChanged(Editable s) {
				afterUserTextChanged(s);
			}
		};

		// QQ输入框焦点变化监听器
		private View.OnFocusChangeListener userFocusListener = new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onUserFocusChange(v, hasFocus);
			}
		};

		/**
		 * Highlights `regis_wb1` and dims the other two; losing focus changes nothing, so the
		 * highlight stays until another field takes focus or `onRegisterClick` resets all three.
		 */
		private void onUserFocusChange(View v, boolean hasFocus) {
			// 焦点变化后调用
			wb wb1 = st.wb(R.id.regis_wb1);
			wb wb2 = st.wb(R.id.regis_wb2);
			wb wb4 = st.wb(R.id.regis_wb4);
			if (hasFocus) {
				wb1.bj("#2DCEE2");
				wb2.bj("#30000000");
				wb4.bj("#30000000");
			}
		}

		private void beforeUserTextChanged(CharSequence s, int start, int count, int after) {
			// 文本变化前调用
		}

		private void onUserTextChanged(CharSequence s, int start, int before, int count) {
			// 文本变化中调用
		}

		/**
		 * Same evaluation as the password watcher, but `s` is the user field. The user-count
		 * threshold in this method is 2, while the code and password thresholds stay at 4 and 6.
		 */
		private void afterUserTextChanged(Editable s) {
			// 文本变化后调用
			an an = st.an(R.id.regis_an1);
			int accountCount = zf.cd(s);
			int codeCount = zf.cd(bjk_code.zf());
			int passCount = zf.cd(bjk_pass.zf());
			if (accountCount >= 2 && codeCount >= 4 && passCount >= 6) {
				ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
				an.qy(true);
				an.bwxgys("#3fffffff");
			} else {
				ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
				an.qy(false);
			}
		}

		// 验证码输入框文本变化监听器
		private TextWatcher codeTextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				beforeCodeTextChanged(s, start, count, after);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				onCodeTextChanged(s, start, before, count);
			}

			@Override
			public void afterTextChanged(Editable s) {
				afterCodeTextChanged(s);
			}
		};

		// 验证码输入框焦点变化监听器
		private View.OnFocusChangeListener codeFocusListener = new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onCodeFocusChange(v, hasFocus);
			}
		};

		/**
		 * Highlights `regis_wb2` for the code field; the colour string is lower case here, which
		 * `bj` receives as given.
		 */
		private void onCodeFocusChange(View v, boolean hasFocus) {
			// 焦点变化后调用
			wb wb1 = st.wb(R.id.regis_wb1);//qq动画
			wb wb2 = st.wb(R.id.regis_wb2);//邮箱验证码动画
			wb wb4 = st.wb(R.id.regis_wb4);//密码动画
			if (hasFocus) {
				wb1.bj("#30000000");
				wb2.bj("#2dcee2");
				wb4.bj("#30000000");
			}
		}

		private void beforeCodeTextChanged(CharSequence s, int start, int count, int after) {
			// 文本变化前调用
		}

		private void onCodeTextChanged(CharSequence s, int start, int before, int count) {
			// 文本变化中调用
		}

		/**
		 * Same rule as `afterPassTextChanged`, with `s` standing in for the code field: user 5 or
		 * more, code 4 or more, password 6 or more.
		 */
		private void afterCodeTextChanged(Editable s) {
			// 文本变化后调用
			an an = st.an(R.id.regis_an1);
			int accountCount = zf.cd(bjk_user.zf());
			int codeCount = zf.cd(s);
			int passCount = zf.cd(bjk_pass.zf());
			if (accountCount >= 5 && codeCount >= 4 && passCount >= 6) {
				ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
				an.qy(true);
				an.bwxgys("#3fffffff");
			} else {
				ShadowDrawable.setShadowDrawable(an.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
				an.qy(false);
			}
		}

		// 密码输入框焦点变化监听器
		private View.OnFocusChangeListener passFocusListener = new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onPassFocusChange(v, hasFocus);
			}
		};

		/**
		 * Highlights `regis_wb4` for the password field and dims the other two.
		 */
		private void onPassFocusChange(View v, boolean hasFocus) {
			// 焦点变化后调用
			wb wb1 = st.wb(R.id.regis_wb1);
			wb wb2 = st.wb(R.id.regis_wb2);
			wb wb4 = st.wb(R.id.regis_wb4);
			if (hasFocus) {
				wb1.bj("#30000000");
				wb2.bj("#30000000");
				wb4.bj("#2dcee2");
			}
		}

		// 密码显示切换点击监听器
		private View.OnClickListener passwordToggleListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPasswordToggleClick(v);
			}
		};

		/**
		 * Looks the field up again by id instead of using `bjk_pass`; both refer to `regis_pass`.
		 */
		private void onPasswordToggleClick(View v) {
			// 初始为登陆页面，密码框是隐藏的，为实现眼睛能够正常切换
			EditText passwordEditText = (EditText)findViewById(R.id.regis_pass);

			// Trace: `status` starts false, so the first click masks the text, sets `status` to
			// true and shows `ic_eye_close`; the second click unmasks the text and shows
			// `ic_eye_open`.
			if (status) {
				// 显示密码
				passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				status = false;
			} else {
				// 隐藏密码
				passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
				status = true;
			}

			// 将光标移到最后
			passwordEditText.setSelection(passwordEditText.getText().toString().length());

			// 更新眼睛图标
			//获取tx4的实例
			tx tx4 = st.tx(R.id.regis_tx4);
			//设置tx4的图片
			if (!status) {
				tx4.tx(R.mipmap.ic_eye_open);
			} else {
				tx4.tx(R.mipmap.ic_eye_close);
			}
		}

		/**
		 * Set in `onCreate` from the stored value, flipped by `onProtocolClick`, and checked last
		 * by `onRegisterClick` before any request is sent.
		 */
		public boolean protoco = false;

	// 注册按钮点击监听器
	private View.OnClickListener registerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onRegisterClick(v);
		}
	};

	//点击注册
	private void onRegisterClick(View v) {
		// Snapshots the three `bjk` fields into the `*_word` fields; the worker thread later reads
		// `pass_word` from that field when storing it.
		xt.ycxnjp();

		// The user name is read fresh by id and held in a local, which the nested `Runnable` can
		// capture because it is never reassigned.
		String yhm = st.bjk(R.id.yhm).zf();

		// 获取输入框
        user_word = bjk_user.zf();;
        pass_word = bjk_pass.zf();;
        code_word = bjk_code.zf();;
        //收起键盘
        bjk_user.st.clearFocus();
        // Clearing focus on all three fields means the focus listeners do not re-highlight a
        // border after the reset below.
        bjk_pass.st.clearFocus();
        bjk_code.st.clearFocus();

        //边框动画复位
        wb wb1 = st.wb(R.id.regis_wb1);//qq
        wb wb2 = st.wb(R.id.regis_wb2);//邮箱验证码
        wb wb4 = st.wb(R.id.regis_wb4);//密码
        wb1.bj("#30000000");
        wb2.bj("#30000000");
        wb4.bj("#30000000");

		//彻底关闭键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard for each field's window token; all three fields belong to the
		// same window.
		imm.hideSoftInputFromWindow(bjk_user.st.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(bjk_pass.st.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(bjk_code.st.getWindowToken(), 0);
				// Checks run in a fixed order (user name, QQ, code, password, then `protoco`), and
				// only the first failing one shows its message through `gj.ts`. Nothing is sent
				// unless every check passes.
				if (zf.dy(yhm, "")) {
					gj.ts("\u8bf7\u586b\u5199\u7528\u6237\u540d");
				} else if (zf.dy(user_word, "")) {
					gj.ts("\u8bf7\u586b\u5199QQ");
				}else if (zf.dy(code_word, "")) {
					gj.ts("\u8bf7\u586b\u5199\u90ae\u7bb1\u9a8c\u8bc1\u7801");
				} else if (zf.dy(pass_word, "")) {
					gj.ts("\u8bf7\u586b\u5199\u5bc6\u7801");
				} else if (!protoco) {
					gj.ts("\u8bf7\u5148\u9605\u8bfb\u5e76\u52fe\u9009\u534f\u8bae");
				} else {
					// 开启注册动画
					st.an(R.id.regis_an1).zf("\u6ce8\u518c\u4e2d");

        // The `xt.sbxx().id()` value is sent with the form as `sbid`.
        String sbid = xt.sbxx().id();
        // 调用服务器接口实现注册功能
        final String url = wj.dqwb("$Appurl.txt") + "/?user/add.html";
        // The email is built by appending "@qq.com" to the QQ field. The same password goes in
        // both `pass1` and `pass2`, since this screen has a single password field.
        final String[] post = {"email=" + user_word + "@qq.com", "user=" + yhm, "codec=" + code_word, "pass1=" + pass_word, "pass2=" + pass_word, "verifyKey=","sbid=" + sbid};
        gj.xc(new Thread() {
                @Override
                public void run() {
                
                // When `main.network_security()` returns true, the thread ends before any request
                // and the button keeps the label set above.
                if (main.network_security())return;

                // The result is a String that may be null; only the null case is handled without
                // parsing.
                String data = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 50000, 50000, null);
                // On a null result, only the button label is restored on the UI side; the other
                // fields keep their values, so the user can press again.
                if (zf.dy(data,null)){
                gj.jmxc(new Runnable(){

                        @Override
                        public void run()
                        {
                            st.an(R.id.regis_an1).zf("\u6ce8\u518c");
                            return; }
                        });
                    }
                    else
                {
                        try
                            {zf.json parsed = zf.json(data);
                            JSONObject json = parsed.json;

							// `String.valueOf` turns a null `info` into the text "null", so
							// `PopTip` always gets a non-null message.
							final String mgs = String.valueOf(parsed.hq(json, "info"));// 正常信息
                            Object de = parsed.hq(json, "error");
                            // The branch taken when `error` equals true stores the user name and
                            // password, calls `wl.hq("del cookie")`, shows a success tip, then
                            // waits one second in `gj.zt` before `gj.gb()`. Any other `error`
                            // value shows `mgs` as an error and restores the button label.
                            if (zf.dy(de,true))
                            {


                                gj.jmxc(new Runnable(){

                                        @Override
                                        public void run()
                                        {
                                            wj.xrwb("$user.txt", yhm);
                                            wj.xrwb("$pass.txt", pass_word);
											wl.hq("del cookie");
                                            PopTip.show(mgs).iconSuccess();
                                            gj.zt((int) 1 * 1000);
                                            gj.gb();
                                        }});

                            }
                            else{
                            // 注册失败，提示服务器返回的信息
                            gj.jmxc(new Runnable() {

                                    @Override
                                    public void run() {
                                    PopTip.show(mgs).iconError();
                                    st.an(R.id.regis_an1).zf("\u6ce8\u518c");
                                    return; }
                                });}

                        }
                        catch (final Throwable e)
                            { gj.jmxc(new Runnable(){
                                    @Override
                                    public void run()
                                    {
                                        // Any exception from parsing or from reading `info` and
                                        // `error` ends here with a `gj.ts` message; the button
                                        // label set before the request is not restored on this
                                        // path.
                                        gj.ts("\u5f02\u5e38"); return;
                                    }
                                });}
                    }

                }  });

} //end else register

    }

	// 协议勾选点击监听器
	private View.OnClickListener protocolClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onProtocolClick(v);
		}
	};

	//勾选协议
	private void onProtocolClick(View v){
		// Flips `protoco`, passes the matching value to `wj.xrwb` and swaps the `regis_tx5` icon,
		// so the flag and the picture always change together.
		if (protoco) {
			wj.xrwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco", "1");
			protoco = false;
			st.tx(R.id.regis_tx5).tx(R.mipmap.ic_unselected_label);
		} else {
			wj.xrwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco", "0");
			protoco = true;
			st.tx(R.id.regis_tx5).tx(R.mipmap.ic_selected_label);
		}
	}

	// 获取验证码点击监听器
	private View.OnClickListener sendCodeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSendCodeClick(v);
		}
	};
	
	//点击获取验证码
	private void onSendCodeClick(View v){
		// Only a non-empty QQ field proceeds, and only while `regis_wb3` shows one of three fixed
		// labels.
		xt.ycxnjp();
					String user_words = st.bjk(R.id.regis_user).zf();
					if (zf.dy(user_words, "")){
						gj.ts("\u8bf7\u8ba4\u771f\u586b\u5199QQ\u53f7");
                    }else{
						String wz=st.wb(R.id.regis_wb3).zf();
                        // While the countdown is running, `regis_wb3` holds a number, which
                        // matches none of the three labels. A click then falls into the else
                        // branch further down instead of sending again.
                        if (zf.dy(wz, "\u83b7\u53d6\u9a8c\u8bc1\u7801") || zf.dy(wz, "\u91cd\u65b0\u53d1\u9001") || zf.dy(wz, "\u53d1\u9001\u4e2d")){
                        // The label written here is the third accepted one, so the check above
                        // still passes until the countdown replaces it with a number.
                        st.wb(R.id.regis_wb3).zf("\u53d1\u9001\u4e2d");//开启发送验证码动画
						String str = "email=" + user_words + "@qq.com";
						final String[] post = {str};
						final String url = wj.dqwb("$Appurl.txt") + "/?user/getaddemailcode.html";
						
						gj.xc(new Thread(){ @Override public void run() {
							// When `main.network_security()` returns true, the thread ends with
							// `regis_wb3` still showing the label set above.
							if (main.network_security())return;
							try{
								String data = wl.hq(url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
								//数据的json字典处理
								zf.json parsed = zf.json(data);
								JSONObject json = parsed.json;
								// Both values are captured as final so the `Runnable`s posted
								// through `gj.jmxc` can read them after this thread moves on.
								final Object info = parsed.hq(json, "info");
								final Object error = parsed.hq(json, "error");
								//错误值为true时发送邮箱验证
								if (zf.dy(error, true)) {
									//发送邮箱验证提示
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												gj.ts(info +" \u9a8c\u8bc1\u7801\u53ef\u80fd\u5728\u5783\u573e\u7bb1\u91cc\u9762\u54df");
											}
										});
									// The countdown runs on this worker thread, with `gj.zt(1 *
									// 1000)` between steps, so the UI stays responsive while it
									// runs.
									djs = String.valueOf(60);
									// Trace: `djs` goes 60 → 59 on the first pass and reaches "0"
									// on the sixtieth, where `parseDouble` gives 0 and the loop
									// exits. That is 60 updates over about 60 seconds.
									while (Double.parseDouble(djs) > 0) {
                                         djs = String.valueOf(Integer.parseInt(djs) - 1);
										
									gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
										
									// The `Runnable` reads the `djs` field when it runs, not when
									// it was posted, so it shows whatever value the loop has
									// reached by then.
									st.wb(R.id.regis_wb3).zf(djs);
									
									}
									});
								  gj.zt(1 * 1000);
									}							
										}
									//反之发送邮箱验证失败
										else{
											gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Restores the second accepted label, so the next click
                                        // passes the check at the top of this method and sends
                                        // again.
                                        st.wb(R.id.regis_wb3).zf("\u91cd\u65b0\u53d1\u9001");
									gj.ts("\u67e5\u770b\u90ae\u7bb1\u662f\u5426\u6709\u9a8c\u8bc1\u7801\uff0c\u6ca1\u6709\u8bf7\u91cd\u65b0\u53d1\u9001(\u6216\u8005\u4f60\u7684\u90ae\u7bb1\u5df2\u7ecf\u7ed1\u5b9a\u8fc7\u4e86)");
									}
                                    });	}						
										//结束线程
										gj.jmxc(new Runnable() {
									@Override
									public void run() {
										// Posted after either branch, so once the countdown ends
										// or a failure is reported, `regis_wb3` is left on the
										// resend label and clickable.
										st.wb(R.id.regis_wb3).zf("\u91cd\u65b0\u53d1\u9001");//结束线程重新发送验证码
									}
									});
								
									
								
							}catch(Throwable e){ }
						}});
                        }else{
                            // Rewrites the current countdown text unchanged, so the display is not
                            // disturbed by the click.
                            gj.ts("\u8bf7\u7b49\u5f85\u9a8c\u8bc1\u7ed3\u675f");
                            st.wb(R.id.regis_wb3).zf(wz);//保持当前倒计时显示
                        }
						
					}
				
		}

}
