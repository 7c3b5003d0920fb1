// Stand-in for the app's forum server, written from the app's calls: toolbox, code examples, short videos.
// Seed sections "tools" (the toolbox grid, /gongjuxianglist.php), "musthave" (/app/v=1.php), "examples" and
// "videos" become the tables of the same names. Lists the app shows reversed come in ascending order.
// Code examples: rows {id, uid, title, content1, views, likes, time}; publishing (/api/iappslifb) lists them at
// once. Short videos: rows {id, uid, title, video_link (relative or absolute), status, time}; status 0 = waiting
// for review (what /api/jmdsp stores), 1 = approved (the only ones /api/dspdate serves); Moderation lists, approves
// and deletes them (dspshlist, dspshtg, dspsc). The toolbox's mini programs are pages of this server: /xcx/upload.html
// greets the user of the login cookie and its form stores the chosen file for that user (uploads kind "xcx").
package forum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;
import forum.Store.User;

final class Tools {
	private Tools() {}

	static void register(ForumServer s) {
		Store st = s.store();
		seed(st);

		s.on(r -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> t : st.table("tools"))
				l.add(J.o("bt", t.get("bt"), "nr", t.get("nr"), "url", st.abs((String) t.get("url")), "ys", t.get("ys"),
						"img", st.abs((String) t.get("img"))));
			return J.o("列表", l);
		}, "/gongjuxianglist.php");

		s.on(r -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> a : st.table("musthave")) {
				Map<String, Object> o = J.o("id", a.get("id"), "uid", a.get("uid"), "icon", st.abs((String) a.get("icon")));
				for (String k : new String[]{"name", "url", "img", "img1", "img2", "img3", "recommend", "edition", "developer", "introduce", "size"})
					o.put(k, k.startsWith("img") ? st.abs((String) a.getOrDefault(k, "")) : a.getOrDefault(k, ""));
				l.add(o);
			}
			return J.o("list", l);
		}, "/app/v=1.php");

		s.on(r -> {
			// newest first in pages; each page ascending, as the app lists a page from its end
			List<Map<String, Object>> all = new ArrayList<>(st.table("examples"));
			all.sort(NEWEST);
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> e : Accounts.page(all, (r.page() - 1) * Store.PAGE))
				l.add(0, J.o("id", e.get("id"), "title", e.get("title"), "avatar", st.avatarRel(st.user((Integer) e.get("uid")))));
			return J.o("list", l);
		}, "/api/hqiappsli");

		s.on(r -> {
			Map<String, Object> e = row(st, "examples", r.i("id", 0));
			if (e == null) return J.o("error", "实例不存在");
			e.put("views", (Integer) e.get("views") + 1);
			User u = st.user((Integer) e.get("uid")), me = r.me();
			return J.o("id", e.get("id"), "title", e.get("title"), "content1", e.get("content1"),
					"sfgz", me != null && u != null && st.follows(me.uid, u.uid) ? "已关注" : "关注",
					"gname", st.groupName(u), "ysdm", st.groupColor(u), "lv", u == null ? 0 : u.lv(), "sex", u == null ? 0 : u.sex,
					"user", st.name((Integer) e.get("uid")), "avatar", st.avatarRel(u), "publish_time", Store.date((Long) e.get("time")),
					"views", String.valueOf(e.get("views")), "likes", String.valueOf(e.get("likes")));
		}, "/api/cxiappsli");

		s.on(r -> {
			User me = r.me();
			if (me == null) return "请先登录";
			if (me.banPostUntil > st.now()) return "你已被禁言";
			String title = r.t("title"), code = r.p("content1", "");
			if (title.isEmpty() || code.trim().isEmpty()) return "标题和代码不能为空";
			st.table("examples").add(J.o("id", st.next("example"), "uid", me.uid, "title", title, "content1", code,
					"views", 0, "likes", 0, "time", st.now()));
			return "发布成功";
		}, "/api/iappslifb");

		s.on(r -> {
			User me = r.me();
			if (me == null) return "请先登录";
			String link = r.tail("url");
			link = link == null ? "" : link.trim();
			if (!link.matches("https?://\\S+")) return "请输入正确的快手或抖音分享链接";
			for (Map<String, Object> v : st.table("videos")) if (link.equals(v.get("video_link"))) return "该视频已经发布过了";
			String host = link.replaceFirst("https?://", "").replaceFirst("[/?#].*", "");
			st.table("videos").add(J.o("id", st.next("video"), "uid", me.uid, "title", "来自" + host + "的视频",
					"video_link", link, "status", 0, "time", st.now()));
			return "发布成功,等待管理员审核";
		}, "/api/jmdsp");

		s.on(r -> {
			// page N starts at the N-th block of the approved videos (newest first); the ids in paic were seen
			Set<String> seen = new HashSet<>();
			for (String id : r.p("paic", "").split(",")) seen.add(id.trim());
			List<Map<String, Object>> all = new ArrayList<>();
			for (Map<String, Object> v : st.table("videos")) if (String.valueOf(v.get("status")).equals("1")) all.add(v);
			all.sort(NEWEST);
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> v : all.subList(Math.min(all.size(), (r.page() - 1) * Store.PAGE), all.size())) {
				if (seen.contains(String.valueOf(v.get("id")))) continue;
				User u = st.user((Integer) v.get("uid"));
				l.add(J.o("id", String.valueOf(v.get("id")), "title", v.get("title"), "uid", String.valueOf(v.get("uid")),
						"user", st.name((Integer) v.get("uid")), "avatar", st.avatarAbs(u), "video_link", st.abs((String) v.get("video_link"))));
				if (l.size() == Store.PAGE) break;
			}
			return J.o("page", String.valueOf(r.page()), "videos", l);
		}, "/api/dspdate");

		s.on(r -> {
			User me = r.me();
			Req.Part f = r.anyFile();
			if (f == null)
				return "<html><head><meta charset=\"utf-8\"><title>文件快传</title></head><body><p>"
						+ (me == null ? "请先登录" : "当前用户:" + me.user) + "</p><form method=\"post\" enctype=\"multipart/form-data\">"
						+ "<input type=\"file\" name=\"file\"><input type=\"submit\" value=\"上传\"></form></body></html>";
			if (me == null) return "请先登录";
			return "上传成功:" + st.abs(st.save(me.uid, "xcx", "xcx", f.fileName, f.data).path);
		}, "/xcx/upload.html");
	}

	static final Comparator<Map<String, Object>> NEWEST = (a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time"));

	static Map<String, Object> row(Store st, String table, int id) {
		for (Map<String, Object> m : st.table(table)) if (m.get("id").equals(id)) return m;
		return null;
	}

	private static void seed(Store st) {
		try {
			seedTables(st);
		} catch (Exception e) {
			throw new IllegalStateException("seed.json: tools", e);
		}
	}

	private static Map<String, Object> map(JSONObject o) throws Exception {
		Map<String, Object> m = J.o();
		for (java.util.Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, o.get(k));
		}
		return m;
	}

	private static void seedTables(Store st) throws Exception {
		long now = st.now();
		for (JSONObject o : st.list("tools")) st.table("tools").add(map(o));
		for (JSONObject o : st.list("musthave")) st.table("musthave").add(map(o));
		for (JSONObject o : st.list("examples")) {
			st.table("examples").add(J.o("id", o.getInt("id"), "uid", o.getInt("uid"), "title", o.getString("title"),
					"content1", o.getString("content1"), "views", o.optInt("views"), "likes", o.optInt("likes"),
					"time", now - o.optLong("minutes", 60) * 60000L));
			st.seen("example", o.getInt("id"));
		}
		for (JSONObject o : st.list("videos")) {
			String file = o.getString("file");
			st.files.put(file, ("video " + file).getBytes(java.nio.charset.StandardCharsets.UTF_8));
			st.table("videos").add(J.o("id", o.getInt("id"), "uid", o.getInt("uid"), "title", o.getString("title"),
					"video_link", file, "status", o.optInt("status", 1), "time", now - o.optLong("minutes", 60) * 60000L));
			st.seen("video", o.getInt("id"));
		}
	}
}
