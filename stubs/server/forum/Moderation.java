// Stand-in for the app's forum server, written from the app's calls: moderation queues.
// Who may review: the pending-thread queue (shlist; approving and deleting are Threads' post/shenhe and thread/del;
// the reviewer's rows open the thread's web page /?t/<tid>.html, pending ones shown to their author and reviewers)
// and flagging an image (imgsh, also offered on the thread screen) are for administrators and reviewers (gid 1/17,
// Store.admin); every other queue is the admin panel's, for gid 1 only. Lists answer a refusal without their list.
// Queues: pending replies (Post.shenhe 1; postsh approves, Threads' /api/del deletes); reports (table "reports",
// {id, tid, uid, state, mess, title}: jbjldel dismisses one, jbdel deletes the thread with a reason and its
// reports); titles (Dress' table "rz", {id, uid, title, status, time}: shrz approves and copies the title to
// User.rz, jjrz rejects); apps and builder projects (status 0: shapp sets 1 or 2); short videos (table "videos",
// {id, uid, title, video_link, status, time}, status 0 pending, 1 shown: dspshtg approves, dspsc deletes with a reason);
// images: uploaded avatars (imgsh4), backgrounds (imgsh), other uploaded pictures (imgsh2) and the pictures in
// threads (imgsh3), as {img: relative path, time}. Removing an image (scimgl by relative path, imgsh by URL)
// deletes the file and takes it out of every place that shows it: a user's avatar goes back to the default, a
// background to none, a thread's picture list and post texts lose it.
package forum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import forum.Store.App;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.Upload;
import forum.Store.User;

final class Moderation {
	private Moderation() {}

	static final String NO = "你没有权限进行此操作";

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			if (!st.admin(r.me())) return J.o("error", false, "info", NO);
			List<Object> l = new ArrayList<>();
			for (Topic t : st.topics.values()) {
				User u = st.user(t.uid);
				if (t.shenhe == 1) l.add(J.o("tid", String.valueOf(t.tid), "uid", String.valueOf(t.uid), "title", t.title,
						"gid", String.valueOf(u == null ? 0 : u.gid), "fid", String.valueOf(t.fid)));
			}
			return J.o("list", l);
		}, "/api/shlist");

		s.on(r -> {
			Topic t = r.rest.isEmpty() || !r.rest.get(0).matches("\\d{1,9}") ? null : st.topics.get(Integer.parseInt(r.rest.get(0)));
			User me = r.me();
			if (t == null) return Req.status(404, "不存在该主题");
			if (t.shenhe == 1 && !(me != null && (me.uid == t.uid || st.admin(me)))) return page("帖子审核中", "<p>帖子审核中</p>");
			return page(t.title, "<h3>" + esc(t.title) + "</h3><p>" + esc(st.name(t.uid)) + " · " + Store.date(t.time) + "</p>" + st.content(t));
		}, "/?t");

		s.on(r -> {
			if (!boss(r.me())) return J.o("error", false, "info", NO);
			List<Post> l = new ArrayList<>();
			for (Post p : st.posts.values()) if (p.shenhe == 1 && !p.first) l.add(p);
			List<Object> out = new ArrayList<>();
			for (Post p : Accounts.page(l, Feeds.from(r))) out.add(J.o("pid", String.valueOf(p.pid), "content", p.content));
			return J.o("thread_list", out);
		}, "/api/postshlist");

		s.on(r -> {
			if (!boss(r.me())) return NO;
			Post p = st.posts.get(r.i("pid", 0));
			if (p == null || p.first || p.shenhe != 1) return "评论不存在或已审核";
			p.shenhe = 0;
			return "审核成功";
		}, "/api/postsh");

		s.on(r -> {
			if (!boss(r.me())) return J.o("error", false, "info", NO);
			return J.o("list", st.table("reports"));
		}, "/api/jblist");

		s.on(r -> {
			if (!boss(r.me())) return J.o("message", NO);
			Map<String, Object> x = row(st.table("reports"), r.t("id"));
			if (x == null) return J.o("message", "举报不存在");
			st.table("reports").remove(x);
			return J.o("message", "已确认该举报无违规");
		}, "/api/jbjldel");

		s.on(r -> {
			User me = r.me();
			if (!boss(me)) return J.o("message", NO);
			Map<String, Object> x = row(st.table("reports"), r.t("id"));
			if (x == null) return J.o("message", "举报不存在");
			Topic t = st.topics.get(Integer.parseInt(String.valueOf(x.get("tid"))));
			st.table("reports").removeIf(y -> y.get("tid").equals(x.get("tid")));
			if (t == null) return J.o("message", "帖子已不存在,举报已移除");
			st.topics.remove(t.tid);
			st.posts.values().removeIf(p -> p.tid == t.tid);
			st.notify(t.uid, "你的帖子《" + t.title + "》因被举报已删除" + (r.t("scly").isEmpty() ? "" : ",理由:" + r.t("scly")));
			return J.o("message", "删除成功");
		}, "/api/jbdel");

		s.on(r -> {
			if (!boss(r.me())) return J.o("error", false, "info", NO);
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> m : st.table("rz"))
				if (Dress.PENDING.equals(m.get("status")))
					l.add(J.o("id", m.get("id"), "uid", String.valueOf(m.get("uid")), "title", m.get("title"), "status", m.get("status")));
			return J.o("list", l);
		}, "/api/rzshlist");

		s.on(r -> title(st, r, true), "/api/shrz");
		s.on(r -> title(st, r, false), "/api/jjrz");

		s.on(r -> {
			if (!boss(r.me())) return J.o("error", false, "info", NO);
			List<Object> l = new ArrayList<>();
			for (App a : Accounts.page(AppStore.sorted(st, a -> a.status == 0, AppStore.NEWEST), Feeds.from(r)))
				l.add(Feeds.ai(st, a));
			return J.o("list", l);
		}, "/app/shlbapp.php");

		s.on(r -> {
			if (!boss(r.me())) return NO;
			App a = st.apps.get(r.i("app_id", 0));
			if (a == null || a.status != 0) return "应用不存在或已审核";
			boolean ok = r.t("status").equals("true");
			a.status = ok ? 1 : 2;
			st.notify(a.uid, "你的应用《" + a.name + "》" + (ok ? "已通过审核" : "未通过审核"));
			return ok ? "审核成功,应用已上架" : "已拒绝,操作成功";
		}, "/api/shapp");

		s.on(r -> {
			if (!boss(r.me())) return J.o("error", false, "info", NO);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> v : st.table("videos")) if (String.valueOf(v.get("status")).equals("0")) l.add(v);
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> v : Accounts.page(l, Feeds.from(r)))
				out.add(J.o("id", String.valueOf(v.get("id")), "title", v.get("title"), "video_link", v.get("video_link")));
			return J.o("list", out);
		}, "/api/dspshlist");

		s.on(r -> {
			if (!boss(r.me())) return NO;
			Map<String, Object> v = row(st.table("videos"), r.t("id"));
			if (v == null) return "视频不存在";
			v.put("status", 1);
			return "审核通过";
		}, "/api/dspshtg");

		s.on(r -> {
			if (!boss(r.me())) return NO;
			Map<String, Object> v = row(st.table("videos"), r.t("id"));
			if (v == null) return "视频不存在";
			st.table("videos").remove(v);
			st.notify(Integer.parseInt(String.valueOf(v.get("uid"))), "你的短视频《" + v.get("title") + "》已被删除" + (r.t("scly").isEmpty() ? "" : ",理由:" + r.t("scly")));
			return "删除成功";
		}, "/api/dspsc");

		s.on(r -> uploads(st, r, u -> u.kind.equals("avatar")), "/imgsh4.php");
		s.on(r -> uploads(st, r, u -> u.kind.equals("bj")), "/imgsh.php");
		s.on(r -> uploads(st, r, u -> !u.kind.equals("avatar") && !u.kind.equals("bj") && IMAGE.matcher(u.path).matches()), "/imgsh2.php");

		s.on(r -> {
			if (!boss(r.me())) return J.o("error", false, "info", NO);
			List<Topic> ts = new ArrayList<>(st.topics.values());
			ts.sort(Comparator.comparingLong((Topic t) -> t.time).reversed());
			List<Object> l = new ArrayList<>();
			for (Topic t : ts) for (String img : st.images(t)) l.add(J.o("img", st.rel(img), "time", Store.date(t.time)));
			return J.o("thread_list", Accounts.page(l, Feeds.from(r)));
		}, "/imgsh3.php");

		s.on(r -> {
			if (!boss(r.me())) return NO;
			return remove(st, r.p("image_path", "")) ? "删除成功" : "图片不存在";
		}, "/api/scimgl");

		s.on(r -> {
			if (!st.admin(r.me())) return NO;
			return remove(st, r.p("image_path", "")) ? "违规图片已处理" : "图片不存在";
		}, "/api/imgsh");
	}

	private static final Pattern IMAGE = Pattern.compile("(?i).*\\.(png|jpg|jpeg|gif|webp|bmp)");
	private static final Pattern IMG_TAG = Pattern.compile("(?i)<img[^>]*?src=[\"']?([^\"' >]+)[^>]*>");

	private static Req.Out page(String title, String body) {
		return Req.html("<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>");
	}

	private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

	/** The admin panel's rule: an administrator (group 1). */
	static boolean boss(User u) { return u != null && u.gid == 1; }

	/** The row of a table whose id is id (ids may be stored as numbers or text), or null. */
	static Map<String, Object> row(List<Map<String, Object>> table, String id) {
		for (Map<String, Object> m : table) if (String.valueOf(m.get("id")).equals(id)) return m;
		return null;
	}

	/** shrz (approve: the title becomes the user's) and jjrz (reject) of a pending title request. */
	private static Object title(Store st, Req r, boolean ok) {
		if (!boss(r.me())) return NO;
		Map<String, Object> m = row(st.table("rz"), r.t("id"));
		if (m == null || !Dress.PENDING.equals(m.get("status"))) return "认证申请不存在或已审核";
		m.put("status", ok ? Dress.APPROVED : Dress.REJECTED);
		User u = st.user(Integer.parseInt(String.valueOf(m.get("uid"))));
		if (ok && u != null) u.rz = String.valueOf(m.get("title"));
		return ok ? "认证审核通过" : "已拒绝该认证申请";
	}

	/** {thread_list:[{img, time}]}: the uploads that f keeps, newest first, a page of them. */
	private static Object uploads(Store st, Req r, java.util.function.Predicate<Upload> f) {
		if (!boss(r.me())) return J.o("error", false, "info", NO);
		List<Object> l = new ArrayList<>();
		for (int i = st.uploads.size() - 1; i >= 0; i--) {
			Upload u = st.uploads.get(i);
			if (f.test(u)) l.add(J.o("img", u.path, "time", Store.date(u.time)));
		}
		return J.o("thread_list", Accounts.page(l, Feeds.from(r)));
	}

	/** Deletes the image (relative path or URL on this server) and takes it out of where it is shown; false if unknown. */
	static boolean remove(Store st, String path) {
		String rel = st.rel(path.trim());
		while (rel.startsWith("/")) rel = rel.substring(1);
		if (rel.isEmpty()) return false;
		boolean found = st.files.remove(rel) != null;
		for (Iterator<Upload> it = st.uploads.iterator(); it.hasNext();) if (it.next().path.equals(rel)) { it.remove(); found = true; }
		for (User u : st.users.values()) {
			if (u.avatar.equals(rel)) { u.avatar = "upload/avatar/" + u.uid + ".png"; found = true; }
			if (u.bj.equals(rel)) { u.bj = ""; found = true; }
		}
		for (Topic t : st.topics.values()) {
			final String x = rel;
			if (t.img.removeIf(i -> st.rel(i).equals(x))) found = true;
		}
		for (Post p : st.posts.values()) {
			Matcher m = IMG_TAG.matcher(p.content);
			StringBuffer b = new StringBuffer();
			boolean hit = false;
			while (m.find()) {
				boolean same = st.rel(m.group(1)).equals(rel);
				hit |= same;
				m.appendReplacement(b, same ? "" : Matcher.quoteReplacement(m.group()));
			}
			m.appendTail(b);
			if (hit) { p.content = b.toString().replace("<p></p>", ""); found = true; }
		}
		return found;
	}
}
