/*
 * Robolectric tests drive the app's tool screens against a local forum test server inherited from
 * AppRun, reached through server.base() and server.store(). Each test logs in or stays a guest,
 * then opens a screen through its home or me tab shortcut or starts it directly. It clicks views,
 * lets queued work run through settle, and checks view text, toasts, PopTips, started intents,
 * files on external storage and rows in the server's store. Helpers build zip and download
 * fixtures on external storage, walk dialog view trees and post multipart uploads by hand. Store
 * reads and writes happen under the store's own monitor.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopTip;
import i.runlibrary.app.wl;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Toolbox, code examples, project parser, browser, file manager, mini programs, follow-us, short videos. */
public class ToolsTest extends AppRun {

	/**
	 * Settles after the click so that whatever the click queued, including any activity it starts,
	 * has run before the caller asserts.
	 */
	private static void click(View v) {
		v.performClick();
		settle();
	}

	/**
	 * Resolves a relative path against the external storage root, where the app keeps its
	 * download, sample and project folders.
	 */
	private static File sd(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	/** The toolbox as the home page's 工具箱 shortcut opens it. */
	private gongjuxiang toolbox() throws Exception {
		// index.hdctgl[0] is the home page's first pager view, which holds the shortcut; the
		// trailing settle(1) lets the toolbox's loads finish before callers read its lists.
		login("xiaoming", "xm123456");
		launch();
		click(index.hdctgl[0].findViewById(R.id.xxbj5));
		gongjuxiang g = (gongjuxiang) next();
		settle(1);
		return g;
	}

	/** Page n of the toolbox's pager (0 sources, 1 examples, 2 must-have apps, 3 resources). */
	private static View page(gongjuxiang g, int n) {
		// The page's view is taken from the adapter's instantiateItem, because ViewPager has no
		// public getter that returns a page view by position.
		ViewPager p = g.findViewById(R.id.hdct1);
		p.setCurrentItem(n);
		return (View) p.getAdapter().instantiateItem(p, n);
	}

	/** Picks item n of the toolbox's publish menu. */
	private static void publishMenu(gongjuxiang g, int n) {
		// The listener is called directly with an empty label, so the handler goes by index alone:
		// 0 leads to the project file dialog and 1 opens fabushili.
		click(g.findViewById(R.id.xxbj3));
		PopMenu m = dialogX(PopMenu.class);
		m.getOnMenuItemClickListener().onClick(m, "", n);
		settle();
	}

	/** The messages of the PopTips showing. */
	private static String tips() {
		// Walks every running DialogX dialog and joins the PopTip messages with '|'. Callers only
		// test contains, so order and other dialogs don't matter, and the result is empty when no
		// tip is showing.
		StringBuilder b = new StringBuilder();
		for (com.kongzue.dialogx.interfaces.BaseDialog d : com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList())
			if (d instanceof PopTip) b.append(((PopTip) d).getMessage()).append('|');
		return b.toString();
	}

	@Test
	public void toolboxListsToolsSourcesExamplesAndAppsAndAnExampleOpens() throws Exception {
		// Pages are read in the order 0, 2, 1 so that the examples page, which the click below
		// needs, is the current item at the end.
		gongjuxiang g = toolbox();
		RecyclerView tools = g.findViewById(R.id.v7lb1);
		assertEquals("每日签到", text(row(tools, 0), R.id.wb1));
		assertEquals("文件快传", text(row(tools, 1), R.id.wb1));
		RecyclerView sources = page(g, 0).findViewById(R.id.v7lb1);
		assertEquals(1, sources.getAdapter().getItemCount());
		assertEquals("原创", text(row(sources, 0), R.id.wb5));
		RecyclerView apps = page(g, 2).findViewById(R.id.v7lb1);
		assertEquals("JSON工具", text(row(apps, 0), R.id.wb2));
		assertEquals("MT管理器", text(row(apps, 1), R.id.wb2));
		RecyclerView examples = page(g, 1).findViewById(R.id.v7lb1);
		assertEquals("读取文本文件", text(row(examples, 0), R.id.wb1));
		assertEquals("弹出提示", text(row(examples, 1), R.id.wb1));
		// The second row opens the detail with id "1", so each row carries its example's server
		// id. The detail heading matches the row's title.
		click(row(examples, 1).findViewById(R.id.xxbj1));
		shilixiangqing d = (shilixiangqing) next();
		assertEquals("1", d.getIntent().getStringExtra("id"));
		assertEquals("弹出提示", text(d.getWindow().getDecorView(), R.id.wb1));
	}
	@Test
	public void exampleDetailShowsTheCodeInTheUnpackedSampleAndCopiesIt() throws Exception {
		login("xiaoming", "xm123456");
		shilixiangqing d = start(shilixiangqing.class, "id", "1");
		View v = d.getWindow().getDecorView();
		// wb5, wb4 and wb3 hold the seeded example's author fields. Only a logged-in viewer is
		// used here.
		assertEquals("admin", text(v, R.id.wb5));
		assertEquals("11", text(v, R.id.wb4));
		assertEquals("管理员", text(v, R.id.wb3));
		assertTrue(sd("Hey UI/0.zip").isFile());
		String page = read("index.html");
		assertTrue(page, page.contains("<pre>gj.ts(\"你好\");</pre>"));
		assertEquals("file://" + new File(app().getFilesDir(), "index.html").getPath(),
				shadowOf((android.webkit.WebView) d.findViewById(R.id.llq1)).getLastLoadedUrl());
		// Copying changes the button label to the success text and puts the raw code on the
		// clipboard, without the pre wrapper.
		click(d.findViewById(R.id.xxbj3));
		assertEquals("复制成功", text(v, R.id.wb2));
		ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("gj.ts(\"你好\");", cm.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void missingExampleClosesTheDetail() throws Exception {
		// No login is needed here: an unknown id brings a failure toast and the detail finishes
		// itself rather than showing an empty screen.
		shilixiangqing d = start(shilixiangqing.class, "id", "99");
		assertEquals("加载失败,请重新加载", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isFinishing());
	}

	@Test
	public void publishedExampleIsStoredAndListedFirst() throws Exception {
		gongjuxiang g = toolbox();
		publishMenu(g, 1);
		fabushili f = (fabushili) next();
		((EditText) f.findViewById(R.id.bjk1)).setText("冒泡排序");
		((EditText) f.findViewById(R.id.bjk2)).setText("int[] a = {3, 1, 2};");
		click(f.findViewById(R.id.xxbj3));
		assertEquals("发布实例代码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(f.isFinishing());
		// a page lists its examples oldest first: the app shows it from the end
		JSONObject newest = new JSONObject(new wl(null).hq(server.base() + "/api/hqiappsli?page=1", "utf-8")).getJSONArray("list").getJSONObject(2);
		assertEquals("冒泡排序", newest.getString("title"));
		JSONObject detail = new JSONObject(new wl(null).hq(server.base() + "/api/cxiappsli?id=" + newest.get("id"), "utf-8"));
		assertEquals("int[] a = {3, 1, 2};", detail.getString("content1"));
		assertEquals("xiaoming", detail.getString("user"));
		// The toolbox does not pick up the new example by itself. A pull-to-refresh on sli reloads
		// it, and the newest then heads the examples page.
		g.sli.autoRefresh();
		settle(1);
		assertEquals("冒泡排序", text(row(page(g, 1).findViewById(R.id.v7lb1), 0), R.id.wb1));
	}

	@Test
	public void publishingAnExampleIsRefusedToGuestsAndWithoutCode() throws Exception {
		// The screen is started directly without launch, so the server address is put in place
		// first.
		put("Appurl.txt", server.base());
		fabushili f = start(fabushili.class);
		((EditText) f.findViewById(R.id.bjk1)).setText("标题");
		((EditText) f.findViewById(R.id.bjk2)).setText("code");
		click(f.findViewById(R.id.xxbj3));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// After the guest refusal the button label is back to its normal text, so the button stays
		// usable for the retry below.
		assertEquals("发布", text(f.getWindow().getDecorView(), R.id.wb2));
		login("xiaoming", "xm123456");
		((EditText) f.findViewById(R.id.bjk2)).setText(" ");
		click(f.findViewById(R.id.xxbj3));
		assertEquals("标题和代码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(f.isFinishing());
		// Both refused attempts leave the example table at the seed's two rows.
		synchronized (server.store()) { assertEquals(2, server.store().table("examples").size()); }
	}

	@Test
	public void guestsPublishButtonOpensTheLogin() throws Exception {
		launch();
		click(index.hdctgl[0].findViewById(R.id.xxbj5));
		gongjuxiang g = (gongjuxiang) next();
		// A guest's publish button skips the menu and opens denglu.
		click(g.findViewById(R.id.xxbj3));
		assertTrue(next() instanceof denglu);
	}

	/** A builder project file: a zip with the manifest the parser reads and the icon. */
	private static File project(String path, String manifest) throws Exception {
		// The parent folders are created first so the zip can be written at any depth. The
		// manifest entry holds the plain tags the parser reads, not real manifest XML.
		File f = sd(path);
		f.getParentFile().mkdirs();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
			z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			z.write(manifest.getBytes(StandardCharsets.UTF_8));
			z.putNextEntry(new ZipEntry("icon.png"));
			z.write(forum.ForumServer.png("icon"));
		}
		return f;
	}

	/** Clicks the row of the file dialog's list showing name. */
	private static void pickInDialog(String name) {
		// Each pick reads the latest AlertDialog, because choosing a folder lists its contents
		// anew.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		ListView l = (ListView) find(d.getWindow().getDecorView(), ListView.class);
		// A ListView creates its row views only during layout, so it is measured and laid out at
		// 1080 wide and up to 20000 tall to get its rows as children.
		l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		l.layout(0, 0, 1080, 20000);
		for (int i = 0; i < l.getChildCount(); i++)
			if (AppRun.text(l.getChildAt(i), name) != null) {
				l.performItemClick(l.getChildAt(i), i, i);
				settle();
				return;
			}
		fail("no row " + name);
	}

	private static View find(View v, Class<?> c) {
		// Depth-first search that checks v itself before its children. It returns the first
		// instance of c, or null when there is none.
		if (c.isInstance(v)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View x = find(((ViewGroup) v).getChildAt(i), c);
				if (x != null) return x;
			}
		return null;
	}

	@Test
	public void projectFileChosenInTheDialogIsParsedForTheUpload() throws Exception {
		// The project sits two folders deep under external storage, reached by picking iApp, then
		// 项目, then the file.
		File f = project("iApp/项目/demo.iApp", "<title>演示项目</title><packageName>com.demo.app</packageName><versionName>1.2</versionName>");
		gongjuxiang g = toolbox();
		publishMenu(g, 0);
		pickInDialog("iApp");
		pickInDialog("项目");
		pickInDialog("demo.iApp");
		Activity up = next();
		assertTrue(String.valueOf(up), up instanceof iappyingyongshangchuan);
		Intent in = up.getIntent();
		// bt, bm and bb carry the title, packageName and versionName tags. dx is the byte length
		// with a "B" suffix, so a 512-byte zip gives "512B".
		assertEquals("演示项目", in.getStringExtra("bt"));
		assertEquals("com.demo.app", in.getStringExtra("bm"));
		assertEquals("1.2", in.getStringExtra("bb"));
		assertEquals(f.length() + "B", in.getStringExtra("dx"));
		assertEquals(f.getPath(), in.getStringExtra("iapath"));
		// tb points at the icon copied out of the zip into the parse folder. The file must exist
		// there, not just be named.
		assertEquals("/storage/emulated/0/示例应用/项目解析/icon.png", in.getStringExtra("tb"));
		assertTrue(sd("示例应用/项目解析/icon.png").isFile());
	}

	@Test
	public void aFileThatIsNotAProjectIsNotParsed() throws Exception {
		File f = sd("iApp/readme.txt");
		f.getParentFile().mkdirs();
		// The file has a project-like location but is not a zip, so parsing fails with a tip and
		// no upload screen is started.
		Files.write(f.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
		gongjuxiang g = toolbox();
		publishMenu(g, 0);
		pickInDialog("iApp");
		pickInDialog("readme.txt");
		assertTrue(tips().contains("解析失败，请将文件移动到二级目录，或修改文件名在试"));
		assertNull(next());
	}

	/** The browser as a banner or a link row opens it: the page address in "url". */
	private llq browser(String path) throws Exception {
		// Logs in first so the browser has the forum session cookie for its page.
		login("xiaoming", "xm123456");
		return start(llq.class, "url", server.base() + path);
	}

	private static ShadowWebView web(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id));
	}

	/**
	 * Takes the next intent recorded by the application's shadow. Each call consumes one, so calls
	 * made one after another see the intents in start order.
	 */
	private static Intent started() {
		return shadowOf(app()).getNextStartedActivity();
	}

	@Test
	public void browserLoadsThePageWithProgressAndDownloadsAFileIntoTheDownloadFolder() throws Exception {
		llq b = browser("/xcx/upload.html");
		String url = server.base() + "/xcx/upload.html";
		ShadowWebView w = web(b, R.id.browser_llq1);
		assertEquals(url, w.getLastLoadedUrl());
		// The login cookie HYBBS_HEX is present for the server's address before the page loads.
		assertTrue(CookieManager.getInstance().getCookie(server.base()).contains("HYBBS_HEX="));
		WebView view = b.findViewById(R.id.browser_llq1);
		// At 40% the title shows the progress and v2 is visible. At 100% v2 is gone and the title
		// goes back to the page's own title.
		w.getWebChromeClient().onProgressChanged(view, 40);
		assertEquals("正在加载...40%", b.getSupportActionBar().getTitle());
		assertEquals(View.VISIBLE, b.findViewById(R.id.v2).getVisibility());
		w.getWebChromeClient().onProgressChanged(view, 100);
		settle();
		assertEquals(View.GONE, b.findViewById(R.id.v2).getVisibility());
		assertEquals(view.getTitle(), b.getSupportActionBar().getTitle());

		// A Content-Disposition with a file name makes the browser save the file itself. xxbj2
		// shows while it downloads.
		w.getDownloadListener().onDownloadStart(server.base() + "/upload/video/1.mp4", "", "attachment; filename=\"1.mp4\"", "video/mp4", 0);
		assertEquals(View.VISIBLE, b.findViewById(R.id.xxbj2).getVisibility());
		settle(1);
		File f = sd("沐享社区/Download/1.mp4");
		// The test server answers a video path with "video " plus the path, so the body proves the
		// file came from that address.
		assertEquals("video upload/video/1.mp4", new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		assertEquals(View.GONE, b.findViewById(R.id.xxbj2).getVisibility());
		// When the download finishes, xxbj2 hides and a VIEW intent opens the saved file by its
		// path.
		Intent open = started();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(f.getPath(), open.getData().getPath());
	}

	@Test
	public void sniffedResourcesAreListedAndOpenInTheBrowser() throws Exception {
		llq b = browser("/xcx/upload.html");
		// With sniffing on, each intercepted request is collected. Two requests give two rows in
		// the BottomDialog, in the order they were intercepted.
		shadowOf(b).clickMenuItem(R.id.嗅探);
		settle();
		WebView view = b.findViewById(R.id.browser_llq1);
		android.webkit.WebViewClient c = shadowOf(view).getWebViewClient();
		c.shouldInterceptRequest(view, server.base() + "/upload/banner/1.png");
		c.shouldInterceptRequest(view, server.base() + "/upload/video/1.mp4");
		settle();
		RecyclerView list = (RecyclerView) find(dialogX(com.kongzue.dialogx.dialogs.BottomDialog.class).getDialogImpl().boxRoot, RecyclerView.class);
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals(server.base() + "/upload/video/1.mp4", text(row(list, 1), R.id.wb1));
		// The mp4 address is also kept in wybf, while the picture's address is not.
		assertEquals(server.base() + "/upload/video/1.mp4", b.wybf);
		// Opening the picture row starts a new llq at that address. Its sbtn_loading save button
		// is visible for an image.
		click(row(list, 0).findViewById(R.id.ziyuanxiutanliebiao_v));
		llq picture = (llq) next();
		assertEquals(server.base() + "/upload/banner/1.png", picture.getIntent().getStringExtra("url"));
		assertEquals(View.VISIBLE, picture.findViewById(R.id.sbtn_loading).getVisibility());
	}

	@Test
	public void pageSourceOpensInANewBrowser() throws Exception {
		llq b = browser("/xcx/upload.html");
		shadowOf(b).clickMenuItem(R.id.源码);
		settle();
		llq src = (llq) next();
		assertEquals("file://" + app().getFilesDir() + "/llqym.txt", web(src, R.id.browser_llq1).getLastLoadedUrl());
		assertTrue(read("llqym.txt").contains("<title>文件快传</title>"));
	}

	@Test
	public void savedPageIsWrittenToTheSiteFolder() throws Exception {
		llq b = browser("/xcx/upload.html");
		// Saving writes index.html into a folder named after the page's host under the site
		// folder, and the toast ends with the folder path.
		shadowOf(b).clickMenuItem(R.id.打包);
		settle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("打包成功/storage/emulated/0/示例应用/网站源码/"));
		String page = new String(Files.readAllBytes(sd("示例应用/网站源码/127.0.0.1/index.html").toPath()), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("<title>文件快传</title>"));
		// A page the server doesn't have gives the error toast instead of a saved file.
		llq missing = start(llq.class, "url", server.base() + "/no/such/page.html");
		shadowOf(missing).clickMenuItem(R.id.打包);
		settle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("打包异常网站可能存在加密,请换一个姿势试试"));
	}

	@Test
	public void downloadSettingIsKeptAndSendsDownloadsToTheSystemBrowser() throws Exception {
		llq b = browser("/xcx/upload.html");
		shadowOf(b).clickMenuItem(R.id.设置);
		// The settings dialog holds the two switches kg1 and kg2. It is dismissed so the next
		// menu's dialog becomes the latest one.
		AlertDialog sz = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(sz.findViewById(R.id.kg1));
		assertNotNull(sz.findViewById(R.id.kg2));
		sz.dismiss();
		shadowOf(b).clickMenuItem(R.id.下载设置);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		// The choice is written to llqxzsz.txt, and a new llq instance reads it back from there.
		assertEquals("浏览器", read("llqxzsz.txt"));
		b.finish();
		llq again = start(llq.class, "url", server.base() + "/xcx/upload.html");
		String file = server.base() + "/upload/video/2.mp4";
		web(again, R.id.browser_llq1).getDownloadListener().onDownloadStart(file, "", "attachment; filename=2.mp4", "video/mp4", 0);
		settle();
		// With the system browser chosen, a named download leaves the app as a VIEW intent for its
		// address and nothing is saved locally.
		assertEquals(Uri.parse(file), started().getData());
		assertFalse(sd("沐享社区/Download/2.mp4").exists());
		// a reply without a file name always goes to the system browser
		web(again, R.id.browser_llq1).getDownloadListener().onDownloadStart(file, "", "inline", "video/mp4", 0);
		assertEquals(Uri.parse(file), started().getData());
	}

	@Test
	public void browserSettingsSwitchesAreKeptAndApplied() throws Exception {
		llq b = browser("/xcx/upload.html");
		shadowOf(b).clickMenuItem(R.id.设置);
		// Turning kg1 off writes "false" to llqjs.txt and turns JavaScript off right away on the
		// open page.
		click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.kg1));
		assertEquals("false", read("llqjs.txt"));
		assertFalse(((WebView) b.findViewById(R.id.browser_llq1)).getSettings().getJavaScriptEnabled());
		b.finish();
		llq again = start(llq.class, "url", server.base() + "/xcx/upload.html");
		WebSettings page = ((WebView) again.findViewById(R.id.browser_llq1)).getSettings();
		// The new instance applies the saved switch when it builds its WebView. Zoom still holds
		// its default, because only kg1 was changed.
		assertFalse(page.getJavaScriptEnabled());
		assertTrue(page.supportZoom());
		shadowOf(again).clickMenuItem(R.id.设置);
		AlertDialog sz = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog shows the saved state, and kg2 takes effect at once, like kg1 above.
		assertFalse(((Checkable) sz.findViewById(R.id.kg1)).isChecked());
		click(sz.findViewById(R.id.kg2));
		assertFalse(page.supportZoom());
		assertEquals("false", read("llqsf.txt"));
	}

	@Test
	public void pictureSaveButtonSavesThePictureAndAFailedDownloadIsSaid() throws Exception {
		llq b = browser("/upload/banner/1.png");
		// Opened on an image address, the browser shows sbtn_loading. Clicking it saves the image
		// under a name the app picks, so the test reads the name back from the folder.
		click(b.findViewById(R.id.sbtn_loading));
		File[] saved = sd("沐享社区/Download").listFiles();
		assertEquals(1, saved.length);
		assertEquals("下载成功/storage/emulated/0/沐享社区/Download/" + saved[0].getName(), ShadowToast.getTextOfLatestToast());
		assertArrayEquals(forum.ForumServer.png("upload/banner/1.png"), Files.readAllBytes(saved[0].toPath()));
		// For an address the server lacks, xxbj1 brings a failure toast. The folder still holds
		// only the earlier file.
		llq missing = start(llq.class, "url", server.base() + "/upload/none.txt");
		click(missing.findViewById(R.id.xxbj1));
		assertEquals("下载失败,请稍候再试", ShadowToast.getTextOfLatestToast());
		assertEquals(1, sd("沐享社区/Download").listFiles().length);
	}

	@Test
	public void nonWebLinksOpenAnotherAppAfterAsking() throws Exception {
		llq b = browser("/xcx/upload.html");
		WebView view = b.findViewById(R.id.browser_llq1);
		// A link with a non-web scheme first raises a confirm dialog, and only its positive button
		// starts a VIEW intent for the link.
		web(b, R.id.browser_llq1).getWebViewClient().shouldOverrideUrlLoading(view, "mqqapi://card/show_pslcard?uin=1");
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(Uri.parse("mqqapi://card/show_pslcard?uin=1"), started().getData());
		// An http link is loaded in the same WebView instead.
		web(b, R.id.browser_llq1).getWebViewClient().shouldOverrideUrlLoading(view, server.base() + "/?t/1.html");
		assertEquals(server.base() + "/?t/1.html", web(b, R.id.browser_llq1).getLastLoadedUrl());
	}

	private static File download(String name, String text) throws Exception {
		// Creates the app's download folder as needed and writes text as UTF-8, so a file's byte
		// size equals its character count for ASCII text.
		File f = sd("沐享社区/Download/" + name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** The file manager as the me tab's 文件管理器 row opens it. */
	private wenjianguanliqi fileManager() throws Exception {
		login("xiaoming", "xm123456");
		launch();
		// index.hdctgl[3] is the me tab's view, and xdbj9 is its file manager row.
		click(index.hdctgl[3].findViewById(R.id.xdbj9));
		return (wenjianguanliqi) next();
	}

	@Test
	public void fileManagerListsTheDownloadFolderOpensAndDeletesAFile() throws Exception {
		File note = download("note.txt", "hello");
		File app = download("tool.apk", "apk");
		wenjianguanliqi m = fileManager();
		RecyclerView list = m.findViewById(R.id.v7lb1);
		assertEquals(2, list.getAdapter().getItemCount());
		View r = null;
		// Row order isn't fixed, so the note row is found by name. If no row matches, r stays null
		// and the next line fails the test.
		for (int i = 0; i < 2; i++) if (text(row(list, i), R.id.name).equals("note.txt")) r = row(list, i);
		// The details line starts with the size: "hello" is 5 bytes, so it reads "5B ".
		assertTrue(text(r, R.id.config).startsWith("5B "));
		click(r.findViewById(R.id.item_list_v));
		Intent open = started();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(note.getPath(), open.getData().getPath());
		// The MIME type comes from the .txt extension.
		assertEquals("text/plain", open.getType());
		// tx1 deletes after a confirm. The toast counts one file, the list drops to the single
		// remaining row, and the other file is left alone.
		click(r.findViewById(R.id.tx1));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertFalse(note.exists());
		assertEquals("您成功删除(1)个文件", ShadowToast.getTextOfLatestToast());
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals("tool.apk", text(row(list, 0), R.id.name));
		assertTrue(app.exists());
	}

	@Test
	public void fileManagerMenuClearsTheDownloadsOrSaysTheFolderIsEmpty() throws Exception {
		download("a.txt", "a");
		download("b.png", "b");
		wenjianguanliqi m = fileManager();
		// tx2 clears the whole folder after a confirm and closes the manager.
		click(m.findViewById(R.id.tx2));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(0, sd("沐享社区/Download").list().length);
		assertEquals("清空文件成功", ShadowToast.getTextOfLatestToast());
		assertTrue(m.isFinishing());
		// A manager opened on the empty folder lists no rows.
		wenjianguanliqi empty = start(wenjianguanliqi.class);
		assertEquals(0, ((RecyclerView) empty.findViewById(R.id.v7lb1)).getAdapter().getItemCount());
	}

	/** The mini-program container as a tool of the toolbox grid opens it. */
	private xcx miniProgram() throws Exception {
		gongjuxiang g = toolbox();
		// Row 1 of the toolbox's tool grid is the second tool checked in the first test, and its
		// gjlist_v view opens xcx.
		click(row(g.findViewById(R.id.v7lb1), 1).findViewById(R.id.gjlist_v));
		return (xcx) next();
	}

	/** What the page's form sends: the chosen file, with the page's cookies. */
	private static String postFile(String url, String cookie, File f) throws Exception {
		// Builds a one-part multipart body by hand with boundary "xx". The part is named "file",
		// carries the file's name, and has no part Content-Type.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Cookie", cookie);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
		try (java.io.OutputStream o = c.getOutputStream()) {
			o.write(("--xx\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + f.getName() + "\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			o.write(Files.readAllBytes(f.toPath()));
			o.write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
		}
		// A non-2xx reply makes getInputStream throw, which fails the calling test. Otherwise the
		// whole body is returned as UTF-8.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void miniProgramOpensItsPageWithTheLoginCookieAndUploadsAChosenFile() throws Exception {
		xcx x = miniProgram();
		String page = server.base() + "/xcx/upload.html";
		assertEquals(page, web(x, R.id.llq1).getLastLoadedUrl());
		String cookie = CookieManager.getInstance().getCookie(server.base());
		// The cookie the manager holds for the server must equal what new
		// wl(null).hq(server.base()) returns.
		assertEquals(new wl(null).hq(server.base()), cookie);
		WebView view = x.findViewById(R.id.llq1);
		// Finishing the page hides the xxbj2 view.
		web(x, R.id.llq1).getWebViewClient().onPageFinished(view, page);
		assertEquals(View.GONE, x.findViewById(R.id.xxbj2).getVisibility());

		File f = new File(app().getCacheDir(), "notes.txt");
		Files.write(f.toPath(), "my notes".getBytes(StandardCharsets.UTF_8));
		// The callback lambda can't assign a local, so the chosen Uris go into a one-slot holder
		// array.
		Uri[][] chosen = new Uri[1][];
		web(x, R.id.llq1).getWebChromeClient().onShowFileChooser(view, v -> chosen[0] = v, null);
		// The chooser is started for a result: a CHOOSER intent that wraps GET_CONTENT.
		org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(x).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// An OK result with a data Uri is handed back to the page's callback as a one-element
		// array.
		shadowOf(x).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		assertEquals(Uri.fromFile(f), chosen[0][0]);

		// The upload is posted straight to the page's address with the browser's cookie, standing
		// for what the page's form sends.
		String reply = postFile(page, cookie, new File(chosen[0][0].getPath()));
		assertTrue(reply, reply.startsWith("上传成功:"));
		synchronized (server.store()) {
			forum.Store.Upload u = server.store().uploads.get(server.store().uploads.size() - 1);
			// The server ties the upload to the cookie's user, uid 2, and stores the exact bytes
			// under the upload's path.
			assertEquals(2, u.uid);
			assertEquals("my notes", new String(server.store().files.get(u.path), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void aCancelledChoiceTellsThePageNothingWasChosen() throws Exception {
		xcx x = miniProgram();
		WebView view = x.findViewById(R.id.llq1);
		// The holder starts as an empty array rather than null, so a null afterwards proves the
		// callback was called on cancel.
		Uri[][] chosen = {new Uri[0]};
		web(x, R.id.llq1).getWebChromeClient().onShowFileChooser(view, v -> chosen[0] = v, null);
		shadowOf(x).receiveResult(shadowOf(x).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(chosen[0]);
	}

	@Test
	public void followUsFromTheSettingsStartsEachLinksApp() throws Exception {
		launch();
		// xdbj8 on the me tab opens the settings screen, and its xdbj15 opens gz.
		click(index.hdctgl[3].findViewById(R.id.xdbj8));
		click(next().findViewById(R.id.xdbj15));
		gz g = (gz) next();
		assertTrue(text(g.getWindow().getDecorView(), R.id.wb1).contains("示例官网：" + server.base()));
		String[] links = {"kwai://profile/1000000001", "bilibili://space/200000001", "snssdk1128://user/profile/100000000000001"};
		int[] ids = {R.id.tx7, R.id.tx9, R.id.tx10};
		// Each of the three link views shows the launching toast and then starts a VIEW intent for
		// its own scheme link, in the order of links and ids.
		for (int i = 0; i < 3; i++) {
			click(g.findViewById(ids[i]));
			assertEquals("正在启动第三方程序", ShadowToast.getTextOfLatestToast());
			Intent in = started();
			assertEquals(Intent.ACTION_VIEW, in.getAction());
			assertEquals(Uri.parse(links[i]), in.getData());
		}
		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
		// activity resolves, so the same click now shows the not-installed toast.
		shadowOf(app()).checkActivities(true);
		click(g.findViewById(R.id.tx9));
		assertEquals("抱歉，您可能没有安装哔哩哔哩", ShadowToast.getTextOfLatestToast());
	}

	/** Approved short videos 3..n+2 of uid 1, newer than the seed's two. */
	private void videos(int n) {
		// Rows are added under the store's monitor. Ids come from store.next("video"), and times
		// rise by i, so with n = 10 the newest is 视频12 and the oldest added is 视频3.
		synchronized (server.store()) {
			for (int i = 0; i < n; i++)
				server.store().table("videos").add(forum.J.o("id", server.store().next("video"), "uid", 1, "title", "视频" + (i + 3),
						"video_link", "upload/video/" + (i + 3) + ".mp4", "status", 1, "time", System.currentTimeMillis() + i));
		}
	}

	/** The short videos as the home page's 短视频 shortcut opens them. */
	private duanshipin shortVideos() throws Exception {
		login("xiaoming", "xm123456");
		launch();
		// xxbj12 is the home page's short-video shortcut.
		click(index.hdctgl[0].findViewById(R.id.xxbj12));
		duanshipin d = (duanshipin) next();
		settle();
		return d;
	}

	private static androidx.viewpager2.widget.ViewPager2 pager(duanshipin d) {
		return d.findViewById(com.fenlalor.library.R.id.pager);
	}

	/** The page now showing. */
	private static View shown(duanshipin d) {
		// ViewPager2 keeps its pages in an internal RecyclerView, its first child. The layout
		// manager returns the current page's view, or null if it has not been laid out.
		androidx.viewpager2.widget.ViewPager2 p = pager(d);
		RecyclerView rv = (RecyclerView) p.getChildAt(0);
		return rv.getLayoutManager().findViewByPosition(p.getCurrentItem());
	}

	private static String seen() throws Exception {
		// The watched ids are kept in bfg.bink as comma-ended ids. Null means the file is absent.
		File f = sd("沐享社区/bfg.bink");
		return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
	}

	@Test
	public void shortVideosPageVerticallyAndKeepTheWatchedIds() throws Exception {
		videos(10);
		duanshipin d = shortVideos();
		// The first load shows 10 of the 12 videos, newest first: 视频12 by admin, uid 1.
		assertEquals(10, pager(d).getAdapter().getItemCount());
		assertEquals("视频12", text(shown(d), R.id.wb3));
		assertEquals("admin", text(shown(d), R.id.wb2));
		pager(d).setCurrentItem(1, false);
		settle();
		assertEquals("视频11", text(shown(d), R.id.wb3));
		// tx1f is gone once the pager has moved off the first item.
		assertEquals(View.GONE, d.findViewById(R.id.tx1f).getVisibility());
		// a missing file reads as null; the screen drops that text when it sends the ids
		assertEquals("null12,11,", seen());
		d.finish();
		click(index.hdctgl[0].findViewById(R.id.xxbj12));
		duanshipin again = (duanshipin) next();
		settle();
		// On reopening, the watched ids 12 and 11 are skipped, so the feed starts at 视频10, and
		// that id is appended too.
		assertEquals("视频10", text(shown(again), R.id.wb3));
		assertEquals("null12,11,10,", seen());
	}

	@Test
	public void moreVideosLoadNearTheEndAndTheLastPageClearsTheWatchedIds() throws Exception {
		videos(10);
		duanshipin d = shortVideos();
		// Moving to item 8 of 10 triggers the next load, which adds the two seeded videos for 12
		// in all.
		pager(d).setCurrentItem(8, false);
		settle();
		assertEquals(12, pager(d).getAdapter().getItemCount());
		pager(d).setCurrentItem(11, false);
		settle();
		// Item 11 is the oldest seeded video.
		assertEquals("社区宣传片", text(shown(d), R.id.wb3));
		pager(d).setCurrentItem(10, false);
		settle();
		// Once the final page has been reached, moving the pager deletes the watched-ids file and
		// adds no further items.
		assertNull(seen());
		assertEquals(12, pager(d).getAdapter().getItemCount());
	}

	@Test
	public void noVideosLeftSaysSoAndForgetsTheWatchedIds() throws Exception {
		// With the table empty and stale ids present, opening the screen shows the no-more tip and
		// deletes the file.
		synchronized (server.store()) { server.store().table("videos").clear(); }
		File f = sd("沐享社区/bfg.bink");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), "1,2,".getBytes(StandardCharsets.UTF_8));
		shortVideos();
		assertTrue(tips().contains("没有更多视频了,重新进来试试吧"));
		assertFalse(f.exists());
	}

	@Test
	public void aSharedVideoLinkIsStoredForReviewAndATextWithoutOneRefused() throws Exception {
		duanshipin d = shortVideos();
		// Each text goes through tx1f's input dialog. Only the first holds a link, and the stored
		// link is exactly the https address cut out of the text.
		for (String share : new String[]{"看看这个 https://v.douyin.com/abc12/ 复制打开抖音", "没有链接"}) {
			click(d.findViewById(R.id.tx1f));
			com.kongzue.dialogx.dialogs.InputDialog in = dialogX(com.kongzue.dialogx.dialogs.InputDialog.class);
			in.getDialogImpl().txtInput.setText(share);
			click(in.getDialogImpl().btnSelectPositive);
		}
		String shown = tips();
		assertTrue(shown, shown.contains("发布成功,等待管理员审核"));
		assertTrue(shown, shown.contains("请输入正确的快手或抖音分享链接"));
		synchronized (server.store()) {
			// No videos were added here, so the shared link is row 2, after the two seeded ones.
			// It belongs to uid 2 with status 0, pending review.
			Map<String, Object> v = server.store().table("videos").get(2);
			assertEquals("https://v.douyin.com/abc12/", v.get("video_link"));
			assertEquals(2, v.get("uid"));
			assertEquals(0, v.get("status"));
		}
		// The feed request does not include the pending link, since only approved videos are
		// listed.
		String feed = new wl(null).hq(server.base() + "/api/dspdate?page=1", new String[]{"paic="}, "utf-8", null, true);
		assertFalse(feed, feed.contains("abc12"));
	}

	@Test
	public void theUploaderRowOpensTheProfile() throws Exception {
		duanshipin d = shortVideos();
		// xxbj2 on the shown page is the uploader row. After the click, index.user still holds the
		// logged-in name and chakanziliao is started.
		click(shown(d).findViewById(R.id.xxbj2));
		assertEquals("xiaoming", index.user);
		assertTrue(next() instanceof chakanziliao);
	}
}
