// Stand-in for the app's forum server, written from the app's calls: medals, avatar and list frames, titles.
// The shops (/app/xz.php medals "m<N>", txk.php avatar frames "k<N>", lbk.php list frames "B<N>") list the
// seed's "dress" section; an item of price 0 is an activity prize ("活动") that no one can buy. Buying
// (/api/buy, the items' url) takes the gold, puts the item in User.owned (the backpack, where the exchange shop
// puts its frames too) and wears it: a frame becomes User.avatarFrame / listFrame, a medal joins User.medals.
// Wearing needs the frame in the backpack; taking it off empties the slot and drops the frame from the
// backpack (the app warns that it must be bought again). cxyhxz (avatar frame and medals) is in Profiles.
// Titles: /api/userrz stores the request in the store table "rz" as {id, uid, title, status, time} with
// status "待审核"; the review (rzshlist/shrz/jjrz) lists those rows and sets status to "已通过" (copying
// the title to User.rz) or "已拒绝". /api/wdrz shows the state of the newest request.
package forum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import forum.Store.User;

final class Dress {
	private Dress() {}

	static final String PENDING = "待审核", APPROVED = "已通过", REJECTED = "已拒绝";

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> shop(st, r, "xz"), "/app/xz.php");
		s.on(r -> shop(st, r, "txk"), "/app/txk.php");
		s.on(r -> shop(st, r, "lbk"), "/app/lbk.php");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Req.text("请先登录");
			JSONObject item = item(st, r.t("eid"));
			if (item == null) return Req.text("物品不存在");
			String eid = item.getString("eid"), name = item.getString("bt");
			int price = item.optInt("jm");
			boolean medal = eid.startsWith("m");
			if (me.owned.contains(eid)) {
				if (medal) return Req.text("你已经拥有" + name + "了");
				wear(me, eid);
				return Req.text("你已拥有" + name + ",佩戴成功");
			}
			if (price <= 0) return Req.text(name + "只能通过活动获得");
			if (me.gold < price) return Req.text("金币不足,购买需要" + price + "金币,你当前只有" + me.gold + "金币");
			st.log(me.uid, -price, 0, "购买" + name);
			me.owned.add(eid);
			if (medal) me.medals.add(new String[]{item.optString("img"), name});
			else wear(me, eid);
			return Req.text("购买成功,已佩戴" + name);
		}, "/api/buy");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Accounts.err("info", "请先登录");
			return J.o("dqtxk", me.avatarFrame, "dqlbk", me.listFrame, "txk", owned(me, "k", me.avatarFrame),
					"lbk", owned(me, "B", me.listFrame));
		}, "/api/cxwddlbk");

		s.on(r -> {
			User u = st.user(r.t("user"));
			if (u == null) return Req.text("");
			String m = Feeds.medals(st, u);
			return Req.text("(" + u.listFrame + "){" + (m.equals("[]") ? "" : m) + "}");
		}, "/api/cxyhlbk");

		s.on(r -> wearOwned(r, "k", "头像框"), "/api/zbwdtxk");
		s.on(r -> wearOwned(r, "B", "列表框"), "/api/zbwdlbk");
		s.on(r -> takeOff(r, "k", "头像框"), "/api/qxtxk");
		s.on(r -> takeOff(r, "B", "列表框"), "/api/qxlbk");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("message", "请先登录");
			Map<String, Object> q = request(st, me);
			if (q != null && PENDING.equals(q.get("status"))) return J.o("message", "审核中(申请头衔:" + q.get("title") + ")");
			if (!me.rz.isEmpty()) return J.o("message", "已认证:" + me.rz);
			if (q != null && REJECTED.equals(q.get("status"))) return J.o("message", "未通过(申请头衔:" + q.get("title") + ")");
			return J.o("message", "未申请");
		}, "/api/wdrz");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("message", "请先登录");
			String title = r.t("title");
			if (title.length() < 2 || title.length() > 10) return J.o("message", "头衔需要2到10个字符");
			Map<String, Object> q = request(st, me);
			if (q != null && PENDING.equals(q.get("status"))) return J.o("message", "你已有认证申请在审核中,请耐心等待");
			st.table("rz").add(J.o("id", st.next("rz"), "uid", me.uid, "title", title, "status", PENDING, "time", st.now()));
			return J.o("message", "申请成功,请等待管理员审核");
		}, "/api/userrz");
	}

	/** A shop's items, newest last (the app reads them from the end): {eid,bt,nr,url,jm,img,an}. */
	private static Object shop(Store st, Req r, String kind) throws Exception {
		List<Object> l = new ArrayList<>();
		List<JSONObject> items = items(st, kind);
		for (int i = items.size() - 1; i >= 0; i--) {
			JSONObject o = items.get(i);
			int price = o.optInt("jm");
			l.add(J.o("eid", o.getString("eid"), "bt", o.getString("bt"), "nr", o.optString("nr"), "url", r.base() + "/api/buy",
					"jm", String.valueOf(price), "img", st.abs(o.optString("img")), "an", price > 0 ? "购买" : "活动"));
		}
		return J.o("列表", l);
	}

	private static List<JSONObject> items(Store st, String kind) throws Exception {
		List<JSONObject> l = new ArrayList<>();
		JSONObject d = st.seed.optJSONObject("dress");
		if (d != null && d.optJSONArray(kind) != null)
			for (int i = 0; i < d.getJSONArray(kind).length(); i++) l.add(d.getJSONArray(kind).getJSONObject(i));
		return l;
	}

	private static JSONObject item(Store st, String eid) throws Exception {
		for (String kind : new String[]{"xz", "txk", "lbk"})
			for (JSONObject o : items(st, kind)) if (o.getString("eid").equals(eid)) return o;
		return null;
	}

	private static void wear(User u, String eid) {
		int n = Integer.parseInt(eid.substring(1));
		if (eid.startsWith("k")) u.avatarFrame = n;
		else u.listFrame = n;
	}

	/** The frames of a kind in the backpack as {eid: N}, the worn one included, in the order they came. */
	private static List<Object> owned(User u, String prefix, int worn) {
		List<Object> l = new ArrayList<>();
		if (worn != 0 && !u.owned.contains(prefix + worn)) l.add(J.o("eid", worn));
		for (String e : u.owned) if (e.matches(prefix + "\\d+")) l.add(J.o("eid", Integer.parseInt(e.substring(1))));
		return l;
	}

	/** zbwdtxk / zbwdlbk: eid = N of the frame k<N> / B<N> in the backpack. */
	private static Object wearOwned(Req r, String prefix, String what) {
		User me = r.me();
		if (me == null) return Req.text("请先登录");
		String eid = prefix + r.t("eid");
		if (!me.owned.contains(eid)) return Req.text("你的背包里没有这个" + what);
		wear(me, eid);
		return Req.text("佩戴成功");
	}

	private static Object takeOff(Req r, String prefix, String what) {
		User me = r.me();
		if (me == null) return Req.text("请先登录");
		int n = prefix.equals("k") ? me.avatarFrame : me.listFrame;
		if (n == 0) return Req.text("你当前没有佩戴" + what);
		me.owned.remove(prefix + n);
		if (prefix.equals("k")) me.avatarFrame = 0;
		else me.listFrame = 0;
		return Req.text("取消佩戴成功");
	}

	/** The newest title request of u, or null. */
	private static Map<String, Object> request(Store st, User u) {
		Map<String, Object> q = null;
		for (Map<String, Object> m : st.table("rz")) if (Integer.valueOf(u.uid).equals(m.get("uid"))) q = m;
		return q;
	}
}
