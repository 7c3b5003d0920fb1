// Stand-in for the app's forum server, written from the app's calls: thread detail, comments, votes, tips, reports.
// article counts a view and says whether the viewer may see the text yet (show: reply-to-see, fft: paid; the
// app hides it and shows it after a reply or a purchase without asking again, so the text always comes); popost_list
// gives floors (x newest first, z oldest first, lou the author's only; pinned first); post adds a floor,
// post_post a reply to a floor (hfxq lists them; a member's floor or reply waits for review while the seed's
// "review_replies" is on); aReward moves coins from the cookie user to the author and
// ds appends the tip line to fold/<tid>/gold.txt ("{name}[avatar](amount)"); jubao files a report in the
// table "reports" ({id, tid, uid, state, mess, title}); the thread admin routes need an administrator (gid 1/17)
// or a moderator of the thread's board.
package forum;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import forum.Store.Board;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.User;

final class Threads {
	private Threads() {}

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			Topic t = st.topics.get(r.i("tid", 0));
			if (t == null) return J.o("error", false, "msg", "不存在该主题");
			User me = r.me(), u = st.user(t.uid);
			if (t.shenhe == 1 && !(me != null && (me.uid == t.uid || st.admin(me)))) return J.o("error", false, "msg", "帖子审核中");
			t.views++;
			boolean free = me != null && (me.uid == t.uid || me.gid == 1 || me.gid == 5 || me.gid == 17);
			boolean show = t.hide != 1 || free || repliedTo(st, t, me);
			boolean paid = t.gold <= 0 || free || (me != null && t.buyers.contains(me.uid));
			Board b = st.boards.get(t.fid);
			Map<String, Object> td = J.o("tid", String.valueOf(t.tid), "fid", String.valueOf(t.fid), "uid", String.valueOf(t.uid),
					"title", t.title, "user", st.name(t.uid), "avatar", J.o("a", st.avatarAbs(u)),
					"views", String.valueOf(t.views), "posts", String.valueOf(st.floors(t)), "goods", String.valueOf(t.likes.size()),
					"fxsl", String.valueOf(t.shares), "scsl", String.valueOf(t.favs.size()),
					"sfsc", me != null && t.favs.contains(me.uid) ? "1" : "0",
					"sfgz", me != null && st.follows(me.uid, t.uid) ? "取消" : "关注",
					"state", String.valueOf(t.state), "hide", String.valueOf(t.hide), "show", show,
					"gold", String.valueOf(t.gold), "fft", paid ? "true" : "false", "files", t.files, "img", String.join(",", st.images(t)),
					"fbtime", st.ago(t.time), "forumname", b == null ? "" : b.name,
					"gname", st.groupName(u), "ysdm", st.groupColor(u), "gid", String.valueOf(u == null ? 0 : u.gid),
					"lv", String.valueOf(u == null ? 1 : u.lv()), "sex", String.valueOf(u == null ? 0 : u.sex),
					"Avatarframe", String.valueOf(u == null ? 0 : u.avatarFrame), "rz", u != null && !u.rz.isEmpty(),
					"medals", Feeds.medals(st, u), "shenhe", String.valueOf(t.shenhe),
					"euid", String.valueOf(t.editUid), "editname", st.name(t.editUid),
					"shuid", String.valueOf(t.checkUid), "shname", st.name(t.checkUid));
			return J.o("error", true, "data", J.o("post_data", J.o("pid", String.valueOf(t.pid), "content", st.content(t)), "thread_data", td));
		}, "/api/article.html");

		s.on(r -> {
			Topic t = st.topics.get(r.i("tid", 0));
			if (t == null) return J.o("error", false, "msg", "不存在该主题");
			String type = r.t("type").toLowerCase();
			List<Post> l = new ArrayList<>();
			for (Post p : st.posts.values())
				if (p.tid == t.tid && !p.first && p.parent == 0 && p.shenhe == 0 && (!type.equals("lou") || p.uid == t.uid)) l.add(p);
			List<Post> floors = new ArrayList<>(l);
			Comparator<Post> byTime = Comparator.comparingLong(p -> p.time);
			floors.sort(byTime);
			l.sort(type.equals("x") ? byTime.reversed() : byTime);
			l.sort(Comparator.comparingInt(p -> -p.isTop));
			List<Object> out = new ArrayList<>();
			for (Post p : Accounts.page(l, type.equals("lou") ? 0 : Feeds.from(r))) out.add(floor(st, t, p, floors.indexOf(p) + 1));
			return J.o("评论", out);
		}, "/api/popost_list");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("error", false, "msg", "请先登录");
			Topic t = st.topics.get(r.i("id", 0));
			if (t == null) return J.o("error", false, "msg", "不存在该主题");
			String refused = refused(st, t, me);
			if (refused != null) return J.o("error", false, "msg", refused);
			String text = r.p("content", ""), img = r.t("img");
			if (empty(text) && img.isEmpty()) return J.o("error", false, "msg", "评论内容不能为空");
			Post p = post(st, t, me, 0, (img.isEmpty() ? "" : "<p><img src=\"" + img + "\"></p>") + text);
			t.replyTime = p.time;
			t.replyUid = me.uid;
			return J.o("error", true, "msg", "发表成功");
		}, "/api/post.html");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("error", false, "msg", "请先登录", "info", "请先登录");
			Post f = st.posts.get(r.i("pid", 0));
			Topic t = f == null ? null : st.topics.get(f.tid);
			if (t == null || f.first || f.parent != 0) return J.o("error", false, "msg", "评论不存在", "info", "评论不存在");
			String refused = refused(st, t, me);
			if (refused != null) return J.o("error", false, "msg", refused, "info", refused);
			if (empty(r.p("content", ""))) return J.o("error", false, "msg", "回复内容不能为空", "info", "回复内容不能为空");
			post(st, t, me, f.pid, r.p("content"));
			return J.o("error", true, "msg", "发表成功", "info", "发表成功");
		}, "/api/post_post");

		s.on(r -> {
			Post f = st.posts.get(r.i("pid", 0));
			if (f == null) return J.o("error", false, "msg", "评论不存在");
			User u = st.user(f.uid);
			List<Post> l = new ArrayList<>();
			for (Post p : st.posts.values()) if (p.parent == f.pid && p.shenhe == 0) l.add(p);
			l.sort(Comparator.comparingLong(p -> p.time));
			List<Object> out = new ArrayList<>();
			for (Post p : Accounts.page(l, Feeds.from(r))) {
				User x = st.user(p.uid);
				out.add(0, J.o("pid", String.valueOf(p.pid), "user", st.name(p.uid), "time", st.ago(p.time),
						"avatar", st.avatarAbs(x), "content", p.content));
			}
			return J.o("data", J.o("user", st.name(f.uid), "avatar", st.avatarAbs(u), "time", st.ago(f.time),
					"sex", String.valueOf(u == null ? 0 : u.sex), "tid", String.valueOf(f.tid), "content", f.content), "list", out);
		}, "/api/hfxq");

		s.on(r -> {
			Topic t = st.topics.get(r.i("share", 0));
			if (t == null) return J.o("error", false, "info", "不存在该主题");
			t.shares++;
			return J.o("error", true, "info", "分享成功");
		}, "/plugins/share");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Req.text("请先登录");
			Topic t = st.topics.get(r.i("tid", 0));
			if (t == null) return Req.text("不存在该主题");
			if (t.favs.remove(me.uid)) return Req.text("已取消收藏");
			t.favs.add(me.uid);
			return Req.text("收藏成功");
		}, "/plugins/collection");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("success", "false", "msg", "请先登录");
			User to = st.user(r.i("id", 0));
			if (to == null) return J.o("success", "false", "msg", "用户不存在");
			if (to == me) return J.o("success", "false", "msg", "不能打赏自己");
			int n = r.t("num").matches("\\d{1,9}") ? Integer.parseInt(r.t("num")) : 0;
			if (n <= 0) return J.o("success", "false", "msg", "请输入正确的打赏数量");
			if (me.gold < n) return J.o("success", "false", "msg", "打赏失败,您的沐享不足");
			st.log(me.uid, -n, 0, "打赏 " + to.user);
			st.log(to.uid, n, 0, "收到 " + me.user + " 的打赏");
			return J.o("success", "true", "msg", "打赏成功");
		}, "/?Thread/aReward.html");

		s.on(r -> {
			User me = r.me();
			Topic t = st.topics.get(r.i("tid", 0));
			int n = r.i("gold", 0);
			if (me == null || t == null || n <= 0) return J.o("error", false);
			String path = "fold/" + t.tid + "/gold.txt";
			byte[] old = st.files.getOrDefault(path, new byte[0]);
			String line = "{" + me.user + "}[" + st.avatarAbs(me) + "](" + n + ")\n";
			st.files.put(path, (new String(old, StandardCharsets.UTF_8) + line).getBytes(StandardCharsets.UTF_8));
			return J.o("error", true);
		}, "/api/ds.html");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("error", false, "info", "请先登录");
			Topic t = st.topics.get(r.i("id", 0));
			if (t == null) return J.o("error", false, "info", "不存在该主题");
			if (t.gold <= 0 || t.uid == me.uid || t.buyers.contains(me.uid)) return J.o("error", false, "info", "你已经购买过了");
			if (me.gold < t.gold) return J.o("error", false, "info", "余额不足");
			st.log(me.uid, -t.gold, 0, "购买帖子 " + t.title);
			st.log(t.uid, t.gold, 0, "出售帖子 " + t.title);
			t.buyers.add(me.uid);
			return J.o("error", true, "info", "购买成功");
		}, "/?s=ajax/buythread");

		s.on(r -> {
			User me = r.me();
			if (me == null) return J.o("error", false, "info", "请先登录");
			Topic t = st.topics.get(r.i("tid", 0));
			if (t == null) return J.o("error", false, "info", "不存在该主题");
			String mess = r.t("mess");
			if (mess.isEmpty()) return J.o("error", false, "info", "请填写举报内容");
			List<Map<String, Object>> reports = st.table("reports");
			for (Map<String, Object> x : reports)
				if (x.get("tid").equals(String.valueOf(t.tid)) && x.get("uid").equals(String.valueOf(me.uid)))
					return J.o("error", false, "info", "你已经举报过该帖子了");
			reports.add(J.o("id", String.valueOf(st.next("report")), "tid", String.valueOf(t.tid), "uid", String.valueOf(me.uid),
					"state", String.valueOf(r.i("state", 0)), "mess", mess, "title", t.title));
			return J.o("error", true, "info", "举报成功,感谢你的反馈");
		}, "/?s=plugins/jubao");

		s.on(r -> admin(st, r, r.i("id", 0), t -> {
			t.state = r.i("state", 0) == 0 ? 1 : 0;
			return t.state == 1 ? "帖子已锁定" : "帖子已解锁";
		}), "/?s=thread/set_state");

		s.on(r -> admin(st, r, r.i("id", 0), t -> {
			int top = r.i("top", 1);
			if (top == 2 && r.me().gid != 1) return null;
			boolean on = r.t("type").equals("on");
			t.top = on ? top : 0;
			return on ? (top == 2 ? "全站置顶成功" : "版块置顶成功") : "已取消置顶";
		}), "/?s=thread/top");

		s.on(r -> admin(st, r, r.i("tid", 0), t -> {
			int n = r.i("type", -1);
			if (n < 0 || n > 9) return null;
			t.jing = n;
			return "印章设置成功";
		}), "/?s=plugins/stamp");

		s.on(r -> admin(st, r, r.i("id", 0), t -> {
			st.topics.remove(t.tid);
			st.posts.values().removeIf(p -> p.tid == t.tid);
			st.notify(t.uid, "你的帖子《" + t.title + "》已被删除" + (r.t("scly").isEmpty() ? "" : ",理由:" + r.t("scly")));
			return "删除成功";
		}), "/?s=thread/del");

		s.on(r -> admin(st, r, r.i("tid", 0), t -> {
			t.shenhe = 0;
			t.checkUid = r.me().uid;
			return "审核成功";
		}), "/?s=post/shenhe");

		s.on(r -> {
			User me = r.me();
			Post p = st.posts.get(r.i("id", 0));
			Topic t = p == null ? null : st.topics.get(p.tid);
			if (me == null || t == null || p.first) return J.o("error", false, "msg", "评论不存在");
			if (p.uid != me.uid && !mod(st, t, me)) return J.o("error", false, "msg", "权限不足");
			st.posts.values().removeIf(x -> x.pid == p.pid || x.parent == p.pid);
			return J.o("error", true, "msg", "删除成功");
		}, "/api/del");

		s.on(r -> {
			User me = r.me();
			Post p = st.posts.get(r.i("pid", 0));
			Topic t = p == null ? null : st.topics.get(p.tid);
			if (me == null || t == null || p.first || p.parent != 0) return J.o("error", false, "info", "评论不存在");
			if (t.uid != me.uid && !mod(st, t, me)) return J.o("error", false, "info", "权限不足");
			p.isTop = r.i("ss", 0) == 1 ? 1 : 0;
			return J.o("error", true, "info", p.isTop == 1 ? "已设为神评" : "已取消顶置");
		}, "/api/posttop");
	}

	interface Change {
		/** Changes the thread; returns the reply text, or null when the change is refused. */
		String apply(Topic t);
	}

	/** The thread admin routes: the cookie user must administer the thread's board. */
	static Object admin(Store st, Req r, int tid, Change c) {
		User me = r.me();
		if (me == null) return J.o("error", false, "info", "请先登录");
		Topic t = st.topics.get(tid);
		if (t == null) return J.o("error", false, "info", "不存在该主题");
		if (!mod(st, t, me)) return J.o("error", false, "info", "你没有权限进行此操作");
		String info = c.apply(t);
		return info == null ? J.o("error", false, "info", "你没有权限进行此操作") : J.o("error", true, "info", info);
	}

	static boolean mod(Store st, Topic t, User u) {
		Board b = st.boards.get(t.fid);
		return st.admin(u) || (b != null && b.mods.contains(u.uid));
	}

	/** Why u may not reply to t (locked, banned), or null. */
	static String refused(Store st, Topic t, User u) {
		if (t.state == 1) return "帖子已锁定,禁止回复";
		if (u.banPostUntil > st.now()) return "你已被禁言";
		return null;
	}

	/** True for text with nothing but spaces and line breaks. */
	static boolean empty(String html) { return html == null || html.replaceAll("(?i)<br\\s*/?>|&nbsp;|\\s", "").isEmpty(); }

	static boolean repliedTo(Store st, Topic t, User u) {
		if (u == null) return false;
		for (Post p : st.posts.values()) if (p.tid == t.tid && !p.first && p.uid == u.uid) return true;
		return false;
	}

	static Post post(Store st, Topic t, User u, int parent, String content) {
		Post p = new Post();
		p.pid = st.next("pid");
		p.tid = t.tid;
		p.uid = u.uid;
		p.parent = parent;
		p.shenhe = st.seed.optBoolean("review_replies") && !st.admin(u) ? 1 : 0;
		p.content = content;
		p.time = st.now();
		st.posts.put(p.pid, p);
		return p;
	}

	/** A floor as popost_list gives it: the two newest replies in postslist ("【name】{text}", at least two parts). */
	static Map<String, Object> floor(Store st, Topic t, Post p, int n) {
		User u = st.user(p.uid);
		List<Post> replies = new ArrayList<>();
		for (Post x : st.posts.values()) if (x.parent == p.pid && x.shenhe == 0) replies.add(x);
		replies.sort(Comparator.comparingLong((Post x) -> x.time).reversed());
		List<String> parts = new ArrayList<>();
		for (Post x : replies.subList(0, Math.min(2, replies.size()))) parts.add("【" + st.name(x.uid) + "】{" + x.content + "}");
		if (parts.size() == 1) parts.add("【】{}");
		return J.o("pid", String.valueOf(p.pid), "uid", String.valueOf(p.uid), "key", String.valueOf(p.pid),
				"content", p.content, "user", st.name(p.uid), "atime_str", st.ago(p.time), "floor", String.valueOf(n),
				"avatar", J.o("a", st.avatarRel(u)), "lv", String.valueOf(u == null ? 1 : u.lv()),
				"sex", String.valueOf(u == null ? 0 : u.sex), "gid", String.valueOf(u == null ? 0 : u.gid),
				"gname", st.groupName(u), "ysdm", st.groupColor(u), "is_top", String.valueOf(p.isTop),
				"postsl", String.valueOf(replies.size()), "postslist", String.join("<br>", parts),
				"goods", String.valueOf(p.up.size()), "nos", String.valueOf(p.down.size()),
				"medals", Feeds.medals(st, u), "rz", u != null && !u.rz.isEmpty(),
				"Avatarframe", String.valueOf(u == null ? 0 : u.avatarFrame));
	}
}
