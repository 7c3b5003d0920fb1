/*
 * Runs the account screens end to end against the per-test server, typing into fields, clicking,
 * and then checking three things together: what the screen shows, what the server's store holds
 * and which account files the app wrote. fromMeTab and next() walk the app as a user would, while
 * the refusal tests start a screen directly after writing Appurl.txt themselves. Every click goes
 * through settle(), so worker threads and the main looper have finished before any assertion runs.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.tencent.tauth.AuthActivity;
import i.runlibrary.app.gj;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register, log in (user, denglu, QQ), recover the password. */
public class AccountsTest extends AppRun {
	/**
	 * Sets the text without settling; a screen that reacts to typing needs a settle() afterwards,
	 * as the password recovery test does.
	 */
	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Waits for the threads and looper work the click started, so the assertions that follow
		// see the finished result.
		settle();
	}

	/** True when a view of the activity's window (a PopTip, a dialog ...) shows s. */
	static boolean shows(Activity a, String s) {
		return text(a.getWindow().getDecorView(), s) != null;
	}

	static void restart(Activity a) {
		// Calls onRestart, as when coming back to this screen, so it rereads what another screen
		// saved meanwhile.
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
		settle();
	}

	/** The launcher into index (logged in when the account files are there); then the me tab's view of that id opens its screen. */
	static Activity fromMeTab(int id) throws Exception {
		home = launch();
		// hdctgl[3] holds the me tab's view; the click only requests an activity, which next()
		// then builds.
		index.hdctgl[3].findViewById(id).performClick();
		return next();
	}

	/**
	 * Set by fromMeTab and read by logsInFromTheMeTab; being static it keeps the value of an
	 * earlier test until fromMeTab runs again.
	 */
	static index home;

	static String meTab(int id) {
		return ((TextView) index.hdctgl[3].findViewById(id)).getText().toString();
	}

	/**
	 * Clicks "send code" (regis_xxbj4) and returns the code the server mailed. The 60 s countdown is cut short:
	 * its worker is interrupted in gj.zt, which keeps the flag, so its remaining pauses end at once.
	 */
	String sendCode(Activity a, String email, String kind) throws Exception {
		a.findViewById(R.id.regis_xxbj4).performClick();
		// Waits up to 1000 × 10 ms for the label to turn into countdown digits, running the main
		// looper between looks.
		for (int i = 0; i < 1000 && !text(a, R.id.regis_wb3).matches("\\d+"); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		assertTrue(text(a, R.id.regis_wb3), text(a, R.id.regis_wb3).matches("\\d+"));
		boolean cut = false;
		// Scans the workers every 2 ms for up to about a second, since the countdown worker may
		// not yet be inside zt when the digits first show.
		for (int i = 0; i < 500 && !cut; i++, Thread.sleep(2))
			for (Thread t : gj.workers())
				if (Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getMethodName().equals("zt"))) {
					t.interrupt();
					cut = true;
				}
		settle();
		assertEquals("重新发送", text(a, R.id.regis_wb3));
		// Reads the code from the store, keyed by address and kind ("add" when registering,
		// "reset" when recovering).
		return server.store().lastCode(email, kind);
	}

	@Test
	public void registersThenLogsIn() throws Exception {
		Activity u = fromMeTab(R.id.tx2);
		click(u, R.id.wb2);
		Activity z = next();
		// wb2 on the login screen opens the registration screen; String.valueOf puts the actual
		// class into the failure message.
		assertTrue(String.valueOf(z), z instanceof zc);
		type(z, R.id.yhm, "xiaohong");
		type(z, R.id.regis_user, "20003");
		String code = sendCode(z, "20003@qq.com", "add");
		assertNotNull(code);
		type(z, R.id.regis_code, code);
		type(z, R.id.regis_pass, "hong1234");
		// The button is enabled before the consent box is ticked; the tick in the next step is
		// still needed, as registrationRefusals shows.
		assertTrue(z.findViewById(R.id.regis_an1).isEnabled());
		click(z, R.id.regis_xxbj7);
		click(z, R.id.regis_an1);
		assertTrue(z.isFinishing());
		assertEquals("20003@qq.com", server.store().user("xiaohong").email);
		assertEquals("xiaohong", read("user.txt"));

		// Back on the login screen left under the registration one, the saved name shows and a
		// click logs in without retyping anything.
		restart(u);
		assertEquals("xiaohong", text(u, R.id.regis_user));
		click(u, R.id.regis_an1);
		assertEquals("s", main.sfdl);
		assertEquals(String.valueOf(server.store().user("xiaohong").uid), read("wduid.txt"));
		assertTrue(u.isFinishing());
	}

	@Test
	public void registrationRefusals() throws Exception {
		put("Appurl.txt", server.base());
		zc z = start(zc.class);
		type(z, R.id.regis_user, "20003");
		type(z, R.id.regis_code, "123456");
		type(z, R.id.regis_pass, "hong1234");
		click(z, R.id.regis_an1);
		// The first refusal comes while yhm is still empty, although email, code and password are
		// already filled.
		assertEquals("\u8bf7\u586b\u5199\u7528\u6237\u540d", ShadowToast.getTextOfLatestToast());

		type(z, R.id.yhm, "xiaoming");
		click(z, R.id.regis_an1);
		assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast());
		click(z, R.id.regis_xxbj7);
		click(z, R.id.regis_an1);
		// xiaoming is already in the seeded store, so that name is refused before the code is ever
		// checked.
		assertTrue(shows(z, "用户名已存在"));
		type(z, R.id.yhm, "xiaohong");
		click(z, R.id.regis_an1);
		// With a free name the made-up code 123456 is rejected, and nothing is created on the
		// server or saved locally.
		assertTrue(shows(z, "邮箱验证码错误或已过期"));
		assertFalse(z.isFinishing());
		assertNull(server.store().user("xiaohong"));
		assertNull(read("user.txt"));

		type(z, R.id.regis_user, "10002");
		click(z, R.id.regis_xxbj4);
		assertEquals("重新发送", text(z, R.id.regis_wb3));
		assertNull(server.store().lastCode("10002@qq.com"));
	}

	@Test
	public void logsInFromTheMeTab() throws Exception {
		Activity u = fromMeTab(R.id.tx2);
		assertTrue(String.valueOf(u), u instanceof user);
		type(u, R.id.regis_user, "xiaoming");
		type(u, R.id.regis_pass, "xm123456");
		click(u, R.id.regis_an1);
		assertTrue(u.isFinishing());
		assertEquals("s", main.sfdl);
		assertEquals("xiaoming", read("user.txt"));
		assertEquals("xm123456", read("pass.txt"));
		// uid 2 is xiaoming's in the seeded store; user name, password and uid each go to their
		// own file.
		assertEquals("2", read("wduid.txt"));
		// Restarting the main screen makes the me tab show the logged-in name.
		restart(home);
		assertEquals("xiaoming", meTab(R.id.wb2));
	}

	@Test
	public void loginRefusals() throws Exception {
		put("Appurl.txt", server.base());
		user u = start(user.class);
		click(u, R.id.regis_an1);
		assertTrue(shows(u, "请填写账号密码"));
		type(u, R.id.regis_user, "xiaoming");
		type(u, R.id.regis_pass, "wrong1");
		click(u, R.id.regis_an1);
		assertTrue(shows(u, "密码错误"));
		type(u, R.id.regis_user, "nobody");
		click(u, R.id.regis_an1);
		assertTrue(shows(u, "用户不存在"));
		// After each refusal the button label is back to its idle text and no account file has
		// been written.
		assertEquals("立即登录", text(u, R.id.regis_an1));
		assertEquals("f", main.sfdl);
		assertFalse(u.isFinishing());
		assertNull(read("user.txt"));
		assertNull(read("pass.txt"));
		assertNull(read("wduid.txt"));
	}

	@Test
	public void consentFlagIsReadWhereItIsWritten() throws Exception {
		put("Appurl.txt", server.base());
		user u = start(user.class);
		// Ticks consent on the login screen; the register screen opened from it shows the tick,
		// and its untick then shows on the recovery screen, so all three read one shared flag.
		click(u, R.id.regis_xxbj7);
		click(u, R.id.wb2);
		Activity z = next();
		assertEquals(R.mipmap.ic_selected_label, shadowOf(((ImageView) z.findViewById(R.id.regis_tx5)).getDrawable()).getCreatedFromResId());
		click(z, R.id.regis_xxbj7);
		click(u, R.id.wb3);
		Activity h = next();
		assertTrue(h instanceof zhmm);
		assertEquals(R.mipmap.ic_unselected_label, shadowOf(((ImageView) h.findViewById(R.id.regis_tx5)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void dengluLogsIn() throws Exception {
		put("Appurl.txt", server.base());
		denglu d = start(denglu.class);
		type(d, R.id.bjk1, "xiaoming");
		type(d, R.id.bjk2, "nope12");
		click(d, R.id.xxbj2);
		// A wrong password leaves the label at 登录 and saves nothing; the retry with the right
		// password saves the whole session.
		assertEquals("登录", text(d, R.id.wb3));
		assertNull(read("user.txt"));
		type(d, R.id.bjk2, "xm123456");
		click(d, R.id.xxbj2);
		assertTrue(d.isFinishing());
		assertEquals("s", main.sfdl);
		assertEquals("2", read("wduid.txt"));
		assertEquals("xm123456", read("pass.txt"));
	}

	@Test
	public void qqLoginEndsWithoutASession() throws Exception {
		Activity u = fromMeTab(R.id.tx2);
		click(u, R.id.tx2);
		// The QQ button starts the SDK's AuthActivity for a result; built here it finishes at
		// once, and its result is handed back to the login screen as Android would.
		Intent in = shadowOf(u).getNextStartedActivityForResult().intent;
		assertEquals(AuthActivity.class.getName(), in.getComponent().getClassName());
		AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, in).setup().get();
		assertTrue(auth.isFinishing());
		shadowOf(u).receiveResult(in, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
		settle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("您取消了QQ一键登录授权"));
		assertEquals("f", main.sfdl);
		assertNull(read("user.txt"));
		assertFalse(u.isFinishing());
	}

	@Test
	public void recoversThePassword() throws Exception {
		Activity u = fromMeTab(R.id.tx2);
		click(u, R.id.wb3);
		Activity h = next();
		assertTrue(String.valueOf(h), h instanceof zhmm);
		type(h, R.id.yhm, "xiaoming");
		type(h, R.id.regis_user, "10002");
		settle();
		// Typing a known email makes the screen look up its user name once settled, reported as a
		// toast.
		assertEquals("当前邮箱查询到用户名:xiaoming", ShadowToast.getTextOfLatestToast());
		String code = sendCode(h, "10002@qq.com", "reset");
		type(h, R.id.regis_code, code);
		type(h, R.id.regis_pass, "newpass1");
		click(h, R.id.regis_an1);
		assertTrue(h.isFinishing());
		assertEquals("newpass1", read("pass.txt"));

		// The new password saved in pass.txt is enough for the login screen to log in as uid 2.
		restart(u);
		click(u, R.id.regis_an1);
		assertEquals("s", main.sfdl);
		assertEquals("2", read("wduid.txt"));
	}

	@Test
	public void recoveryRefusals() throws Exception {
		put("Appurl.txt", server.base());
		zhmm h = start(zhmm.class);
		type(h, R.id.regis_user, "99999");
		click(h, R.id.regis_xxbj4);
		assertEquals("重新发送", text(h, R.id.regis_wb3));
		assertNull(server.store().lastCode("99999@qq.com"));
		type(h, R.id.regis_user, "10002");
		type(h, R.id.regis_code, "000000");
		type(h, R.id.regis_pass, "newpass1");
		click(h, R.id.regis_an1);
		assertTrue(shows(h, "邮箱验证码错误或已过期"));
		// A wrong code leaves the server password at the seeded one and writes no local file.
		assertEquals("xm123456", server.store().user("xiaoming").pass);
		assertNull(read("pass.txt"));
	}
}
