/*
 * Exercises tiezixiangqing and the screens it opens against a seeded store that the helpers also
 * edit directly. post() adds comments or replies, and open() starts the screen as a given user
 * with wdgid.txt set. feedRow() instead reaches a thread through main and the home feed. more()
 * and press() drive the menus and AlertDialogs, and dialog() finds the newest DialogX dialog.
 * Assertions compare screen text with the store's objects, which the app's actions change in
 * place.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.boycy815.pinchimageview.PinchImageView;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.BaseDialog;
import forum.ForumServer;
import forum.Store;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class ThreadTest extends AppRun {
	/**
	 * Returns the item count of the RecyclerView with that id under root, or -1 when it has no
	 * adapter yet, so a list that was never filled is told apart from an empty one.
	 */
	private static int rows(View root, int id) {
		RecyclerView v = root.findViewById(id);
		return v.getAdapter() == null ? -1 : v.getAdapter().getItemCount();
	}


	/** Stores a post of uid in thread tid (parent 0: a comment; else a reply to that comment), minutes ago. */
	private Store.Post post(int tid, int uid, int parent, String content, int minutes) {
		Store st = server.store();
		// The store's monitor is held while the post is built and put into posts.
		synchronized (st) {
			Store.Post p = new Store.Post();
			// pid comes from the store's counter, so callers can later find the post with
			// posts.get(pid).
			p.pid = st.next("pid");
			p.tid = tid;
			p.uid = uid;
			p.parent = parent;
			p.content = content;
			// The L keeps the product in long. For example, 100 minutes gives a time 6,000,000 ms
			// before now.
			p.time = st.now() - minutes * 60000L;
			st.posts.put(p.pid, p);
			return p;
		}
	}

	/** The newest DialogX dialog still shown. */
	private static BaseDialog dialog() {
		List<BaseDialog> l = BaseDialog.getRunningDialogList();
		// Returns null when no DialogX dialog is running.
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}

	/** The row of the thread titled so in the home latest feed of index (blist rows), reached from the start. */
	private View feedRow(String user, String pass, String title) throws Exception {
		login(user, pass);
		start(main.class);
		index home = (index) next();
		settle(3);
		List<RecyclerView> lists = new ArrayList<>();
		// Collects every RecyclerView under the decor view. The feed is the one whose adapter is
		// home.spq, compared by identity.
		lists(home.getWindow().getDecorView(), lists);
		for (RecyclerView l : lists)
			if (l.getAdapter() == home.spq) return l.findContainingItemView(text(l, title));
		throw new AssertionError("no latest feed");
	}

	/**
	 * Walks depth-first, parent before children. A RecyclerView is itself a ViewGroup, so lists
	 * nested inside its rows are collected too.
	 */
	private static void lists(View v, List<RecyclerView> out) {
		if (v instanceof RecyclerView) out.add((RecyclerView) v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
	}

	/** The thread screen of tid with the extras a feed row passes (index.djxxbj: key, avatar), for a logged-in reader. */
	private tiezixiangqing open(String user, String pass, int tid) throws Exception {
		login(user, pass);
		// wdgid.txt gets the reader's gid from the store, so the screen sees that account's group.
		put("wdgid.txt", String.valueOf(server.store().user(user).gid));
		tiezixiangqing a = start(tiezixiangqing.class, "key", String.valueOf(tid), "avatar", server.base() + "/upload/avatar/1.png");
		settle(3);
		return a;
	}

	/** Opens the thread's "more" menu (tx3) and taps an item of it. */
	private static void more(Activity a, String item) {
		a.findViewById(R.id.tx3).performClick();
		settle();
		menu(item);
	}

	/** Presses a button (AlertDialog.BUTTON_*) of the newest dialog of the runtime (st.tc). */
	private static void press(int button) {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		settle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void commentWithEmojiIsStoredAndListedEmptyOneRefused() throws Exception {
		tiezixiangqing a = open("xiaoming", "xm123456", 1);
		// before is counted first, so the later check does not depend on how many comments were
		// seeded.
		int before = rows(a.getWindow().getDecorView(), R.id.v7lb1);
		a.findViewById(R.id.xxbj11).performClick();
		settle();
		// xxbj11 opens a BottomDialog whose custom view holds the editor bjk1, the send button wb2
		// and a grid of 28 faces.
		View sheet = ((BottomDialog) dialog()).getCustomView();
		sheet.findViewById(R.id.wb2).performClick();
		settle();
		assertEquals("评论内容不能为空", String.valueOf(((PopTip) dialog()).getMessage()));
		RecyclerView faces = sheet.findViewById(R.id.v7lb1);
		assertEquals(28, faces.getAdapter().getItemCount());
		// Tapping face 0 puts #[write_face_1]# into the editor, so with 说得好 appended the stored
		// content is #[write_face_1]#说得好.
		faces.findViewHolderForAdapterPosition(0).itemView.performClick();
		((EditText) sheet.findViewById(R.id.bjk1)).append("说得好");
		sheet.findViewById(R.id.wb2).performClick();
		settle(3);
		assertEquals("发表成功", String.valueOf(((PopTip) dialog()).getMessage()));
		Store.Post last = null;
		// Takes the final entry of posts.values(), which relies on that map yielding the newest
		// post last.
		for (Store.Post p : server.store().posts.values()) last = p;
		assertEquals("#[write_face_1]#说得好", last.content);
		assertEquals(before + 1, rows(a.getWindow().getDecorView(), R.id.v7lb1));
	}

	@Test
	public void opensThreadCountsViewAndListsComments() throws Exception {
		// Adds 12 comments by uid 2 to thread 2, aged 99 down to 88 minutes, which is more than
		// the 10 shown on the first page.
		for (int i = 1; i <= 12; i++) post(2, 2, 0, "评论" + i, 100 - i);
		feedRow("xiaoming", "xm123456", "分享一个好用的工具").performClick();
		tiezixiangqing a = (tiezixiangqing) next();
		settle(3);
		assertEquals("2", a.getIntent().getStringExtra("key"));
		assertEquals("admin", text(a, R.id.wb6));
		assertEquals("资源分享", text(a, R.id.wb1));
		// After the open, the view count reads 46 both on screen and in the store.
		assertTrue(text(a, R.id.wb7), text(a, R.id.wb7).contains("浏览46"));
		assertEquals(46, server.store().topics.get(2).views);
		assertEquals("12", text(a, R.id.wb9));
		// The thread body is written to index.html, with its images given an img(this.src) click
		// handler, and the WebView loads that file.
		String page = read("index.html");
		assertTrue(page, page.contains("分享一个好用的工具") && page.contains("这个工具很好用") && page.contains("onclick=\"img(this.src)\""));
		assertTrue(shadowOf((WebView) a.findViewById(R.id.llq1)).getLastLoadedUrl().endsWith("/index.html"));
		// The browsing history file named after the title ends with the tid on its last line.
		assertTrue(read("llls/分享一个好用的工具.txt").endsWith("\n2"));
		assertEquals(10, rows(a.getWindow().getDecorView(), R.id.v7lb1));
		// autoLoadMore fetches the next page: 10 plus the remaining 2 gives 12.
		a.sl.autoLoadMore();
		settle(3);
		assertEquals(12, rows(a.getWindow().getDecorView(), R.id.v7lb1));
		// xxbj1 lists the comments again in a BottomDialog, whose own list starts from the first
		// page of 10.
		a.findViewById(R.id.xxbj1).performClick();
		settle(3);
		assertEquals(10, rows(((BottomDialog) dialog()).getCustomView(), R.id.v7lb1));
	}

	@Test
	public void votesFavouritesFollowsAndShares() throws Exception {
		// Runs as admin, uid 1, on thread 3.
		tiezixiangqing a = open("admin", "admin123", 3);
		a.findViewById(R.id.xdbj6).performClick();
		settle();
		assertEquals("1", text(a, R.id.allwb9));
		// A second tap on xdbj6 keeps the count at 1 and the store holds a single like, so liking
		// twice does not count twice.
		a.findViewById(R.id.xdbj6).performClick();
		settle();
		assertEquals("1", text(a, R.id.allwb9));
		assertEquals(1, server.store().topics.get(3).likes.size());

		RecyclerView list = a.findViewById(R.id.v7lb1);
		// tx4 on the first comment casts a vote on it.
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx4).performClick();
		settle();
		assertEquals("投票成功", toast());

		a.findViewById(R.id.xdbj10).performClick();
		settle();
		assertEquals("1", text(a, R.id.wb11));
		// Favouriting adds uid 1 to the topic's favs.
		assertTrue(server.store().topics.get(3).favs.contains(1));

		// xxbj10 follows the thread's author: the label becomes 取消 and the store has uid 1
		// following uid 2.
		a.findViewById(R.id.xxbj10).performClick();
		settle();
		assertEquals("取消", text(a, R.id.wb8));
		assertTrue(server.store().follows(1, 2));

		a.findViewById(R.id.tx10).performClick();
		settle();
		// Sharing starts an ACTION_SEND whose text is the thread's web address. It also raises
		// shares to 1, both in the store and at the end of wb7.
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(server.base() + "/?t/3.html", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(1, server.store().topics.get(3).shares);
		assertTrue(text(a, R.id.wb7).endsWith("分享1"));
	}

	@Test
	public void tipMovesCoinsAndIsListedTooFewCoinsRefused() throws Exception {
		tiezixiangqing a = open("xiaoming", "xm123456", 1);
		// xiaoming has 50 coins, so a tip of 100 is refused and no coins move.
		more(a, "打赏楼主");
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText("100");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("打赏失败,您的沐享不足", toast());
		assertEquals(50, server.store().user(2).gold);

		more(a, "打赏楼主");
		d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText("10");
		// A tip of 10 moves coins from the reader to the author admin: 50 minus 10 is 40 and 1000
		// plus 10 is 1010. One tip row is listed and wb12 sums it.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("打赏成功", toast());
		assertEquals(40, server.store().user(2).gold);
		assertEquals(1010, server.store().user(1).gold);
		assertEquals(1, rows(a.getWindow().getDecorView(), R.id.v7lb2));
		assertTrue(text(a, R.id.wb12), text(a, R.id.wb12).contains("1次打赏,共(10)沐享"));
	}

	@Test
	public void reportReachesTheReportList() throws Exception {
		tiezixiangqing a = open("xiaoming", "xm123456", 2);
		more(a, "举报帖子");
		jbtz j = (jbtz) next();
		// Sending with no report text is refused with a toast.
		j.findViewById(R.id.xxbj2).performClick();
		settle();
		assertEquals("请填写举报内容", toast());
		j.findViewById(R.id.xdbj3).performClick();
		((EditText) j.findViewById(R.id.bjk1)).setText("广告");
		j.findViewById(R.id.xxbj2).performClick();
		settle();
		assertTrue(j.isFinishing());
		// The report row keeps its fields as strings: tid 2, state 2 and the typed text.
		List<Map<String, Object>> reports = server.store().table("reports");
		assertEquals(1, reports.size());
		assertEquals("2", reports.get(0).get("tid"));
		assertEquals("2", reports.get(0).get("state"));
		assertEquals("广告", reports.get(0).get("mess"));
	}

	@Test
	public void replyDetailListsSubRepliesAndAddsOne() throws Exception {
		// Adds a reply by uid 2 to pid 4, the first comment of thread 3, so that row reports one
		// sub-reply.
		post(3, 2, 4, "谢谢", 1);
		tiezixiangqing a = open("xiaoming", "xm123456", 3);
		RecyclerView list = a.findViewById(R.id.v7lb1);
		View row = list.findViewHolderForAdapterPosition(0).itemView;
		assertEquals("查看全部1条评论", ((TextView) row.findViewById(R.id.pltd)).getText().toString());
		// xdbj6 opens hfuxq, which heads the page with the parent comment's author and text and
		// lists its single reply.
		row.findViewById(R.id.xdbj6).performClick();
		hfuxq h = (hfuxq) next();
		settle(3);
		assertEquals("admin", text(h, R.id.wb2));
		assertEquals("欢迎欢迎", text(h, R.id.wb3));
		assertEquals(1, rows(h.getWindow().getDecorView(), R.id.v7lb1));
		((EditText) h.findViewById(R.id.bjk1)).setText("不客气");
		// The new reply is appended, so it sits at position 1 after the existing one.
		h.findViewById(R.id.xxbj3).performClick();
		settle(3);
		RecyclerView replies = h.findViewById(R.id.v7lb1);
		assertEquals(2, replies.getAdapter().getItemCount());
		assertEquals("不客气", ((TextView) replies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wb3)).getText().toString());
	}

	@Test
	public void adminLocksPinsStampsAndDeletes() throws Exception {
		tiezixiangqing a = open("admin", "admin123", 3);
		// t is the store's own Topic object. The admin actions change it in place, so its fields
		// are read after each step without looking it up again.
		Store.Topic t = server.store().topics.get(3);
		more(a, "锁定帖子");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("帖子已锁定", toast());
		assertEquals(1, t.state);
		// Pinning in the board sets top to 1, and pinning site-wide sets it to 2.
		more(a, "板块顶置");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, t.top);
		more(a, "全站顶置");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, t.top);

		// The stamp is picked from a menu, confirmed with the DialogX dialog's 确定 button and then
		// again in an AlertDialog.
		more(a, "印章设置");
		menu("精华(首页)");
		text(dialog().getDialogView(), "确定").performClick();
		settle();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("印章设置成功", toast());
		assertEquals(1, t.jing);

		// A fresh screen sees the lock: postwb8 says comments are barred, and the lock item now
		// offers unlocking as its neutral button.
		tiezixiangqing again = start(tiezixiangqing.class, "key", "3");
		settle(3);
		assertEquals("已锁定，禁止评论", text(again, R.id.postwb8));
		more(again, "锁定帖子");
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("帖子已解锁", toast());
		assertEquals(0, t.state);

		// Deletion asks for a reason in bjk1, then removes the topic from the store.
		more(a, "删除帖子");
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText("重复");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除成功", toast());
		assertNull(server.store().topics.get(3));
	}

	@Test
	public void imageViewerSavesToTheDownloadFolder() throws Exception {
		// tx2 on the feed row opens tupianchakan for the thread's image, shown in a PinchImageView
		// inside xxbj2.
		feedRow("xiaoming", "xm123456", "分享一个好用的工具").findViewById(R.id.tx2).performClick();
		tupianchakan v = (tupianchakan) next();
		assertEquals(server.base() + "/upload/seed/1.png", v.getIntent().getStringExtra("key"));
		assertTrue(((ViewGroup) v.findViewById(R.id.xxbj2)).getChildAt(0) instanceof PinchImageView);
		// xxbj1 saves the image to 沐享社区/Download on external storage, and the single file must
		// equal the bytes the server serves for that path.
		v.findViewById(R.id.xxbj1).performClick();
		settle();
		assertTrue(toast(), toast().startsWith("下载成功"));
		File[] saved = new File(Environment.getExternalStorageDirectory(), "沐享社区/Download").listFiles();
		assertEquals(1, saved.length);
		assertArrayEquals(ForumServer.png("upload/seed/1.png"), Files.readAllBytes(saved[0].toPath()));
		// sbtn_loading saves again and ends showing ✔. A second file appears instead of the first
		// being replaced.
		v.findViewById(R.id.sbtn_loading).performClick();
		settle();
		assertEquals("✔", ((TextView) v.findViewById(R.id.sbtn_loading)).getText().toString());
		assertEquals(2, new File(Environment.getExternalStorageDirectory(), "沐享社区/Download").listFiles().length);
	}

	@Test
	public void threadAuthorPinsACommentOnlyItsAuthorOrAnAdminDeletesIt() throws Exception {
		tiezixiangqing a = open("xiaoming", "xm123456", 3);
		RecyclerView list = a.findViewById(R.id.v7lb1);
		// xxbj5 on the first comment opens a dialog whose neutral button pins the comment, setting
		// isTop to 1, and whose positive button deletes it.
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xxbj5).performClick();
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("已设为神评", toast());
		assertEquals(1, server.store().posts.get(4).isTop);
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xxbj5).performClick();
		// xiaoming can pin this comment but not delete it, so the post survives. As admin, the
		// same tap deletes it.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除失败，可能是因为你权限不足", toast());
		assertNotNull(server.store().posts.get(4));

		a = open("admin", "admin123", 3);
		list = a.findViewById(R.id.v7lb1);
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xxbj5).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除成功", toast());
		assertNull(server.store().posts.get(4));
	}

	@Test
	public void pageBridgesAndCopiedAssetsWork() throws Exception {
		Store st = server.store();
		synchronized (st) {
			// The first post gets a face code and an @ link, so the rendering of both can be
			// checked.
			st.posts.get(st.topics.get(3).pid).content = "<p>你好#[write_face_2]#</p><br><a href=''>@admin</a>";
		}
		tiezixiangqing a = open("xiaoming", "xm123456", 3);
		String page = read("index.html");
		// Face codes become img tags under emotion/, and the @ link calls at() with its own text.
		assertTrue(page, page.contains("你好<img src=\"emotion/write_face_2.png\""));
		assertTrue(page, page.contains("onclick=\"at($(this).text()) \">@admin"));
		// The page calls the bridges mat, mod and mos, and min.js and the face image must be
		// present locally for it.
		assertTrue(page.contains("mat.tp(") && page.contains("mod.tp(") && page.contains("mos.diao("));
		assertTrue(read("min.js").contains("w.$ = function"));
		assertTrue(new File(app().getFilesDir(), "emotion/write_face_2.png").exists());
		// The registered bridge objects are called directly: mat.tp opens chakanziliao for the
		// name, mod.tp starts a screen with the url extra, and mos.diao opens llq with the url.
		ShadowWebView w = shadowOf((WebView) a.findViewById(R.id.llq1));
		((at) w.getJavascriptInterface("mat")).tp("admin");
		assertEquals("admin", index.user);
		assertEquals(chakanziliao.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		((img) w.getJavascriptInterface("mod")).tp(server.base() + "/upload/seed/1.png");
		assertEquals(server.base() + "/upload/seed/1.png", shadowOf(app()).getNextStartedActivity().getStringExtra("url"));
		((Demo) w.getJavascriptInterface("mos")).diao("http://example.org/a");
		Intent in = shadowOf(app()).getNextStartedActivity();
		assertEquals(llq.class.getName(), in.getComponent().getClassName());
		assertEquals("http://example.org/a", in.getStringExtra("url"));
	}

	@Test
	public void missingOrPendingThreadClosesAdminReviewsPending() throws Exception {
		login("xiaoming", "xm123456");
		// There is no topic 99, so a toast is shown and the screen finishes.
		tiezixiangqing gone = start(tiezixiangqing.class, "key", "99");
		assertTrue(ShadowToast.showedToast("主题已被清理或还在审核，换一个试试吧~"));
		assertTrue(gone.isFinishing());
		synchronized (server.store()) {
			// Setting shenhe to 1 marks thread 2 as pending, and a normal reader is turned away
			// with its own toast.
			server.store().topics.get(2).shenhe = 1;
		}
		tiezixiangqing pending = start(tiezixiangqing.class, "key", "2");
		assertTrue(ShadowToast.showedToast("主题还在审核中，换一个试试吧~"));
		assertTrue(pending.isFinishing());

		// An admin sees the review bar shxxbj27. Confirming an1 clears shenhe and records uid 1 as
		// checkUid.
		tiezixiangqing a = open("admin", "admin123", 2);
		assertEquals(View.VISIBLE, a.findViewById(R.id.shxxbj27).getVisibility());
		a.findViewById(R.id.an1).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("审核成功", toast());
		assertEquals(0, server.store().topics.get(2).shenhe);
		assertEquals(1, server.store().topics.get(2).checkUid);
	}

	@Test
	public void refusals() throws Exception {
		// A normal user's lock attempt is refused and the topic's state stays 0.
		tiezixiangqing a = open("xiaoming", "xm123456", 1);
		more(a, "锁定帖子");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("你没有权限进行此操作", toast());
		assertEquals(0, server.store().topics.get(1).state);

		RecyclerView list = a.findViewById(R.id.v7lb1);
		View row = list.findViewHolderForAdapterPosition(0).itemView;
		// tx4 votes, and then tx5 on the same comment is refused as a second vote.
		row.findViewById(R.id.tx4).performClick();
		settle();
		row.findViewById(R.id.tx5).performClick();
		settle();
		assertEquals("你已经投过票了", toast());

		more(a, "举报帖子");
		jbtz j = (jbtz) next();
		((EditText) j.findViewById(R.id.bjk1)).setText("广告");
		j.findViewById(R.id.xxbj2).performClick();
		settle();
		// jbtz is started directly with a tid extra for a second report on thread 1. That report
		// is refused, so one row remains.
		j = start(jbtz.class, "tid", "1");
		((EditText) j.findViewById(R.id.bjk1)).setText("还是广告");
		j.findViewById(R.id.xxbj2).performClick();
		settle();
		assertEquals("你已经举报过该帖子了", toast());
		assertEquals(1, server.store().table("reports").size());

		synchronized (server.store()) {
			// Locking thread 1 in the store makes a reply sent from hfuxq refused with a PopTip.
			server.store().topics.get(1).state = 1;
		}
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xdbj6).performClick();
		hfuxq h = (hfuxq) next();
		((EditText) h.findViewById(R.id.bjk1)).setText("还能回复吗");
		h.findViewById(R.id.xxbj3).performClick();
		settle();
		assertEquals("帖子已锁定,禁止回复", String.valueOf(((PopTip) dialog()).getMessage()));
	}

	@Test
	public void paidThreadOpensAfterBuying() throws Exception {
		synchronized (server.store()) {
			// A price of 5 coins hides the body: llq1 is GONE and wb18 shows the paywall notice.
			server.store().topics.get(2).gold = 5;
		}
		tiezixiangqing a = open("xiaoming", "xm123456", 2);
		assertTrue(text(a, R.id.wb18).startsWith("内容你需要付费可见"));
		assertEquals(View.GONE, a.findViewById(R.id.llq1).getVisibility());
		a.findViewById(R.id.xdbj14).performClick();
		// Buying shows the body and moves 5 coins: the reader goes from 50 to 45 and the author
		// admin from 1000 to 1005.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, a.findViewById(R.id.llq1).getVisibility());
		assertEquals(45, server.store().user(2).gold);
		assertEquals(1005, server.store().user(1).gold);
	}
}
