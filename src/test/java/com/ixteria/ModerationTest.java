/*
 * Exercises moderation end to end. Pending threads, replies, title requests, apps, videos and
 * uploads are seeded in the in-process store. The matching moderation screen is opened from the
 * admin panel, a row's approve, reject or delete control is tapped and the dialog confirmed. The
 * test then checks the toast, the store and the public routes. panel() reaches each screen by
 * long-pressing the me tab's settings row as admin. list() lays the RecyclerView out so every row
 * has a view holder before tap() or at() look one up. The last tests call the routes directly to
 * check who may use them, what is refused a second time, and how image queues page.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import forum.Store;
import i.runlibrary.app.wl;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ModerationTest extends AppRun {
	/** Logs in, starts the program and long-presses the settings row of the me tab (wode: 后台). */
	private Activity longPressSettings(String user, String pass) throws Exception {
		login(user, pass);
		launch();
		index.hdctgl[3].findViewById(R.id.xdbj8).performLongClick();
		// next() returns the started activity; for a member without rights nothing starts and it
		// returns null.
		return next();
	}

	/** The admin panel as the admin reaches it, then the review screen behind one of its buttons. */
	private Activity panel(int button) throws Exception {
		Activity p = longPressSettings("admin", "admin123");
		p.findViewById(button).performClick();
		Activity a = next();
		settle(3); // the refresh layouts' own delays
		return a;
	}

	private static RecyclerView list(Activity a) {
		// Measures at 1080 wide and up to 20000 tall, then lays out at the measured height, so
		// every row of a short list is bound. findViewHolderForAdapterPosition returns null for
		// rows never laid out. Each call repeats the layout, so rows changed by an action are
		// bound again.
		RecyclerView l = a.findViewById(R.id.v7lb1);
		l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		l.layout(0, 0, 1080, l.getMeasuredHeight());
		return l;
	}

	private static int rows(Activity a) {
		return list(a).getAdapter().getItemCount();
	}

	/** Taps the view of that id in the row at pos. */
	private static void tap(Activity a, int pos, int id) {
		// A position with no laid-out row makes the holder null, and the tap throws.
		list(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
		settle();
	}

	/** The position of the row showing that text. */
	private static int at(Activity a, String shown) {
		RecyclerView l = list(a);
		// The first row for which text(...) finds the wanted text is returned.
		for (int i = 0; i < l.getAdapter().getItemCount(); i++) if (text(l.findViewHolderForAdapterPosition(i).itemView, shown) != null) return i;
		throw new AssertionError("no row " + shown);
	}

	/** Confirms the newest dialog of the runtime (st.tc), first typing the reason when it has the scly field. */
	private static void confirm(String reason) {
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Passing null leaves the field untouched, so dialogs without bjk1 are confirmed as they
		// are. An empty string is still typed into bjk1.
		if (reason != null) ((EditText) d.findViewById(R.id.bjk1)).setText(reason);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private String get(String path) {
		// Each request goes through a new wl instance.
		return new wl(null).hq(server.base() + path, "utf-8");
	}

	private String post(String path, String... fields) {
		// Fields are passed as name=value strings.
		return new wl(null).hq(server.base() + path, fields, "utf-8", null, true);
	}

	/** A thread of xiaoming (uid 2) waiting for review, in board 3. */
	private Store.Topic pendingThread(String title) {
		Store st = server.store();
		synchronized (st) {
			Store.Topic t = new Store.Topic();
			t.tid = st.next("tid");
			t.fid = 3;
			t.uid = 2;
			t.title = title;
			// shenhe 1 marks the thread as pending; approval sets it to 0, as the tests assert.
			t.shenhe = 1;
			t.time = t.replyTime = st.now();
			Store.Post p = new Store.Post();
			p.pid = st.next("pid");
			p.tid = t.tid;
			p.uid = 2;
			p.first = true;
			p.content = "<p>" + title + "</p>";
			p.time = t.time;
			// The topic points at its first post through pid, and both store maps receive the new
			// entries.
			t.pid = p.pid;
			st.topics.put(t.tid, t);
			st.posts.put(p.pid, p);
			return t;
		}
	}

	@Test
	public void adminPanelOpensForTheAdminOnly() throws Exception {
		Activity p = longPressSettings("admin", "admin123");
		assertTrue(p instanceof shequguanlihoutai);
		// Ten buttons in panel order, each paired with the screen its intent must name. The
		// intents are read back from the application shadow instead of being launched.
		int[] buttons = {R.id.an1, R.id.an2, R.id.an3, R.id.an4, R.id.an5, R.id.an6, R.id.an7, R.id.an8, R.id.an9, R.id.an10};
		Class<?>[] screens = {tiezishenhe.class, yingyongshenhe.class, rzshenhe.class, jbshenhe.class, tidshenhe.class,
				avatarshenhe.class, bjshenhe.class, userfileshenhe.class, postshenhe.class, dspshenhe.class};
		for (int i = 0; i < buttons.length; i++) {
			p.findViewById(buttons[i]).performClick();
			Intent in = shadowOf(app()).getNextStartedActivity();
			assertEquals(screens[i].getName(), in.getComponent().getClassName());
		}
		// A member's long-press starts nothing, and wdgid.txt then reads 2.
		assertNull(longPressSettings("xiaoming", "xm123456"));
		assertEquals("2", read("wdgid.txt"));
	}

	@Test
	public void memberThreadFromTheEditorWaitsForReviewThenShowsInTheFeed() throws Exception {
		release e = releaseEditor();
		// release.forum is a static field, set directly to choose board 3 before sending.
		release.forum = "3";
		((EditText) e.findViewById(R.id.bjk1)).setText("我的新帖");
		((EditText) e.findViewById(R.id.bjk2)).setText("内容");
		e.findViewById(R.id.xxbj13).performClick();
		settle();
		assertEquals("发布成功,请耐心等待审核~", toast());
		// Until approved, the thread is absent from the feed. at() finds its row by title, because
		// the seed may hold other pending threads.
		assertFalse(get("/api/index.html").contains("我的新帖"));
		Activity a = panel(R.id.an1);
		tap(a, at(a, "我的新帖"), R.id.tx1);
		confirm(null);
		assertTrue(get("/api/index.html").contains("我的新帖"));
		assertTrue(get("/api/forumlist?fid=3").contains("我的新帖"));
	}

	@Test
	public void theAdministratorsThreadsAndRepliesDoNotWait() throws Exception {
		synchronized (server.store()) {
			// With replies held for approval, the admin's new thread and reply must still show at
			// once in the board and under thread 3.
			server.store().seed.put("review_replies", true);
		}
		login("admin", "admin123");
		post("/api/thread_add.html", "title=管理员的帖子", "content=内容", "forum=3");
		post("/api/post.html", "id=3", "content=管理员的回复");
		assertTrue(get("/api/forumlist?fid=3").contains("管理员的帖子"));
		assertTrue(get("/api/popost_list?tid=3").contains("管理员的回复"));
	}

	@Test
	public void approvedThreadShowsInItsBoardAndFeedsDeletedOneIsGoneWithItsReason() throws Exception {
		// Two pending threads. Row 0 is the first one created, the one approved, which leaves a
		// single row.
		Store.Topic ok = pendingThread("待审的帖子"), bad = pendingThread("违规的帖子");
		assertFalse(get("/api/forumlist?fid=3").contains("待审的帖子"));
		Activity a = panel(R.id.an1);
		assertEquals(2, rows(a));
		tap(a, 0, R.id.tx1);
		confirm(null);
		assertEquals("审核成功", toast());
		assertEquals(0, ok.shenhe);
		assertEquals(1, rows(a));
		assertTrue(get("/api/forumlist?fid=3").contains("待审的帖子"));
		assertTrue(get("/api/index.html").contains("待审的帖子"));
		// The delete takes a reason, and the store's last message must name both the thread's
		// title and that reason.
		tap(a, 0, R.id.tx2);
		confirm("广告");
		assertEquals("删除成功", toast());
		assertEquals(0, rows(a));
		assertNull(server.store().topics.get(bad.tid));
		List<Store.Msg> msgs = server.store().msgs;
		assertTrue(msgs.get(msgs.size() - 1).content.contains("违规的帖子") && msgs.get(msgs.size() - 1).content.contains("理由:广告"));
	}

	@Test
	public void reviewerOpensTheThreadReviewListFromTheMeTab() throws Exception {
		synchronized (server.store()) {
			// gid 17 makes the member a thread moderator: the same long-press then opens
			// shytiezishenhe instead of the admin panel.
			server.store().users.get(2).gid = 17;
		}
		Store.Topic t = pendingThread("待审的帖子");
		Activity a = longPressSettings("xiaoming", "xm123456");
		assertTrue(a instanceof shytiezishenhe);
		assertEquals(1, rows(a));
		// The audit posts the row's -3 slot as fid: the thread's board, not its author.
		assertEquals("3", String.valueOf(new i.runlibrary.app.sj(null).lb(list(a).findViewHolderForAdapterPosition(0).itemView).lbcfsj(-3)));
		// xdbj1 starts a screen with the thread page url, and that page serves the pending
		// thread's content before approval.
		tap(a, 0, R.id.xdbj1);
		String url = shadowOf(app()).getNextStartedActivity().getStringExtra("url");
		assertEquals(server.base() + "/?t/" + t.tid + ".html", url);
		assertTrue(new wl(null).hq(url, "utf-8").contains("<p>待审的帖子</p>"));
		tap(a, 0, R.id.tx1);
		confirm(null);
		assertEquals("审核成功", toast());
		assertEquals(0, t.shenhe);
		assertEquals(0, rows(a));
	}

	/** A reply of xiaoming to thread 1, sent with the reply setting on: it waits for review. */
	private Store.Post pendingReply(String content) throws Exception {
		synchronized (server.store()) {
			server.store().seed.put("review_replies", true);
		}
		login("xiaoming", "xm123456");
		// Each call logs in again and must get the success reply while replies are held.
		assertTrue(post("/api/post.html", "id=1", "content=" + content).contains("发表成功"));
		Store.Post last = null;
		// The new reply is taken to be the last post in the map's iteration order.
		for (Store.Post p : server.store().posts.values()) last = p;
		return last;
	}

	@Test
	public void approvedReplyShowsUnderItsThreadDeletedOneIsGone() throws Exception {
		Store.Post ok = pendingReply("待审的回复"), bad = pendingReply("违规的回复");
		// an9 opens the reply queue, which must hold both replies.
		Activity a = panel(R.id.an9);
		assertEquals(2, rows(a));
		tap(a, 0, R.id.tx1);
		confirm(null);
		assertEquals("审核成功", toast());
		assertEquals(0, ok.shenhe);
		assertTrue(get("/api/popost_list?tid=1").contains("待审的回复"));
		// Position 1 reaches the second reply, so the approved one is still listed at position 0.
		tap(a, 1, R.id.tx2);
		// An empty reason is typed and the delete still goes through.
		confirm("");
		assertEquals("删除成功", toast());
		assertNull(server.store().posts.get(bad.pid));
	}

	@Test
	public void reportConfirmedKeepsTheThreadDeletedOneRemovesIt() throws Exception {
		login("xiaoming", "xm123456");
		// Threads 2 then 1 are reported with the same text. Row 0 is thread 2's report, and
		// confirming it as harmless keeps the thread.
		for (String tid : new String[] {"2", "1"})
			new wl(null).hq(server.base() + "/?s=plugins/jubao", new String[] {"tid=" + tid, "state=1", "mess=广告"}, "utf-8", null, true);
		Activity a = panel(R.id.an4);
		assertEquals(2, rows(a));
		assertEquals("举报内容: 广告", ((android.widget.TextView) list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wb2)).getText().toString());
		tap(a, 0, R.id.tx1);
		confirm(null);
		assertEquals("已确认该举报无违规", toast());
		assertNotNull(server.store().topics.get(2));
		assertEquals(1, rows(a));
		// Deleting through the remaining report removes thread 1, and the reports table ends
		// empty.
		tap(a, 0, R.id.tx2);
		confirm("违规内容");
		assertEquals("删除成功", toast());
		assertNull(server.store().topics.get(1));
		assertEquals(0, rows(a));
		assertTrue(server.store().table("reports").isEmpty());
	}

	/** Logs in as that user and asks for a title (/api/userrz, as wodetouxianrenzheng does). */
	private void askTitle(String user, String pass, String title) throws Exception {
		login(user, pass);
		assertTrue(post("/api/userrz", "title=" + title).contains("申请成功"));
	}

	@Test
	public void approvedTitleShowsOnTheProfileRejectedOneDoesNot() throws Exception {
		// Two requests. The member's is found by text and approved with tx2; the admin's is then
		// the only row and is rejected with tx3.
		askTitle("xiaoming", "xm123456", "资深玩家");
		askTitle("admin", "admin123", "社区之王");
		Activity a = panel(R.id.an3);
		assertEquals(2, rows(a));
		tap(a, at(a, "资深玩家"), R.id.tx2);
		confirm(null);
		assertEquals("认证审核通过", toast());
		assertTrue(get("/api/user?type=index&user=xiaoming").contains("资深玩家"));
		tap(a, 0, R.id.tx3);
		confirm(null);
		assertEquals("已拒绝该认证申请", toast());
		// The rejected request is the second rz row, and the admin keeps the title it already had.
		assertEquals("已拒绝", server.store().table("rz").get(1).get("status"));
		assertEquals("官方认证", server.store().users.get(1).rz);
		assertEquals(0, rows(a));
	}

	/** An app of xiaoming waiting for review, as an upload leaves it. */
	private Store.App pendingApp(String name) {
		Store st = server.store();
		synchronized (st) {
			Store.App x = new Store.App();
			x.appId = st.next("app");
			x.uid = 2;
			x.name = name;
			x.intro = "介绍";
			// The link points at the test server, named after the app.
			x.link = st.base() + "/app/" + name + ".apk";
			x.status = 0;
			x.time = st.now();
			st.apps.put(x.appId, x);
			return x;
		}
	}

	@Test
	public void approvedAppIsPublishedRejectedOneIsNot() throws Exception {
		// One of the three is a builder project (kind iapp). Approving it must list it among
		// projects; approving 好应用 must list it among apps.
		Store.App ok = pendingApp("好应用"), no = pendingApp("坏应用"), src = pendingApp("源码项目");
		src.kind = "iapp";
		Activity a = panel(R.id.an2);
		assertEquals(3, rows(a));
		tap(a, at(a, "源码项目"), R.id.tx2);
		confirm(null);
		assertTrue(get("/api/iappcxapp?page=1").contains("源码项目"));
		tap(a, at(a, "好应用"), R.id.tx2);
		confirm(null);
		assertEquals("审核成功,应用已上架", toast());
		assertEquals(1, ok.status);
		assertTrue(get("/app/cxapp.php?page=1").contains("好应用"));
		// The remaining row 0 is 坏应用. Rejecting it sets status 2 and keeps it off the public list.
		tap(a, 0, R.id.tx3);
		confirm(null);
		assertEquals("已拒绝,操作成功", toast());
		assertEquals(2, no.status);
		assertFalse(get("/app/cxapp.php?page=1").contains("坏应用"));
		assertEquals(0, rows(a));
	}

	/** A short video of xiaoming waiting for review (table "videos"). */
	private Map<String, Object> pendingVideo(String title) {
		Store st = server.store();
		synchronized (st) {
			Map<String, Object> m = new java.util.LinkedHashMap<>();
			// The id comes from the store's video counter, and the link is built from that id.
			m.put("id", st.next("video"));
			m.put("uid", 2);
			m.put("title", title);
			m.put("video_link", st.base() + "/upload/video/" + m.get("id") + ".mp4");
			m.put("status", 0);
			m.put("time", st.now());
			st.table("videos").add(m);
			return m;
		}
	}

	@Test
	public void shortVideoApprovedOrDeletedWithAReason() throws Exception {
		// Row 0 is the first video, approved with tx1 to status 1. The second is deleted with a
		// reason, and the author's message must carry it.
		Map<String, Object> ok = pendingVideo("好视频"), bad = pendingVideo("坏视频");
		Activity a = panel(R.id.an10);
		assertEquals(2, rows(a));
		tap(a, 0, R.id.tx1);
		confirm(null);
		assertEquals("审核通过", toast());
		assertEquals(1, ok.get("status"));
		assertEquals(1, rows(a));
		tap(a, 0, R.id.tx2);
		confirm("低俗");
		assertEquals("删除成功", toast());
		// List.contains compares maps by their entries, so no remaining row may equal bad's.
		assertFalse(server.store().table("videos").contains(bad));
		List<Store.Msg> msgs = server.store().msgs;
		assertTrue(msgs.get(msgs.size() - 1).content.contains("理由:低俗"));
		assertEquals(0, rows(a));
	}

	/** An upload of xiaoming of that kind (avatar, bj, post), as the upload routes keep it. */
	private Store.Upload upload(String kind) {
		Store st = server.store();
		synchronized (st) {
			// Avatar and bj uploads also become the user's current picture, so the profile shows
			// them; post uploads are only saved.
			Store.Upload u = st.save(2, kind, kind, "x.png", forum.ForumServer.png(kind));
			if (kind.equals("avatar")) st.users.get(2).avatar = u.path;
			if (kind.equals("bj")) st.users.get(2).bj = u.path;
			return u;
		}
	}

	@Test
	public void removedAvatarAndBackgroundLeaveTheProfile() throws Exception {
		Store.Upload avatar = upload("avatar"), bj = upload("bj");
		// Before moderation the profile shows the uploaded avatar.
		assertTrue(get("/api/user?type=index&user=xiaoming").contains(avatar.path));
		Activity a = panel(R.id.an6);
		assertEquals(1, rows(a));
		tap(a, 0, R.id.an1);
		confirm(null);
		assertEquals("删除成功", toast());
		String profile = get("/api/user?type=index&user=xiaoming");
		assertFalse(profile.contains(avatar.path));
		// After removal the profile shows upload/avatar/2.png in place of the removed upload.
		assertTrue(profile.contains("upload/avatar/2.png"));
		a.finish();
		a = panel(R.id.an7);
		assertEquals(1, rows(a));
		tap(a, 0, R.id.an1);
		confirm(null);
		assertEquals("删除成功", toast());
		assertFalse(get("/api/user?type=index&user=xiaoming").contains(bj.path));
		// Removing the background leaves the user's bj field empty.
		assertEquals("", server.store().users.get(2).bj);
	}

	@Test
	public void removedUserFileAndThreadPictureLeaveTheirThreads() throws Exception {
		Store.Upload file = upload("post");
		synchronized (server.store()) {
			// The post upload is embedded as an img in thread 3's first post, so removing the file
			// must also strip it from that article.
			server.store().firstPost(server.store().topics.get(3)).content += "<p><img src=\"" + server.base() + "/" + file.path + "\"></p>";
		}
		Activity a = panel(R.id.an8);
		assertEquals(1, rows(a));
		tap(a, 0, R.id.an1);
		confirm(null);
		assertEquals("删除成功", toast());
		assertFalse(get("/api/article.html?tid=3").contains(file.path));
		a.finish();
		// an5 handles thread pictures: thread 2's seed picture must disappear from its page and
		// its img list must end empty.
		a = panel(R.id.an5);
		assertEquals(1, rows(a));
		tap(a, 0, R.id.an1);
		confirm(null);
		assertEquals("违规图片已处理", toast());
		String thread = get("/api/article.html?tid=2");
		assertFalse(thread, thread.contains("upload/seed/1.png"));
		assertTrue(server.store().topics.get(2).img.isEmpty());
	}

	@Test
	public void queuesAreTheAdminsAndTheThreadQueueAlsoTheReviewers() throws Exception {
		Store.Topic t = pendingThread("待审的帖子");
		// no is the exact JSON every queue route returns to a user without rights; the action
		// routes answer with the bare text.
		String no = "{\"error\":false,\"info\":\"你没有权限进行此操作\"}";
		String[] lists = {"/api/shlist", "/api/postshlist?page=1", "/api/jblist", "/api/rzshlist", "/app/shlbapp.php?page=1",
				"/api/dspshlist?page=1", "/imgsh.php?page=1", "/imgsh2.php?page=1", "/imgsh3.php?page=1", "/imgsh4.php?page=1"};
		login("xiaoming", "xm123456");
		for (String l : lists) assertEquals(l, no, get(l));
		// All id fields are sent at once, so each route finds the one it reads.
		for (String a : new String[] {"/api/postsh", "/api/shrz", "/api/jjrz", "/api/shapp", "/api/dspshtg", "/api/dspsc"})
			assertEquals(a, "你没有权限进行此操作", post(a, "id=1", "pid=4", "app_id=1", "status=true"));
		assertEquals("{\"message\":\"你没有权限进行此操作\"}", post("/api/jbdel", "id=1", "scly=x"));
		assertEquals("你没有权限进行此操作", get("/api/imgsh?image_path=" + server.base() + "/upload/seed/1.png"));
		assertEquals("你没有权限进行此操作", get("/api/scimgl?image_path=upload/seed/1.png"));
		// As moderator (gid 17), only the thread queue opens. Reports and image removal stay
		// refused, and thread 2 keeps its picture.
		synchronized (server.store()) {
			server.store().users.get(2).gid = 17;
		}
		assertTrue(get("/api/shlist").contains("待审的帖子"));
		assertEquals(no, get("/api/jblist"));
		assertEquals("你没有权限进行此操作", get("/api/scimgl?image_path=upload/seed/1.png"));
		assertEquals(1, server.store().topics.get(2).img.size());
		// Once the login is gone the queue is refused again, and the thread page shows the pending
		// notice.
		new wl(null).hq("del cookie");
		assertEquals(no, get("/api/shlist"));
		assertTrue(get("/?t/" + t.tid + ".html").contains("帖子审核中"));
	}

	@Test
	public void unknownOrAlreadyReviewedItemsAreRefused() throws Exception {
		// Each item is acted on once with success, then again or under an unknown id, and must be
		// refused.
		Store.Post reply = pendingReply("回复");
		askTitle("xiaoming", "xm123456", "头衔");
		Object id = server.store().table("rz").get(0).get("id");
		login("admin", "admin123");
		assertEquals("审核成功", post("/api/postsh", "pid=" + reply.pid, "fid=null"));
		assertEquals("评论不存在或已审核", post("/api/postsh", "pid=" + reply.pid, "fid=null"));
		assertEquals("评论不存在或已审核", post("/api/postsh", "pid=999", "fid=null"));
		assertEquals("认证审核通过", post("/api/shrz", "id=" + id, "uid=2", "title=头衔"));
		assertEquals("认证申请不存在或已审核", post("/api/jjrz", "id=" + id, "status=false"));
		// App 1 is not pending, so rejecting it is refused.
		assertEquals("应用不存在或已审核", post("/api/shapp", "app_id=1", "status=false"));
		assertEquals("视频不存在", post("/api/dspshtg", "id=9"));
		assertEquals("{\"message\":\"举报不存在\"}", post("/api/jbjldel", "id=9", "tid=1", "uid=2"));
		assertEquals("图片不存在", get("/api/scimgl?image_path=upload/none.png"));
		// An empty image_path is refused like an unknown one.
		assertEquals("图片不存在", get("/api/scimgl?image_path="));
	}

	@Test
	public void imageListsPageByTenNewestFirst() throws Exception {
		// Twelve avatar uploads and one bj. imgsh4 pages the avatars ten at a time with the last
		// upload first, imgsh lists the single bj, and imgsh2 lists none.
		Store.Upload last = null;
		for (int i = 0; i < 12; i++) last = upload("avatar");
		upload("bj");
		login("admin", "admin123");
		org.json.JSONArray one = new org.json.JSONObject(get("/imgsh4.php?page=1")).getJSONArray("thread_list");
		assertEquals(10, one.length());
		assertEquals(last.path, one.getJSONObject(0).getString("img"));
		assertEquals(2, new org.json.JSONObject(get("/imgsh4.php?page=2")).getJSONArray("thread_list").length());
		assertEquals(1, new org.json.JSONObject(get("/imgsh.php?page=1")).getJSONArray("thread_list").length());
		assertEquals(0, new org.json.JSONObject(get("/imgsh2.php?page=1")).getJSONArray("thread_list").length());
	}
}
