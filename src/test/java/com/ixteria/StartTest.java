/*
 * Runs main against the server's config and the saved account files, then checks which screen
 * follows. Each case sets config or files before starting main and then inspects the next started
 * activity. The outcomes are index logged in (sfdl s) or logged out (sfdl f); nothing while an
 * update, maintenance or permission dialog is showing; or weihu when the server is down.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.TextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppRun {
	@Test
	public void noSavedAccountOpensIndexLoggedOut() throws Exception {
		start(main.class);
		assertTrue(next() instanceof index);
		assertEquals("f", main.sfdl);
		// Even without an account, main records the server base in Appurl.txt.
		assertEquals(server.base(), read("Appurl.txt"));
	}

	@Test
	public void savedAccountLogsInAndOpensIndex() throws Exception {
		login("xiaoming", "xm123456");
		start(main.class);
		assertTrue(next() instanceof index);
		assertEquals("s", main.sfdl);
		// A successful login saves xiaoming's uid, 2, to wduid.txt.
		assertEquals("2", read("wduid.txt"));
	}

	@Test
	public void wrongSavedPasswordOpensIndexLoggedOut() throws Exception {
		login("xiaoming", "xm123456");
		// Only the password file is changed, so the saved name stays but the login fails and index
		// opens logged out.
		put("pass.txt", "nope");
		start(main.class);
		assertTrue(next() instanceof index);
		assertEquals("f", main.sfdl);
	}

	@Test
	public void newerVersionShowsTheUpdateDialogThenGoesOn() throws Exception {
		// A config version of 2.0 brings up the update dialog with the content text. index starts
		// only after the negative button is pressed.
		server.store().config.put("version", "2.0");
		server.store().config.put("content", "修复了问题");
		start(main.class);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("修复了问题", shadowOf(d).getMessage().toString());
		assertNull(shadowOf(app()).peekNextStartedActivity());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertTrue(next() instanceof index);
	}

	@Test
	public void maintenanceShowsItsNoticeAndGoesNowhere() throws Exception {
		server.store().config.put("wh", "开");
		server.store().config.put("whnr", "服务器维护中");
		start(main.class);
		MessageDialog d = dialogX(MessageDialog.class);
		assertEquals("服务器维护中", d.getMessage().toString());
		assertNull(shadowOf(app()).peekNextStartedActivity());
	}

	@Test
	public void splashAdCountsDownAndCanBeSkipped() throws Exception {
		// With Qdgg set, main shows the splash image and a countdown in wb6 starting with 跳过.
		// Nothing starts while it runs, and xxbj7 skips straight to index.
		server.store().config.put("Qdgg", server.base() + "/upload/banner/1.png");
		server.store().config.put("Qdggurl", server.base() + "/?t/1.html");
		server.store().config.put("Qdggtime", "30");
		main m = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
		until(() -> ((TextView) m.findViewById(R.id.wb6)).getText().toString().startsWith("跳过 "));
		assertNull(shadowOf(app()).peekNextStartedActivity());
		m.findViewById(R.id.xxbj7).performClick();
		settle();
		assertTrue(next() instanceof index);
	}

	@Test
	public void missingStoragePermissionIsAskedForFirst() throws Exception {
		// With storage denied, main first asks through a DialogX MessageDialog, and its positive
		// button requests the permission. The grant and the result are then fed back by hand, with
		// both result entries granted, before index opens.
		shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		main m = start(main.class);
		MessageDialog d = dialogX(MessageDialog.class);
		assertEquals("权限申请", d.getTitle().toString());
		d.getDialogImpl().btnSelectPositive.performClick();
		String[] asked = shadowOf(m).getLastRequestedPermission().requestedPermissions;
		assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
		shadowOf(app()).grantPermissions(asked);
		m.onRequestPermissionsResult(shadowOf(m).getLastRequestedPermission().requestCode, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		settle();
		assertTrue(next() instanceof index);
	}

	@Test
	public void offlineOpensWeihuWhoseRetryLogsIn() throws Exception {
		login("xiaoming", "xm123456");
		launch().finish();
		// The port is kept so the server can come back at the same address the app already stored.
		int port = server.port();
		server.stop();
		start(main.class);
		Activity w = next();
		assertTrue(String.valueOf(w), w instanceof weihu);
		// checkActivities(true) makes starting an intent with no installed handler fail, so an1
		// reports that QQ is missing.
		shadowOf(app()).checkActivities(true);
		w.findViewById(R.id.an1).performClick();
		assertEquals("未安装QQ", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// With the server back, an2 retries and logs in again with the saved account.
		server = forum.ForumServer.start(port);
		w.findViewById(R.id.an2).performClick();
		settle();
		assertTrue(next() instanceof index);
		assertEquals("s", main.sfdl);
	}
}
