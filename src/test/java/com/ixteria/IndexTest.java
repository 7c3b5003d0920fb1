/*
 * Checks the home screen index after logging xiaoming in and launching it: the bottom bar, the
 * announcement sheet, and what each of the four tab pages lists from the shared Store. Pages are
 * reached through static fields of index, with hdctgl for the tabs and syhdct1gl and syapphdct1gl
 * for home sub-pages. Lists are read by laying them out and collecting the text of the rows that
 * get bound. Tests that need extra data change the Store before open(), so the screen's first load
 * already sees it.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.sunsky.marqueeview.MarqueeView;
import forum.Store;
import org.junit.Test;

public class IndexTest extends AppRun {
	private index open() throws Exception {
		login("xiaoming", "xm123456");
		return launch();
	}

	private static RecyclerView list(View page, int id) {
		return page.findViewById(id);
	}

	private static int rows(View page, int id) {
		return list(page, id).getAdapter().getItemCount();
	}

	/** The rows a list shows, bound to views, as text. */
	private static String shown(RecyclerView r) {
		// Measures 1080 wide and up to 20000 tall, then lays out, so the RecyclerView binds rows
		// as children. Only rows that fit are read, unlike a count taken from the adapter.
		r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		r.layout(0, 0, 1080, r.getMeasuredHeight());
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < r.getChildCount(); i++) texts(r.getChildAt(i), b);
		return b.toString();
	}

	private static void texts(View v, StringBuilder b) {
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
	}

	private static int tabColor(index a, int id) {
		// tab_name is the label inside each tab view. A selected and an unselected tab differ in
		// text colour, and that difference is all the tests compare.
		return ((TextView) a.findViewById(id).findViewById(com.aldaria.lottieview.R.id.tab_name)).getCurrentTextColor();
	}

	@Test
	public void bottomBarSwitchesPagesAndTabs() throws Exception {
		index a = open();
		ViewPager pager = a.findViewById(R.id.hdct1);
		// xxbj4 on the bar selects the fourth page, index 3. The tab v2 selects index 1.
		a.findViewById(R.id.xxbj4).performClick();
		settle();
		assertEquals(3, pager.getCurrentItem());
		// Only inequality is checked, so the exact colours may change.
		assertNotEquals(tabColor(a, R.id.v1), tabColor(a, R.id.v4));
		a.findViewById(R.id.v2).performClick();
		settle();
		assertEquals(1, pager.getCurrentItem());
		assertNotEquals(tabColor(a, R.id.v2), tabColor(a, R.id.v4));
	}

	@Test
	public void announcementSheetAndMenuOpen() throws Exception {
		// The announcement's body and title come from the config keys ggnr and ggbt, set before
		// the screen opens.
		server.store().config.put("ggnr", "社区公告内容");
		server.store().config.put("ggbt", "公告");
		index a = open();
		BottomDialog sheet = dialogX(BottomDialog.class);
		assertNotNull(text(sheet.getDialogImpl().boxRoot, "社区公告内容"));
		sheet.getDialogImpl().boxRoot.findViewById(R.id.xxbj4).performClick();
		settle();
		// Closing the sheet with its xxbj4 button records gb in tcgb.txt.
		assertEquals("gb", read("tcgb.txt"));
		a.findViewById(R.id.xxbj7fb).performClick();
		settle();
		// The menu is a plain Android dialog, so ShadowDialog finds it instead of the dialogX
		// helper.
		android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		assertNotNull(menu.findViewById(R.id.wb5));
	}

	@Test
	public void homeShowsBannerMarqueeAppsAndRankings() throws Exception {
		index a = open();
		View home = index.hdctgl[0];
		com.fenlalor.banner.BannerView banner = home.findViewById(R.id.v6);
		// The banner's first child is its ViewPager, which holds a single page.
		assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
		MarqueeView marquee = home.findViewById(R.id.v5);
		assertEquals("欢迎来到社区", ((TextView) marquee.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
		// The apps sub-page shows the name of the first app the Store yields.
		assertTrue(shown(list(a.syapphdct1gl[0], R.id.v7lb1)).contains(server.store().apps.values().iterator().next().name));
		// Rankings are read only after sy1 is refreshed and settled, from the third home sub-page.
		index.sy1.autoRefresh();
		settle();
		assertTrue(shown(list(a.syapphdct1gl[2], R.id.v7lb1)).contains("欢迎"));
	}

	@Test
	public void threadFeedsFillAndPage() throws Exception {
		synchronized (server.store()) {
			// Twelve more threads by uid 1 push the feed past one page.
			for (int i = 0; i < 12; i++) addThread(server.store(), "第" + i + "帖");
		}
		index a = open();
		// The first load stops at Store.PAGE threads.
		assertEquals(Store.PAGE, a.spq.zs());
		((ViewPager) index.hdctgl[1].findViewById(R.id.hdct1)).setCurrentItem(0);
		assertTrue(index.sl.autoLoadMore());
		settle();
		// Fifteen is every thread after loading more: the twelve added plus those the Store starts
		// with.
		assertEquals(15, a.spq.zs());
		assertTrue(a.spq1.zs() > 0);
		String following = shown(list(a.syhdct1gl[2], R.id.v7lb1));
		// The following feed shows the added threads but not the thread 新人报到.
		assertTrue(following, following.contains("第11帖") && !following.contains("新人报到"));
	}

	private static void addThread(Store st, String title) {
		Store.Topic t = new Store.Topic();
		t.tid = st.next("tid");
		t.fid = 1;
		t.uid = 1;
		t.title = title;
		// Adding tid to the time makes each added thread strictly newer than the one before, so
		// their order is fixed even within one millisecond.
		t.time = t.replyTime = System.currentTimeMillis() + t.tid;
		Store.Post p = new Store.Post();
		p.pid = st.next("pid");
		p.tid = t.tid;
		p.uid = 1;
		p.first = true;
		p.content = title;
		p.time = t.time;
		// The topic points at its first post, and both maps must hold their object for the thread
		// to show.
		t.pid = p.pid;
		st.topics.put(t.tid, t);
		st.posts.put(p.pid, p);
	}

	@Test
	public void boardsTabListsBoardsAndRecommended() throws Exception {
		index a = open();
		View boards = index.hdctgl[1];
		String names = shown(list(boards, R.id.v7lb1));
		// Every board in the Store appears by name.
		for (Store.Board b : server.store().boards.values()) assertTrue(names, names.contains(b.name));
		// v7lb2 holds a single recommended row.
		assertEquals(1, rows(boards, R.id.v7lb2));
	}

	@Test
	public void messagesTabListsNoticesAndConversations() throws Exception {
		index a = open();
		// xxbj5 switches to the messages tab, whose list shows the conversation with admin and the
		// system notices.
		a.findViewById(R.id.xxbj5).performClick();
		settle();
		String rows = shown(list(index.hdctgl[2], R.id.v7lb1));
		assertTrue(rows, rows.contains("admin"));
		assertTrue(rows, rows.contains("系统"));
	}

	@Test
	public void meTabShowsTheUserOrTheWayToLogIn() throws Exception {
		Store.User u = server.store().users.get(2);
		// With 30 credits the level dialog reports 70 to go and 30% progress, which is a span of
		// 100 for this level.
		u.credits = 30;
		index a = open();
		View me = index.hdctgl[3];
		me.findViewById(R.id.xxbj4).performClick();
		View level = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		assertNotNull(text(level, "距离下一级还差:70经验值\n当前等级进度值30%"));
		assertEquals("xiaoming", ((TextView) me.findViewById(R.id.wb2)).getText().toString());
		assertEquals(String.valueOf(u.lv()), ((TextView) me.findViewById(R.id.wb4)).getText().toString());
		// The follow count matches Store.following for uid 2.
		assertEquals(String.valueOf(server.store().following(2).size()), ((TextView) me.findViewById(R.id.wb6)).getText().toString());
		a.finish();
		// Deleting user.txt logs the user out, so the relaunched me tab sends its avatar tap to
		// the login screen user.
		new java.io.File(app().getFilesDir(), "user.txt").delete();
		index out = launch();
		index.hdctgl[3].findViewById(R.id.tx2).performClick();
		Intent in = shadowOf(app()).getNextStartedActivity();
		assertEquals(user.class.getName(), in.getComponent().getClassName());
	}

	@Test
	public void meTabAsksAnUnverifiedAccountToVerifyAndShowsItsTitle() throws Exception {
		Store.User u = server.store().users.get(2);
		// emailState 0 leaves the address unverified, which brings up the snackbar when xxbj4 is
		// tapped.
		u.emailState = 0;
		u.email = "10002@qq.com";
		u.rz = "大神";
		index a = open();
		View me = index.hdctgl[3];
		assertEquals("大神", ((TextView) me.findViewById(R.id.wb26)).getText().toString());
		a.findViewById(R.id.xxbj4).performClick();
		settle();
		View bar = a.findViewById(com.google.android.material.R.id.snackbar_action);
		assertNotNull(bar);
		assertNotNull(text(a.getWindow().getDecorView(), "该账号没有验证QQ邮箱部分功能无法正常使用,请发送验证并前往QQ邮箱APP内完成验证并可正常使用。"));
		// The snackbar action sends the verification mail, and a tip names the address it went to.
		bar.performClick();
		settle();
		assertEquals("验证邮件已发送到10002@qq.com,请前往邮箱完成验证", String.valueOf(dialogX(com.kongzue.dialogx.dialogs.PopTip.class).getMessage()));
	}
}
