// Stand-in for the app's forum server, written from the app's calls: follows, votes and the messages tab.
// friend_state toggles following the target (reply text 添加成功 / 删除成功); friend_list is an object keyed
// "1".."n" (state "1" I follow, "2" both; then "3" for each follower); vote counts one vote per user and item.
package forum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import forum.Store.Msg;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.User;

final class Social {
	private Social() {}

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			User me = r.me();
			if (me == null) return Accounts.err("info", "请先登录");
			User u = st.user(r.i("uid", 0));
			if (u == null) return Accounts.err("info", "用户不存在");
			if (u == me) return Accounts.err("info", "不能关注自己");
			if (st.follows(me.uid, u.uid)) {
				st.follow(me.uid, u.uid, false);
				return Accounts.err("info", "删除成功");
			}
			st.follow(me.uid, u.uid, true);
			st.notify(u.uid, me.user + " 关注了你");
			return Accounts.err("info", "添加成功");
		}, "/friend/friend_state.html");

		s.on(r -> {
			String name = r.t("user");
			User me = r.me(), u = name.isEmpty() ? me : st.user(name);
			if (u == null) return name.isEmpty() ? Accounts.err("info", "未登录") : J.o();
			// a row per user u follows ("1", "2" when mutual), and a row "3" per follower (the fans lists read only those)
			List<Integer> rel = new ArrayList<>(st.following(u.uid));
			List<Integer> fans = new ArrayList<>();
			for (User x : st.users.values()) if (st.follows(x.uid, u.uid)) fans.add(x.uid);
			rel.addAll(fans);
			Map<String, Object> out = new LinkedHashMap<>();
			for (int i = 0; i < rel.size(); i++) {
				int id = rel.get(i);
				User x = st.user(id);
				if (x == null) continue;
				String state = i >= rel.size() - fans.size() ? "3" : st.follows(id, u.uid) ? "2" : "1";
				out.put(String.valueOf(out.size() + 1), J.o("state", state, "user", x.user,
						"ps", x.ps, "uid", String.valueOf(x.uid), "avatar", J.o("a", st.avatarRel(x)),
						"c", String.valueOf(u == me ? unread(st, id, me.uid) : 0), "ol", st.online(x) ? "1" : "0"));
			}
			return out;
		}, "/?s=Friend/friend_list");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Accounts.err("info", "请先登录");
			String type = r.t("type").toLowerCase();
			int id = r.i("id", 0);
			Set<Integer> up, down;
			if (type.startsWith("thread")) {
				Topic t = st.topics.get(id);
				if (t == null) return Accounts.err("info", "帖子不存在");
				up = t.likes;
				down = t.dislikes;
			} else if (type.startsWith("post")) {
				Post p = st.posts.get(id);
				if (p == null) return Accounts.err("info", "评论不存在");
				up = p.up;
				down = p.down;
			} else return Accounts.err("info", "参数错误");
			if (up.contains(me.uid) || down.contains(me.uid)) return Accounts.err("info", "你已经投过票了");
			(type.endsWith("2") ? down : up).add(me.uid);
			return Accounts.ok("info", "投票成功");
		}, "/?s=post/vote");
	}

	static int unread(Store st, int from, int to) {
		int n = 0;
		for (Msg m : st.msgs) if (m.from == from && m.to == to && !m.read) n++;
		return n;
	}

	/** The messages tab (FL rows): the system notices row first, then one row per chat partner, newest first. */
	static List<Object> conversations(Store st, User me) {
		List<Object> l = new ArrayList<>();
		Msg sys = null;
		Map<Integer, Msg> last = new LinkedHashMap<>();
		for (Msg m : st.msgs) {
			if (m.from == 0 && m.to == me.uid) sys = m;
			else if (m.from != 0 && m.to == me.uid) { last.remove(m.from); last.put(m.from, m); }
			else if (m.from == me.uid && m.to != 0) { last.remove(m.to); last.put(m.to, m); }
		}
		if (sys != null)
			l.add(J.o("uid2", "0", "user", "系统", "ps", Store.text(sys.content, 50), "c", String.valueOf(unread(st, 0, me.uid)),
					"ol", "1", "avatar", J.o("a", "View/hy_friend/bell.png")));
		List<Msg> ms = new ArrayList<>(last.values());
		ms.sort((a, b) -> Long.compare(b.time, a.time));
		for (Msg m : ms) {
			int peer = m.from == me.uid ? m.to : m.from;
			User x = st.user(peer);
			l.add(J.o("uid2", String.valueOf(peer), "user", x == null ? "" : x.user, "ps", Store.text(m.content, 50),
					"c", String.valueOf(unread(st, peer, me.uid)), "ol", st.online(x) ? "1" : "0",
					"avatar", J.o("a", st.avatarAbs(x))));
		}
		return l;
	}
}
