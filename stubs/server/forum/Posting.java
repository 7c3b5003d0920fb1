// Stand-in for the app's forum server, written from the app's calls: new and edited threads, uploads.
// thread_add makes a thread in a board (error:true = posted; in its board and the home feeds at once, but a member's
// waits for review (shenhe 1) while the seed's "review_threads" is on, an administrator's (gid 1/17) never);
// post/edit changes the thread of the first post "id" (its author, an administrator or a moderator of its board);
// both take the text with "\&" for '&' (Req unescapes it), img = the uploaded files' URLs (kept in the thread's
// img list and appended to its text as pictures), thide = reply to see, tgold = price. The web editor (/?post.html,
// opened with the login cookie) is a form posting back to itself; a posted thread answers with a redirect to it.
// post/upload stores any one file part (the app sends "photo") as {success, file_path (absolute), msg}, for every
// caller (editors, comments, chat); mus/iapp.php stores a video as {msg: its URL}. Writing needs the login cookie
// and is refused to a user muted on the profile (banPostUntil).
package forum;

import forum.Store.Board;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.User;

final class Posting {
	private Posting() {}

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			User me = r.me();
			String refused = check(st, r, me);
			if (refused != null) return J.o("error", false, "msg", refused);
			create(st, r, me);
			return J.o("error", true, "msg", "发布成功");
		}, "/api/thread_add.html");

		s.on(r -> {
			User me = r.me();
			Post p = st.posts.get(r.i("id", 0));
			Topic t = p == null || !p.first ? null : st.topics.get(p.tid);
			if (me != null && t == null) return J.o("error", false, "msg", "不存在该主题");
			if (me != null && t.uid != me.uid && !Threads.mod(st, t, me)) return J.o("error", false, "msg", "你没有权限编辑该帖子");
			r.params.putIfAbsent("forum", r.p("fid"));
			String refused = check(st, r, me);
			if (refused != null) return J.o("error", false, "msg", refused);
			fill(st, r, t, p);
			t.editUid = me.uid;
			return J.o("error", true, "msg", "编辑成功");
		}, "/?post/edit.html");

		s.on(r -> {
			User me = r.me();
			Req.Part f = r.file("photo") != null ? r.file("photo") : r.anyFile();
			if (me == null) return J.o("success", false, "msg", "请先登录");
			if (f == null || f.data.length == 0) return J.o("success", false, "msg", "请选择图片");
			Store.Upload u = st.save(me.uid, "post", "post", f.fileName, f.data);
			return J.o("success", true, "file_path", st.abs(u.path), "msg", "上传成功");
		}, "/?post/upload.html");

		s.on(r -> {
			User me = r.me();
			Req.Part f = r.anyFile();
			if (me == null) return J.o("msg", "请先登录");
			if (f == null || f.data.length == 0) return J.o("msg", "请选择要上传的视频");
			String name = r.t("filename").isEmpty() ? f.fileName : r.t("filename");
			Store.Upload u = st.save(me.uid, "video", "video", name, f.data);
			return J.o("msg", st.abs(u.path));
		}, "/mus/iapp.php");

		s.on(r -> {
			User me = r.me();
			if (me == null) return page(st, "请先登录", r);
			if (!"POST".equalsIgnoreCase(r.method)) return page(st, "", r);
			String refused = check(st, r, me);
			if (refused != null) return page(st, refused, r);
			r.params.put("content", r.p("content").replace("\r\n", "\n").replace("\n", "<br>"));
			Topic t = create(st, r, me);
			Req.Out o = new Req.Out(302, "text/html; charset=utf-8", new byte[0]);
			r.ex.getResponseHeaders().set("Location", st.base() + "/?t/" + t.tid + ".html");
			return o;
		}, "/?post.html");
	}

	/** Why me may not write this thread (not logged in, muted, empty fields, no board, bad price), or null. */
	private static String check(Store st, Req r, User me) {
		if (me == null) return "请先登录";
		if (me.banPostUntil > st.now()) return "你已被禁言";
		if (r.t("title").isEmpty() || Threads.empty(r.p("content", ""))) return "标题与内容不能为空";
		if (st.boards.get(r.i("forum", 0)) == null || !r.t("forum").matches("\\d+")) return "请选择发布板块";
		if (!r.t("tgold").matches("\\d{0,6}")) return "付费金额不正确";
		return null;
	}

	/** A new thread of me from the request's fields. */
	private static Topic create(Store st, Req r, User me) {
		Topic t = new Topic();
		t.tid = st.next("tid");
		t.uid = me.uid;
		t.time = t.replyTime = st.now();
		t.shenhe = st.seed.optBoolean("review_threads") && !st.admin(me) ? 1 : 0;
		Post p = new Post();
		p.pid = st.next("pid");
		p.tid = t.tid;
		p.uid = me.uid;
		p.first = true;
		p.time = t.time;
		t.pid = p.pid;
		fill(st, r, t, p);
		st.topics.put(t.tid, t);
		st.posts.put(p.pid, p);
		return t;
	}

	/** Writes the request's fields into the thread and its first post. */
	private static void fill(Store st, Req r, Topic t, Post p) {
		t.fid = r.i("forum", 0);
		t.title = r.t("title");
		t.hide = r.i("thide", 0) == 1 ? 1 : 0;
		t.gold = r.i("tgold", 0);
		t.img.clear();
		StringBuilder c = new StringBuilder(r.p("content").trim());
		for (String u : r.t("img").split(",")) {
			if (u.trim().isEmpty()) continue;
			t.img.add(u.trim());
			c.append("<p><img src=\"").append(u.trim()).append("\"></p>");
		}
		p.content = c.toString();
	}

	/** The web editor: a form posting back here, with the boards to choose from and the last refusal. */
	private static String page(Store st, String msg, Req r) {
		StringBuilder o = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>发表帖子</title><style>"
				+ "body{margin:0;padding:12px;font-family:sans-serif}select,input,textarea,button{display:block;width:100%;"
				+ "box-sizing:border-box;margin:8px 0;padding:10px;font-size:16px}textarea{height:40vh}.msg{color:#e53935}"
				+ "button{background:#2196F3;color:#fff;border:0;border-radius:20px}</style></head><body>");
		if (!msg.isEmpty()) o.append("<p class=\"msg\">").append(esc(msg)).append("</p>");
		if (r.me() != null) {
			o.append("<form method=\"post\" action=\"").append(st.base()).append("/?post.html\"><select name=\"forum\">");
			for (Board b : st.boards.values())
				o.append("<option value=\"").append(b.fid).append("\">").append(esc(b.name)).append("</option>");
			o.append("</select><input name=\"title\" placeholder=\"标题\"><textarea name=\"content\" placeholder=\"内容\"></textarea>")
					.append("<button type=\"submit\">发布</button></form>");
		}
		return o.append("</body></html>").toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
