/*
 * Drives the dress-up features end to end against the in-process forum server. Each UI test seeds
 * xiaoming's Store record, logs in, opens a screen from the me tab, reads rows, dialogs and tips
 * back, then checks the Store for the outcome. The step helpers at the top find pages by nesting
 * pager lookups, flatten rows to "|"-separated text and confirm the two-step buy or wear dialog.
 * The rule tests skip the screens and call the HTTP routes through wl, so they see the same
 * answers the screens turn into tips. Every Store change and read here holds the store's monitor.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import forum.Store;
import i.runlibrary.app.wl;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Medals, avatar and list frames (shops, backpack, wearing), the medal page and title requests. */
public class DressTest extends AppRun {
	// ---------------------------------------------------------------- steps

	private Store st() { return server.store(); }

	private Store.User xiaoming() {
		// Reads the user while holding the store's monitor, like every Store access in these
		// tests. The record returned is the one the server changes, so its fields show the results
		// of earlier routes.
		synchronized (st()) { return st().user("xiaoming"); }
	}

	/** The program started logged in as xiaoming: the me tab. */
	private View meTab() throws Exception {
		login("xiaoming", "xm123456");
		launch();
		// index keeps its tab pages in the static hdctgl array, and slot 3 is the me tab that the
		// dress-up entries are clicked from.
		return index.hdctgl[3];
	}

	/** Clicks v and lets the app finish what it started. */
	private static void click(View v) {
		assertNotNull(v);
		// performClick returns false when the view has no click listener. A row or button that
		// lost its handler therefore fails here instead of doing nothing.
		assertTrue(v.performClick());
		settle();
	}

	/** Page n of a pager (its adapter keeps every page's root). */
	private static View page(View root, int n) {
		ViewPager p = root.findViewById(R.id.hdct1);
		// On an adapter that keeps every page, instantiateItem hands back the page root the
		// activity already shows. Nesting it reaches inner pages: page(page(c, 0), 1) is the
		// list-frame shop.
		return (View) p.getAdapter().instantiateItem(p, n);
	}

	/** The centre's pages: 0 dress-up (avatar-frame shop, list-frame shop), 1 backpack (mine), 2 medals. */
	private static RecyclerView list(View centre, int n, int inner) {
		// Every leaf page keeps its list under the same id v7lb1, so n and inner alone choose it.
		// For example, list(c, 1, 0) is the backpack's avatar frames and list(c, 1, 1) its list
		// frames.
		return page(page(centre, n), inner).findViewById(R.id.v7lb1);
	}

	/** The texts of the rows of a list, "|" after each TextView. */
	private static String shown(RecyclerView r) {
		StringBuilder b = new StringBuilder();
		// Rows are counted from the adapter, not from laid-out children, so every row is included
		// whether or not the list has been measured.
		for (int i = 0; i < r.getAdapter().getItemCount(); i++) texts(row(r, i), b);
		return b.toString();
	}

	private static void texts(View v, StringBuilder b) {
		// Each TextView is appended before the recursion into its children, and any TextView
		// subclass counts. That is why a shop row reads "name|action|".
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
	}

	/**
	 * wb1 is the row's action label. The tests read it to see a row switch between buy, wear and
	 * take-off.
	 */
	private static String label(View row) { return ((TextView) row.findViewById(R.id.wb1)).getText().toString(); }

	/** Taps a shop or backpack row and confirms its dialog: the text of the tip that answers. */
	private static String confirm(View row) {
		click(row);
		// The tap must open a MessageDialog. If it doesn't, the assertion fails before any
		// positive button is pressed.
		MessageDialog d = dialogX(MessageDialog.class);
		assertNotNull(d);
		click(d.getDialogImpl().btnSelectPositive);
		// The tip is read after click has settled, so it is the server's answer to the confirmed
		// action. String.valueOf turns its CharSequence into a comparable String.
		return String.valueOf(dialogX(PopTip.class).getMessage());
	}

	/** The app's cookie jar; the logged-in session when login() ran. */
	private String post(String path, String... form) {
		// Each form field is one "name=value" string, and the path is joined to the server's base
		// URL, so tests reach the same routes the screens call.
		return new wl(null).hq(server.base() + path, form, "utf-8", null, true);
	}

	private String get(String path) {
		return new wl(null).hq(server.base() + path, "utf-8");
	}

	private static int frame(ImageView v) {
		// getCreatedFromResId tells which mipmap the drawable was loaded from. An ImageView with
		// no drawable gives 0, which the wear test reads as an empty slot.
		return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	// ---------------------------------------------------------------- the jobs

	@Test
	public void centreFromMeTabShowsShopsBackpackAndMedals() throws Exception {
		// Seeds an avatar frame k2 that is already worn (avatarFrame 2), a list frame B2 owned but
		// not worn, and one activity medal. The digit after an id's letter is the value the frame
		// fields hold.
		synchronized (st()) {
			Store.User u = st().user("xiaoming");
			u.owned.add("k2");
			u.owned.add("B2");
			u.avatarFrame = 2;
			u.medals.add(new String[] {"upload/medal/m3.png", "元老勋章"});
		}
		click(meTab().findViewById(R.id.xdbj13));
		View c = next().getWindow().getDecorView();
		// The third item of each shop is an activity item, so its action reads as the activity
		// label instead of buy.
		assertEquals("头像框·初心|购买|头像框·星河|购买|头像框·周年|活动|", shown(list(c, 0, 0)));
		assertEquals("列表框·青葱|购买|列表框·烈焰|购买|列表框·荣耀|活动|", shown(list(c, 0, 1)));
		// The backpack offers take-off for the worn k2 and wear for the unworn B2, one row each.
		assertEquals("取消佩戴|", shown(list(c, 1, 0)));
		assertEquals("佩戴|", shown(list(c, 1, 1)));
		// The worn frame's image comes from mipmap k2, the same number as its id.
		assertEquals(R.mipmap.k2, frame(row(list(c, 1, 0), 0).findViewById(R.id.dtt1)));
		assertNotNull(((ImageView) row(list(c, 1, 1), 0).findViewById(R.id.dtt1)).getDrawable());
		RecyclerView medals = page(c, 2).findViewById(R.id.v7lb1);
		assertEquals("新人勋章|购买|活跃勋章|购买|元老勋章|活动|", shown(medals));
		// v7lb2 on the medal page lists the medals the user has, here only the seeded one.
		assertEquals(1, ((RecyclerView) page(c, 2).findViewById(R.id.v7lb2)).getAdapter().getItemCount());
		// Tapping an activity medal opens a dialog that describes it and offers no purchase.
		click(row(medals, 2));
		assertEquals("社区元老,由管理员颁发", dialogX(MessageDialog.class).getMessage().toString());
	}

	@Test
	public void buyFramesFromTheShopsTakesCoins() throws Exception {
		// Starts with 100 coins. The first avatar frame and the first list frame together cost 70,
		// which leaves 30, below the 200 the second avatar frame asks.
		synchronized (st()) { st().user("xiaoming").gold = 100; }
		click(meTab().findViewById(R.id.xdbj13));
		View c = next().getWindow().getDecorView();
		View k1 = row(list(c, 0, 0), 0);
		assertEquals("购买成功,已佩戴头像框·初心", confirm(k1));
		// A purchase also wears the frame, so the same row now offers take-off.
		assertEquals("取消佩戴", label(row(list(c, 0, 0), 0)));
		assertEquals("购买成功,已佩戴列表框·青葱", confirm(row(list(c, 0, 1), 0)));
		assertEquals("金币不足,购买需要200金币,你当前只有30金币", confirm(row(list(c, 0, 0), 1)));
		// A refused purchase leaves the row offering buy.
		assertEquals("购买", label(row(list(c, 0, 0), 1)));
		Store.User u = xiaoming();
		assertEquals(30, u.gold);
		// owned keeps purchase order, first k1 then the list frame B5.
		assertEquals("[k1, B5]", u.owned.toString());
		assertEquals(1, u.avatarFrame);
		assertEquals(5, u.listFrame);
	}

	@Test
	public void medalBoughtOnItsPageFromTheProfile() throws Exception {
		// The seeded activity medal sits at index 0, so the bought medal lands at index 1 of
		// medals.
		synchronized (st()) { st().user("xiaoming").medals.add(new String[] {"upload/medal/m3.png", "元老勋章"}); }
		click(meTab().findViewById(R.id.tx2));
		chakanziliao p = (chakanziliao) next();
		// sz holds the profile's pages. Tapping the first row of the medal strip managerv7lb1 on
		// the first page opens the medal screen xzjs.
		RecyclerView strip = p.sz[0].findViewById(R.id.managerv7lb1);
		click(row(strip, 0));
		xzjs x = (xzjs) next();
		RecyclerView l = x.findViewById(R.id.v7lb1);
		// The default balance is 50 and this medal costs 20, so 50 − 20 = 30 is left.
		assertEquals("购买成功,已佩戴新人勋章", confirm(row(l, 0)));
		assertEquals("取消佩戴", label(row(l, 0)));
		Store.User u = xiaoming();
		assertEquals(30, u.gold);
		assertTrue(u.owned.contains("m1"));
		assertEquals("新人勋章", u.medals.get(1)[1]);
		// an activity medal only shows what it is
		click(row(l, 2));
		assertEquals("社区元老,由管理员颁发", dialogX(MessageDialog.class).getMessage().toString());
		// Looking at the activity medal spends no coins.
		assertEquals(30, xiaoming().gold);
	}

	@Test
	public void wearAndTakeOffShowOnProfileAndListRows() throws Exception {
		// Only ownership is seeded and nothing is worn, so both backpack rows start at wear.
		synchronized (st()) {
			st().user("xiaoming").owned.add("k2");
			st().user("xiaoming").owned.add("B2");
		}
		View me = meTab();
		click(me.findViewById(R.id.xdbj13));
		View c = next().getWindow().getDecorView();
		assertEquals("佩戴成功", confirm(row(list(c, 1, 0), 0)));
		assertEquals("佩戴成功", confirm(row(list(c, 1, 1), 0)));
		assertEquals("取消佩戴", label(row(list(c, 1, 0), 0)));
		assertEquals(2, xiaoming().avatarFrame);
		// the profile wears the frame; the home list's rows show the list frame by the name
		click(me.findViewById(R.id.tx2));
		// The profile's frame view dtt1 loads the same mipmap as the worn avatar frame.
		assertEquals(R.mipmap.k2, frame(next().findViewById(R.id.dtt1)));
		index home = launch();
		RecyclerView latest = home.syhdct1gl[0].findViewById(R.id.v7lb1);
		// Scans every row of the latest feed for the thread titled 新人报到. If none matches, mine
		// stays null and the next assertion throws.
		View mine = null;
		for (int i = 0; i < latest.getAdapter().getItemCount(); i++) {
			StringBuilder b = new StringBuilder();
			texts(row(latest, i), b);
			if (b.toString().contains("新人报到")) mine = row(latest, i);
		}
		assertEquals(View.VISIBLE, mine.findViewById(R.id.dstt2).getVisibility());
		assertNotNull(((ImageView) mine.findViewById(R.id.dstt2)).getDrawable());
		// taking it off empties the slot and the backpack
		assertEquals("取消佩戴成功", confirm(row(list(c, 1, 0), 0)));
		assertEquals("佩戴", label(row(list(c, 1, 0), 0)));
		assertEquals(0, xiaoming().avatarFrame);
		assertFalse(xiaoming().owned.contains("k2"));
		// start() opens the profile directly, without the me tab's click, so index.user is pointed
		// at xiaoming first.
		index.user = "xiaoming";
		assertEquals(0, frame(start(chakanziliao.class).findViewById(R.id.dtt1)));
	}

	@Test
	public void titleRequestIsStoredPendingForReview() throws Exception {
		View me = meTab();
		click(me.findViewById(R.id.xdbj14));
		wodetouxianrenzheng a = (wodetouxianrenzheng) next();
		// A user with no request on file is shown as not applied.
		assertEquals("状态: 未申请", ((TextView) a.findViewById(R.id.wb3)).getText().toString());
		((EditText) a.findViewById(R.id.bjk1)).setText("资深玩家");
		click(a.findViewById(R.id.xxbj1));
		assertEquals("申请成功,请等待管理员审核", String.valueOf(dialogX(PopTip.class).getMessage()));
		synchronized (st()) {
			// The request is stored as one row of table rz with uid 2 (xiaoming's id), the title
			// and a pending status.
			assertEquals(1, st().table("rz").size());
			Map<String, Object> q = st().table("rz").get(0);
			assertEquals(2, q.get("uid"));
			assertEquals("资深玩家", q.get("title"));
			assertEquals("待审核", q.get("status"));
		}
		// The title is not granted yet, and rz stays empty until a reviewer approves.
		assertEquals("", xiaoming().rz);
		// A freshly started screen reads the status again and shows the pending title.
		a = start(wodetouxianrenzheng.class);
		assertEquals("状态: 审核中(申请头衔:资深玩家)", ((TextView) a.findViewById(R.id.wb3)).getText().toString());
	}

	// ---------------------------------------------------------------- rules

	@Test
	public void buyingNeedsLoginCoinsAndAShopItem() throws Exception {
		put("Appurl.txt", server.base());
		// Before login the buy route refuses, whatever the item.
		assertEquals("请先登录", post("/api/buy", "eid=k1", "user=xiaoming"));
		login("xiaoming", "xm123456");
		// k2 is not a shop item, so it is reported as missing even though it is an avatar-frame
		// id.
		assertEquals("物品不存在", post("/api/buy", "eid=k2", "user=xiaoming"));
		// k5 is in the shop but can only be earned in an activity.
		assertEquals("头像框·周年只能通过活动获得", post("/api/buy", "eid=k5", "user=xiaoming"));
		// k3 costs 200 against the default 50, and the balance is left untouched.
		assertEquals("金币不足,购买需要200金币,你当前只有50金币", post("/api/buy", "eid=k3", "user=xiaoming"));
		assertEquals(50, xiaoming().gold);
		// a frame already in the backpack is worn again for nothing; a medal is had once
		synchronized (st()) { st().user("xiaoming").owned.add("B7"); }
		assertEquals("你已拥有列表框·烈焰,佩戴成功", post("/api/buy", "eid=B7", "user=xiaoming"));
		assertEquals(7, xiaoming().listFrame);
		assertEquals("购买成功,已佩戴新人勋章", post("/api/buy", "eid=m1", "user=xiaoming"));
		assertEquals("你已经拥有新人勋章了", post("/api/buy", "eid=m1", "user=xiaoming"));
		// Only the one medal purchase was charged (50 − 20 = 30), and the repeated buy added no
		// second medal.
		assertEquals(30, xiaoming().gold);
		assertEquals(1, xiaoming().medals.size());
		// cxyhlbk answers with the worn list frame in parentheses, then the medals as [image
		// URL,name] pairs. An unknown user gets an empty answer.
		assertEquals("(7){[" + server.base() + "/upload/medal/m1.png,新人勋章]}", get("/api/cxyhlbk?user=xiaoming"));
		assertEquals("", get("/api/cxyhlbk?user=nobody"));
		// The shop is JSON under the key 列表. Its third entry is the medal m1, with its buy URL and
		// its price jm as a string.
		JSONObject shop = new JSONObject(get("/app/xz.php")).getJSONArray("列表").getJSONObject(2);
		assertEquals("m1", shop.getString("eid"));
		assertEquals(server.base() + "/api/buy", shop.getString("url"));
		assertEquals("20", shop.getString("jm"));
	}

	@Test
	public void wearingNeedsTheFrameInTheBackpackAndTakingOffDropsIt() throws Exception {
		put("Appurl.txt", server.base());
		// Both the backpack query and take-off are refused before login.
		assertTrue(get("/api/cxwddlbk").contains("请先登录"));
		assertEquals("请先登录", post("/api/qxtxk", "user=xiaoming"));
		login("xiaoming", "xm123456");
		synchronized (st()) { st().user("xiaoming").gold = 100; }
		// the exchange shop's frame lands in the backpack
		assertTrue(post("/api/dhwp?id=2").contains("兑换成功"));
		// cxwddlbk reports the worn ids dqtxk and dqlbk, with 0 for none, and the owned avatar
		// frames txk and list frames lbk.
		assertEquals("{\"dqtxk\":0,\"dqlbk\":0,\"txk\":[{\"eid\":2}],\"lbk\":[]}", get("/api/cxwddlbk"));
		assertEquals("你的背包里没有这个头像框", post("/api/zbwdtxk", "user=xiaoming", "eid=3"));
		assertEquals("你当前没有佩戴列表框", post("/api/qxlbk", "user=xiaoming"));
		assertEquals("佩戴成功", post("/api/zbwdtxk", "user=xiaoming", "eid=2"));
		// After wearing, cxyhxz shows the worn avatar frame id in parentheses.
		assertEquals("{}*(2)", get("/api/cxyhxz?user=xiaoming"));
		assertEquals("取消佩戴成功", post("/api/qxtxk", "user=xiaoming"));
		assertEquals("{\"dqtxk\":0,\"dqlbk\":0,\"txk\":[],\"lbk\":[]}", get("/api/cxwddlbk"));
		// Take-off dropped the frame from the backpack, so wearing it again is refused.
		assertEquals("你的背包里没有这个头像框", post("/api/zbwdtxk", "user=xiaoming", "eid=2"));
		// a frame worn without being in the backpack (set by hand) is still listed
		synchronized (st()) { st().user("xiaoming").listFrame = 5; }
		// A worn list frame is listed in lbk even though the user doesn't own it.
		assertTrue(get("/api/cxwddlbk").contains("\"dqlbk\":5,\"txk\":[],\"lbk\":[{\"eid\":5}]"));
	}

	@Test
	public void titleRequestRules() throws Exception {
		put("Appurl.txt", server.base());
		assertTrue(post("/api/userrz", "title=资深玩家").contains("请先登录"));
		login("xiaoming", "xm123456");
		wodetouxianrenzheng a = start(wodetouxianrenzheng.class);
		click(a.findViewById(R.id.xxbj1));
		// An empty title is stopped on the device with a toast.
		assertEquals("至少填写2个字符", ShadowToast.getTextOfLatestToast());
		// The server allows titles of 2 to 10 characters: one character is too short and eleven
		// are too long.
		assertTrue(post("/api/userrz", "title=a").contains("头衔需要2到10个字符"));
		assertTrue(post("/api/userrz", "title=一二三四五六七八九十一").contains("头衔需要2到10个字符"));
		assertTrue(post("/api/userrz", "title=资深玩家").contains("申请成功"));
		// A second request while one is pending is refused.
		assertTrue(post("/api/userrz", "title=大神").contains("你已有认证申请在审核中"));
		// the review's two outcomes, as the moderation routes will set them
		synchronized (st()) { st().table("rz").get(0).put("status", "已拒绝"); }
		// Once the pending request is rejected, wdrz reports it with its title, and a new request
		// is accepted.
		assertTrue(get("/api/wdrz").contains("未通过(申请头衔:资深玩家)"));
		assertTrue(post("/api/userrz", "title=大神").contains("申请成功"));
		synchronized (st()) {
			assertEquals(2, st().table("rz").size());
			// Approval here means the row's status plus the title written to rz. wdrz then shows
			// the granted title.
			st().table("rz").get(1).put("status", "已通过");
			st().user("xiaoming").rz = "大神";
		}
		assertTrue(get("/api/wdrz").contains("已认证:大神"));
	}
}
