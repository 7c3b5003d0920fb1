/*
 * Drives the board-limited search screen (bkssuo) and the global one (ssuo) against a seeded
 * forum. The tests check hit counts, the history files under ssls/ and where tapped results lead.
 * Each test logs in, adds data(), then calls search(), which fills bjk1 and taps xxbj6. On ssuo,
 * the tab buttons xxbj9, xxbj11 and xxbj12 choose what the next search() looks in: threads, users,
 * or a uid. Counts come from the adapters' zs(), and board 1 is the board whose name 综合讨论 appears
 * in the bkssuo hint.
 */
package com.ixteria;

import static com.ixteria.BoardsTest.quiet;
import static com.ixteria.BoardsTest.started;
import static com.ixteria.BoardsTest.thread;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.kongzue.dialogx.dialogs.PopTip;
import forum.Store;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppRun {
	/** Three threads about 教程 (two in board 1), one more user named xiao..., one more app named 记... */
	private void data() {
		Store st = server.store();
		thread(st, 1, 2, "安卓教程第一篇", 50, 0, 1, 0);
		int tid = thread(st, 1, 1, "分享几个小技巧", 40, 0, 1, 0);
		// Both records are added while holding the store's own monitor. The second thread's first
		// post is rewritten there, reached through topics.get(tid).pid, so that thread matches 教程
		// by its body while its title 分享几个小技巧 does not.
		synchronized (st) {
			st.posts.get(st.topics.get(tid).pid).content = "<p>里面有一份入门教程</p>";
			Store.User u = new Store.User();
			u.uid = st.next("uid");
			u.user = "xiaohong";
			u.pass = "xh123456";
			u.avatar = "upload/avatar/" + u.uid + ".png";
			st.users.put(u.uid, u);
			Store.App a = new Store.App();
			a.appId = st.next("app");
			a.name = "记账本";
			a.icon = "2.png";
			a.version = "2.0";
			st.apps.put(a.appId, a);
		}
		// The second argument puts this thread in board 2, so it is the one 教程 hit that board-1
		// searches must leave out and global searches must count.
		thread(st, 2, 2, "资源教程合集", 30, 0, 1, 0);
	}

	/**
	 * Types the keyword into bjk1 and taps xxbj6, then calls quiet() before the caller reads any
	 * result.
	 */
	private void search(Activity a, String keyword) {
		((EditText) a.findViewById(R.id.bjk1)).setText(keyword);
		a.findViewById(R.id.xxbj6).performClick();
		quiet();
	}

	@Test
	public void boardSearchFindsThreadsOfTheBoard() throws Exception {
		login("xiaoming", "xm123456");
		data();
		bankuaixiangqing b = start(bankuaixiangqing.class, "key", "1");
		quiet();
		b.findViewById(R.id.txgdtt1).performClick();
		bkssuo a = (bkssuo) next();
		assertEquals("1", a.getIntent().getStringExtra("fid"));
		assertEquals("当前只搜索匹配综合讨论板块帖子", ((EditText) a.findViewById(R.id.bjk1)).getHint().toString());
		// Two hits: 安卓教程第一篇 matches by title and 分享几个小技巧 by the body set in data(); 资源教程合集 sits in
		// board 2. The keyword is also recorded as ssls/教程.txt holding 1.
		search(a, "教程");
		assertEquals(2, a.ppspq2.zs());
		RecyclerView l = a.findViewById(R.id.v7lb3);
		assertNotNull(text(l, "安卓教程第一篇"));
		assertNotNull(text(l, "分享几个小技巧"));
		assertEquals("1", read("ssls/教程.txt"));
		// C#入门 and C语言 both start with C, so the count of 1 for C# shows that the # is part of the
		// match.
		thread(server.store(), 1, 2, "C#入门", 20, 0, 1, 0);
		thread(server.store(), 1, 2, "C语言", 10, 0, 1, 0);
		search(a, "C#");
		assertEquals(1, a.ppspq2.zs());
		// Rerunning 教程 refills the list, so row 0 is a thread, and tapping its list_v starts
		// tiezixiangqing.
		search(a, "教程");
		l.getChildAt(0).findViewById(R.id.list_v).performClick();
		Intent in = started();
		assertEquals(tiezixiangqing.class.getName(), in.getComponent().getClassName());
	}

	@Test
	public void globalSearchFindsThreadsUsersAppsAndOnlineUsers() throws Exception {
		login("xiaoming", "xm123456");
		data();
		launch();
		quiet();
		index.hdctgl[0].findViewById(R.id.xxbj3).performClick(); // the search box of the home tab
		ssuo a = (ssuo) next();
		quiet();
		// The online count is filled in as soon as ssuo opens, before any search.
		assertEquals("在线人数(1)", text(a, R.id.wb1));

		search(a, "记"); // the app tab is the first
		// data() adds only 记账本, so the second hit has to be an app already in the store.
		assertEquals(2, a.appspq.zs());
		assertNotNull(text(a.findViewById(R.id.appv7), "记账本"));

		a.findViewById(R.id.xxbj9).performClick();
		search(a, "教程");
		// After xxbj9 the same box searches threads: three 教程 threads across both boards, and the
		// app results drop to 0.
		assertEquals(3, a.ppspq2.zs());
		assertEquals(0, a.appspq.zs());

		a.findViewById(R.id.xxbj11).performClick();
		search(a, "xiao");
		// xiaoming and xiaohong both contain xiao. Row 1 is xiaohong, and tapping its xdbj1 opens
		// chakanziliao with index.user set to that name.
		assertEquals(2, a.ppspq1.zs());
		RecyclerView users = a.findViewById(R.id.v7lb2);
		assertEquals("xiaoming", ((android.widget.TextView) users.getChildAt(0).findViewById(R.id.wb1)).getText().toString());
		users.getChildAt(1).findViewById(R.id.xdbj1).performClick();
		assertEquals(chakanziliao.class.getName(), started().getComponent().getClassName());
		assertEquals("xiaohong", index.user);

		a.findViewById(R.id.xxbj12).performClick();
		// Under xxbj12 the keyword is taken as a uid, so 1 opens the profile of admin without
		// showing a list.
		search(a, "1");
		assertEquals(chakanziliao.class.getName(), started().getComponent().getClassName());
		assertEquals("admin", index.user);
	}

	@Test
	public void searchHistoryIsKeptRerunAndCleared() throws Exception {
		login("xiaoming", "xm123456");
		data();
		ssuo a = start(ssuo.class);
		quiet();
		search(a, "记"); // apps leave no history
		a.findViewById(R.id.xxbj9).performClick();
		search(a, "教程");
		a.findViewById(R.id.xxbj11).performClick();
		search(a, "xiao");
		// Only keywords searched under the thread and user tabs leave a history file, and each
		// file holds 1.
		assertNull(read("ssls/记.txt"));
		assertEquals("1", read("ssls/教程.txt"));
		assertEquals("1", read("ssls/xiao.txt"));

		ssuo b = start(ssuo.class);
		quiet();
		RecyclerView history = b.findViewById(R.id.v7lb4);
		// A fresh ssuo lists the two history files. Tapping the 教程 entry's row under the thread
		// tab reruns that search and gives the same 3 hits.
		assertEquals(2, history.getAdapter().getItemCount());
		b.findViewById(R.id.xxbj9).performClick();
		((View) text(history, "教程").getParent()).performClick();
		quiet();
		assertEquals(3, b.ppspq2.zs());

		// wb8 first asks for confirmation. Its positive button deletes every history file, so a
		// new screen lists none.
		b.findViewById(R.id.wb8).performClick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		quiet();
		assertEquals("清空搜索历史记录成功", ShadowToast.getTextOfLatestToast());
		assertNull(read("ssls/教程.txt"));
		assertNull(read("ssls/xiao.txt"));
		assertEquals(0, ((RecyclerView) start(ssuo.class).findViewById(R.id.v7lb4)).getAdapter().getItemCount());
	}

	@Test
	public void emptyKeywordsAndMissesFindNothing() throws Exception {
		login("xiaoming", "xm123456");
		data();
		bkssuo b = start(bkssuo.class, "name", "综合讨论", "fid", "1");
		// An empty keyword is refused with a toast and leaves zero results.
		search(b, "");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, b.ppspq2.zs());
		search(b, "资源教程"); // in board 2 only
		assertEquals(0, b.ppspq2.zs());

		ssuo a = start(ssuo.class);
		quiet();
		// The toast shadow is reset so that the next check sees a fresh refusal from ssuo and not
		// the earlier one from bkssuo.
		ShadowToast.reset();
		search(a, "");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		search(a, "没有这个应用");
		assertEquals(0, a.appspq.zs());
		a.findViewById(R.id.xxbj9).performClick();
		search(a, "没有这个帖子");
		assertEquals(0, a.ppspq2.zs());
		a.findViewById(R.id.xxbj12).performClick();
		// Drains any intent started so far, so the null check below concerns only the lookup of
		// 99.
		started();
		((EditText) a.findViewById(R.id.bjk1)).setText("99");
		// There is no uid 99, so a PopTip reports the missing user and no profile starts. The
		// empty keyword earlier left no history file either.
		a.findViewById(R.id.xxbj6).performClick();
		settle();
		assertEquals("用户不存在", dialogX(PopTip.class).getMessage().toString());
		assertNull(started());
		assertNull(read("ssls/.txt"));
	}
}
