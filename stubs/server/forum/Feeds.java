// Stand-in for the app's forum server, written from the app's calls: the home and boards tabs.
// Thread rows (ti) are shared by every thread list; their avatar comes in three forms, as the callers read it.
// index.html = latest (type=Btime: by last reply, else by post time); indexx = the "Push" tab, threads stamped
// 推荐(首页) (jing 5); jht = threads stamped 精华(首页) (jing 1); follow = threads of followed users;
// forum = boards, the site-wide pinned threads (tjlist) and the weekly rankings; cxapp.php = newest apps.
package forum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import forum.Store.App;
import forum.Store.Board;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.User;

final class Feeds {
	private Feeds() {}

	/** Avatar forms of thread rows: {a: relative}, relative string, absolute string. */
	enum Av { OBJ, REL, ABS }

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			boolean btime = r.t("type").equalsIgnoreCase("btime");
			List<Topic> l = topics(st, t -> true, btime ? (a, b) -> Long.compare(b.replyTime, a.replyTime) : NEWEST);
			return J.o("thread_list", rows(st, Accounts.page(l, from(r)), r.me(), Av.OBJ));
		}, "/api/index.html");

		s.on(r -> J.o("thread_list", rows(st, Accounts.page(topics(st, t -> t.jing == 5, NEWEST), from(r)), r.me(), Av.OBJ)),
				"/api/indexx");

		s.on(r -> {
			List<Topic> l = topics(st, t -> t.jing == 1, NEWEST);
			return J.o("jhsl", String.valueOf(l.size()), "jhlist", rows(st, l, r.me(), Av.REL));
		}, "/api/jht");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("total", 0, "data", J.a());
			List<Topic> l = topics(st, t -> st.follows(me.uid, t.uid), NEWEST);
			return J.o("total", l.size(), "data", rows(st, Accounts.page(l, from(r)), me, Av.REL));
		}, "/api/follow");

		s.on(r -> forum(st), "/api/forum");

		s.on(r -> {
			List<App> l = new ArrayList<>();
			for (App a : st.apps.values()) if (a.kind.equals("app") && a.status == 1) l.add(a);
			l.sort((a, b) -> Long.compare(b.time, a.time));
			List<Object> out = new ArrayList<>();
			for (App a : Accounts.page(l, from(r))) out.add(ai(st, a));
			return J.o("list", out);
		}, "/app/cxapp.php");
	}

	static final Comparator<Topic> NEWEST = (a, b) -> Long.compare(b.time, a.time);

	static int from(Req r) { return (r.page() - 1) * Store.PAGE; }

	/** Approved threads matching f, sorted. */
	static List<Topic> topics(Store st, Predicate<Topic> f, Comparator<Topic> order) {
		List<Topic> l = new ArrayList<>();
		for (Topic t : st.topics.values()) if (t.shenhe == 0 && f.test(t)) l.add(t);
		l.sort(order);
		return l;
	}

	static List<Object> rows(Store st, List<Topic> l, User viewer, Av av) {
		List<Object> out = new ArrayList<>();
		for (Topic t : l) out.add(ti(st, t, viewer, av));
		return out;
	}

	/** Thread row (TI) as every thread list reads it. */
	static Map<String, Object> ti(Store st, Topic t, User viewer, Av av) {
		User u = st.user(t.uid);
		Board b = st.boards.get(t.fid);
		List<String> img = st.images(t);
		Object avatar = av == Av.OBJ ? J.o("a", st.avatarRel(u)) : av == Av.REL ? st.avatarRel(u) : st.avatarAbs(u);
		boolean replied = t.replyUid != 0;
		return J.o("tid", String.valueOf(t.tid), "fid", String.valueOf(t.fid), "uid", String.valueOf(t.uid),
				"pid", String.valueOf(t.pid), "gname", st.groupName(u), "ysdm", st.groupColor(u),
				"hftime", st.ago(replied ? t.replyTime : t.time), "hfuser", replied ? st.name(t.replyUid) : st.name(t.uid),
				"fbtime", st.ago(t.time), "forumname", b == null ? "" : b.name, "user", st.name(t.uid),
				"title", t.title, "summary", st.summary(t), "views", String.valueOf(t.views),
				"goods", String.valueOf(t.likes.size()), "posts", String.valueOf(st.floors(t)),
				"img", String.join(",", img), "img_count", String.valueOf(img.size()),
				"sfgz", viewer != null && st.follows(viewer.uid, t.uid) ? "取消" : "关注",
				"gid", String.valueOf(u == null ? 0 : u.gid), "sex", String.valueOf(u == null ? 0 : u.sex),
				"lv", String.valueOf(u == null ? 1 : u.lv()), "blistk", String.valueOf(u == null ? 0 : u.listFrame),
				"Avatarframe", String.valueOf(u == null ? 0 : u.avatarFrame), "rz", u != null && !u.rz.isEmpty(),
				"jing", t.jing, "top", t.top, "medals", medals(st, u), "shenhe", String.valueOf(t.shenhe),
				"avatar", avatar);
	}

	/** Worn medals as the app reads them: "[imgABS,name];[imgABS,name]", "[]" when none. */
	static String medals(Store st, User u) {
		if (u == null || u.medals.isEmpty()) return "[]";
		List<String> l = new ArrayList<>();
		for (String[] m : u.medals) l.add("[" + st.abs(m[0]) + "," + m[1] + "]");
		return String.join(";", l);
	}

	static Map<String, Object> forum(Store st) {
		String today = st.today();
		List<Object> boards = new ArrayList<>();
		for (Board b : st.boards.values()) {
			int threads = 0, posts = 0, todays = 0;
			for (Topic t : st.topics.values()) {
				if (t.fid != b.fid || t.shenhe != 0) continue;
				threads++;
				if (Store.day(t.time).equals(today)) todays++;
			}
			for (Post p : st.posts.values()) {
				Topic t = st.topics.get(p.tid);
				if (t == null || t.fid != b.fid || p.first || p.shenhe != 0) continue;
				posts++;
				if (Store.day(p.time).equals(today)) todays++;
			}
			boards.add(J.o("id", b.fid, "name", b.name, "icon", st.abs(b.icon), "threads", String.valueOf(threads),
					"posts", String.valueOf(posts), "rd", "今日:" + todays, "bangui", b.bangui));
		}
		List<Object> tj = new ArrayList<>();
		for (Topic t : topics(st, t -> t.top == 2, NEWEST)) tj.add(J.o("tid", String.valueOf(t.tid), "title", t.title));
		long week = st.now() - 7 * 86400000L;
		List<Topic> active = topics(st, t -> t.time >= week || t.replyTime >= week, NEWEST);
		return J.o("forumlist", boards, "tjlist", tj,
				"hy_home_col_m_post", weekly(st, active, t -> st.floors(t)),
				"hy_home_col_m_view", weekly(st, active, t -> t.views),
				"hy_home_col_m_good", weekly(st, active, t -> t.likes.size()));
	}

	/** Top 10 by the measure, written lowest first: the app walks the list from the end. */
	private static List<Object> weekly(Store st, List<Topic> active, java.util.function.ToIntFunction<Topic> by) {
		List<Topic> l = new ArrayList<>(active);
		l.sort(Comparator.comparingInt(by).reversed());
		l = Accounts.page(l, 0);
		Collections.reverse(l);
		List<Object> out = new ArrayList<>();
		for (Topic t : l) {
			List<String> img = st.images(t);
			out.add(J.o("tid", String.valueOf(t.tid), "title", t.title, "summary", st.summary(t),
					"views", String.valueOf(t.views), "goods", String.valueOf(t.likes.size()),
					"posts", String.valueOf(st.floors(t)), "user", st.name(t.uid), "avatar", st.avatarAbs(st.user(t.uid)),
					"img", String.join(",", img), "img_count", String.valueOf(img.size())));
		}
		return out;
	}

	/** App row (AI): icon and screenshots are file names under base/app/ (base/iapp/ for iApp sources). */
	static Map<String, Object> ai(Store st, App a) {
		String cat = "";
		for (Store.Category c : st.categories) if (c.categoryId == a.categoryId && c.kind.equals(a.kind)) cat = c.name;
		return J.o("app_id", a.appId, "category_tag", a.tag, "app_name", a.name, "app_package_name", a.pkg,
				"app_size", a.size, "app_version", a.version, "release_time", Store.day(a.time),
				"app_developer", a.developer, "app_introduction", a.intro, "app_description", a.desc,
				"app_download_link", a.link, "category_id", String.valueOf(a.categoryId),
				"uid", a.uid == 0 ? "no" : String.valueOf(a.uid), "pass", a.pass,
				"screenshot1", a.shots[0], "screenshot2", a.shots[1], "screenshot3", a.shots[2],
				"screenshot4", a.shots[3], "screenshot5", a.shots[4], "icon", a.icon,
				"download_num", a.downloads, "category_name", cat);
	}
}
