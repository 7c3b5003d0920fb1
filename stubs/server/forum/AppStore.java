// Stand-in for the app's forum server, written from the app's calls: app store and builder projects.
// Apps and builder projects (iApp sources) are Store.App records (kind "app" / "iapp") in Store.apps, one id
// sequence; their files are served from base/app/<name> and base/iapp/<name> (Store.files "app/<name>").
// Review: an upload (/api/scapp, /api/iappscapp) or an edit (/api/gxwdapp) leaves the record at status 0
// (pending); only status 1 (approved) shows in the store lists, the ranking, the resources page and the
// comment/download routes. The moderation area lists both kinds at status 0 (/app/shlbapp.php) and sets
// status 1 (approve) or 2 (reject) by app_id (/api/shapp); the owner sees all three in /app/wdapp.php.
// Comments (both kinds) are rows of the table "app_comments": app, uid, content, device, rating, time.
// Downloads: joexxz.php resolves a store app's link to a file on this server (and counts it); a builder
// project is fetched straight from base/iapp/<link>, counted there. Seed apps whose package is not stored
// get a small generated one (a zip holding an AndroidManifest.xml, as the detail screens check).
package forum;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import forum.Store.App;
import forum.Store.Category;
import forum.Store.User;

final class AppStore {
	private AppStore() {}

	static void register(ForumServer s) {
		Store st = s.store();
		for (App a : st.apps.values()) {
			String f = file(st, a);
			if (f != null && !st.files.containsKey(f)) st.files.put(f, pkg(a.pkg));
		}

		s.on(r -> categories(st, "app"), "/app/flapp.php");
		s.on(r -> categories(st, "iapp"), "/iapp/flapp.php");

		s.on(r -> {
			int cat = r.i("category_id", 1);
			return list(st, page(approved(st, "app", a -> a.categoryId == cat, NEWEST), r), null);
		}, "/app/cxflapp.php");

		s.on(r -> list(st, page(approved(st, "app", a -> true, TOP), r), null), "/app/phnapp.php");

		s.on(r -> list(st, page(approved(st, "iapp", a -> true, NEWEST), r), "user"), "/api/iappcxapp");

		s.on(r -> {
			User me = r.me();
			List<Object> ok = new ArrayList<>(), wait = new ArrayList<>(), no = new ArrayList<>();
			if (me != null) for (App a : sorted(st, a -> a.kind.equals("app") && a.uid == me.uid, NEWEST))
				(a.status == 1 ? ok : a.status == 0 ? wait : no).add(Feeds.ai(st, a));
			return J.o("approved_apps", ok, "pending_apps", wait, "rejected_apps", no);
		}, "/app/wdapp.php");

		s.on(r -> {
			App a = mine(r);
			if (a == null) return "无权操作该应用";
			st.apps.remove(a.appId);
			st.table("app_comments").removeIf(c -> c.get("app").equals(a.appId));
			return "下架成功";
		}, "/api/scwdapp");

		s.on(r -> {
			App a = mine(r);
			if (a == null) return "无权操作该应用";
			int cat = r.i("category_id", 0);
			if (category(st, a.kind, cat) == null) return "分类不存在";
			a.categoryId = cat;
			return "分类修改成功";
		}, "/api/xgflapp");

		s.on(r -> {
			App a = mine(r);
			if (a == null) return "无权操作该应用";
			int tag = r.i("category_tag", 0);
			if (tag < 1 || tag > 4) return "标签不存在";
			a.tag = tag;
			return "标签修改成功";
		}, "/api/xglbapp");

		s.on(r -> {
			User me = r.me();
			if (me == null) return "请先登录";
			App a = new App();
			String bad = fill(st, r, a, true);
			if (bad != null) return bad;
			a.appId = st.next("app");
			a.uid = me.uid;
			a.developer = me.user;
			a.status = 0;
			a.time = st.now();
			files(st, r, a);
			st.apps.put(a.appId, a);
			return "发布成功,等待审核";
		}, "/api/scapp");

		s.on(r -> {
			App a = mine(r);
			if (a == null) return "无权操作该应用";
			App b = new App();
			b.kind = a.kind;
			String bad = fill(st, r, b, false);
			if (bad != null) return bad;
			a.name = b.name;
			a.intro = b.intro;
			a.desc = b.desc;
			a.link = b.link;
			a.pass = b.pass;
			a.categoryId = b.categoryId;
			a.tag = b.tag;
			a.status = 0;
			files(st, r, a);
			return "修改成功,等待审核";
		}, "/api/gxwdapp");

		s.on(r -> {
			User me = r.me();
			if (me == null) return "请先登录";
			App a = new App();
			a.kind = "iapp";
			String bad = fill(st, r, a, true);
			if (bad != null) return bad;
			Req.Part src = r.file("iapp");
			if (src == null || src.data.length == 0) return "请选择源码文件";
			a.appId = st.next("app");
			a.uid = me.uid;
			a.developer = me.user;
			a.status = 0;
			a.time = st.now();
			a.link = a.appId + ".iApp";
			st.files.put("iapp/" + a.link, src.data);
			files(st, r, a);
			st.apps.put(a.appId, a);
			return "发布成功,等待审核";
		}, "/api/iappscapp");

		s.on(r -> {
			User me = r.me();
			if (me == null) return "请先登录";
			if (me.banPostUntil > st.now()) return "你已被禁言";
			App a = st.apps.get(r.i("app_id", 0));
			if (a == null || a.status != 1) return "应用不存在";
			String content = r.t("content");
			if (content.isEmpty()) return "评论内容不能为空";
			st.table("app_comments").add(J.o("app", a.appId, "uid", me.uid, "content", content,
					"device", r.t("device_name"), "rating", r.i("rating", 0), "time", st.now()));
			return "评论成功";
		}, "/api/postapp.html");

		s.on(r -> {
			int app = r.i("app_id", 0);
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> c : st.table("app_comments")) if (c.get("app").equals(app)) l.add(0, c);
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> c : Accounts.page(l, Feeds.from(r))) {
				User u = st.user((Integer) c.get("uid"));
				out.add(0, J.o("content", c.get("content"), "uid", String.valueOf(c.get("uid")), "lv", u == null ? 0 : u.lv(),
						"sex", u == null ? 0 : u.sex, "gname", st.groupName(u), "ysdm", st.groupColor(u),
						"device_name", c.get("device"), "user", st.name((Integer) c.get("uid")),
						"comment_time", st.ago((Long) c.get("time")), "avatar", st.avatarRel(u)));
			}
			return J.o("list", out);
		}, "/api/hqpostapp.html");

		s.on(r -> {
			App a = st.apps.get(r.i("appid", 0));
			if (a == null || a.status != 1 || !a.kind.equals("app")) return J.o("ts", "应用不存在");
			if (!a.pass.isEmpty() && !a.pass.equals(r.t("pass"))) return J.o("ts", "提取码错误");
			String f = file(st, a);
			if (f == null || !st.files.containsKey(f)) return J.o("ts", "请在浏览器中下载");
			a.downloads++;
			return J.o("url", st.abs(f), "zt", 1, "ts", "开始下载");
		}, "/app/joexxz.php");

		s.on(r -> {
			String path = "iapp/" + String.join("/", r.rest);
			byte[] b = st.files.get(path);
			if (b == null) return path.matches("(?i).*\\.(png|jpg|jpeg|gif|webp)") ? Req.bytes("image/png", ForumServer.png(path)) : null;
			for (App a : st.apps.values()) if (a.kind.equals("iapp") && path.equals("iapp/" + a.link)) a.downloads++;
			return Req.bytes(ForumServer.type(path.toLowerCase()), b);
		}, "/iapp");

		s.on(r -> {
			Map<Integer, List<App>> by = new LinkedHashMap<>();
			for (App a : approved(st, "app", a -> a.uid > 0 && st.user(a.uid) != null, NEWEST))
				by.computeIfAbsent(a.uid, k -> new ArrayList<>()).add(a);
			List<Object> out = new ArrayList<>();
			for (List<App> apps : Accounts.page(new ArrayList<>(by.values()), Feeds.from(r))) {
				User u = st.user(apps.get(0).uid);
				List<Object> l = new ArrayList<>();
				for (App a : apps) {
					Map<String, Object> m = Feeds.ai(st, a);
					m.put("app_icon", m.remove("icon"));
					l.add(m);
				}
				out.add(J.o("gname", st.groupName(u), "lv", u.lv(), "sex", u.sex, "apps", J.o("list", l),
						"uid", String.valueOf(u.uid), "user", u.user, "avatar", st.avatarRel(u), "ysdm", st.groupColor(u)));
			}
			return J.o("list", out);
		}, "/api/updapp");
	}

	static final Comparator<App> NEWEST = (a, b) -> Long.compare(b.time, a.time);
	static final Comparator<App> TOP = (a, b) -> a.downloads != b.downloads ? b.downloads - a.downloads : NEWEST.compare(a, b);

	static List<App> sorted(Store st, java.util.function.Predicate<App> f, Comparator<App> order) {
		List<App> l = new ArrayList<>();
		for (App a : st.apps.values()) if (f.test(a)) l.add(a);
		l.sort(order);
		return l;
	}

	static List<App> approved(Store st, String kind, java.util.function.Predicate<App> f, Comparator<App> order) {
		return sorted(st, a -> a.kind.equals(kind) && a.status == 1 && f.test(a), order);
	}

	private static List<App> page(List<App> l, Req r) { return Accounts.page(l, Feeds.from(r)); }

	/** {list:[AI]}; with "user", each row also names its developer and avatar (relative), as iApp sources do. */
	private static Map<String, Object> list(Store st, List<App> l, String who) {
		List<Object> out = new ArrayList<>();
		for (App a : l) {
			Map<String, Object> m = Feeds.ai(st, a);
			if (who != null) {
				m.put("user", st.name(a.uid));
				m.put("avatar", st.avatarRel(st.user(a.uid)));
			}
			out.add(m);
		}
		return J.o("list", out);
	}

	private static Map<String, Object> categories(Store st, String kind) {
		List<Object> l = new ArrayList<>();
		for (Category c : st.categories)
			if (c.kind.equals(kind)) l.add(J.o("id", c.id, "category_id", c.categoryId, "category_name", c.name));
		return J.o("list", l);
	}

	static Category category(Store st, String kind, int id) {
		for (Category c : st.categories) if (c.kind.equals(kind) && c.categoryId == id) return c;
		return null;
	}

	/** The app named by app_id when the cookie user owns it or is an admin; else null. */
	private static App mine(Req r) {
		User me = r.me();
		App a = r.store.apps.get(r.i("app_id", 0));
		return me == null || a == null || (a.uid != me.uid && !r.store.admin(me)) ? null : a;
	}

	/** Copies the form into a (new: also package/size/version); returns the refusal, or null. */
	private static String fill(Store st, Req r, App a, boolean isNew) {
		a.name = r.t("app_name");
		a.intro = r.t("app_introduction");
		a.desc = r.p("app_description", "").trim();
		a.link = r.t("app_download_link");
		a.pass = r.t("pass");
		a.categoryId = r.i("app_category_id", 0);
		a.tag = r.i("category_tag", 0);
		if (isNew) {
			a.pkg = r.t("app_package_name");
			a.size = r.t("app_size");
			a.version = r.t("app_version");
		}
		if (a.name.isEmpty()) return "请填写应用名称";
		if (a.intro.isEmpty()) return "请填写应用介绍";
		if (a.kind.equals("app") && a.link.isEmpty()) return "请填写下载链接";
		if (category(st, a.kind, a.categoryId) == null) return "分类不存在";
		if (a.tag < 1 || a.tag > 4) return "标签不存在";
		List<Req.Part> shots = r.files("app_screenshot[]");
		if (shots.isEmpty() || shots.get(0).data.length == 0) return "至少上传1张应用截图";
		if (a.kind.equals("app") && r.file("icon") == null) return "请上传应用图标";
		return null;
	}

	/** Stores the icon and screenshots sent with an upload or an edit under the kind's folder. */
	private static void files(Store st, Req r, App a) {
		Req.Part icon = r.file("icon");
		if (icon != null && icon.data.length > 0) a.icon = put(st, a, "icon", icon);
		List<Req.Part> shots = r.files("app_screenshot[]");
		for (int i = 0; i < shots.size() && i < a.shots.length; i++)
			if (shots.get(i).data.length > 0) a.shots[i] = put(st, a, String.valueOf(i + 1), shots.get(i));
	}

	private static String put(Store st, App a, String what, Req.Part p) {
		String name = a.appId + "_" + what + "_" + st.next("appfile") + ".png";
		st.files.put(a.kind + "/" + name, p.data);
		return name;
	}

	/** Where a record's package lies among the served files: app links on this server, iApp links under iapp/. */
	static String file(Store st, App a) {
		if (a.kind.equals("iapp")) return a.link.isEmpty() ? null : "iapp/" + a.link;
		String rel = st.rel(a.link);
		return rel.equals(a.link) ? null : rel;
	}

	/** A small package: a zip with an AndroidManifest.xml naming the package, and filler, about 96 KB. */
	static byte[] pkg(String name) {
		try {
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			try (ZipOutputStream z = new ZipOutputStream(o)) {
				z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
				z.write(("<manifest package=\"" + name + "\"/>").getBytes(StandardCharsets.UTF_8));
				z.closeEntry();
				z.putNextEntry(new ZipEntry("classes.dex"));
				byte[] fill = new byte[96 * 1024];
				new Random(name.hashCode()).nextBytes(fill);
				z.write(fill);
				z.closeEntry();
			}
			return o.toByteArray();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
