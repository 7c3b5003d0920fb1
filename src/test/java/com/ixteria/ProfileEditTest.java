/*
 * Drives the profile editor and its password dialog against the test server, then checks the
 * Store.User fields, app files and served uploads that should follow. editor() logs the member in
 * and opens the editor from the me tab. pick() answers the system picker with a cache copy of the
 * hr.png asset. served() fetches an uploaded URL, so it can be compared byte for byte with that
 * copy. Dialog inputs are reached by id, by a tree search or by their visible text.
 */
package com.ixteria;

import static com.ixteria.AccountsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.customgallery.PictureSelectorActivity;
import com.tencent.tauth.AuthActivity;
import forum.Store;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit profile (xiugaiziliao): signature, birthday, e-mail, avatar, cover; change password (xiugaimima). */
public class ProfileEditTest extends AppRun {
	/**
	 * Logs the member in and opens the profile editor from the me tab; String.valueOf lets a
	 * failure name whatever opened instead, even null.
	 */
	Activity editor() throws Exception {
		login("xiaoming", "xm123456");
		Activity x = fromMeTab(R.id.xdbj2);
		assertTrue(String.valueOf(x), x instanceof xiugaiziliao);
		return x;
	}

	/**
	 * Reads the member from the live Store, so each call sees what the server has saved so far.
	 */
	Store.User me() {
		return server.store().user("xiaoming");
	}

	/** A picture as the system picker would hand it back: a file:// Uri of a copy in the cache. */
	static Intent picked() throws Exception {
		File f = new File(app().getCacheDir(), "pick.png");
		try (InputStream in = app().getAssets().open("hr.png")) {
			// REPLACE_EXISTING lets several picks in one test reuse pick.png.
			Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return new Intent().setData(Uri.fromFile(f));
	}

	/** Answers the last activity a started for a result (the system picker) with the picked picture. */
	static void pick(Activity a) throws Exception {
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		// Only a system content-picker request is answered; any other request fails here.
		assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, picked());
		settle();
	}

	/**
	 * Clicks the view that text() finds for the label in the activity's window, then settles.
	 */
	static void clickText(Activity a, String s) {
		text(a.getWindow().getDecorView(), s).performClick();
		settle();
	}

	@Test
	public void editsSignatureAndBirthday() throws Exception {
		Activity x = editor();
		assertEquals("xiaoming", text(x, R.id.bjk1));
		assertEquals("新人一枚", text(x, R.id.bjk2));
		type(x, R.id.bjk2, "今天也要加油");
		click(x, R.id.xdbj5);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) d.findViewById(R.id.rqxzq1)).updateDate(2001, 1, 3);
		// In this dialog the negative button keeps the date, as the saved birthday confirms.
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		// The age label is the current year minus the birth year 2001.
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2001), text(x, R.id.wb13));
		click(x, R.id.xxbj6);
		assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(x.isFinishing());
		assertEquals("今天也要加油", me().ps);
		assertEquals("2001-02-03", me().age);

		// chakanziliao takes the user to show from the static index.user.
		index.user = "xiaoming";
		Activity p = start(chakanziliao.class);
		assertNotNull(text(p.getWindow().getDecorView(), "今天也要加油"));
	}

	@Test
	public void changesTheEmail() throws Exception {
		Activity x = editor();
		assertEquals("10002@qq.com", text(x, R.id.wb10));
		click(x, R.id.xdbj7);
		View box = x.getWindow().getDecorView();
		// The e-mail dialog's input is the first EditText in the window other than the editor's
		// own two fields.
		EditText in = findEdit(box);
		in.setText("30004@qq.com");
		clickText(x, "确定");
		assertTrue(shows(x, "邮箱修改成功"));
		assertEquals("30004@qq.com", me().email);
		// A changed address is stored with emailState 0.
		assertEquals(0, me().emailState);
		restart(x);
		assertEquals("30004@qq.com", text(x, R.id.wb10));
	}

	/**
	 * Depth-first search for the first EditText that is not bjk1 or bjk2; returns null when there
	 * is none.
	 */
	static EditText findEdit(View v) {
		if (v instanceof EditText && v.getId() != R.id.bjk1 && v.getId() != R.id.bjk2) return (EditText) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
				if (e != null) return e;
			}
		return null;
	}

	@Test
	public void uploadsTheAvatar() throws Exception {
		Activity x = editor();
		String before = me().avatar;
		click(x, R.id.tx2);
		pick(x);
		// The wait ends once user.png in the files folder has content.
		until(() -> new File(app().getFilesDir(), "user.png").length() > 0);
		assertNotEquals(before, me().avatar);
		byte[] png = Files.readAllBytes(new File(app().getCacheDir(), "pick.png").toPath());
		assertArrayEquals(png, Files.readAllBytes(new File(app().getFilesDir(), "user.png").toPath()));
		// The server's copy of the new avatar also matches the picked bytes.
		assertArrayEquals(png, served(server.store().avatarAbs(me())));
	}

	@Test
	public void uploadsACover() throws Exception {
		Activity x = editor();
		click(x, R.id.xxbj7);
		clickText(x, "选择图片");
		pick(x);
		// bj stays empty until the cover upload is saved.
		until(() -> !me().bj.isEmpty());
		assertArrayEquals(Files.readAllBytes(new File(app().getCacheDir(), "pick.png").toPath()), served(server.store().abs(me().bj)));
	}

	/**
	 * try-with-resources closes the stream after the whole response is read.
	 */
	static byte[] served(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void picksAPresetCover() throws Exception {
		Activity x = editor();
		click(x, R.id.xxbj7);
		clickText(x, "默认背景");
		RecyclerView list = x.getWindow().getDecorView().findViewById(R.id.v7lb1);
		assertEquals(4, list.getAdapter().getItemCount());
		// Rows exist only after a layout pass, so the list is measured and laid out at 480 by 800
		// before its first row is clicked.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		list.getChildAt(0).findViewById(R.id.kp1).performClick();
		settle();
		// A preset is stored as a path under Plugin/nd_user_img/img/, not as an upload.
		assertTrue(me().bj, me().bj.startsWith("Plugin/nd_user_img/img/"));
	}

	@Test
	public void uploadsACoverPickedInTheGallery() throws Exception {
		Activity x = editor();
		click(x, R.id.xxbj7);
		clickText(x, "默认背景");
		x.getWindow().getDecorView().findViewById(R.id.an1).performClick();
		// The gallery is built by hand from the intent it was started with, answered through
		// pick(), and its result is passed back to the editor.
		ShadowActivity.IntentForResult r = shadowOf(x).getNextStartedActivityForResult();
		assertEquals(PictureSelectorActivity.class.getName(), r.intent.getComponent().getClassName());
		PictureSelectorActivity g = Robolectric.buildActivity(PictureSelectorActivity.class, r.intent).setup().get();
		pick(g);
		assertTrue(g.isFinishing());
		shadowOf(x).receiveResult(r.intent, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
		until(() -> !me().bj.isEmpty());
		// A gallery pick is uploaded, so bj ends as a path under upload/.
		assertTrue(me().bj, me().bj.startsWith("upload/"));
	}

	@Test
	public void qqBindingEndsWithoutASession() throws Exception {
		Activity x = editor();
		click(x, R.id.xdbj12);
		ShadowActivity.IntentForResult r = shadowOf(x).getNextStartedActivityForResult();
		assertEquals(AuthActivity.class.getName(), r.intent.getComponent().getClassName());
		// The auth screen's result is passed back unchanged; the editor reports a cancelled
		// authorisation and stays open.
		AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, r.intent).setup().get();
		shadowOf(x).receiveResult(r.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
		settle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("您取消了QQ一键登录授权"));
		assertFalse(x.isFinishing());
	}

	@Test
	public void changesThePassword() throws Exception {
		Activity x = editor();
		click(x, R.id.xdbj6);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog opens with the saved password in the old-password field.
		assertEquals("xm123456", ((EditText) d.findViewById(R.id.bjk1)).getText().toString());
		((EditText) d.findViewById(R.id.bjk2)).setText("xm654321");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		// After the change, sfdl is f, pass.txt holds the new password, and the login screen opens
		// filled with it.
		assertEquals("f", main.sfdl);
		assertEquals("xm654321", read("pass.txt"));
		Activity u = next();
		assertTrue(String.valueOf(u), u instanceof user);
		assertEquals("xm654321", text(u, R.id.regis_pass));
		type(u, R.id.regis_pass, "xm123456");
		click(u, R.id.regis_an1);
		// The old password is now refused; the new one logs in and sfdl is back to s.
		assertTrue(shows(u, "密码错误"));
		type(u, R.id.regis_pass, "xm654321");
		click(u, R.id.regis_an1);
		assertEquals("s", main.sfdl);
	}

	@Test
	public void passwordChangeRefusals() throws Exception {
		Activity x = editor();
		// Each case gives the old password, the new password and the expected toast: wrong old,
		// empty new, empty old, and a new password of two characters.
		String[][] cases = {{"wrong1", "xm654321", "原密码错误"}, {"xm123456", "", "请输入新密码"}, {"", "xm654321", "请输入原始密码"}, {"xm123456", "12", "密码不能少于6位"}};
		for (String[] c : cases) {
			click(x, R.id.xdbj6);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) d.findViewById(R.id.bjk1)).setText(c[0]);
			((EditText) d.findViewById(R.id.bjk2)).setText(c[1]);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			settle();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// None of the refusals changed the stored password or the logged-in state.
		assertEquals("xm123456", me().pass);
		assertEquals("s", main.sfdl);
	}
}
