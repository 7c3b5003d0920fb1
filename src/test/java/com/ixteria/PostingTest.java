/*
 * Drives the posting screens under Robolectric against the local ForumServer, then checks what its
 * Store and public API hold. Helpers type into fields, click and settle, answer a picker request
 * with a PNG written to the cache, and choose a board through the board-picker activity. Other
 * helpers speak HTTP directly, with a cookie, a form body or a hand-built multipart body. Each
 * test follows one path: log in, open an editor, fill it and submit it. It then finds the new or
 * changed topic in the Store and compares its title, board, flags and stored HTML.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.kongzue.dialogx.dialogs.MessageDialog;
import forum.ForumServer;
import forum.Store;
import i.runlibrary.app.wl;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Writing threads: the new-thread editor, editing from the thread screen, the web editor, uploads. */
public class PostingTest extends AppRun {
	/** Types into the field, as a keyboard does: the text, then the cursor at its end. */
	private static void type(Activity a, int id, String s) {
		EditText e = a.findViewById(id);
		e.setText(s);
		e.setSelection(e.length());
	}

	/**
	 * Clicks the view and then calls settle(), so the caller's next check runs only after it.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	/** A picture in the app's cache folder, as a gallery would hand it over. */
	private static Uri picture(String name) throws Exception {
		// The bytes come from ForumServer.png(name), so a test can rebuild the expected content
		// from the same name and compare uploads byte for byte.
		File f = new File(app().getCacheDir(), name);
		Files.write(f.toPath(), ForumServer.png(name));
		return Uri.fromFile(f);
	}

	/** Answers the picker the screen (or its headless fragment) opened last with the picture. */
	private static void pick(Activity a, Uri picture) {
		ShadowActivity s = shadowOf(a);
		// Takes the next recorded start-for-result. The assertion reports a click that opened no
		// picker, instead of failing on null in the next line.
		ShadowActivity.IntentForResult asked = s.getNextStartedActivityForResult();
		assertNotNull("no picker opened", asked);
		// The result is matched to the request by its own intent and carries the picture as data,
		// the way a RESULT_OK pick comes back from a gallery.
		s.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
		settle();
	}

	/** Chooses the board of that name in the board picker the editor opened, then comes back to the editor. */
	private void board(Activity editor, int row, String name) throws Exception {
		// Clicking the editor's board row opens the picker, which next() returns as the newest
		// activity.
		click(editor, row);
		Activity pickBoard = next();
		assertTrue(pickBoard instanceof fatiebankuaixuanze);
		RecyclerView l = pickBoard.findViewById(R.id.v7lb1);
		// The row is found through the TextView showing the board name, so the board's position in
		// the list does not matter.
		View item = l.findContainingItemView(text(l, name));
		item.performClick();
		settle();
		// Picking a row asks for confirmation in a DialogX MessageDialog; after its positive
		// button the picker must be finishing.
		dialogX(MessageDialog.class).getDialogImpl().btnSelectPositive.performClick();
		settle();
		assertTrue(pickBoard.isFinishing());
		// Robolectric does not bring the editor back by itself when the picker finishes, so its
		// restart is called by hand before the caller reads the chosen board from its labels.
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(editor);
		settle();
	}

	/** The thread screen of tid as a feed row opens it, for a logged-in reader, its pages and lists loaded. */
	private tiezixiangqing thread(String user, String pass, int tid) throws Exception {
		login(user, pass);
		// These are the extras a feed row passes: key is the thread id as a string, and avatar is
		// the poster's picture URL.
		tiezixiangqing a = start(tiezixiangqing.class, "key", String.valueOf(tid), "avatar", server.base() + "/upload/avatar/1.png");
		settle(3);
		return a;
	}

	/** A request as the web view sends it: the page's cookie, a form body when given; no redirects followed. */
	private static HttpURLConnection browse(String url, String cookie, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Redirects are not followed, so a form post's 302 and its Location header reach the
		// caller.
		c.setInstanceFollowRedirects(false);
		c.setRequestProperty("Cookie", cookie);
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The body is written before getResponseCode sends the request; a null form leaves a
			// plain GET.
			c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the status here forces the exchange, so the returned connection already holds
		// the status, the headers and the body.
		c.getResponseCode();
		return c;
	}

	private static String body(HttpURLConnection c) throws Exception {
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private String post(String route, String... fields) {
		// Posts fields through the app's own wl helper, so each call runs as whoever login() last
		// signed in; the shenhe approval depends on the admin login just before it.
		return new wl(null).hq(server.base() + route, fields, "utf-8", null, true);
	}

	/** A multipart upload as BaseOkHttp sends it, with the login cookie (none for a guest); no file when name is null. */
	private String upload(String route, String cookie, String field, String name) throws Exception {
		// The nanoTime suffix gives each call a different boundary string.
		String b = "----t" + System.nanoTime();
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		// Every request carries a plain filename field set to clip.mp4, whichever route it goes
		// to.
		o.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"filename\"\r\n\r\nclip.mp4\r\n").getBytes(StandardCharsets.UTF_8));
		// With name null, the body holds only that field and the closing boundary, and the photo
		// route answers that with success false.
		if (name != null) {
			// For field photo and name a.png, this part is headed name="photo"; filename="a.png",
			// followed by the PNG bytes and a CRLF.
			o.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + name + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			o.write(ForumServer.png(name));
			o.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		o.write(("--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
		HttpURLConnection c = (HttpURLConnection) new URL(server.base() + route).openConnection();
		c.setDoOutput(true);
		// An empty cookie uploads as a guest, and every upload route answers a guest with the
		// log-in refusal.
		c.setRequestProperty("Cookie", cookie);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
		c.getOutputStream().write(o.toByteArray());
		return body(c);
	}

	@Test
	public void newThreadFromTheBoardsTabIsListedWithItsPicture() throws Exception {
		// The new thread goes to board 3 (asserted below) with a face, one picture, a price of 5
		// gold and the hide switch on.
		release a = releaseEditor();
		board(a, R.id.xxbj9, "问题反馈");
		assertEquals("问题反馈", text(a, R.id.wb6));
		type(a, R.id.bjk1, "我的第一帖");
		type(a, R.id.bjk2, "大家好\n请多关照");
		click(a, R.id.tx8);
		// The face panel's first entry adds the #[write_face_1]# tag that ends the text in the
		// stored content.
		RecyclerView faces = a.findViewById(R.id.hdct1).findViewById(R.id.v7lb1);
		faces.findViewHolderForAdapterPosition(0).itemView.performClick();
		click(a, R.id.tx26);
		pick(a, picture("cat.png"));
		// scimg is a comma list of picture slots that starts with placeholders; the wait ends once
		// the first slot holds the uploaded URL instead of its placeholder.
		until(() -> !a.scimg.startsWith("图2"));
		// The kg1 switch asks for a price in a dialog; the 5 typed there becomes t.gold.
		click(a, R.id.kg1);
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bjk1)).setText("5");
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		click(a, R.id.kg2);
		click(a, R.id.xxbj13);
		assertEquals("发布成功,请耐心等待审核~", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());

		// The topic is looked up by title because the test does not know the new tid.
		Store.Topic t = null;
		for (Store.Topic x : server.store().topics.values()) if (x.title.equals("我的第一帖")) t = x;
		assertNotNull(t);
		String url = a.scimg.split(",")[0];
		assertTrue(url, url.startsWith(server.base() + "/upload/post/"));
		assertEquals(3, t.fid);
		assertEquals(1, t.hide);
		assertEquals(5, t.gold);
		// shenhe 1 marks the thread as waiting for review; the feed and the board list are checked
		// only after the admin approval below.
		assertEquals(1, t.shenhe);
		// Line breaks become <br>, the face tag follows the text, and each picture is appended as
		// a paragraph holding an img tag with its URL.
		assertEquals("大家好<br>请多关照#[write_face_1]#<p><img src=\"" + url + "\"></p>", server.store().content(t));
		login("admin", "admin123");
		assertTrue(post("/?s=post/shenhe", "tid=" + t.tid).contains("审核成功"));
		String feed = new wl(null).hq(server.base() + "/api/index.html?pageid=1", "utf-8");
		assertTrue(feed, feed.contains("我的第一帖") && feed.contains(url));
		String board = new wl(null).hq(server.base() + "/api/forumlist.html?fid=3&pageid=1&type=new", "utf-8");
		assertTrue(board, board.contains("我的第一帖"));
	}

	@Test
	public void ownerEditsThreadFromItsMenuAndTheThreadShowsIt() throws Exception {
		// Thread 3 belongs to the member, so its menu offers editing and the bdbj editor opens
		// filled with the current title, text and board.
		tiezixiangqing t = thread("xiaoming", "xm123456", 3);
		t.findViewById(R.id.tx3).performClick();
		settle();
		menu("编辑帖子");
		bdbj a = (bdbj) next();
		assertEquals("新人报到", text(a, R.id.bjk1));
		assertEquals("大家好,我是新人", text(a, R.id.bjk2));
		assertEquals("综合讨论", text(a, R.id.wb10));
		type(a, R.id.bjk1, "新人报到(已更新)");
		type(a, R.id.bjk2, "大家好,我是新人\n来自上海");
		click(a, R.id.tx26);
		pick(a, picture("dog.png"));
		until(() -> !a.scimg.startsWith("图2"));
		board(a, R.id.xxbj9, "资源分享");
		assertEquals("资源分享", text(a, R.id.wb10));
		click(a, R.id.xxbj13);
		assertTrue(a.isFinishing());

		Store.Topic x = server.store().topics.get(3);
		String url = a.scimg.split(",")[0];
		assertEquals("新人报到(已更新)", x.title);
		// fid 2 is the board picked above, and editUid 2 records the member as the editor.
		assertEquals(2, x.fid);
		assertEquals(2, x.editUid);
		assertEquals("大家好,我是新人<br>来自上海<p><img src=\"" + url + "\"></p>", server.store().content(x));
		t.finish();
		// The thread screen is opened afresh, so the page checked below is loaded after the edit
		// was saved.
		thread("xiaoming", "xm123456", 3);
		String page = read("index.html");
		assertTrue(page, page.contains("新人报到(已更新)") && page.contains("来自上海") && page.contains(url));

		// Thread 2 already has a picture in its first slot, so a new pick fills the second slot
		// and the first keeps the seed URL.
		thread("admin", "admin123", 2).findViewById(R.id.tx3).performClick();
		settle();
		menu("编辑帖子");
		bdbj b = (bdbj) next();
		click(b, R.id.tx26);
		pick(b, picture("cow.png"));
		until(() -> !b.scimg.split(",")[1].equals("图3"));
		assertEquals(server.base() + "/upload/seed/1.png", b.scimg.split(",")[0]);
	}

	@Test
	public void webEditorOpensWithTheLoginCookieAndItsFormPostsTheThread() throws Exception {
		login("xiaoming", "xm123456");
		launch().findViewById(R.id.xxbj7fb).performClick();
		settle();
		ShadowDialog.getLatestDialog().findViewById(R.id.kp2).performLongClick();
		webfatie a = (webfatie) next();
		WebView web = a.findViewById(R.id.llq1);
		String page = server.base() + "/?post.html";
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		// The web editor must have put the session cookie into CookieManager for the forum's base
		// URL.
		String cookie = CookieManager.getInstance().getCookie(server.base());
		assertTrue(cookie, cookie.startsWith("HYBBS_HEX=") && cookie.length() > 20);

		// The test now acts as the web view: it fetches the form with the same cookie, then posts
		// it.
		String form = body(browse(page, cookie, null));
		assertTrue(form, form.contains("action=\"" + page + "\"") && form.contains("<option value=\"2\">资源分享</option>"));
		// The content mixes a CRLF and an ampersand, to check the line-break conversion and that &
		// survives form encoding.
		HttpURLConnection sent = browse(page, cookie, "forum=2&title=" + URLEncoder.encode("网页发帖", "UTF-8")
				+ "&content=" + URLEncoder.encode("第一行\r\n第二行 & 更多", "UTF-8"));
		assertEquals(302, sent.getResponseCode());
		String thread = sent.getHeaderField("Location");
		// The redirect target is handed to the page's client as a WebView would hand it; the
		// client returns false, and the activity then toasts and finishes.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, thread));
		assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		Store.Topic t = null;
		for (Store.Topic x : server.store().topics.values()) if (x.title.equals("网页发帖")) t = x;
		assertEquals(server.base() + "/?t/" + t.tid + ".html", thread);
		assertEquals(2, t.fid);
		assertEquals(2, t.uid);
		assertEquals("第一行<br>第二行 & 更多", server.store().content(t));
	}

	@Test
	public void editorsShowTheRefusals() throws Exception {
		login("xiaoming", "xm123456");
		// release.forum is a static board choice; null means no board is chosen, so the second
		// refusal is about the board.
		release.forum = null;
		release a = start(release.class);
		click(a, R.id.xxbj13);
		// Empty fields are checked before the board, so this toast comes first.
		assertEquals("标题与内容不能为空噢", ShadowToast.getTextOfLatestToast());
		type(a, R.id.bjk1, "标题");
		type(a, R.id.bjk2, "内容");
		click(a, R.id.xxbj13);
		assertEquals("请选择发布板块", ShadowToast.getTextOfLatestToast());
		release.forum = "1";
		synchronized (server.store()) {
			// Sets a posting ban ending one day (86,400,000 ms) past the store's clock.
			server.store().user(2).banPostUntil = server.store().now() + 86400000L;
		}
		click(a, R.id.xxbj13);
		assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
		// After a refusal, the submit label is unchanged and the editor stays open.
		assertEquals("发布", text(a, R.id.wb2));
		assertFalse(a.isFinishing());
		synchronized (server.store()) {
			// Ending the member's sessions makes the next picture upload get the log-in refusal.
			server.store().dropSessions(2);
		}
		click(a, R.id.tx26);
		pick(a, picture("x.png"));
		// The wait ends when xxbj14 is hidden, which also happens when the upload is refused.
		until(() -> a.findViewById(R.id.xxbj14).getVisibility() == View.GONE);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// A refused upload leaves every slot as its placeholder.
		assertEquals("图2,图3,图4,图5,图6,图7", a.scimg);

		// Thread 1 is not the member's, so saving from its editor is refused and its title stays
		// the same.
		tiezixiangqing t = thread("xiaoming", "xm123456", 1);
		t.findViewById(R.id.tx3).performClick();
		settle();
		menu("编辑帖子");
		bdbj e = (bdbj) next();
		click(e, R.id.xxbj13);
		assertEquals("你没有权限编辑该帖子", ShadowToast.getTextOfLatestToast());
		assertEquals("修改", text(e, R.id.wb2));
		assertEquals("【通知】欢迎来到社区", server.store().topics.get(1).title);
	}

	@Test
	public void postingRulesOfTheServer() throws Exception {
		String add = "/api/thread_add.html/multipart/form-data";
		// As a guest, thread creation, both upload routes and the web form all answer with the
		// log-in refusal.
		assertTrue(post(add, "title=a", "content=b", "forum=1").contains("请先登录"));
		assertTrue(upload("/?post/upload.html", "", "photo", "a.png").contains("\"success\":false,\"msg\":\"请先登录\""));
		assertTrue(upload("/mus/iapp.php", "", "file", "clip.mp4").contains("请先登录"));
		assertTrue(body(browse(server.base() + "/?post.html", "", null)).contains("请先登录"));

		login("xiaoming", "xm123456");
		// The value wl returns for the bare base URL is passed as the Cookie header of the raw
		// requests below.
		String cookie = new wl(null).hq(server.base());
		// The topic count is kept so the test can show that the refusals stored nothing.
		int threads = server.store().topics.size();
		// Content of only <br> counts as empty, board 9 does not exist, and a non-numeric tgold is
		// refused.
		assertTrue(post(add, "title=a", "content=<br>", "forum=1").contains("标题与内容不能为空"));
		assertTrue(post(add, "title=a", "content=b", "forum=9").contains("请选择发布板块"));
		assertTrue(post(add, "title=a", "content=b", "forum=1", "tgold=abc").contains("付费金额不正确"));
		// A refused web form answers 200 with the message, instead of the 302 that a saved thread
		// gets.
		HttpURLConnection refused = browse(server.base() + "/?post.html", cookie, "forum=1&title=&content=x");
		assertEquals(200, refused.getResponseCode());
		assertTrue(body(refused).contains("标题与内容不能为空"));
		assertEquals(threads, server.store().topics.size());

		assertTrue(upload("/?post/upload.html", cookie, "photo", null).contains("\"success\":false"));
		String up = upload("/?post/upload.html", cookie, "photo", "a.png");
		String path = new JSONObject(up).getString("file_path");
		assertTrue(up, up.contains("\"success\":true"));
		// The served file holds the same bytes that ForumServer.png built for the upload.
		assertArrayEquals(ForumServer.png("a.png"), browse(path, "", null).getInputStream().readAllBytes());
		String video = new JSONObject(upload("/mus/iapp.php", cookie, "file", "clip.mp4")).getString("msg");
		assertTrue(video, video.startsWith(server.base() + "/upload/video/") && video.endsWith(".mp4"));

		// Edits name a post by its pid, taken from the topic, not by its tid.
		int pid = server.store().topics.get(1).pid;
		assertTrue(post("/?post/edit.html", "id=" + pid, "fid=1", "title=x", "content=y").contains("你没有权限编辑该帖子"));
		assertTrue(post("/?post/edit.html", "id=999", "fid=1", "title=x", "content=y").contains("不存在该主题"));
		login("admin", "admin123");
		// Thread 3 belongs to the member; the admin may still edit it, and editUid then records
		// uid 1.
		int mine = server.store().topics.get(3).pid;
		assertTrue(post("/?post/edit.html", "id=" + mine, "fid=1", "title=管理员改", "content=y").contains("\"error\":true"));
		assertEquals("管理员改", server.store().topics.get(3).title);
		assertEquals(1, server.store().topics.get(3).editUid);
	}

	@Test
	public void editorUploadsAPickedVideoIntoTheThread() throws Exception {
		release a = releaseEditor();
		// tx10 opens the video dialog, and its neutral button starts the file picker.
		click(a, R.id.tx10);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		settle();
		File clip = new File(app().getCacheDir(), "clip.mp4");
		// The clip holds plain text, so the served file can be compared as a string afterwards.
		Files.write(clip.toPath(), "video bytes".getBytes(StandardCharsets.UTF_8));
		pick(a, Uri.fromFile(clip));
		assertEquals("视频插入成功", ShadowToast.getTextOfLatestToast());
		board(a, R.id.xxbj9, "问题反馈");
		type(a, R.id.bjk1, "视频帖");
		type(a, R.id.bjk2, "看视频");
		click(a, R.id.xxbj13);
		Store.Topic t = null;
		for (Store.Topic x : server.store().topics.values()) if (x.title.endsWith("视频帖")) t = x;
		String content = server.store().content(t);
		// The URL sits between src=" (5 characters, hence the +5) and " controls in the stored
		// video tag.
		String url = content.substring(content.indexOf("src=\"") + 5, content.indexOf("\" controls"));
		assertTrue(url, url.startsWith(server.base() + "/upload/video/"));
		assertEquals("video bytes", new String(browse(url, "", null).getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}
}
