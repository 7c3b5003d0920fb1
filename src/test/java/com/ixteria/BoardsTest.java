/*
 * Tests the board screens against the test server's Store: helpers put threads straight into the
 * store, open a board screen with the extras the index passes, switch tabs and read rows back from
 * each tab's RecyclerView. The cases cover the header, moderators and pinned list, tab order and
 * paging, an unknown board, daily sign-in across a shifted server clock, and the board-info edit
 * dialog with its permission checks on both the screen and the server. board() and tab() end with
 * quiet(), so lists have loaded before the assertions read them.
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
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.kongzue.dialogx.dialogs.PopTip;
import forum.Store;
import i.runlibrary.app.wl;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w411dp-h891dp")
public class BoardsTest extends AppRun {
	/** Adds an approved thread with its text and `replies` floors (by admin); returns its tid. */
	static int thread(Store st, int fid, int uid, String title, int minutes, int replies, int views, int jing) {
		// The store's monitor is held for the whole build, so the ids taken by st.next and the
		// puts into posts and topics happen as one step; the tests also lock the store elsewhere
		// before changing it.
		synchronized (st) {
			Store.Topic t = new Store.Topic();
			t.tid = st.next("tid");
			t.fid = fid;
			t.uid = uid;
			t.title = title;
			t.views = views;
			t.jing = jing;
			// The long literal keeps the product out of int range: minutes 99 puts the thread
			// 5,940,000 ms before st.now(), and time and replyTime start out equal.
			t.time = t.replyTime = st.now() - minutes * 60000L;
			Store.Post p = new Store.Post();
			p.pid = st.next("pid");
			p.tid = t.tid;
			p.uid = uid;
			// Only the opening post is flagged first, and its pid is kept on the topic; its
			// content is the title wrapped in a paragraph.
			p.first = true;
			p.content = "<p>" + title + "</p>";
			p.time = t.time;
			st.posts.put(p.pid, p);
			t.pid = p.pid;
			st.topics.put(t.tid, t);
			// Replies always come from uid 1, one second after the thread and 1 ms apart. With
			// replies 2, replyTime ends at time + 1001. With replies 0, replyTime stays at time
			// and replyUid is left as it was.
			for (int i = 0; i < replies; i++) {
				Store.Post r = new Store.Post();
				r.pid = st.next("pid");
				r.tid = t.tid;
				r.uid = 1;
				r.content = "回复" + i;
				r.time = t.time + 1000 + i;
				st.posts.put(r.pid, r);
				t.replyTime = r.time;
				t.replyUid = 1;
			}
			return t.tid;
		}
	}

	/** settle() plus the time the refresh layouts wait before they start (autoRefresh before attach). */
	static void quiet() {
		settle();
		settle(1);
	}

	static RecyclerView list(View page) {
		// The lookup is scoped to the page given, because the activity-wide lookup of the same id
		// returns the moderators list in the first test.
		return page.findViewById(R.id.v7lb1);
	}

	/** The title of row n of a board tab. */
	static String title(View page, int n) {
		// n is a child index of the laid-out RecyclerView, not an adapter position, so only rows
		// that are currently shown can be read.
		return ((TextView) list(page).getChildAt(n).findViewById(R.id.wb1)).getText().toString();
	}

	static Intent started() {
		// Each call takes the next queued intent from the application shadow, so a test calls it
		// once per click that starts a screen.
		return shadowOf(app()).getNextStartedActivity();
	}

	private bankuaixiangqing board(String fid) {
		// as the boards tab opens it (index: djxxbj key = board id, avatar = board icon)
		bankuaixiangqing a = start(bankuaixiangqing.class, "key", fid, "avatar", server.base() + "/upload/forum" + fid + ".png");
		quiet();
		return a;
	}

	private void tab(bankuaixiangqing a, String title) {
		((View) text(a.findViewById(R.id.xg7), title).getParent()).performClick();
		quiet();
	}

	/** The row of a board in the boards tab of index (a bklist row holding the board's name). */
	static View boardRow(View v, String name) {
		// The search is depth first. A TextView whose text matches climbs its ancestors to the
		// first one with id wrie__v. If no such ancestor exists, the search goes on with later
		// siblings. The result is null when no row holds the name.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(name)) {
			for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) if (p.getId() == R.id.wrie__v) return p;
		}
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			View r = boardRow(((ViewGroup) v).getChildAt(i), name);
			if (r != null) return r;
		}
		return null;
	}

	@Test
	public void boardOpensFromTheBoardsTabWithHeaderModeratorsPinnedAndHotThreads() throws Exception {
		login("xiaoming", "xm123456");
		Activity ix = launch();
		quiet();
		// A missing row makes boardRow return null, so the test fails here with a
		// NullPointerException.
		boardRow(ix.getWindow().getDecorView(), "综合讨论").findViewById(R.id.xdbj1).performClick();
		bankuaixiangqing a = (bankuaixiangqing) next();
		quiet();
		assertEquals("1", a.getIntent().getStringExtra("key"));
		assertEquals(server.base() + "/upload/forum1.png", a.getIntent().getStringExtra("avatar"));
		assertEquals("综合讨论", text(a, R.id.wb2));
		// The counts come from the seeded board 1: two threads, two interactions, and no sign-ins
		// yet that day.
		assertEquals("帖子: 2 互动: 2 签到: 0", text(a, R.id.wb3));
		assertEquals("文明发言,禁止广告", text(a, R.id.wb7));
		assertEquals(1, a.bkspq.zs());
		RecyclerView pinned = a.findViewById(R.id.v7lb2);
		assertNotNull(text(pinned, "【通知】欢迎来到社区"));
		assertNotNull(text(pinned, "全站置顶"));
		assertEquals(2, a.v7lbspq0.zs());
		// The hot tab also lists the pinned notice first, next to the pinned list, which holds
		// both it and the site-wide pin.
		assertEquals("【通知】欢迎来到社区", title(a.hdct1gl[0], 0));

		// Row 1 of the hot tab leads to thread 3. The pinned row leads to thread 1 and the
		// moderator avatar to chakanziliao.
		list(a.hdct1gl[0]).getChildAt(1).findViewById(R.id.list_v).performClick();
		Intent in = started();
		assertEquals(tiezixiangqing.class.getName(), in.getComponent().getClassName());
		assertEquals("3", in.getStringExtra("key"));
		pinned.getChildAt(0).findViewById(R.id.tjlist_v).performClick();
		assertEquals("1", started().getStringExtra("key"));
		RecyclerView mods = a.findViewById(R.id.v7lb1);
		mods.getChildAt(0).findViewById(R.id.tx1).performClick();
		assertEquals(chakanziliao.class.getName(), started().getComponent().getClassName());
		// After the moderator avatar is tapped, index.user holds the moderator's name.
		assertEquals("admin", index.user);
	}

	@Test
	public void boardTabsFollowTheirRulesAndPage() throws Exception {
		login("xiaoming", "xm123456");
		Store st = server.store();
		// 问题1 oldest and most viewed ... 问题12 newest; replies i%3; stamped when i%4==0
		for (int i = 1; i <= 12; i++) thread(st, 3, 2, "问题" + i, 100 - i, i % 3, (13 - i) * 10, i % 4 == 0 ? 1 : 0);
		bankuaixiangqing a = board("3");
		// The first page holds 10 of the 12, most viewed first: 问题1 with 120 views, then 问题2 with
		// 110.
		assertEquals(10, a.v7lbspq0.zs());
		assertEquals("问题1", title(a.hdct1gl[0], 0));
		assertEquals("问题2", title(a.hdct1gl[0], 1));

		tab(a, "最新");
		assertEquals(10, a.v7lbspq.zs());
		assertEquals("问题12", title(a.hdct1gl[1], 0));
		// Loading more on the latest tab adds the remaining two threads.
		bankuaixiangqing.sl.autoLoadMore();
		quiet();
		assertEquals(12, a.v7lbspq.zs());

		tab(a, "待回复");
		// These are the four threads without replies, newest first: 12, 9, 6, 3.
		assertEquals(4, a.v7lbspq2.zs());
		assertEquals("问题12", title(a.hdct1gl[2], 0));
		assertEquals("问题9", title(a.hdct1gl[2], 1));

		tab(a, "Remen");
		// These are the eight threads with replies. 问题11 and 问题8 both have two replies, and a
		// refresh leaves the count at eight.
		assertEquals(8, a.v7lbspq33.zs());
		assertEquals("问题11", title(a.hdct1gl[3], 0));
		assertEquals("问题8", title(a.hdct1gl[3], 1));
		bankuaixiangqing.sl3.autoRefresh();
		quiet();
		assertEquals(8, a.v7lbspq33.zs());

		tab(a, "精华");
		// These are the three stamped threads, 4, 8 and 12, with the newest first.
		assertEquals(3, a.v7lbspq4.zs());
		assertEquals("问题12", title(a.hdct1gl[4], 0));
		assertEquals("问题8", title(a.hdct1gl[4], 1));
	}

	@Test
	public void unknownBoardShowsTheMessageAndCloses() throws Exception {
		login("xiaoming", "xm123456");
		bankuaixiangqing a = board("99");
		assertEquals("版块不存在或没有访问权限", ShadowToast.getTextOfLatestToast());
		// An unknown board makes the screen show the server's message and finish instead of
		// rendering.
		assertTrue(a.isFinishing());
	}

	@Test
	public void boardSignInOnceADay() throws Exception {
		login("xiaoming", "xm123456");
		bankuaixiangqing a = board("1");
		View sign = a.findViewById(R.id.qdtx8);
		assertEquals(View.VISIBLE, sign.getVisibility());
		sign.performClick();
		settle();
		assertEquals("签到成功", dialogX(PopTip.class).getMessage().toString());
		assertEquals(View.GONE, sign.getVisibility());
		// The sign-in is kept per board under the store's today() key, as a set of uids that here
		// holds 2.
		assertTrue(server.store().boards.get(1).signs.get(server.store().today()).contains(2));

		bankuaixiangqing again = board("1");
		assertEquals(View.GONE, again.findViewById(R.id.qdtx8).getVisibility());
		// A reopened screen reads the sign-in back from the server: the button stays hidden and
		// the count rises to 1.
		assertEquals("帖子: 2 互动: 2 签到: 1", text(again, R.id.wb3));
	}

	@Test
	public void boardSignRules() throws Exception {
		String url = server.base() + "/api/bksign";
		String[] f1 = {"fid=1"};
		wl w = new wl(null);
		// The sign endpoint is called before any login, and the reply asks the user to log in.
		assertTrue(w.hq(url, f1, "utf-8", null, true).contains("请先登录"));

		// logged out, the screen keeps the button after the refusal
		put("Appurl.txt", server.base());
		bankuaixiangqing a = board("1");
		a.findViewById(R.id.qdtx8).performClick();
		settle();
		assertEquals("请先登录", dialogX(PopTip.class).getMessage().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.qdtx8).getVisibility());

		login("xiaoming", "xm123456");
		// In one day, a second sign-in on board 1 is answered with 已经 while board 2 still signs.
		// An unknown fid is refused. Moving the store's shift on by 86,400,000 ms starts a new
		// day, and board 1 signs again.
		assertTrue(w.hq(url, f1, "utf-8", null, true).contains("签到成功"));
		assertTrue(w.hq(url, f1, "utf-8", null, true).contains("已经"));
		assertTrue(w.hq(url, new String[]{"fid=2"}, "utf-8", null, true).contains("签到成功"));
		assertTrue(w.hq(url, new String[]{"fid=9"}, "utf-8", null, true).contains("版块不存在"));
		synchronized (server.store()) {
			server.store().shift += 86400000L;
		}
		assertTrue(w.hq(url, f1, "utf-8", null, true).contains("签到成功"));
	}

	/** Opens bank from the board screen's info row. */
	private bank bank() throws Exception {
		bankuaixiangqing b = board("1");
		b.findViewById(R.id.xxbj1).performClick();
		Activity a = next();
		// The screen's own toString becomes the failure message when the info row opens some other
		// activity.
		assertTrue(String.valueOf(a), a instanceof bank);
		quiet();
		return (bank) a;
	}

	private AlertDialog edit(bank a, String mods, String html, String rules) {
		a.findViewById(R.id.tx3).performClick();
		// The dialog's three fields are the comma-separated moderator names, the description html
		// and the rules, and the positive button saves them.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText(mods);
		((EditText) d.findViewById(R.id.bjk2)).setText(html);
		((EditText) d.findViewById(R.id.bjk3)).setText(rules);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		quiet();
		return d;
	}

	@Test
	public void boardInfoShowsRulesAndAdminSavesAnEdit() throws Exception {
		login("admin", "admin123");
		put("wdgid.txt", "1");
		bank a = bank();
		assertEquals("1", a.getIntent().getStringExtra("fid"));
		assertEquals("综合讨论", text(a, R.id.wb2));
		assertEquals("文明发言,禁止广告", text(a, R.id.wb5));
		assertNotNull(text(a.findViewById(R.id.v7lb1), "admin"));

		edit(a, "admin,xiaoming", "新的说明", "新的版规");
		assertEquals("版块信息修改成功 重启板块查看可能存在延迟", ShadowToast.getTextOfLatestToast());
		Store.Board b = server.store().boards.get(1);
		// Moderator names are stored as uids: admin is 1 and xiaoming is 2.
		assertEquals(Arrays.asList(1, 2), b.mods);
		assertEquals("新的说明", b.html);
		assertEquals("新的版规", b.bangui);
	}

	@Test
	public void boardEditOpensWithTheBoardAndAnUntouchedSaveKeepsIt() throws Exception {
		login("admin", "admin123");
		put("wdgid.txt", "1");
		Store.Board b = server.store().boards.get(1);
		String html = b.html;
		bank a = bank();
		a.findViewById(R.id.tx3).performClick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("admin", ((EditText) d.findViewById(R.id.bjk1)).getText().toString());
		assertEquals(html, ((EditText) d.findViewById(R.id.bjk2)).getText().toString());
		assertEquals("文明发言,禁止广告", ((EditText) d.findViewById(R.id.bjk3)).getText().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		quiet();
		assertEquals("版块信息修改成功 重启板块查看可能存在延迟", ShadowToast.getTextOfLatestToast());
		// Saving untouched fields writes back the loaded values, so the moderators stay [1].
		assertEquals(Arrays.asList(1), b.mods);
		assertEquals(html, b.html);
		assertEquals("文明发言,禁止广告", b.bangui);
	}

	@Test
	public void boardEditIsRefusedToOthers() throws Exception {
		login("xiaoming", "xm123456");
		put("wdgid.txt", "2");
		bank a = bank();
		a.findViewById(R.id.tx3).performClick();
		assertEquals("您没有权限", ShadowToast.getTextOfLatestToast());
		// The permission check runs before the dialog is built, so no dialog exists at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With main.sfdl set to "f", the same click gives the not-logged-in toast instead.
		main.sfdl = "f";
		a.findViewById(R.id.tx3).performClick();
		assertEquals("Failure NO 未登录 ！", ShadowToast.getTextOfLatestToast());

		// the server: others refused, a moderator of the board allowed
		String url = server.base() + "/?s=plugins/xiuforum";
		String[] f = {"fid=3", "forumg=", "color=", "html=说明", "bangui=规则"};
		wl w = new wl(null);
		// The reply to a non-moderator contains "error":false. Once uid 2 is in board 3's mods,
		// the reply contains "error":true and board 3's rules become 规则.
		assertTrue(w.hq(url, f, "utf-8", null, true).contains("\"error\":false"));
		synchronized (server.store()) {
			server.store().boards.get(3).mods.add(2);
		}
		assertTrue(w.hq(url, f, "utf-8", null, true).contains("\"error\":true"));
		assertEquals("规则", server.store().boards.get(3).bangui);
		// After w.hq("del cookie"), the same request is answered with a login prompt.
		w.hq("del cookie");
		assertTrue(w.hq(url, f, "utf-8", null, true).contains("请先登录"));
	}

	@Test
	public void boardEditWithAnUnknownModeratorFails() throws Exception {
		login("admin", "admin123");
		put("wdgid.txt", "1");
		bank a = bank();
		edit(a, "nobody", "x", "y");
		// One unknown name fails the whole save, so the rules and moderators both stay as seeded.
		assertEquals("修改失败，请稍候再试", ShadowToast.getTextOfLatestToast());
		assertEquals("文明发言,禁止广告", server.store().boards.get(1).bangui);
		assertEquals(Arrays.asList(1), server.store().boards.get(1).mods);
	}
}
