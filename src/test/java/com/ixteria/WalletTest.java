/*
 * Robolectric tests drive the app's sign-in, rankings, tasks, log, wallet, shop, VIP and card-shop
 * screens against the inherited in-process server, then check both what the screens show and the
 * Store state behind them. Helpers read and change the Store under its own monitor, send raw HTTP
 * requests carrying a session cookie, walk view trees to collect texts, and press dialog buttons.
 * The UI tests start from home(), which saves a login before launching main. The rule tests at the
 * end skip the UI and call the endpoints directly.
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
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import Armadillo.Utils.VpnUtils;
import androidx.viewpager.widget.ViewPager;
import forum.Store;
import forum.Wallet;
import i.runlibrary.app.wl;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, rankings, tasks, coin logs, wallet, exchange shop, VIP and the card shop page. */
public class WalletTest extends AppRun {
	// ---------------------------------------------------------------- steps

	/** The program started with a saved account: the logged-in index (me tab = index.hdctgl[3]). */
	private index home() throws Exception {
		// The saved login has to exist before main starts, because the next activity is cast to
		// index and that cast throws if main went elsewhere.
		login("xiaoming", "xm123456");
		start(main.class);
		return (index) next();
	}

	private Store st() { return server.store(); }

	private Store.User user(String name) {
		// Each Store access in this class locks the store object, so a lookup cannot interleave
		// with other code holding the same monitor.
		synchronized (st()) { return st().user(name); }
	}

	private static void click(View v) {
		assertNotNull(v);
		// performClick returns true only when a click listener ran, so a view with no handler
		// fails here; settle then runs the work that was posted before the caller looks.
		assertTrue(v.performClick());
		settle();
	}

	/** The texts of the views of these ids in each row (or page) under v, in order. */
	private static List<String> texts(View v, int id) {
		List<String> l = new ArrayList<>();
		// The walk is depth-first and adds a matching view before its children, so the list
		// follows tree order. With View.NO_ID, as title() uses, it collects every TextView that
		// has no id.
		if (v.getId() == id && v instanceof TextView) l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i), id));
		return l;
	}

	/** The screen the app asked for last, without starting it. */
	private static String asked() {
		Intent in = null;
		// Drains the started-activity queue and keeps only the last intent. The queue is left
		// empty, so a second call returns null until something else starts. A short name such as
		// ".chakanziliao" comes back as "chakanziliao".
		for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) in = i;
		return in == null ? null : in.getComponent().getShortClassName().replace(".", "");
	}


	private String webCookie() { return CookieManager.getInstance().getCookie(server.base()); }

	/** An HTTP request to the forum stand-in as the given session ("HYBBS_HEX=..."), as a WebView or a form would send it. */
	private String call(String path, String cookie, String body) throws Exception {
		HttpURLConnection h = (HttpURLConnection) new URL(server.base() + path).openConnection();
		// A null cookie sends an anonymous request, which several tests use to see the login
		// refusal.
		if (cookie != null) h.setRequestProperty("Cookie", cookie);
		if (body != null) {
			// Writing a body makes HttpURLConnection send POST instead of GET.
			h.setDoOutput(true);
			h.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		}
		// For error statuses, getInputStream throws IOException, so such a reply fails the test
		// rather than being returned.
		return new String(h.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private String session(String name) {
		// Opens a fresh login in the store and prefixes the cookie name, which gives the header
		// value that call() expects.
		synchronized (st()) { return "HYBBS_HEX=" + st().login(st().user(name)); }
	}

	private Store.User addUser(String name, int gold) {
		synchronized (st()) {
			Store.User u = new Store.User();
			u.uid = st().next("uid");
			u.user = name;
			u.pass = "pw123456";
			u.gold = gold;
			u.avatar = "upload/avatar/" + u.uid + ".png";
			st().users.put(u.uid, u);
			return u;
		}
	}

	/** The dialog shown last; its positive button pressed after typing into its first EditText (when text is given). */
	private static AlertDialog answer(String text) {
		// When text is given, the dialog must hold an EditText with id bjk1. The dialog returned
		// is the latest one after settling, which is the reply the click opened.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		if (text != null) ((EditText) d.findViewById(R.id.bjk1)).setText(text);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static String message(AlertDialog d) { return shadowOf(d).getMessage().toString(); }

	// ---------------------------------------------------------------- the jobs

	@Test
	public void signInPageOpensWithCookieAndGrantsOnce() throws Exception {
		login("xiaoming", "xm123456");
		index home = launch();
		// The me tab's check-in (xxbj10) signs in and shows xxbj12, which opens the sign-in page.
		index.hdctgl[3].findViewById(R.id.xxbj10).performClick();
		settle();
		// Gold goes from 50 at the start (the wallet shows 50 in another test) to 55 after the
		// 5-coin daily sign-in.
		assertEquals(55, user("xiaoming").gold);
		index.hdctgl[3].findViewById(R.id.xxbj12).performClick();
		qiandao a = (qiandao) next();
		String url = server.base() + "/?plugins/sign.html";
		assertEquals(url, shadowOf((WebView) a.findViewById(R.id.llq1)).getLastLoadedUrl());
		String c = webCookie();
		assertTrue(c, c.startsWith("HYBBS_HEX=") && new wl(null).hq(server.base()).contains(c));
		assertTrue(call("/?plugins/sign.html", null, null).contains("请先登录"));
		// The page's form, posted as the WebView does, with its cookie: signed in already today.
		assertTrue(call("/?plugins/sign.html", c, "qd=1").contains("今天已经签到过了"));
		assertEquals(55, user("xiaoming").gold);
		assertTrue(call("/?plugins/sign.html", c, null).contains("今日已签到"));
	}

	@Test
	public void rankingsFromServerInOrderRowOpensProfile() throws Exception {
		addUser("lisi", 300);
		addUser("wangwu", 80);
		// A bare "qd" body also counts as a sign-in. Because wangwu signs before xiaoming, the
		// sign-in podium reads wangwu, xiaoming and then an empty third seat.
		call("/?plugins/sign.html", session("wangwu"), "qd");
		call("/?plugins/sign.html", session("xiaoming"), "qd");
		// The post ban runs for 3 × 86400000 − 60000 = 259140000 ms, one minute short of three
		// days, and the hall of fame is expected to show it as 3天.
		synchronized (st()) { st().user("lisi").banPostUntil = st().now() + 3 * 86400000L - 60000; }
		home();
		click(index.hdctgl[2].findViewById(R.id.xxbj7));
		Activity a = next();
		assertTrue(String.valueOf(a), a instanceof paixingbang);
		// Tab 2's title counts the two sign-ins made above.
		assertEquals("今日签到(2)", title(a, 2));
		ViewPager pager = a.findViewById(R.id.hdct1);
		// Gold: the three richest on the podium, the rest in the list.
		View gold = page(pager, 0);
		// lisi has 300 coins and wangwu 80 + 5 = 85, which keeps xiaoming (55) off the podium and
		// puts him alone in the list.
		assertEquals(List.of("admin", "lisi", "wangwu"), podium(gold));
		assertEquals(List.of("xiaoming"), texts(gold.findViewById(R.id.v7lb1), R.id.wb2));
		assertEquals(List.of(String.valueOf(user("xiaoming").gold)), texts(gold.findViewById(R.id.v7lb1), R.id.wb4));
		View threads = page(pager, 1);
		assertEquals(List.of("admin", "xiaoming", "lisi"), podium(threads));
		assertEquals(List.of("2", "1", "0"), List.of(text(threads, R.id.wb2), text(threads, R.id.wb4), text(threads, R.id.wb6)));
		View signs = page(pager, 2);
		assertEquals(List.of("wangwu", "xiaoming", ""), podium(signs));
		View fame = page(pager, 3);
		assertEquals(List.of("lisi"), texts(fame, R.id.wb2));
		assertEquals(List.of("限制发言：3天"), texts(fame, R.id.wb3));
		// A podium seat and a list row open the profile of their user.
		click(signs.findViewById(R.id.xdbj1));
		// Tapping a seat stores that user's name in index.user and asks for the chakanziliao
		// screen.
		assertEquals("chakanziliao", asked());
		assertEquals("wangwu", index.user);
		click(((ViewGroup) gold.findViewById(R.id.v7lb1)).getChildAt(0));
		assertEquals("chakanziliao", asked());
		assertEquals("xiaoming", index.user);
	}

	@Test
	public void honourEntryOpensTheRankingsOnTheirHallOfFame() throws Exception {
		home();
		click(index.hdctgl[2].findViewById(R.id.xxbj6));
		Activity a = next();
		assertTrue(String.valueOf(a), a instanceof paixingbang);
		// The honour entry opens the rankings on page 3, the hall of fame.
		assertEquals(3, ((ViewPager) a.findViewById(R.id.hdct1)).getCurrentItem());
	}

	/**
	 * Tab titles are the id-less TextViews under v1, in tree order.
	 */
	private static String title(Activity a, int i) { return texts(a.findViewById(R.id.v1), View.NO_ID).get(i); }


	private static List<String> podium(View page) {
		// Seats are wb1, wb3 and wb5; the threads test reads their counts from wb2, wb4 and wb6.
		return List.of(text(page, R.id.wb1), text(page, R.id.wb3), text(page, R.id.wb5));
	}

	private static View page(ViewPager p, int i) {
		// Switching without smooth scrolling makes page i current at once, and settle lets the
		// pager attach its view.
		p.setCurrentItem(i, false);
		settle();
		for (int k = 0; k < p.getChildCount(); k++) {
			View c = p.getChildAt(k);
			// Returns the child that the adapter ties to position i, and throws when no attached
			// child matches it.
			if (p.getAdapter().isViewFromObject(c, p.getAdapter().instantiateItem(p, i))) return c;
		}
		throw new AssertionError("page " + i);
	}

	@Test
	public void tasksPageOpensWithCookie() throws Exception {
		index home = home();
		click(home.findViewById(R.id.xxbj7fb));
		// The dialog opened from xxbj7fb offers the tasks page behind kp5.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.kp5));
		Activity a = next();
		assertTrue(String.valueOf(a), a instanceof rwu);
		assertEquals(server.base() + "/mus/tg2.php", shadowOf((WebView) a.findViewById(R.id.llqrw)).getLastLoadedUrl());
		String c = webCookie();
		assertEquals(new wl(null).hq(server.base()), c);
		// No sign-in happens in this test, so the daily sign-in task still shows as not done.
		assertTrue(call("/mus/tg2.php", c, null).contains("每日签到 <span>奖励5金币</span> <b>未完成</b>"));
		assertTrue(call("/mus/tg2.php", null, null).contains("请先登录"));
	}

	@Test
	public void transactionAndCoinLogsListRealMovements() throws Exception {
		index home = home();
		wl w = new wl(null);
		// Both movements are made before the log screens open, and the logs list the newest first:
		// the exchange above the sign-in. Exchanging 10 coins gives 20 experience.
		w.hq(server.base() + "/?plugins/sign.html", new String[] {"qd"}, "utf-8", null, true);
		w.hq(server.base() + "/api/dhwp?id=1", new String[] {"bjk1=10"}, "utf-8", null, true);
		click(index.hdctgl[3].findViewById(R.id.wb10));
		Activity log = next();
		settle(2);
		assertTrue(String.valueOf(log), log instanceof liushui);
		assertEquals(List.of("金币兑换经验", "每日签到"), texts(log.findViewById(R.id.v7lb1), R.id.wb1));
		assertTrue(texts(log.findViewById(R.id.v7lb1), R.id.wb2).get(0).startsWith("沐享币-10 经验值+20 获得时间："));
		click(index.hdctgl[3].findViewById(R.id.xdbj7));
		Activity wallet = next();
		click(wallet.findViewById(R.id.kp1));
		Activity coins = next();
		settle(2);
		assertTrue(String.valueOf(coins), coins instanceof jinbiliushui);
		assertEquals(List.of("原因:金币兑换经验", "原因:每日签到"), texts(coins.findViewById(R.id.v7lb1), R.id.wb1));
		// Row 1 is the sign-in: +5 gold and +2 points.
		assertTrue(texts(coins.findViewById(R.id.v7lb1), R.id.wb2).get(1).startsWith("金币:+5  积分:+2  时间:"));
		// Loading more asks for the next page, which is empty: no row comes twice.
		assertTrue(((com.scwang.smart.refresh.layout.SmartRefreshLayout) coins.findViewById(R.id.v1)).autoLoadMore());
		settle(2);
		assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) coins.findViewById(R.id.v7lb1)).getAdapter().getItemCount());
		// Another user's coin log is not shown to xiaoming.
		assertTrue(w.hq(server.base() + "/?u/admin/log.html", null, "utf-8", null, true).contains("请先登录"));
	}

	@Test
	public void walletExchangeMovesCoinsAndRefusesBadAmounts() throws Exception {
		home();
		click(index.hdctgl[3].findViewById(R.id.xdbj7));
		Activity wallet = next();
		assertTrue(String.valueOf(wallet), wallet instanceof tixianyuduihuan);
		assertEquals("50", ((TextView) wallet.findViewById(R.id.wb4)).getText().toString());
		click(wallet.findViewById(R.id.wb2));
		Activity shop = next();
		ViewGroup rows = shop.findViewById(R.id.v7lb1);
		click(rows.getChildAt(0));
		// Exchanging 20 of 50 coins at two experience per coin leaves 30 gold, and credits rise by
		// 40 to 60.
		assertEquals("兑换成功,消耗20金币,获得40经验", message(answer("20")));
		assertEquals(30, user("xiaoming").gold);
		assertEquals(60, user("xiaoming").credits);
		// An empty value, zero, a negative number, non-numeric text and 31 (one more than the
		// 30-coin balance) each get one of the two refusals, and nothing moves.
		for (String bad : new String[] {"", "0", "-5", "abc", "31"}) {
			click(rows.getChildAt(0));
			String m = message(answer(bad));
			assertTrue(bad + ": " + m, m.equals("请输入正确的兑换数量") || m.equals("金币不足,你当前只有30金币"));
		}
		assertEquals(30, user("xiaoming").gold);
		assertEquals(60, user("xiaoming").credits);
		// The invite page: the link from the page, visited once.
		call("/?u/spread/2.html", null, null);
		click(wallet.findViewById(R.id.xxbj8));
		assertEquals("邀请成功:0\n链接访问:1\n\n每引导一个IP注册，您可以获得:10金币", message((AlertDialog) ShadowAlertDialog.getLatestDialog()));
	}

	@Test
	public void shopListsItemsAndPutsExchangeInBackpack() throws Exception {
		home();
		click(index.hdctgl[3].findViewById(R.id.xdbj7));
		click(next().findViewById(R.id.wb2));
		Activity shop = next();
		ViewGroup rows = shop.findViewById(R.id.v7lb1);
		assertEquals(List.of("金币兑换经验", "头像框·星光", "列表框·流光", "社区周边"), texts(rows, R.id.wb1));
		click(rows.getChildAt(1));
		// The frame costs 100 while xiaoming holds 50.
		assertEquals("金币不足,兑换需要100金币", message(answer(null)));
		// Crediting 100 coins to uid 2 brings the balance to 150, so the purchase leaves 50.
		synchronized (st()) { st().log(2, 100, 0, "测试"); }
		click(rows.getChildAt(1));
		assertEquals("兑换成功,头像框·星光已放入背包", message(answer(null)));
		assertEquals(50, user("xiaoming").gold);
		assertTrue(user("xiaoming").owned.contains("k2"));
		click(rows.getChildAt(1));
		// A repeat purchase of an owned item is refused and charges nothing.
		assertEquals("背包里已经有头像框·星光了", message(answer(null)));
		assertEquals(50, user("xiaoming").gold);
		// Clearing toasts first ensures the latest toast came from this click.
		ShadowToast.reset();
		click(rows.getChildAt(3));
		assertEquals("兑换还没有开放,请联系客服", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void vipPurchaseIsUnpaidAndACardKeyWorksOnce() throws Exception {
		home();
		click(index.hdctgl[3].findViewById(R.id.xdbj15));
		Activity vip = next();
		assertTrue(String.valueOf(vip), vip instanceof chongzhiviphuiyuan);
		// A 30-day key; redeeming it moves the user to gid 5 and sets vipUntil, which the reply
		// prints as a day.
		String key = Wallet.issueVipKey(st(), 30);
		String reply = redeem(vip, key);
		assertEquals("兑换成功,你已成为超级会员,有效期至" + Store.day(user("xiaoming").vipUntil), reply);
		assertEquals(5, user("xiaoming").gid);
		// The same key is refused the second time, just like an unknown key.
		assertEquals("卡密不存在或已被使用", redeem(vip, key));
		assertEquals("卡密不存在或已被使用", redeem(vip, "NOSUCHKEY"));
		// Buying a key: the page the server names answers unpaid and no key comes of it.
		click(vip.findViewById(R.id.tx2));
		click(text(vip.getWindow().getDecorView(), "购买卡密"));
		Activity page = next();
		assertTrue(String.valueOf(page), page instanceof llq);
		String buy = page.getIntent().getStringExtra("url");
		// The page's url carries the server base; stripping it gives the path that call() needs.
		assertTrue(call(buy.substring(server.base().length()), null, null).contains("未支付"));
		// The key issued above is the only one in the table, so the purchase page added none.
		synchronized (st()) { assertEquals(1, st().table("vipkeys").size()); }
	}

	/** Types a key into the redeem dialog and confirms: the text that shows up (the PopTip with the reply). */
	private static String redeem(Activity vip, String key) {
		click(vip.findViewById(R.id.tx2));
		View decor = vip.getWindow().getDecorView();
		find(decor).setText(key);
		List<String> before = shown(decor);
		click(text(decor, "确定"));
		List<String> after = shown(decor);
		// remove(Object) drops one occurrence per earlier text, so repeated texts are counted
		// correctly. A single leftover is the reply; otherwise the whole list is returned to show
		// in the assertion message.
		for (String t : before) after.remove(t);
		return after.size() == 1 ? after.get(0) : String.valueOf(after);
	}

	private static List<String> shown(View v) {
		List<String> l = new ArrayList<>();
		// isShown also requires every ancestor to be visible, so texts in hidden layers are
		// skipped.
		if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(shown(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	private static EditText find(View v) {
		// Returns the first visible EditText in depth-first order, or null when there is none.
		if (v instanceof EditText && v.isShown()) return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = find(((ViewGroup) v).getChildAt(i));
				if (e != null) return e;
			}
		return null;
	}

	@Test
	public void cardShopOpensWithCookieUnlessVpn() throws Exception {
		index home = home();
		click(home.findViewById(R.id.xxbj7fb));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.kp4));
		ShadowToast.reset();
		Activity a = next();
		assertTrue(String.valueOf(a), a instanceof maidinglishou);
		String loaded = shadowOf((WebView) a.findViewById(R.id.llq1)).getLastLoadedUrl();
		// The branch follows the host's VPN state, so a single run checks only one of the two
		// outcomes.
		if (new VpnUtils().isVpnConnected()) {
			assertEquals("请不要抓包", ShadowToast.getTextOfLatestToast());
			assertNull(loaded);
		} else {
			assertEquals(server.base() + "/index/card_new_index", loaded);
			assertEquals(new wl(null).hq(server.base()), webCookie());
			// The card page greets xiaoming with his 50 coins, which shows the cookie carried his
			// session.
			assertTrue(call("/index/card_new_index", webCookie(), null).contains("xiaoming,你当前有50金币"));
		}
	}

	// ---------------------------------------------------------------- rules

	@Test
	public void cardKeysAreRefusedUnlessIssuedAndUnused() throws Exception {
		String me = session("xiaoming");
		// Without a cookie the request is refused before the key is checked; an empty key is
		// refused next.
		assertEquals("请先登录", call("/api/vipcz", null, "recharge_code=X"));
		assertEquals("请输入卡密", call("/api/vipcz", me, "recharge_code="));
		assertEquals("卡密不存在或已被使用", call("/api/vipcz", me, "recharge_code=X"));
		String gold = Wallet.issueGoldCard(st(), 200);
		// A gold card does not work at the VIP endpoint. At paygold it works once, giving 50 + 200
		// = 250 coins and leaving gid at 2.
		assertEquals("卡密不存在或已被使用", call("/api/vipcz", me, "recharge_code=" + gold));
		assertEquals("充值成功,获得200金币", call("/?user/paygold.html", me, "card=" + gold));
		assertEquals("卡密不存在或已被使用", call("/?user/paygold.html", me, "card=" + gold));
		assertEquals(250, user("xiaoming").gold);
		assertEquals(2, user("xiaoming").gid);
	}

	@Test
	public void shopRefusesUnknownClosedAndLoggedOut() throws Exception {
		String me = session("xiaoming");
		assertTrue(call("/api/dhwp?id=2", null, "").contains("请先登录"));
		// An unknown id and the closed fourth item are both refused, and gold stays at 50.
		assertTrue(call("/api/dhwp?id=9", me, "").contains("商品不存在"));
		assertTrue(call("/api/dhwp?id=4", me, "").contains("兑换还没有开放"));
		assertEquals(50, user("xiaoming").gold);
	}

	@Test
	public void coinLogPageIsTheOwnersOrAnAdmins() throws Exception {
		call("/?plugins/sign.html", session("xiaoming"), "qd");
		String row = "<td>每日签到</td>";
		assertTrue(call("/?u/xiaoming/log.html", session("xiaoming"), null).contains(row));
		assertTrue(call("/?u/xiaoming/log.html", session("admin"), null).contains(row));
		addUser("lisi", 0);
		// The owner and admin see the row, lisi does not, and admin asking for a user who does not
		// exist is told so.
		assertFalse(call("/?u/xiaoming/log.html", session("lisi"), null).contains(row));
		assertTrue(call("/?u/nobody/log.html", session("admin"), null).contains("用户不存在"));
	}
}
