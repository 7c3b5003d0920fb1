// Stand-in for the app's forum server, written from the app's calls: profiles and social lists.
// wdsc lists a user's favourites (thread_data at the top level); cxyhxz gives the medal strip and avatar frame
// as plain text "{[img,name];[img,name]}*(frame)"; the user-management routes (yhjdl, yhjy, ajax_user_switch)
// are for group 1 only: a ban runs for the seconds given ("0" lifts it), a switch bans without end or lifts.
package forum;

import java.util.ArrayList;
import java.util.List;
import forum.Store.Topic;
import forum.Store.User;

final class Profiles {
	private Profiles() {}

	/** A ban that runs until it is lifted. */
	static final long FOREVER = Long.MAX_VALUE;

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			String name = r.t("user");
			User me = r.me(), u = name.isEmpty() ? me : st.user(name);
			if (u == null) return Accounts.err("info", name.isEmpty() ? "未登录" : "用户不存在");
			List<Topic> ts = new ArrayList<>();
			for (Topic t : st.topics.values())
				if (t.favs.contains(u.uid) && (t.shenhe == 0 || u == me || st.admin(me))) ts.add(t);
			ts.sort(Feeds.NEWEST);
			List<Object> l = new ArrayList<>();
			for (Topic t : Accounts.page(ts, Feeds.from(r))) l.add(Accounts.threadRow(st, t));
			return J.o("thread_data", l);
		}, "/api/wdsc");

		s.on(r -> {
			User u = st.user(r.t("user"));
			if (u == null) return Req.text("");
			String m = Feeds.medals(st, u);
			return Req.text("{" + (m.equals("[]") ? "" : m) + "}*(" + u.avatarFrame + ")");
		}, "/api/cxyhxz");

		s.on(r -> ban(r, true), "/api/yhjdl");
		s.on(r -> ban(r, false), "/api/yhjy");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Accounts.err("info", "请先登录");
			if (me.gid != 1) return Accounts.err("info", "无权操作");
			User u = st.user(r.i("uid", 0));
			if (u == null) return Accounts.err("info", "用户不存在");
			String type = r.t("type");
			if (type.equals("cxzt"))
				return J.o("error", true, "ban_login", u.banLoginUntil > st.now() ? "1" : "0",
						"ban_post", u.banPostUntil > st.now() ? "1" : "0",
						"jz_login", state(st, u.banLoginUntil, "登录"), "jz_post", state(st, u.banPostUntil, "发言"));
			if (!type.equals("login") && !type.equals("post")) return Accounts.err("info", "参数错误");
			boolean login = type.equals("login");
			boolean banned = (login ? u.banLoginUntil : u.banPostUntil) > st.now();
			set(st, u, login, banned ? 0 : FOREVER);
			return J.o("error", true, "state", banned ? 0 : 1);
		}, "/api/ajax_user_switch.html");
	}

	/** yhjdl (login) / yhjy (posting): duration in seconds from now, 0 lifts. Replies plain text. */
	private static Object ban(Req r, boolean login) {
		Store st = r.store;
		User me = r.me();
		if (me == null) return Req.text("请先登录");
		if (me.gid != 1) return Req.text("无权操作");
		User u = st.user(r.i("uid", 0));
		if (u == null) return Req.text("用户不存在");
		long sec = r.i("duration", -1);
		if (sec < 0) return Req.text("时长不正确");
		set(st, u, login, sec == 0 ? 0 : st.now() + sec * 1000);
		String what = login ? "登录" : "发言";
		return Req.text(sec == 0 ? "已解除" + u.user + "的" + what + "限制"
				: "已禁止" + u.user + what + "至" + Store.date(st.now() + sec * 1000));
	}

	private static void set(Store st, User u, boolean login, long until) {
		if (login) {
			u.banLoginUntil = until;
			if (until > st.now()) st.dropSessions(u.uid);
		} else u.banPostUntil = until;
	}

	/** The ban state as the dialog shows it (html). */
	private static String state(Store st, long until, String what) {
		if (until <= st.now()) return "<font color=#29ab91>" + what + "正常</font>";
		return "<font color=#ff0000>禁止" + what + (until == FOREVER ? ",永久" : "至" + Store.date(until)) + "</font>";
	}
}
