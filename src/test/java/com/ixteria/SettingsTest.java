/*
 * Covers shezhi reached from the me tab, both logged in and logged out, and the buttons of the
 * emmm launcher. The logged-in test walks through sound, cache, gz and logout in that order.
 * Logout clears the account files the earlier steps ran under, and the final switch check relies
 * on the sound value left behind.
 */
package com.ixteria;

import static com.ixteria.AccountsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.suke.widget.SwitchButton;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings (shezhi) and the debug launcher emmm. */
public class SettingsTest extends AppRun {
	@Test
	public void settingsFromTheMeTab() throws Exception {
		login("xiaoming", "xm123456");
		// A 4 KiB cache file makes the size shown in wb11 non-zero until cleaning deletes the file
		// and the label reads 0B.
		File junk = new File(app().getCacheDir(), "junk.bin");
		Files.write(junk.toPath(), new byte[4096]);
		Activity s = fromMeTab(R.id.xdbj8);
		assertTrue(String.valueOf(s), s instanceof shezhi);
		assertEquals(View.VISIBLE, s.findViewById(R.id.kp4).getVisibility());

		// The v3 switch mirrors mpbf.txt: each toggle writes true or false. Tapping the xxbj10 row
		// flips it as well, leaving false.
		SwitchButton sound = s.findViewById(R.id.v3);
		assertTrue(sound.isChecked());
		sound.toggle();
		settle();
		assertEquals("false", read("mpbf.txt"));
		sound.toggle();
		settle();
		assertEquals("true", read("mpbf.txt"));
		click(s, R.id.xxbj10);
		assertEquals("false", read("mpbf.txt"));

		assertNotEquals("0B", text(s, R.id.wb11));
		click(s, R.id.xdbj13);
		text(s.getWindow().getDecorView(), "立即清理").performClick();
		settle();
		assertTrue(shows(s, "清理成功"));
		assertFalse(junk.exists());
		assertEquals("0B", text(s, R.id.wb11));

		click(s, R.id.xdbj15);
		assertTrue(next() instanceof gz);

		click(s, R.id.xdbj19);
		assertTrue(s.isFinishing());
		assertEquals("f", main.sfdl);
		assertNull(read("user.txt"));
		assertNull(read("pass.txt"));
		assertNull(read("wduid.txt"));
		restart(home);
		assertEquals("未登录", meTab(R.id.wb2));
		// After logout the switch is still off, because mpbf.txt still holds the false written by
		// the xxbj10 tap.
		assertFalse(((SwitchButton) start(shezhi.class).findViewById(R.id.v3)).isChecked());
	}

	@Test
	public void loggedOutSettings() throws Exception {
		Activity s = fromMeTab(R.id.xdbj8);
		assertEquals(View.GONE, s.findViewById(R.id.kp4).getVisibility());
		// xdbj17 needs a login: logged out, it only shows a toast and starts nothing.
		click(s, R.id.xdbj17);
		assertEquals("未登录，请登录在试", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedActivity());
		int[] rows = {R.id.xdbj11, R.id.xdbj23, R.id.xdbj25, R.id.xdbj21};
		// Each of these rows starts a screen with a url extra under the server base. Fetching that
		// url over HTTP must return a page with a title.
		for (int row : rows) {
			click(s, row);
			String url = shadowOf(app()).getNextStartedActivity().getStringExtra("url");
			assertTrue(url, url.startsWith(server.base() + "/"));
			String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.contains("<title>"));
		}
	}

	@Test
	public void emmmButtonsOpenTheirScreens() throws Exception {
		put("Appurl.txt", server.base());
		emmm e = start(emmm.class);
		int[] buttons = {R.id.an1, R.id.an2, R.id.an3, R.id.an4, R.id.an5, R.id.an6};
		Class<?>[] screens = {Smart.class, shezhi.class, zhmm.class, user.class, zc.class, llq.class};
		// buttons[i] must open exactly screens[i], and an8 afterwards starts nothing.
		for (int i = 0; i < buttons.length; i++) {
			click(e, buttons[i]);
			Activity a = next();
			assertEquals(screens[i], a.getClass());
		}
		click(e, R.id.an8);
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
