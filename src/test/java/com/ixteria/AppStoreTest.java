/*
 * Drives the program's store screens against the in-process forum server, then checks both what
 * the screens show and what the server's Store holds afterwards. Helpers seed the Store directly
 * while holding its lock: app and comment add entries, and install registers packages on the
 * phone. Tests then walk the UI from home() through detail(), picker() or uploadForm(), each of
 * which returns the activity the last tap started. A settle call follows each tap or screen start
 * before its state is read. Some tests skip the UI and send requests straight to the server's
 * routes to check its refusals and paging.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.zaltano.downloadprogress.widget.DownloadView;
import forum.ForumServer;
import forum.Store;
import i.runlibrary.app.wl;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** App store and builder projects: categories, detail and download, comments, ranking, uploads, my apps, resources. */
public class AppStoreTest extends AppRun {
	/**
	 * Shorthand for the server's store, used both for access and as the object the synchronized
	 * blocks below lock.
	 */
	private Store st() { return server.store(); }

	/** An app in the store (status 1 approved, 0 pending, 2 rejected), newer than the seed's. */
	private Store.App app(String name, int uid, int category, int status, int downloads) {
		synchronized (st()) {
			Store.App a = new Store.App();
			// Every derived field keys off the new id: for appId 3 the package is com.example.a3,
			// the icon 3.png, the first shot 3_1.png and the link ends in /3.
			a.appId = st().next("app");
			a.name = name;
			a.uid = uid;
			a.developer = st().name(uid);
			a.pkg = "com.example.a" + a.appId;
			a.size = "1MB";
			a.version = "1.0";
			a.intro = name + "的介绍";
			a.link = "https://pan.example/" + a.appId;
			a.categoryId = category;
			a.status = status;
			a.downloads = downloads;
			a.icon = a.appId + ".png";
			// Only the first slot of the existing shots array is filled.
			a.shots[0] = a.appId + "_1.png";
			// Adding the id to the current time keeps apps made within the same millisecond in
			// creation order, since ids rise by one each time.
			a.time = System.currentTimeMillis() + a.appId;
			st().apps.put(a.appId, a);
			return a;
		}
	}

	/**
	 * Appends a raw comment row with rating 0. The time argument alone decides ordering, so tests
	 * pass tiny values such as 0 to 10 to make rows older than one stamped with the current time.
	 */
	private void comment(int app, int uid, String text, long time) {
		synchronized (st()) {
			st().table("app_comments").add(forum.J.o("app", app, "uid", uid, "content", text, "device", "Pixel", "rating", 0, "time", time));
		}
	}

	/**
	 * Logs in as the member account first, so screens opened from the returned index act as uid 2,
	 * the uid that stored comments and uploads are later checked for.
	 */
	private index home() throws Exception {
		login("xiaoming", "xm123456");
		return launch();
	}


	/**
	 * Casts the found view, so the id must belong to an EditText on that activity.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * settle() runs the work the click posted before the caller asserts on its effect.
	 */
	private static void click(View v) {
		v.performClick();
		settle();
	}

	/** The list showing this adapter, found under root. */
	private static RecyclerView listOf(View root, Object adapter) {
		// Matches on adapter identity rather than type, so nested lists bound to other adapters
		// are passed over.
		if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() == adapter) return (RecyclerView) root;
		// Searches depth-first in child order: the first match wins, and null comes back when no
		// list under root uses the adapter.
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				RecyclerView r = listOf(((ViewGroup) root).getChildAt(i), adapter);
				if (r != null) return r;
			}
		return null;
	}

	/**
	 * Resolves a path under the shadowed external storage root, where downloads land and project
	 * files are placed.
	 */
	private static File sd(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	/** A picture chosen in the gallery for the request the screen started last. */
	private static void pick(Activity a, int tile) throws Exception {
		// The file must exist before the result is delivered. Its bytes depend on the tile id, so
		// a later byte comparison with ForumServer.png("shot" + id) shows which tile the stored
		// picture came from.
		File png = new File(app().getCacheDir(), "shot" + tile + ".png");
		Files.write(png.toPath(), ForumServer.png("shot" + tile));
		a.findViewById(tile).performClick();
		// The tap must have started an activity for result; otherwise r is null and the next line
		// throws.
		org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
	}

	/** The app the ranking lists first, opened as its row does. */
	private yingyongxiangqing detail() throws Exception {
		// Opens the ranking through xxbj8 on the first tab. The ranking orders apps by downloads,
		// so with only the seed apps its first row is app 1, the app the detail tests assert on.
		home();
		click(index.hdctgl[0].findViewById(R.id.xxbj8));
		appphb r = (appphb) next();
		settle(1);
		// No settle here; settle(1) comes after next() has picked up the started detail screen.
		row(r.findViewById(R.id.v7lb1), 0).findViewById(R.id.xdbj1).performClick();
		yingyongxiangqing d = (yingyongxiangqing) next();
		settle(1);
		return d;
	}

	/**
	 * Reads DownloadView's private progress field by reflection, so the tests calling this depend
	 * on that field keeping its name and int type.
	 */
	private static int progress(DownloadView v) throws Exception {
		java.lang.reflect.Field f = DownloadView.class.getDeclaredField("progress");
		f.setAccessible(true);
		return f.getInt(v);
	}

	@Test
	public void categoriesListTheirApps() throws Exception {
		// One approved app in category 2, so that category lists exactly one app once it is
		// selected.
		app("小游戏", 1, 2, 1, 0);
		home();
		click(index.hdctgl[0].findViewById(R.id.xxbj9));
		yingyongfenlei f = (yingyongfenlei) next();
		settle(1);
		RecyclerView cats = f.findViewById(R.id.v7lb1), apps = f.findViewById(R.id.v7lb2);
		// The category list shows two entries. The app list opens on category 1, whose only
		// approved app is the seed's.
		assertEquals(2, cats.getAdapter().getItemCount());
		assertEquals(1, apps.getAdapter().getItemCount());
		assertEquals("记事本", text(row(apps, 0), R.id.wb1));
		assertEquals("游戏", text(row(cats, 1), R.id.wb1));
		// Tapping the second category reloads the same app list, which then holds only the app
		// added above.
		click(row(cats, 1).findViewById(R.id.xdbj1));
		assertEquals(1, apps.getAdapter().getItemCount());
		assertEquals("小游戏", text(row(apps, 0), R.id.wb1));
	}

	@Test
	public void detailShowsIntroCommentsAndDownloadsWithProgress() throws Exception {
		// Eleven old comments (times 0 to 10) plus one stamped now make 12 for app 1. The newest
		// must head the list, and the count reaches 12 only once a second page has come in.
		for (int i = 0; i < 11; i++) comment(1, 1, "第" + i + "条", i);
		comment(1, 1, "很好用", System.currentTimeMillis());
		yingyongxiangqing d = detail();
		View pager = d.findViewById(R.id.hdct1);
		assertEquals("记事本", text(d, R.id.wb2));
		assertNotNull(AppRun.text(pager, "简单好用的记事本"));
		RecyclerView comments = pager.findViewById(R.id.v7lb1);
		assertEquals("很好用", text(row(comments, 0), R.id.wb1));
		// The true result of autoLoadMore and the following settle(1) bring the second page in
		// before the total is read.
		assertTrue(d.appsl.autoLoadMore());
		settle(1);
		assertEquals(12, d.v7lbspq.zs());
		// The tap downloads into 沐享社区/Download under the app's name. The file must open as a zip,
		// the view's progress must reach 100, and the download count must go from 12 to 13 both on
		// screen and in the store.
		click(d.findViewById(R.id.v1v));
		File apk = sd("沐享社区/Download/记事本.apk");
		try (ZipFile z = new ZipFile(apk)) { assertNotNull(z.getEntry("AndroidManifest.xml")); }
		assertEquals(100, progress(d.findViewById(R.id.v1v)));
		assertEquals("打开安装", text(d, R.id.xzwb1));
		assertEquals("13", text(d, R.id.wb3));
		synchronized (st()) { assertEquals(13, st().apps.get(1).downloads); }
	}

	@Test
	public void downloadOpensTheBrowserWhenTheLinkIsNotServedHere() throws Exception {
		// A link the test server does not host, with a pass code. The tap must hand both to llq as
		// the url and pass extras, and leave the count at 12 because nothing was downloaded here.
		synchronized (st()) {
			st().apps.get(1).link = "https://pan.example/s/abc";
			st().apps.get(1).pass = "1234";
		}
		yingyongxiangqing d = detail();
		click(d.findViewById(R.id.v1v));
		Activity browser = next();
		assertTrue(String.valueOf(browser), browser instanceof llq);
		assertEquals("https://pan.example/s/abc", browser.getIntent().getStringExtra("url"));
		assertEquals("1234", browser.getIntent().getStringExtra("pass"));
		synchronized (st()) { assertEquals(12, st().apps.get(1).downloads); }
	}

	@Test
	public void commentIsStoredAndListedAndAnEmptyOneRefused() throws Exception {
		yingyongxiangqing d = detail();
		// xdbj1 opens a PopMenu. Its listener is invoked directly with the item text and index 1
		// instead of tapping a rendered menu row.
		click(d.findViewById(R.id.xdbj1));
		PopMenu menu = dialogX(PopMenu.class);
		menu.getOnMenuItemClickListener().onClick(menu, "评论", 1);
		yingyongpinglun c = (yingyongpinglun) next();
		assertEquals("记事本", text(c, R.id.wb3));
		// Submitting with the box empty must show the refusal and store nothing; only the second
		// submit, with text, finishes the screen.
		click(c.findViewById(R.id.xxbj1));
		assertNotNull(AppRun.text(c.getWindow().getDecorView(), "请填写评论内容"));
		synchronized (st()) { assertTrue(st().table("app_comments").isEmpty()); }
		type(c, R.id.bjk1, "界面清爽");
		click(c.findViewById(R.id.xxbj1));
		assertTrue(c.isFinishing());
		synchronized (st()) {
			Map<String, Object> m = st().table("app_comments").get(0);
			assertEquals(1, m.get("app"));
			assertEquals(2, m.get("uid"));
			assertEquals("界面清爽", m.get("content"));
		}
		// A fresh detail() call loads the comments again from the server, so the new first row,
		// with the poster's name under it, proves the round trip.
		View pager = detail().findViewById(R.id.hdct1);
		View r = row(pager.findViewById(R.id.v7lb1), 0);
		assertEquals("界面清爽", text(r, R.id.wb1));
		assertEquals("xiaoming", text(r, R.id.wb3));
	}

	@Test
	public void commentRules() throws Exception {
		// A pending app (status 0) shows that comments on unapproved apps are refused as though
		// the app did not exist.
		Store.App pending = app("待审", 1, 1, 0, 0);
		String post = server.base() + "/api/postapp.html";
		// The first request runs before any login, so it gets the login refusal. After login,
		// content of a single space is refused as empty.
		wl w = new wl(null);
		assertEquals("请先登录", w.hq(post, new String[] {"app_id=1", "content=好"}, "utf-8", null, true));
		login("xiaoming", "xm123456");
		assertEquals("评论内容不能为空", w.hq(post, new String[] {"app_id=1", "content= "}, "utf-8", null, true));
		assertEquals("应用不存在", w.hq(post, new String[] {"app_id=" + pending.appId, "content=好"}, "utf-8", null, true));
		// Twelve comments at times t to t+11. The second page holds the remaining two, which puts
		// ten on a page. Page 1 therefore holds 第2条 to 第11条, oldest first, and page 2 holds 第0条
		// then 第1条.
		long t = System.currentTimeMillis() - 100000;
		for (int i = 0; i < 12; i++) comment(1, 1, "第" + i + "条", t + i);
		JSONArray p1 = new JSONObject(w.hq(server.base() + "/api/hqpostapp.html?app_id=1&page=1", "utf-8")).getJSONArray("list");
		JSONArray p2 = new JSONObject(w.hq(server.base() + "/api/hqpostapp.html?app_id=1&page=2", "utf-8")).getJSONArray("list");
		// the app reads each page from its end: the newest comes last in the reply
		assertEquals(Store.PAGE, p1.length());
		assertEquals("第11条", p1.getJSONObject(Store.PAGE - 1).getString("content"));
		assertEquals("第2条", p1.getJSONObject(0).getString("content"));
		assertEquals(2, p2.length());
		assertEquals("第0条", p2.getJSONObject(0).getString("content"));
	}

	@Test
	public void rankingPagesByDownloads() throws Exception {
		// Twelve approved apps with 100 to 111 downloads rank above the seed app. The pending app
		// with 999 downloads must not appear at all.
		for (int i = 0; i < 12; i++) app("应用" + i, 1, 1, 1, 100 + i);
		app("未审核", 1, 1, 0, 999);
		home();
		click(index.hdctgl[0].findViewById(R.id.xxbj8));
		appphb r = (appphb) next();
		settle(1);
		RecyclerView l = r.findViewById(R.id.v7lb1);
		assertEquals(Store.PAGE, l.getAdapter().getItemCount());
		assertEquals("应用11", text(row(l, 0), R.id.wb1));
		// The second line joins version, size and download count: "1.0", "1MB" and 111 for the top
		// app.
		assertEquals("1.0 1MB 111次下载", text(row(l, 0), R.id.wb2));
		assertTrue(r.appsl.autoLoadMore());
		settle();
		// Thirteen rows are the twelve added apps plus the seed app last; listing the pending app
		// would have made fourteen.
		assertEquals(13, l.getAdapter().getItemCount());
		assertEquals("记事本", text(row(l, 12), R.id.wb1));
	}

	/** An app installed on the phone, as the upload picker lists it. */
	private static void install(String pkg, String label, String version) throws Exception {
		// A 3000-byte zero-filled file stands in the cache as the apk, and the registered
		// PackageInfo points at it with the label and version the picker lists.
		File apk = new File(app().getCacheDir(), pkg + ".apk");
		Files.write(apk.toPath(), new byte[3000]);
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		p.versionName = version;
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = pkg;
		p.applicationInfo.nonLocalizedLabel = label;
		// Both source paths name the same cache file, so either path reaches the bytes.
		p.applicationInfo.sourceDir = p.applicationInfo.publicSourceDir = apk.getPath();
		shadowOf(app().getPackageManager()).installPackage(p);
	}

	/** From the main screen's publish menu to the list of installed apps to upload. */
	private xuanzeshangchuanyingyong picker() throws Exception {
		index a = home();
		// xxbj7fb opens the publish dialog, and kp3 on that newest dialog starts the picker of
		// installed apps.
		click(a.findViewById(R.id.xxbj7fb));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.kp3));
		return (xuanzeshangchuanyingyong) next();
	}

	/** The upload form of the installed app named label, picked from that list. */
	private yingyongshangchuan uploadForm(String label) throws Exception {
		RecyclerView l = picker().findViewById(R.id.v7lb1);
		// Every row whose label matches is clicked, so with duplicate labels more than one row is
		// tapped before next() takes the started form.
		for (int i = 0; i < l.getAdapter().getItemCount(); i++)
			if (text(row(l, i), R.id.wb1).equals(label)) row(l, i).findViewById(R.id.xdbj1).performClick();
		yingyongshangchuan up = (yingyongshangchuan) next();
		settle();
		return up;
	}

	@Test
	public void installedAppsSearchListsEveryMatch() throws Exception {
		install("com.example.tool", "小工具", "2.0");
		install("com.example.game", "小游戏", "1.0");
		install("com.example.note", "记事本", "1.0");
		xuanzeshangchuanyingyong pick = picker();
		// tx2 opens an AlertDialog whose bjk1 takes the search text; the positive button applies
		// it to the list.
		click(pick.findViewById(R.id.tx2));
		android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText("小");
		click(d.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
		RecyclerView l = pick.findViewById(R.id.v7lb1);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < l.getAdapter().getItemCount(); i++) shown.add(text(row(l, i), R.id.wb1));
		// Sorting first makes the check independent of row order. Both labels containing 小 must be
		// listed, and 记事本 must be left out.
		assertEquals(List.of("小工具", "小游戏"), shown.stream().sorted().toList());
	}

	@Test
	public void uploadFromInstalledAppsReachesTheServerPendingReview() throws Exception {
		install("com.example.tool", "小工具", "2.0");
		// The form arrives filled from the installed package: the name in bjk1 and the package in
		// wb4.
		yingyongshangchuan up = uploadForm("小工具");
		assertEquals("小工具", ((EditText) up.findViewById(R.id.bjk1)).getText().toString());
		assertEquals("com.example.tool", text(up, R.id.wb4));
		type(up, R.id.bjk3, "随手记账");
		type(up, R.id.bjk2, "首个版本");
		type(up, R.id.bjk5, "https://pan.example/s/tool");
		RecyclerView cats = up.findViewById(R.id.v7lb1);
		row(cats, 1);
		// Choosing category row 0, shown as 游戏, is what the stored categoryId 2 below reflects.
		click(row(cats, 0).findViewById(R.id.xdbj1));
		assertEquals("游戏", text(row(cats, 0), R.id.wb1));
		click(up.findViewById(R.id.xxbj20));
		// One picture is picked for tile xdbj6. The stored screenshots are later checked to be
		// copies of exactly these bytes.
		pick(up, R.id.xdbj6);
		click(up.findViewById(R.id.xxbj17));
		assertTrue(up.isFinishing());
		Store.App a;
		// Ids 1 and 2 are taken by the seed apps, so the upload becomes app 3, stored with kind
		// app, status 0 and the uploader's uid 2.
		synchronized (st()) { a = st().apps.get(3); }
		assertNotNull(a);
		assertEquals("app", a.kind);
		assertEquals(0, a.status);
		assertEquals(2, a.uid);
		assertEquals("小工具", a.name);
		assertEquals("com.example.tool", a.pkg);
		assertEquals("2.0", a.version);
		assertEquals("随手记账", a.intro);
		assertEquals("首个版本", a.desc);
		assertEquals(2, a.categoryId);
		assertEquals(2, a.tag);
		synchronized (st()) {
			assertNotNull(st().files.get("app/" + a.icon));
			for (String s : a.shots.clone()) if (!s.isEmpty()) assertArrayEquals(ForumServer.png("shot" + R.id.xdbj6), st().files.get("app/" + s));
		}
		// Four screenshot slots are filled, each holding the single picture compared above.
		assertEquals(4, java.util.Arrays.stream(a.shots).filter(s -> !s.isEmpty()).count());
		// pending review: not in the store's lists until the moderation approves it
		String list = new wl(null).hq(server.base() + "/app/cxflapp.php?category_id=2&page=1", "utf-8");
		assertFalse(list, list.contains("小工具"));
	}

	@Test
	public void uploadRefusals() throws Exception {
		install("com.example.tool", "小工具", "2.0");
		yingyongshangchuan up = uploadForm("小工具");
		// A link is filled first. Each later submit closes one more gap, and the message names the
		// next missing piece: intro, then screenshot, then login.
		type(up, R.id.bjk5, "https://pan.example/s/tool");
		click(up.findViewById(R.id.xxbj17));
		assertNotNull(AppRun.text(up.getWindow().getDecorView(), "请填写应用介绍"));
		type(up, R.id.bjk3, "随手记账");
		click(up.findViewById(R.id.xxbj17));
		assertNotNull(AppRun.text(up.getWindow().getDecorView(), "至少选择1张应用截图"));
		pick(up, R.id.xdbj6);
		new wl(null).hq("del cookie");
		click(up.findViewById(R.id.xxbj17));
		assertNotNull(AppRun.text(up.getWindow().getDecorView(), "请先登录"));
		// The form stays open and the store keeps only its two seed apps, so none of the refused
		// attempts saved anything.
		assertFalse(up.isFinishing());
		synchronized (st()) { assertEquals(2, st().apps.size()); }
	}

	@Test
	public void myAppsSplitByReviewAndAnEditGoesBackToReview() throws Exception {
		// Three apps of uid 2, one per status (1 approved, 0 pending, 2 rejected), so each of the
		// screen's three lists counts one.
		Store.App ok = app("上架的", 2, 1, 1, 5);
		app("审核中的", 2, 1, 0, 0);
		app("被拒的", 2, 1, 2, 0);
		home();
		click(index.hdctgl[3].findViewById(R.id.xdbj12));
		wodeyingyong w = (wodeyingyong) next();
		assertEquals(1, w.appspq.zs());
		assertEquals(1, w.appspqb.zs());
		assertEquals(1, w.appspqc.zs());
		// listOf finds, among the screen's views, the RecyclerView bound to appspq, the list
		// holding the approved app.
		View r = row(listOf(w.getWindow().getDecorView(), w.appspq), 0);
		assertEquals("上架的", text(r, R.id.wb1));
		assertEquals("已上架", text(r, R.id.wb4));
		click(r.findViewById(R.id.xdbj1));
		BottomMenu menu = dialogX(BottomMenu.class);
		// The BottomMenu listener is called directly with the item text and index 4.
		menu.getOnMenuItemClickListener().onClick(menu, "编辑应用", 4);
		settle();
		yingyongsgxxx e = (yingyongsgxxx) next();
		settle();
		assertEquals("上架的", ((EditText) e.findViewById(R.id.bjk1)).getText().toString());
		type(e, R.id.bjk1, "上架的2");
		type(e, R.id.bjk2, "修了闪退");
		// Saving the edit must set status back to 0 and keep the package. This is checked on the
		// same App object the store holds.
		click(e.findViewById(R.id.xxbj17));
		assertTrue(e.isFinishing());
		synchronized (st()) {
			assertEquals("上架的2", ok.name);
			assertEquals("修了闪退", ok.desc);
			assertEquals(0, ok.status);
			assertEquals(ok.pkg, st().apps.get(ok.appId).pkg);
		}
	}

	@Test
	public void quickChangesAreTheOwnersOrAnAdmins() throws Exception {
		// An app owned by uid 2. App 1 belongs to someone else, so the member's category change
		// and delete on it are both refused.
		Store.App mine = app("我的", 2, 1, 1, 0);
		wl w = new wl(null);
		login("xiaoming", "xm123456");
		String b = server.base();
		assertEquals("无权操作该应用", w.hq(b + "/api/xgflapp", new String[] {"app_id=1", "category_id=2"}, "utf-8", null, true));
		assertEquals("无权操作该应用", w.hq(b + "/api/scwdapp", new String[] {"app_id=1"}, "utf-8", null, true));
		// Unknown category 9 and tag 5 are refused, while tag 3 on the member's own app is
		// accepted.
		assertEquals("分类不存在", w.hq(b + "/api/xgflapp", new String[] {"app_id=" + mine.appId, "category_id=9"}, "utf-8", null, true));
		assertEquals("标签不存在", w.hq(b + "/api/xglbapp", new String[] {"app_id=" + mine.appId, "category_tag=5"}, "utf-8", null, true));
		assertTrue(w.hq(b + "/api/xglbapp", new String[] {"app_id=" + mine.appId, "category_tag=3"}, "utf-8", null, true).contains("成功"));
		// As admin, a category change on an app the admin does not own succeeds; app 1 stays in
		// category 1 throughout.
		login("admin", "admin123");
		assertTrue(w.hq(b + "/api/xgflapp", new String[] {"app_id=" + mine.appId, "category_id=2"}, "utf-8", null, true).contains("成功"));
		synchronized (st()) {
			assertEquals(3, mine.tag);
			assertEquals(2, mine.categoryId);
			assertEquals(1, st().apps.get(1).categoryId);
		}
		// Still logged in as admin, the delete removes the entry from the store's map.
		assertTrue(w.hq(b + "/api/scwdapp", new String[] {"app_id=" + mine.appId}, "utf-8", null, true).contains("成功"));
		synchronized (st()) { assertNull(st().apps.get(mine.appId)); }
	}

	@Test
	public void resourcePageListsDevelopersWithTheirApps() throws Exception {
		// Two apps of uid 2, one of them pending, so that developer's nested list shows only the
		// approved one.
		app("小明的工具", 2, 1, 1, 0);
		app("小明待审", 2, 1, 0, 0);
		home();
		click(index.hdctgl[0].findViewById(R.id.xxbj7));
		upziyuan u = (upziyuan) next();
		settle(1);
		RecyclerView l = u.findViewById(R.id.v7lb1);
		// Two developer rows, uid 2 first and admin second, each carrying its own RecyclerView of
		// apps.
		assertEquals(2, l.getAdapter().getItemCount());
		View dev = row(l, 0);
		assertEquals("xiaoming", text(dev, R.id.wb3));
		RecyclerView apps = dev.findViewById(R.id.v7lb1);
		assertEquals(1, apps.getAdapter().getItemCount());
		assertEquals("admin", text(row(l, 1), R.id.wb3));
		row(apps, 0).findViewById(R.id.tx1).performClick();
		Activity d = next();
		assertTrue(String.valueOf(d), d instanceof yingyongxiangqing);
		assertEquals("小明的工具", text(d, R.id.wb2));
	}

	@Test
	public void builderProjectUploadReachesTheServerPendingReview() throws Exception {
		login("xiaoming", "xm123456");
		// Both files are written under the shadowed external storage; the extras below name them
		// with the /storage/emulated/0 prefix.
		File icon = sd("示例应用/项目解析/icon.png"), src = sd("Download/demo.iApp");
		icon.getParentFile().mkdirs();
		src.getParentFile().mkdirs();
		Files.write(icon.toPath(), ForumServer.png("icon"));
		Files.write(src.toPath(), "iApp project".getBytes("UTF-8"));
		// the extras gongjuxiang passes once it has unpacked the chosen project
		iappyingyongshangchuan up = start(iappyingyongshangchuan.class, "tb", "/storage/emulated/0/示例应用/项目解析/icon.png",
				"bt", "演示项目", "bb", "1.0", "bm", "com.example.demo", "dx", "12B", "iapath", "/storage/emulated/0/Download/demo.iApp");
		// Only the intro, one screenshot and the xxbj21 tap are added before submitting with
		// xxbj17.
		type(up, R.id.bjk3, "一个完整的演示项目");
		pick(up, R.id.xdbj6);
		click(up.findViewById(R.id.xxbj21));
		click(up.findViewById(R.id.xxbj17));
		assertTrue(up.isFinishing());
		// The upload becomes app 3 of kind iapp, pending, with tag 3 and category 1. The project
		// bytes are stored under iapp/ keyed by link, and the icon under iapp/ keyed by icon.
		synchronized (st()) {
			Store.App a = st().apps.get(3);
			assertEquals("iapp", a.kind);
			assertEquals(0, a.status);
			assertEquals("演示项目", a.name);
			assertEquals(3, a.tag);
			assertEquals(1, a.categoryId);
			assertEquals("iApp project", new String(st().files.get("iapp/" + a.link), "UTF-8"));
			assertArrayEquals(ForumServer.png("icon"), st().files.get("iapp/" + a.icon));
		}
		// A pending project must not show in the builder-project list.
		String list = new wl(null).hq(server.base() + "/api/iappcxapp?page=1", "utf-8");
		assertFalse(list, list.contains("演示项目"));
	}

	@Test
	public void builderProjectDetailDownloadsAndListsComments() throws Exception {
		// Comments go on app 2, the seed builder project, as uid 2: eleven old ones and one
		// stamped now, twelve in all, with the newest expected first.
		for (int i = 0; i < 11; i++) comment(2, 2, "第" + i + "条", i);
		comment(2, 2, "学到了", System.currentTimeMillis());
		login("xiaoming", "xm123456");
		// The first row of the project list supplies every extra the detail screen reads.
		JSONObject p = new JSONObject(new wl(null).hq(server.base() + "/api/iappcxapp?page=1", "utf-8")).getJSONArray("list").getJSONObject(0);
		// the extras gongjuxiang passes from a row of that list
		String[] keys = {"category_name", "appid", "category_tag", "app_name", "app_package_name", "app_size", "app_version", "release_time",
				"app_developer", "app_introduction", "app_description", "app_download_link", "category_id", "uid", "pass", "screenshot1",
				"screenshot2", "screenshot3", "screenshot4", "screenshot5", "icon", "download_num"};
		List<String> extras = new ArrayList<>();
		// Each key is followed by its value. Only appid is read from the reply's app_id field;
		// every other key matches a field name in the reply.
		for (String k : keys) {
			extras.add(k);
			extras.add(p.get(k.equals("appid") ? "app_id" : k).toString());
		}
		iappyingyongxiangqing d = start(iappyingyongxiangqing.class, extras.toArray(new String[0]));
		settle(1);
		assertEquals("天气示例", text(d, R.id.wb2));
		assertEquals("完整项目", text(d, R.id.fl));
		RecyclerView comments = d.findViewById(R.id.hdct1).findViewById(R.id.v7lb1);
		assertEquals("学到了", text(row(comments, 0), R.id.wb1));
		assertTrue(d.appsl.autoLoadMore());
		settle(1);
		assertEquals(12, d.v7lbspq.zs());
		// The download lands as 天气示例.iApp, must open as a zip, and moves the count from 3 to 4 on
		// screen and in the store.
		click(d.findViewById(R.id.v1v));
		try (ZipFile z = new ZipFile(sd("沐享社区/Download/天气示例.iApp"))) { assertNotNull(z.getEntry("AndroidManifest.xml")); }
		assertEquals(100, progress(d.findViewById(R.id.v1v)));
		assertEquals("导入源码", text(d, R.id.xzwb1));
		assertEquals("4", text(d, R.id.wb3));
		synchronized (st()) { assertEquals(4, st().apps.get(2).downloads); }
	}
}
