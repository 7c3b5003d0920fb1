// Stand-in for the app's forum server, written from the app's calls: boards and search.
// forumlist = one board: its header (info, moderators, pinned threads, check-ins) and a page of its threads by
// type (new, daihui = no replies yet, remen = most replied, jing = stamped); bkrm = the board's threads by views;
// bksign = board check-in, once a day; xiuforum = board edit by an admin or one of its moderators (error:true =
// saved; an empty field keeps its value). Search: bkssuo (threads, one board or all), ssuo (threads), ssyh (users,
// written last-first as the app reads them backwards), ssuoapp.php (apps), zxusercx (online users).
package forum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import forum.Store.App;
import forum.Store.Board;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.User;

final class Boards {
	private Boards() {}

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			Board b = st.boards.get(r.i("fid", 0));
			if (b == null) return Accounts.err("msg", "版块不存在或没有访问权限");
			User me = r.me();
			String type = r.t("type").toLowerCase();
			Predicate<Topic> f = t -> t.fid == b.fid;
			Comparator<Topic> order = Feeds.NEWEST;
			if (type.equals("daihui")) f = f.and(t -> st.floors(t) == 0);
			else if (type.equals("jing")) f = f.and(t -> t.jing != 0);
			else if (type.equals("remen")) {
				f = f.and(t -> st.floors(t) > 0);
				order = Comparator.comparingInt((Topic t) -> st.floors(t)).reversed().thenComparing(Feeds.NEWEST);
			}
			List<Topic> l = Feeds.topics(st, f, order);
			Set<Integer> signs = b.signs.getOrDefault(st.today(), Collections.emptySet());
			List<Object> mods = new ArrayList<>();
			for (int uid : b.mods) {
				User u = st.user(uid);
				if (u != null) mods.add(0, J.o("username", u.user, "avatar", st.avatarAbs(u)));
			}
			List<Topic> tops = Feeds.topics(st, t -> t.top == 2 || t.top == 1 && t.fid == b.fid,
					Comparator.comparingInt((Topic t) -> t.top).reversed().thenComparing(Feeds.NEWEST));
			List<Object> top = new ArrayList<>();
			for (Topic t : tops) top.add(J.o("tid", String.valueOf(t.tid), "title", t.title, "top", t.top));
			return J.o("foruminfo", info(st, b), "today_sign_count", signs.size(),
					"sign", me != null && signs.contains(me.uid), "banzhuList", mods, "forumtop", top,
					"forumlist", Feeds.rows(st, Accounts.page(l, Feeds.from(r)), me, Feeds.Av.ABS));
		}, "/api/forumlist");

		s.on(r -> {
			int fid = r.i("fid", 0);
			List<Topic> l = Feeds.topics(st, t -> t.fid == fid,
					Comparator.comparingInt((Topic t) -> t.views).reversed().thenComparing(Feeds.NEWEST));
			return J.o("forumlist", Feeds.rows(st, Accounts.page(l, Feeds.from(r)), r.me(), Feeds.Av.ABS));
		}, "/api/bkrm");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("message", "请先登录");
			Board b = st.boards.get(r.i("fid", 0));
			if (b == null) return J.o("message", "版块不存在");
			if (!b.signs.computeIfAbsent(st.today(), k -> new LinkedHashSet<>()).add(me.uid))
				return J.o("message", "今天已经在本版块签到过了");
			return J.o("message", "签到成功");
		}, "/api/bksign");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Accounts.err("info", "请先登录");
			Board b = st.boards.get(r.i("fid", 0));
			if (b == null) return Accounts.err("info", "版块不存在");
			if (me.gid != 1 && !b.mods.contains(me.uid)) return Accounts.err("info", "没有权限修改此版块");
			List<Integer> mods = new ArrayList<>();
			for (String n : r.t("forumg").split("[,，\\s]+")) {
				if (n.isEmpty()) continue;
				User u = st.user(n);
				if (u == null) return Accounts.err("info", "用户" + n + "不存在");
				if (!mods.contains(u.uid)) mods.add(u.uid);
			}
			if (!mods.isEmpty()) {
				b.mods.clear();
				b.mods.addAll(mods);
			}
			if (!r.t("html").isEmpty()) b.html = r.t("html");
			if (!r.t("bangui").isEmpty()) b.bangui = r.t("bangui");
			if (!r.t("color").isEmpty()) b.color = r.t("color");
			return Accounts.ok("info", "版块信息修改成功");
		}, "/?s=plugins/xiuforum");

		s.on(r -> {
			String nr = r.t("nr");
			int fid = r.i("fid", 0);
			List<Topic> l = Feeds.topics(st, t -> (fid == 0 || t.fid == fid) && matches(st, t, nr), Feeds.NEWEST);
			return J.o("list", Feeds.rows(st, Accounts.page(l, Feeds.from(r)), r.me(), Feeds.Av.REL));
		}, "/api/bkssuo");

		s.on(r -> {
			String nr = r.t("nr");
			List<Topic> l = Feeds.topics(st, t -> matches(st, t, nr), Feeds.NEWEST);
			return J.o("list", Feeds.rows(st, Accounts.page(l, Feeds.from(r)), r.me(), Feeds.Av.REL));
		}, "/api/ssuo");

		s.on(r -> {
			String k = r.t("user").toLowerCase();
			List<User> l = new ArrayList<>();
			if (!k.isEmpty()) for (User u : st.users.values()) if (u.user.toLowerCase().contains(k)) l.add(u);
			l.sort(Comparator.comparing((User u) -> !u.user.equalsIgnoreCase(k)).thenComparingInt(u -> u.uid));
			Collections.reverse(l);
			return J.o("data", users(st, l));
		}, "/api/ssyh");

		s.on(r -> {
			List<User> l = new ArrayList<>();
			for (User u : st.users.values()) if (st.online(u)) l.add(u);
			l.sort((a, b) -> Long.compare(b.seenTime, a.seenTime));
			return J.o("data", users(st, l));
		}, "/api/zxusercx");

		s.on(r -> {
			String k = r.t("app_name").toLowerCase();
			List<Object> out = new ArrayList<>();
			if (!k.isEmpty()) for (App a : st.apps.values())
				if (a.kind.equals("app") && a.status == 1 && a.name.toLowerCase().contains(k)) out.add(Feeds.ai(st, a));
			return J.o("list", out);
		}, "/app/ssuoapp.php");
	}

	/** Board header as forumlist sends it. */
	static Map<String, Object> info(Store st, Board b) {
		int threads = 0, posts = 0;
		for (Topic t : st.topics.values()) if (t.fid == b.fid && t.shenhe == 0) threads++;
		for (Post p : st.posts.values()) {
			Topic t = st.topics.get(p.tid);
			if (t != null && t.fid == b.fid && !p.first && p.shenhe == 0) posts++;
		}
		return J.o("name", b.name, "threads", String.valueOf(threads), "posts", String.valueOf(posts),
				"icon", st.abs(b.icon), "bangui", b.bangui, "html", b.html);
	}

	/** A thread matches a non-empty keyword in its title or its text. */
	static boolean matches(Store st, Topic t, String k) {
		if (k.isEmpty()) return false;
		k = k.toLowerCase();
		return t.title.toLowerCase().contains(k) || Store.text(st.content(t), Integer.MAX_VALUE).toLowerCase().contains(k);
	}

	private static List<Object> users(Store st, List<User> l) {
		List<Object> out = new ArrayList<>();
		for (User u : l) out.add(J.o("avatar", st.avatarAbs(u), "user", u.user));
		return out;
	}
}
