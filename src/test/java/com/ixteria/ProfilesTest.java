/*
 * Checks profile screens, follow lists, the member's own lists, browsing history and the admin
 * tools. It works both through the activities and through direct requests to the test server.
 * meTab boots the app with a saved account and returns the me tab from index.hdctgl. profile()
 * sets the static index.user and then starts chakanziliao, so the user must be set before every
 * start. started() drains Robolectric's record of started activities and returns the last one,
 * leaving the record empty for the next check.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import forum.Store;
import i.runlibrary.app.wl;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Profiles (chakanziliao and its tabs), follows, follower lists, my threads/replies/favourites, history, admin tools. */
public class ProfilesTest extends AppRun {
	/** Starts the program with a saved account into index; its me tab loads the profile and writes $wdgid.txt. */
	private View meTab(String user, String pass) throws Exception {
		// Logs in, boots main and expects it to forward to index; slot 3 of index.hdctgl is the me
		// tab.
		login(user, pass);
		start(main.class);
		assertTrue(next() instanceof index);
		return index.hdctgl[3];
	}

	/** Opens a user's profile as the list rows do: the static index.user hand-over, then chakanziliao. */
	private chakanziliao profile(String user) {
		// The user is handed over through a static field, so it must be set before the activity
		// starts.
		index.user = user;
		return start(chakanziliao.class);
	}

	/** The last activity the app asked for, without starting it. */
	private static Intent started() {
		// Loops until getNextStartedActivity returns null and keeps the last intent; the result is
		// null when nothing started since the last drain, which the follow-first test relies on.
		Intent in = null;
		for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) in = i;
		return in;
	}


	private static RecyclerView list(View root) {
		return root.findViewById(R.id.v7lb1);
	}

	@Test
	public void profileFromMeTab() throws Exception {
		synchronized (server.store()) {
			Store.User admin = server.store().user(1);
			// A medal and a favourite on thread 3 give the profile's medal list and favourites tab
			// one row each.
			admin.medals.add(new String[] {"upload/medal/1.png", "元老勋章"});
			server.store().topics.get(3).favs.add(1);
		}
		View me = meTab("admin", "admin123");
		me.findViewById(R.id.tx2).performClick();
		chakanziliao p = (chakanziliao) next();
		settle(1);
		assertEquals("admin", text(p.getWindow().getDecorView(), R.id.wb2));
		assertEquals("0 关注", text(p.getWindow().getDecorView(), R.id.wb5));
		// sz[0] carries the location label and the medal list, and sz[3] lists the favourite
		// thread 3.
		assertEquals("北京", text(p.sz[0], R.id.wb10));
		assertEquals(1, ((RecyclerView) p.sz[0].findViewById(R.id.managerv7lb1)).getAdapter().getItemCount());
		assertEquals(2, list(p.sz[1]).getAdapter().getItemCount());
		assertEquals(1, list(p.sz[2]).getAdapter().getItemCount());
		assertEquals(1, list(p.sz[3]).getAdapter().getItemCount());
		row(list(p.sz[3]), 0).findViewById(R.id.list_v).performClick();
		Intent in = started();
		assertEquals(tiezixiangqing.class.getName(), in.getComponent().getClassName());
		assertEquals("3", in.getStringExtra("key"));
		// An unknown user brings the network-error toast and hides xxbjjz.
		chakanziliao none = profile("nobody");
		assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, none.findViewById(R.id.xxbjjz).getVisibility());
	}

	@Test
	public void followAndUnfollowFromProfile() throws Exception {
		meTab("admin", "admin123");
		chakanziliao p = profile("xiaoming");
		View v = p.getWindow().getDecorView();
		assertEquals("加关注", text(v, R.id.wb8));
		assertEquals("0 粉丝", text(v, R.id.wb6));
		// xxbj7 toggles following; the wb8 label and Store.follows(1, 2) change together.
		v.findViewById(R.id.xxbj7).performClick();
		settle();
		assertEquals("取消关注", text(v, R.id.wb8));
		assertTrue(server.store().follows(1, 2));
		v.findViewById(R.id.wb6).performClick();
		Activity fans = next();
		assertTrue(String.valueOf(fans), fans instanceof tdfensi);
		assertEquals("admin", text(row(list(fans.getWindow().getDecorView()), 0), R.id.wb2));
		// A new profile screen shows the fan count the server now holds.
		assertEquals("1 粉丝", text(profile("xiaoming").getWindow().getDecorView(), R.id.wb6));
		v.findViewById(R.id.xxbj7).performClick();
		settle();
		assertEquals("加关注", text(v, R.id.wb8));
		assertFalse(server.store().follows(1, 2));
	}

	@Test
	public void guestCannotFollow() throws Exception {
		// With only the server URL saved and no login, the follow is refused and admin's fan count
		// stays 1.
		put("Appurl.txt", server.base());
		chakanziliao p = profile("admin");
		p.findViewById(R.id.xxbj7).performClick();
		settle();
		assertEquals("请稍候再试一下叭", ShadowToast.getTextOfLatestToast());
		assertEquals("加关注", text(p.getWindow().getDecorView(), R.id.wb8));
		assertEquals(1, server.store().fans(1));
	}

	@Test
	public void followersAndFollowings() throws Exception {
		View me = meTab("xiaoming", "xm123456");
		// In the seed data the member follows admin and has no fans.
		me.findViewById(R.id.xxbj5).performClick();
		Activity mine = next();
		assertTrue(String.valueOf(mine), mine instanceof wodeguanzhu);
		RecyclerView rv = list(mine.getWindow().getDecorView());
		assertEquals(1, rv.getAdapter().getItemCount());
		assertEquals("admin", text(row(rv, 0), R.id.wb2));
		me.findViewById(R.id.xxbj6).performClick();
		Activity myFans = next();
		assertTrue(String.valueOf(myFans), myFans instanceof wodefensi);
		assertEquals(0, list(myFans.getWindow().getDecorView()).getAdapter().getItemCount());
		// a row opens that user's profile
		row(rv, 0).findViewById(R.id.xxbj1).performClick();
		// The row click sets index.user to that row's user before the profile opens.
		chakanziliao p = (chakanziliao) next();
		assertEquals("admin", index.user);
		View v = p.getWindow().getDecorView();
		// Admin's only fan is the member, and admin follows nobody.
		v.findViewById(R.id.wb6).performClick();
		Activity fans = next();
		assertTrue(String.valueOf(fans), fans instanceof tdfensi);
		rv = list(fans.getWindow().getDecorView());
		assertEquals(1, rv.getAdapter().getItemCount());
		assertEquals("xiaoming", text(row(rv, 0), R.id.wb2));
		v.findViewById(R.id.wb5).performClick();
		Activity follows = next();
		assertTrue(String.valueOf(follows), follows instanceof tdguanzhu);
		assertEquals(0, list(follows.getWindow().getDecorView()).getAdapter().getItemCount());
	}

	@Test
	public void myThreadsRepliesAndFavourites() throws Exception {
		synchronized (server.store()) {
			// Favouriting thread 1 gives the member's favourites list one row.
			server.store().topics.get(1).favs.add(2);
		}
		View me = meTab("xiaoming", "xm123456");
		me.findViewById(R.id.xdbj6).performClick();
		Activity threads = next();
		settle(1);
		assertTrue(String.valueOf(threads), threads instanceof wodetiezi);
		RecyclerView rv = list(threads.getWindow().getDecorView());
		assertEquals(1, rv.getAdapter().getItemCount());
		row(rv, 0).findViewById(R.id.list_v).performClick();
		// Each row opens the thread screen with its tid in the key extra: 3 for the member's own
		// thread, 1 for the replied-to and favourite thread.
		assertEquals("3", started().getStringExtra("key"));
		me.findViewById(R.id.xdbj5).performClick();
		Activity replies = next();
		settle(1);
		assertTrue(String.valueOf(replies), replies instanceof wodehuifu);
		rv = list(replies.getWindow().getDecorView());
		assertEquals(1, rv.getAdapter().getItemCount());
		assertEquals("收到", text(row(rv, 0), R.id.wb3));
		row(rv, 0).findViewById(R.id.tadehuifulist_v).performClick();
		assertEquals("1", started().getStringExtra("key"));
		me.findViewById(R.id.xdbj10).performClick();
		Activity favs = next();
		settle(1);
		assertTrue(String.valueOf(favs), favs instanceof wodeshoucang);
		rv = list(favs.getWindow().getDecorView());
		assertEquals(1, rv.getAdapter().getItemCount());
		row(rv, 0).findViewById(R.id.list_v).performClick();
		Intent in = started();
		assertEquals(tiezixiangqing.class.getName(), in.getComponent().getClassName());
		assertEquals("1", in.getStringExtra("key"));
	}

	@Test
	public void browsingHistoryListedAndCleared() throws Exception {
		// written as the thread screen writes them: "$llls/<title>.txt" = time, newline, tid
		put("llls/新人报到.txt", "2025-01-02 10:00:00\n3");
		put("llls/分享一个好用的工具.txt", "2025-01-02 11:00:00\n2");
		View me = meTab("xiaoming", "xm123456");
		me.findViewById(R.id.xdbj11).performClick();
		Activity h = next();
		assertTrue(String.valueOf(h), h instanceof llls);
		RecyclerView rv = list(h.getWindow().getDecorView());
		assertEquals(2, rv.getAdapter().getItemCount());
		View r = null;
		// Row order is not fixed, so the row is found by its title.
		for (int i = 0; i < 2; i++) if (text(row(rv, i), R.id.wb1).equals("新人报到")) r = row(rv, i);
		assertEquals("2025-01-02 10:00:00", text(r, R.id.wb2));
		r.findViewById(R.id.sousuoliebiao_v).performClick();
		assertEquals("3", started().getStringExtra("key"));
		// Confirming the clear dialog deletes every llls file and closes the screen.
		h.findViewById(R.id.wb2).performClick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(h.isFinishing());
		assertNull(read("llls/新人报到.txt"));
		assertNull(read("llls/分享一个好用的工具.txt"));
	}

	@Test
	public void adminToolsBanMuteAndShowState() throws Exception {
		meTab("admin", "admin123");
		// Loading the admin's me tab wrote 1 to wdgid.txt, and the tools are then visible on
		// another user's profile.
		assertEquals("1", read("wdgid.txt"));
		chakanziliao p = profile("xiaoming");
		View tools = p.findViewById(R.id.xxbj9);
		assertEquals(View.VISIBLE, tools.getVisibility());
		tools.performClick();
		settle();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		SwitchCompat login = d.findViewById(R.id.kg1);
		assertTrue(login.isChecked());
		assertEquals("登录正常", ((TextView) d.findViewById(R.id.wb6)).getText().toString());
		// Turning the login switch off sets a login ban with no end, stored as Long.MAX_VALUE.
		login.performClick();
		settle();
		assertFalse(login.isChecked());
		Store.User x = server.store().user(2);
		assertEquals(Long.MAX_VALUE, x.banLoginUntil);
		// 禁言 for one day with the wheel picker
		d.findViewById(R.id.an2).performClick();
		settle();
		View sheet = p.getWindow().getDecorView();
		((NumberPicker) find(sheet, NumberPicker.class)).setValue(1);
		text(sheet, "确定").performClick();
		settle();
		// The stored end minus now must lie just under 86,400,000 ms, which allows for the time
		// the earlier steps took.
		long day = x.banPostUntil - System.currentTimeMillis();
		assertTrue(String.valueOf(day), day > 86_000_000L && day <= 86_400_000L);
		// the dialog, opened again, shows what the server stored
		tools.performClick();
		settle();
		d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertFalse(((SwitchCompat) d.findViewById(R.id.kg1)).isChecked());
		// Both switches now read off, and the texts show the permanent login ban and the end of
		// the mute.
		assertFalse(((SwitchCompat) d.findViewById(R.id.kg2)).isChecked());
		assertTrue(((TextView) d.findViewById(R.id.wb6)).getText().toString().contains("永久"));
		assertTrue(((TextView) d.findViewById(R.id.wb7)).getText().toString().contains("禁止发言至"));
	}

	@Test
	public void adminToolsHiddenFromMembers() throws Exception {
		meTab("xiaoming", "xm123456");
		assertEquals(View.GONE, profile("admin").findViewById(R.id.xxbj9).getVisibility());
	}

	@Test
	public void chatButtonOpensPrivateChat() throws Exception {
		meTab("xiaoming", "xm123456");
		chakanziliao p = profile("admin");
		p.findViewById(R.id.kp5).performClick();
		settle();
		Intent in = started();
		assertEquals(liaotian.class.getName(), in.getComponent().getClassName());
		// The chat intent carries the other user's uid, name and avatar URL.
		assertEquals("1", in.getStringExtra("uid"));
		assertEquals("admin", in.getStringExtra("xxuser"));
		assertEquals(server.base() + "/upload/avatar/1.png", in.getStringExtra("xxtx"));
	}

	@Test
	public void chatWithSomeoneNotFollowedAsksToFollowFirst() throws Exception {
		meTab("admin", "admin123");
		chakanziliao p = profile("xiaoming");
		p.findViewById(R.id.kp5).performClick();
		settle();
		// Without a follow no chat starts; a dialog offers to follow first, and confirming it
		// follows and then opens the chat for uid 2.
		assertNull(started());
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(server.store().follows(1, 2));
		assertEquals("取消关注", text(p.getWindow().getDecorView(), R.id.wb8));
		assertEquals("2", started().getStringExtra("uid"));
	}

	/**
	 * Depth-first search for the first view that is an instance of c; returns null when there is
	 * none.
	 */
	private static View find(View v, Class<?> c) {
		if (c.isInstance(v)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), c);
				if (f != null) return f;
			}
		return null;
	}

	private String post(String path, String... form) {
		// Posts through wl, so each call runs as whoever login() last signed in, or as a guest
		// before any login.
		return new wl(null).hq(server.base() + path, form, "utf-8", null, true);
	}

	@Test
	public void userManagementIsForAdminsAndStoresBans() throws Exception {
		// Guests get the log-in refusal and members the no-rights refusal, and neither changes
		// admin's ban fields.
		assertEquals("请先登录", post("/api/yhjdl", "duration=60", "uid=1"));
		login("xiaoming", "xm123456");
		assertEquals("无权操作", post("/api/yhjdl", "duration=60", "uid=1"));
		assertEquals("无权操作", post("/api/yhjy", "duration=60", "uid=1"));
		assertTrue(post("/api/ajax_user_switch.html", "uid=1", "type=login").contains("无权操作"));
		assertEquals(0, server.store().user(1).banLoginUntil);
		assertEquals(0, server.store().user(1).banPostUntil);
		login("admin", "admin123");
		// An empty duration and an unknown uid are both refused.
		assertEquals("时长不正确", post("/api/yhjdl", "duration=", "uid=2"));
		assertEquals("用户不存在", post("/api/yhjy", "duration=60", "uid=99"));
		assertTrue(post("/api/yhjdl", "duration=3600", "uid=2").startsWith("已禁止xiaoming登录至"));
		// a login ban ends the user's sessions and refuses new logins until it is lifted
		assertFalse(server.store().sessions.containsValue(2));
		// A new login is refused while the ban holds; a duration of 0 lifts the ban.
		String r = post("/api/login", "user=xiaoming", "pass=xm123456");
		assertTrue(r, r.contains("账号已被禁止登录"));
		assertEquals("已解除xiaoming的登录限制", post("/api/yhjdl", "duration=0", "uid=2"));
		// The post switch toggles: the first call reports state 1 and the second state 0, which
		// leaves banPostUntil at 0.
		assertTrue(post("/api/ajax_user_switch.html", "uid=2", "type=post").contains("\"state\":1"));
		assertTrue(post("/api/ajax_user_switch.html", "uid=2", "type=post").contains("\"state\":0"));
		assertEquals(0, server.store().user(2).banPostUntil);
		login("xiaoming", "xm123456");
	}

	@Test
	public void favouritesAndMedalStripOfAUser() throws Exception {
		synchronized (server.store()) {
			server.store().topics.get(1).favs.add(2);
			server.store().topics.get(3).favs.add(2);
			server.store().topics.get(3).shenhe = 1;
		}
		wl w = new wl(null);
		String b = server.base();
		// a thread waiting for review is listed to its owner only
		JSONArray l = new JSONObject(w.hq(b + "/api/wdsc?user=xiaoming&pageid=1", "utf-8")).getJSONArray("thread_data");
		// As a guest, only thread 1 by admin is listed, since thread 3 now waits for review.
		assertEquals(1, l.length());
		assertEquals("1", l.getJSONObject(0).getString("tid"));
		assertEquals("admin", l.getJSONObject(0).getString("user"));
		login("xiaoming", "xm123456");
		// Its owner sees both favourites, page 2 is empty, and an unknown user is refused.
		assertEquals(2, new JSONObject(w.hq(b + "/api/wdsc?user=xiaoming&pageid=1", "utf-8")).getJSONArray("thread_data").length());
		assertEquals(0, new JSONObject(w.hq(b + "/api/wdsc?user=xiaoming&pageid=2", "utf-8")).getJSONArray("thread_data").length());
		assertTrue(w.hq(b + "/api/wdsc?user=nobody&pageid=1", "utf-8").contains("用户不存在"));
		// cxyhxz answers with the medals in braces, each as [url,name], then the avatar frame in
		// *( ): {}*(0) with no medals, and one medal plus frame 3 after the change below.
		assertEquals("{}*(0)", w.hq(b + "/api/cxyhxz?user=xiaoming", "utf-8"));
		synchronized (server.store()) {
			server.store().user(2).medals.add(new String[] {"upload/medal/2.png", "新人"});
			server.store().user(2).avatarFrame = 3;
		}
		assertEquals("{[" + b + "/upload/medal/2.png,新人]}*(3)", w.hq(b + "/api/cxyhxz?user=xiaoming", "utf-8"));
	}
}
