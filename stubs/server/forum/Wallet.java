// Stand-in for the app's forum server, written from the app's calls: sign-in, rankings, wallet, exchange shop, VIP.
// Rankings: phb (gold / threads, highest first), jmsign (today's check-ins in the order they came, the banned
// users as the hall of fame). The coin log page /?u/<name>/log.html is the ledger (Store.logs) as the HYBBS
// table the app scrapes. The exchange shop lists the seed's "shop" items; an item either turns gold into
// credits at its rate or puts a dress item (k<N> avatar frame, B<N> list frame) in the backpack (User.owned).
// Card keys (VIP /api/vipcz, gold /?user/paygold.html): the server holds none of its own; only issueVipKey /
// issueGoldCard (called by a test) make one, and each key works once. Buying goes through a billing stand-in
// page that always answers unpaid.
package forum;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import forum.Store.Log;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.User;

public final class Wallet {
	private Wallet() {}

	/** Longest ranking list. */
	static final int RANKS = 50;
	private static final SecureRandom RND = new SecureRandom();

	/** A VIP card key worth days of VIP; redeeming it (once) makes its user group 5. */
	public static String issueVipKey(Store st, int days) {
		synchronized (st) { return issue(st, "vipkeys", days); }
	}

	/** A gold card worth gold; redeeming it (once) adds the gold. */
	public static String issueGoldCard(Store st, int gold) {
		synchronized (st) { return issue(st, "goldcards", gold); }
	}

	private static String issue(Store st, String table, int value) {
		StringBuilder k = new StringBuilder();
		for (int i = 0; i < 16; i++) k.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
		st.table(table).add(J.o("key", k.toString(), "value", value, "used", false));
		return k.toString();
	}

	/** The unused card of table with this key, marked used; null when unknown or used. */
	private static Map<String, Object> spend(Store st, String table, String key) {
		for (Map<String, Object> c : st.table(table))
			if (c.get("key").equals(key) && !(Boolean) c.get("used")) {
				c.put("used", true);
				return c;
			}
		return null;
	}

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			boolean gold = !r.t("type").equals("thread");
			List<User> l = new ArrayList<>(st.users.values());
			Map<Integer, Integer> threads = new HashMap<>();
			for (User u : l) threads.put(u.uid, st.threadsOf(u.uid));
			l.sort(Comparator.comparingInt((User u) -> gold ? u.gold : threads.get(u.uid)).reversed());
			List<Object> out = new ArrayList<>();
			for (User u : l.subList(0, Math.min(RANKS, l.size())))
				out.add(J.o("avatar", st.avatarAbs(u), "user", u.user, gold ? "gold" : "threads",
						String.valueOf(gold ? u.gold : threads.get(u.uid)), "ps", u.ps, "sex", String.valueOf(u.sex),
						"uid", String.valueOf(u.uid)));
			return J.o("列表", out);
		}, "/api/phb.html");

		s.on(r -> {
			List<Object> list = new ArrayList<>();
			for (User u : signedToday(st))
				list.add(J.o("avatar", st.avatarRel(u), "user", u.user, "count", String.valueOf(u.signTotal),
						"signcount", String.valueOf(u.signDays)));
			List<Object> fs = new ArrayList<>();
			long now = st.now();
			for (User u : st.users.values()) {
				int post = days(u.banPostUntil, now), login = days(u.banLoginUntil, now);
				if (post == 0 && login == 0) continue;
				fs.add(J.o("avatar", st.avatarRel(u), "username", u.user, "uid", String.valueOf(u.uid),
						"jz_post_days", post, "jz_login_days", login, "post", post, "logo", login));
			}
			return J.o("qdrs", list.size(), "list", list, "fsphb", fs);
		}, "/api/jmsign");

		// /?u/<name>/log.html (the coin log), /?u/spreadPlugin.html (the invite page), /?u/spread/<uid>.html (an invite link).
		s.on(r -> {
			User me = r.me();
			if (r.rest.size() == 1 && r.rest.get(0).equalsIgnoreCase("spreadPlugin")) return spread(st, me);
			if (r.rest.size() == 2 && r.rest.get(0).equals("spread") && r.rest.get(1).matches("\\d{1,9}")) {
				User u = st.user(Integer.parseInt(r.rest.get(1)));
				if (u == null) return null;
				u.ext.merge("spreadVisits", 1, (x, y) -> (Integer) x + (Integer) y);
				return page("邀请注册", "<p>" + u.user + "邀请你加入社区</p><a href=\"" + st.base() + "/?user/add.html\">注册账号</a>");
			}
			if (r.rest.size() != 2 || !r.rest.get(1).equalsIgnoreCase("log")) return null;
			User u = st.user(r.rest.get(0));
			if (u == null) return page("金币记录", "<p>用户不存在</p>");
			if (me == null || (me != u && !st.admin(me))) return page("金币记录", "<p>请先登录</p>");
			return logPage(st, u, r.page());
		}, "/?u");

		s.on(r -> {
			List<Object> l = new ArrayList<>();
			List<JSONObject> items = st.list("shop");
			for (int i = items.size() - 1; i >= 0; i--) {
				JSONObject o = items.get(i);
				String price = o.has("rate") ? "" : "<br>价格:" + o.optInt("price") + "金币";
				l.add(J.o("id", String.valueOf(o.getInt("id")), "name1", o.getString("name"), "name2", o.optString("desc") + price,
						"url", r.base() + "/api/dhwp?id=" + o.getInt("id"), "goId", o.optString("goId", "兑换"),
						"key", String.valueOf(o.optBoolean("open", true)), "img", st.abs(o.optString("img")),
						"bjk1", o.optString("bjk1"), "bjk2", o.optString("bjk2"), "bjk3", o.optString("bjk3")));
			}
			return J.o("userlist", l);
		}, "/dh.php");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("info", "请先登录");
			JSONObject item = null;
			for (JSONObject o : st.list("shop")) if (o.getInt("id") == r.i("id", 0)) item = o;
			if (item == null) return J.o("info", "商品不存在");
			if (!item.optBoolean("open", true)) return J.o("info", "兑换还没有开放");
			String name = Store.text(item.getString("name"), 40);
			int rate = item.optInt("rate");
			if (rate > 0) {
				String a = r.t("bjk1");
				int n = a.matches("\\d{1,9}") ? Integer.parseInt(a) : 0;
				if (n <= 0) return J.o("info", "请输入正确的兑换数量");
				if (n > me.gold) return J.o("info", "金币不足,你当前只有" + me.gold + "金币");
				st.log(me.uid, -n, n * rate, name);
				return J.o("info", "兑换成功,消耗" + n + "金币,获得" + n * rate + "经验");
			}
			String thing = item.getString("item");
			int price = item.getInt("price");
			if (me.owned.contains(thing)) return J.o("info", "背包里已经有" + name + "了");
			if (me.gold < price) return J.o("info", "金币不足,兑换需要" + price + "金币");
			st.log(me.uid, -price, 0, "兑换" + name);
			me.owned.add(thing);
			return J.o("info", "兑换成功," + name + "已放入背包");
		}, "/api/dhwp");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Req.text("请先登录");
			String key = r.t("recharge_code");
			if (key.isEmpty()) return Req.text("请输入卡密");
			Map<String, Object> c = spend(st, "vipkeys", key);
			if (c == null) return Req.text("卡密不存在或已被使用");
			me.vipUntil = Math.max(me.vipUntil, st.now()) + (Integer) c.get("value") * 86400000L;
			if (!st.admin(me)) me.gid = 5;
			return Req.text("兑换成功,你已成为超级会员,有效期至" + Store.day(me.vipUntil));
		}, "/api/vipcz");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Req.text("请先登录");
			String card = r.t("card");
			if (card.isEmpty()) return Req.text("请输入卡密");
			Map<String, Object> c = spend(st, "goldcards", card);
			if (c == null) return Req.text("卡密不存在或已被使用");
			int gold = (Integer) c.get("value");
			st.log(me.uid, gold, 0, "卡密充值");
			return Req.text("充值成功,获得" + gold + "金币");
		}, "/?user/paygold.html");

		// Billing stand-in: the purchase page never takes a payment, every order stays unpaid.
		s.on(r -> Req.text(r.base() + "/?s=pay/vip"), "/vip.php");
		s.on(r -> page("购买超级会员卡密", "<p>超级会员卡密</p><p>支付状态:未支付</p><p>支付通道暂未开通,订单未支付,没有发放卡密</p>"),
				"/?s=pay/vip");

		s.on(r -> {
			User me = r.me();
			if (me == null) return page("任务中心", "<p>请先登录</p>");
			String today = st.today();
			int threads = 0, posts = 0;
			for (Topic t : st.topics.values()) if (t.uid == me.uid && Store.day(t.time).equals(today)) threads++;
			for (Post p : st.posts.values()) if (p.uid == me.uid && !p.first && Store.day(p.time).equals(today)) posts++;
			return page("任务中心", "<ul>"
					+ task("每日签到", "奖励" + Accounts.SIGN_GOLD + "金币", today.equals(me.lastSign))
					+ task("发表一篇主题", "获得经验", threads > 0)
					+ task("发表一条回复", "获得经验", posts > 0) + "</ul>");
		}, "/mus/tg2.php");

		s.on(r -> {
			User me = r.me();
			if (me == null) return page("买定离手", "<p>请先登录</p>");
			return page("买定离手", "<p>" + me.user + ",你当前有" + me.gold + "金币</p>");
		}, "/index/card_new_index");
	}

	/** Users who checked in today, in the order they did (from the ledger's check-in lines). */
	static List<User> signedToday(Store st) {
		List<User> l = new ArrayList<>();
		String today = st.today();
		for (Log g : st.logs) {
			User u = st.user(g.uid);
			if (u != null && g.content.equals("每日签到") && Store.day(g.time).equals(today) && today.equals(u.lastSign)
					&& !l.contains(u)) l.add(u);
		}
		return l;
	}

	/** Whole days left until, rounded up; 0 when over. */
	static int days(long until, long now) {
		return until <= now ? 0 : (int) ((until - now + 86399999L) / 86400000L);
	}

	private static String task(String name, String reward, boolean done) {
		return "<li class=\"task\">" + name + " <span>" + reward + "</span> <b>" + (done ? "已完成" : "未完成") + "</b></li>";
	}

	/** A page of the site, with the navigation bars that the app's WebViews strip. */
	static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
				+ "<script>function hideBottom(){var b=document.getElementById('bottom');if(b)b.style.display='none';}</script></head><body>"
				+ "<div class=\"navbar\"><i class=\"icon-fanhui\"></i><div class=\"navbar-center\"><span class=\"navbar-title\">" + title
				+ "</span></div></div>" + body + "<div id=\"bottom\" class=\"tabbar\"><a class=\"tabbar-item\"><i class=\"tabbar-icon\"></i>"
				+ "<span class=\"tabbar-txt\">首页</span></a></div></body></html>";
	}

	private static String logPage(Store st, User u, int pageNo) {
		List<Log> l = new ArrayList<>();
		for (Log g : st.logs) if (g.uid == u.uid) l.add(0, g);
		StringBuilder b = new StringBuilder("<table class=\"table\"><thead><tr><th>金币</th><th>积分</th><th>原因</th><th>时间</th></tr></thead>"
				+ "<tbody class=\"the-list\">");
		for (Log g : Accounts.page(l, (pageNo - 1) * Store.PAGE))
			b.append("<tr><td style=\"color:forestgreen\">").append(g.gold >= 0 ? "+" : "").append(g.gold)
					.append("</td><td style=\"color:forestgreen\">").append(g.credits >= 0 ? "+" : "").append(g.credits)
					.append("</td><td>").append(g.content).append("</td><td>").append(Store.date(g.time)).append("</td></tr>");
		b.append("</tbody></table><div class=\"pagination\">第").append(pageNo).append("页</div>");
		return page(u.user + "的金币记录", b.toString());
	}

	private static Object spread(Store st, User me) {
		if (me == null) return page("推广赚钱", "<p>请先登录</p>");
		int invited = 0;
		for (User u : st.users.values()) if (Integer.valueOf(me.uid).equals(u.ext.get("spread"))) invited++;
		Object visits = me.ext.getOrDefault("spreadVisits", 0);
		return page("推广赚钱", "<textarea class=\"form-control\" readonly>" + st.base() + "/?u/spread/" + me.uid + ".html"
				+ "</textarea><h3>你当前已成功邀请注册的人数为：<span class=\"label label-badge label-success\">" + invited
				+ "</span>人</h3><h3>你的邀请链接当前共被访问<span class=\"label label-badge label-success\">" + visits
				+ "</span>次</h3><p>每引导一个IP注册，您可以获得<span class=\"label label-badge label-success\">10金币</span></p>");
	}
}
