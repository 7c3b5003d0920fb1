// Stand-in for the app's forum server, written from the app's calls: the in-memory state.
// Plain maps and lists of records with public fields, seeded from seed.json beside this file.
// Areas (Start, Accounts, Feeds, Social, and later ones) read and change it under the store's lock:
// ForumServer runs every handler inside synchronized(store); tests that touch it while the server runs
// should do the same.
package forum;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Store {
	/** Fixed page size of every paged list. */
	public static final int PAGE = 10;
	/** An e-mail code stays valid this long. */
	public static final long CODE_TTL = 30 * 60 * 1000L;

	public static final class User {
		public int uid, gid = 2, gold, credits, sex, emailState, avatarFrame, listFrame, signDays, signTotal;
		public String user, pass, email = "", sbid = "", ps = "", city = "", age = "", qqVisible = "true";
		/** Relative paths under the base ("upload/avatar/2.png"); "" = none. */
		public String avatar = "", bj = "";
		/** Certification title ("" = none); lastSign = day of the last check-in (yyyy-MM-dd). */
		public String rz = "", lastSign = "";
		public long regTime, seenTime, vipUntil, banLoginUntil, banPostUntil;
		/** Worn medals: {image (absolute or relative), name}. */
		public final List<String[]> medals = new ArrayList<>();
		/** Owned shop items (avatar frames "k3", list frames "B2", medals ...). */
		public final Set<String> owned = new LinkedHashSet<>();
		public final Map<String, Object> ext = new HashMap<>();

		private static final int[] LV = {0, 50, 200, 500, 1000, 2000, 5000, 10000, 20000};

		/** Level from credits: 1 below 50, 2 from 50, ... 9 from 20000. */
		public int lv() {
			int n = 0;
			for (int t : LV) if (credits >= t) n++;
			return n;
		}
	}

	public static final class Board {
		public int fid;
		public String name = "", icon = "", bangui = "", html = "", color = "";
		/** Moderator uids. */
		public final List<Integer> mods = new ArrayList<>();
		/** Board check-ins: day -> uids. */
		public final Map<String, Set<Integer>> signs = new HashMap<>();
		public final Map<String, Object> ext = new HashMap<>();
	}

	/** A thread; its text is the first post (pid). */
	public static final class Topic {
		public int tid, fid, uid, pid, views, shares, replyUid;
		/** shenhe 1 = waiting for review; jing = stamp 0..9; top 0/1 board/2 site; state 1 = locked; gold = price. */
		public int shenhe, jing, top, state, hide, gold, editUid, checkUid;
		public String title = "", files = "";
		/** Image URLs (absolute or relative) in order. */
		public final List<String> img = new ArrayList<>();
		public long time, replyTime;
		public final Set<Integer> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>(),
				favs = new LinkedHashSet<>(), buyers = new LinkedHashSet<>();
		public final Map<String, Object> ext = new HashMap<>();
	}

	/** A post: the thread text (first), a floor (parent 0) or a reply to a floor (parent = its pid). */
	public static final class Post {
		public int pid, tid, uid, parent, shenhe, isTop;
		public boolean first;
		public String content = "";
		public long time;
		public final Set<Integer> up = new LinkedHashSet<>(), down = new LinkedHashSet<>();
		public final Map<String, Object> ext = new HashMap<>();
	}

	/** A private message; from 0 = system notice. */
	public static final class Msg {
		public int id, from, to;
		public String content = "";
		public long time;
		public boolean read;
	}

	/** A gold/credit ledger line. */
	public static final class Log {
		public int uid, gold, credits;
		public String content = "";
		public long time;
	}

	/** A "sent" e-mail: the code (or link) that would have reached the inbox. */
	public static final class Mail {
		public String to, kind, code;
		public long time;
		public boolean used;
	}

	/** An uploaded file (kept in files under path). kind: avatar, bj, post, video, app, ... */
	public static final class Upload {
		public int id, uid;
		public String path, kind, name;
		public long time;
	}

	public static final class App {
		public int appId, uid, categoryId, tag = 1, downloads, status = 1;
		/** kind "app" (app store) or "iapp" (iApp sources). status 0 pending, 1 approved, 2 rejected. */
		public String kind = "app", name = "", pkg = "", size = "", version = "", developer = "", intro = "",
				desc = "", link = "", pass = "", icon = "";
		public final String[] shots = {"", "", "", "", ""};
		public long time;
		public final Map<String, Object> ext = new HashMap<>();
	}

	public static final class Category {
		public int id, categoryId;
		public String name = "", kind = "app";
	}

	public final ForumServer server;
	public final JSONObject seed;
	/** The start-up config (Updatesv6.php); string values may hold "{base}". */
	public final Map<String, Object> config = new LinkedHashMap<>();
	/** gid -> {group name, colour}. */
	public final Map<String, String[]> groups = new LinkedHashMap<>();
	public final Map<Integer, User> users = new LinkedHashMap<>();
	public final Map<Integer, Board> boards = new LinkedHashMap<>();
	public final Map<Integer, Topic> topics = new LinkedHashMap<>();
	public final Map<Integer, Post> posts = new LinkedHashMap<>();
	public final List<Msg> msgs = new ArrayList<>();
	/** uid -> uids it follows. */
	public final Map<Integer, Set<Integer>> follows = new HashMap<>();
	public final List<Log> logs = new ArrayList<>();
	public final List<Mail> mails = new ArrayList<>();
	/** HYBBS_HEX token -> uid. */
	public final Map<String, Integer> sessions = new HashMap<>();
	/** Served files by path without the leading '/' ("upload/post/3.png"). */
	public final Map<String, byte[]> files = new HashMap<>();
	public final List<Upload> uploads = new ArrayList<>();
	public final Map<Integer, App> apps = new LinkedHashMap<>();
	public final List<Category> categories = new ArrayList<>();
	/** Home music: {name, relative path}. */
	public final List<String[]> music = new ArrayList<>();
	/** Free tables for later areas (reports, videos, shop items ...), by name. */
	public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
	/** Answer of /sqapp.php; null = this server's base. */
	public String sqapp;
	/** Milliseconds added to the clock (tests can move days forward). */
	public long shift;

	private final Map<String, Integer> ids = new HashMap<>();
	private final SecureRandom rnd = new SecureRandom();

	Store(ForumServer server, String seedText) throws Exception {
		this.server = server;
		this.seed = new JSONObject(seedText);
		load();
	}

	// ---------------------------------------------------------------- seed

	static String readSeed() throws Exception {
		InputStream in = Store.class.getResourceAsStream("seed.json");
		if (in != null) try (InputStream i = in) { return new String(i.readAllBytes(), StandardCharsets.UTF_8); }
		String p = System.getProperty("forum.seed");
		List<Path> tries = new ArrayList<>();
		if (p != null) tries.add(Paths.get(p));
		tries.add(Paths.get("stubs/server/forum/seed.json"));
		tries.add(Paths.get(System.getProperty("user.dir"), "stubs", "server", "forum", "seed.json"));
		try {
			for (Path d = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()); d != null; d = d.getParent())
				tries.add(d.resolve("stubs/server/forum/seed.json"));
		} catch (Exception ignored) {
		}
		for (Path t : tries) if (Files.isRegularFile(t)) return new String(Files.readAllBytes(t), StandardCharsets.UTF_8);
		throw new IllegalStateException("seed.json not found (class path, -Dforum.seed, stubs/server/forum/ above the classes or the working dir)");
	}

	/** Seed text with "{base}" filled in. */
	private String x(String s) { return s == null ? null : s.replace("{base}", base()); }

	private void load() throws Exception {
		long now = now();
		JSONObject c = seed.optJSONObject("config");
		if (c != null) for (Iterator<String> it = c.keys(); it.hasNext();) {
			String k = it.next();
			config.put(k, c.get(k));
		}
		JSONObject g = seed.optJSONObject("groups");
		if (g != null) for (Iterator<String> it = g.keys(); it.hasNext();) {
			String k = it.next();
			JSONArray a = g.getJSONArray(k);
			groups.put(k, new String[]{a.getString(0), a.optString(1, "")});
		}
		for (JSONObject o : list("users")) {
			User u = new User();
			u.uid = o.getInt("uid");
			u.user = o.getString("user");
			u.pass = o.getString("pass");
			u.email = o.optString("email", "");
			u.gid = o.optInt("gid", 2);
			u.gold = o.optInt("gold");
			u.credits = o.optInt("credits");
			u.sex = o.optInt("sex");
			u.emailState = o.optInt("email_state", 1);
			u.ps = o.optString("ps", "");
			u.city = o.optString("city", "");
			u.age = o.optString("age", "");
			u.rz = o.optString("rz", "");
			u.avatarFrame = o.optInt("Avatarframe");
			u.listFrame = o.optInt("blistk");
			u.regTime = now - o.optLong("days", 30) * 86400000L;
			u.seenTime = u.regTime;
			u.avatar = "upload/avatar/" + u.uid + ".png";
			JSONArray m = o.optJSONArray("medals");
			if (m != null) for (int i = 0; i < m.length(); i++) {
				JSONArray md = m.getJSONArray(i);
				u.medals.add(new String[]{x(md.getString(0)), md.getString(1)});
			}
			users.put(u.uid, u);
			seen("uid", u.uid);
		}
		for (JSONObject o : list("boards")) {
			Board b = new Board();
			b.fid = o.getInt("fid");
			b.name = o.getString("name");
			b.icon = o.optString("icon", "upload/forum" + b.fid + ".png");
			b.bangui = o.optString("bangui", "");
			b.html = o.optString("html", "");
			JSONArray m = o.optJSONArray("mods");
			if (m != null) for (int i = 0; i < m.length(); i++) b.mods.add(m.getInt(i));
			boards.put(b.fid, b);
			seen("fid", b.fid);
		}
		for (JSONObject o : list("threads")) {
			Topic t = new Topic();
			t.tid = o.getInt("tid");
			t.fid = o.getInt("fid");
			t.uid = o.getInt("uid");
			t.title = o.getString("title");
			t.jing = o.optInt("jing");
			t.top = o.optInt("top");
			t.views = o.optInt("views");
			t.time = now - o.optLong("minutes", 60) * 60000L;
			t.replyTime = t.time;
			JSONArray im = o.optJSONArray("img");
			if (im != null) for (int i = 0; i < im.length(); i++) t.img.add(x(im.getString(i)));
			topics.put(t.tid, t);
			seen("tid", t.tid);
			Post p = new Post();
			p.pid = next("pid");
			p.tid = t.tid;
			p.uid = t.uid;
			p.first = true;
			p.content = x(o.optString("content", ""));
			p.time = t.time;
			posts.put(p.pid, p);
			t.pid = p.pid;
		}
		for (JSONObject o : list("posts")) {
			Topic t = topics.get(o.getInt("tid"));
			Post p = new Post();
			p.pid = next("pid");
			p.tid = t.tid;
			p.uid = o.getInt("uid");
			p.content = x(o.getString("content"));
			p.time = now - o.optLong("minutes", 30) * 60000L;
			posts.put(p.pid, p);
			if (p.time > t.replyTime) { t.replyTime = p.time; t.replyUid = p.uid; }
		}
		JSONArray f = seed.optJSONArray("follows");
		if (f != null) for (int i = 0; i < f.length(); i++) follow(f.getJSONArray(i).getInt(0), f.getJSONArray(i).getInt(1), true);
		for (JSONObject o : list("messages")) {
			Msg m = message(o.getInt("from"), o.getInt("to"), x(o.getString("content")));
			m.time = now - o.optLong("minutes", 10) * 60000L;
			m.read = o.optBoolean("read");
		}
		for (JSONObject o : list("categories")) {
			Category k = new Category();
			k.id = k.categoryId = o.getInt("category_id");
			k.name = o.getString("category_name");
			k.kind = o.optString("kind", "app");
			categories.add(k);
		}
		for (JSONObject o : list("apps")) {
			App a = new App();
			a.appId = o.getInt("app_id");
			a.kind = o.optString("kind", "app");
			a.uid = o.optInt("uid");
			a.name = o.getString("app_name");
			a.pkg = o.optString("app_package_name", "");
			a.size = o.optString("app_size", "");
			a.version = o.optString("app_version", "");
			a.developer = o.optString("app_developer", "");
			a.intro = o.optString("app_introduction", "");
			a.desc = o.optString("app_description", "");
			a.link = x(o.optString("app_download_link", ""));
			a.categoryId = o.optInt("category_id", 1);
			a.tag = o.optInt("category_tag", 1);
			a.icon = o.optString("icon", "");
			a.downloads = o.optInt("download_num");
			a.time = now - o.optLong("minutes", 60) * 60000L;
			for (int i = 0; i < 5; i++) a.shots[i] = o.optString("screenshot" + (i + 1), "");
			apps.put(a.appId, a);
			seen("app", a.appId);
		}
		for (JSONObject o : list("music")) music.add(new String[]{o.getString("name"), o.getString("file")});
		for (String[] m : music) files.put(m[1], ForumServer.wav());
	}

	/** The seed's array under key, as objects (later areas read their own sections the same way). */
	public List<JSONObject> list(String key) throws Exception {
		List<JSONObject> l = new ArrayList<>();
		JSONArray a = seed.optJSONArray(key);
		if (a != null) for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
		return l;
	}

	public List<Map<String, Object>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	// ---------------------------------------------------------------- ids, time, paths

	/** Next id of a kind ("uid", "tid", "pid", "msg", "app", "upload", or any new kind). */
	public int next(String kind) {
		int n = ids.getOrDefault(kind, 0) + 1;
		ids.put(kind, n);
		return n;
	}

	public void seen(String kind, int id) {
		if (ids.getOrDefault(kind, 0) < id) ids.put(kind, id);
	}

	public long now() { return System.currentTimeMillis() + shift; }

	public String base() { return server.base(); }

	/** Absolute URL of a stored path: "" stays "", http(s) URLs stay, "{base}" is filled in, others get base + "/". */
	public String abs(String p) {
		if (p == null || p.isEmpty()) return "";
		if (p.startsWith("http://") || p.startsWith("https://")) return p;
		if (p.contains("{base}")) return p.replace("{base}", base());
		return base() + "/" + (p.startsWith("/") ? p.substring(1) : p);
	}

	/** Relative form of a stored path (an URL on this server loses its base). */
	public String rel(String p) {
		if (p == null) return "";
		p = p.replace("{base}", base());
		if (p.startsWith(base() + "/")) return p.substring(base().length() + 1);
		return p;
	}

	/** Config value with "{base}" filled in. */
	public Object conf(String k) {
		Object v = config.get(k);
		return v instanceof String ? ((String) v).replace("{base}", base()) : v;
	}

	public static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }

	public static String date(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms)); }

	/** "刚刚", "N分钟前", "N小时前", "N天前", then the date. */
	public String ago(long ms) {
		long s = Math.max(0, (now() - ms) / 1000);
		if (s < 60) return "刚刚";
		if (s < 3600) return (s / 60) + "分钟前";
		if (s < 86400) return (s / 3600) + "小时前";
		if (s < 30 * 86400) return (s / 86400) + "天前";
		return day(ms);
	}

	public String today() { return day(now()); }

	// ---------------------------------------------------------------- users

	public User user(int uid) { return users.get(uid); }

	public User user(String name) {
		if (name == null) return null;
		for (User u : users.values()) if (u.user.equals(name)) return u;
		return null;
	}

	public User userByEmail(String email) {
		if (email == null || email.isEmpty()) return null;
		for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
		return null;
	}

	/** A user by name, or by uid when the text is a number and no name matches. */
	public User find(String nameOrUid) {
		User u = user(nameOrUid);
		if (u == null && nameOrUid != null && nameOrUid.matches("\\d+")) u = user(Integer.parseInt(nameOrUid));
		return u;
	}

	public String name(int uid) {
		User u = user(uid);
		return u == null ? "" : u.user;
	}

	public String avatarAbs(User u) { return u == null ? abs("upload/avatar/0.png") : abs(u.avatar); }

	public String avatarRel(User u) { return u == null ? "upload/avatar/0.png" : rel(u.avatar); }

	public String groupName(User u) {
		String[] g = groups.get(String.valueOf(u == null ? 0 : u.gid));
		return g == null ? "会员" : g[0];
	}

	public String groupColor(User u) {
		String[] g = groups.get(String.valueOf(u == null ? 0 : u.gid));
		return g == null ? "" : g[1];
	}

	public boolean admin(User u) { return u != null && (u.gid == 1 || u.gid == 17); }

	public String login(User u) {
		byte[] b = new byte[16];
		rnd.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b) s.append(String.format("%02x", x));
		sessions.put(s.toString(), u.uid);
		u.seenTime = now();
		return s.toString();
	}

	public void dropSessions(int uid) { sessions.values().removeIf(v -> v == uid); }

	public boolean online(User u) { return u != null && now() - u.seenTime < 5 * 60000L; }

	/** Adds to a user's gold and credits and writes the ledger line. */
	public void log(int uid, int gold, int credits, String text) {
		User u = user(uid);
		if (u == null) return;
		u.gold += gold;
		u.credits += credits;
		Log l = new Log();
		l.uid = uid;
		l.gold = gold;
		l.credits = credits;
		l.content = text;
		l.time = now();
		logs.add(l);
	}

	// ---------------------------------------------------------------- e-mail codes

	/** "Sends" a 6-digit code: it is stored in mails, where tests read it (lastCode). */
	public String sendCode(String email, String kind) {
		Mail m = new Mail();
		m.to = email;
		m.kind = kind;
		m.code = String.valueOf(100000 + rnd.nextInt(900000));
		m.time = now();
		mails.add(m);
		return m.code;
	}

	/** The newest code sent to this address (any kind), or null. */
	public String lastCode(String email) { return lastCode(email, null); }

	public String lastCode(String email, String kind) {
		for (int i = mails.size() - 1; i >= 0; i--) {
			Mail m = mails.get(i);
			if (m.to.equalsIgnoreCase(email) && (kind == null || kind.equals(m.kind))) return m.code;
		}
		return null;
	}

	/** True (and the code is spent) when code is an unused, unexpired code of this kind for email. */
	public boolean useCode(String email, String kind, String code) {
		if (code == null || code.trim().isEmpty()) return false;
		for (int i = mails.size() - 1; i >= 0; i--) {
			Mail m = mails.get(i);
			if (m.to.equalsIgnoreCase(email) && m.kind.equals(kind) && m.code.equals(code.trim())
					&& !m.used && now() - m.time < CODE_TTL) {
				m.used = true;
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- social

	public Set<Integer> following(int uid) { return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>()); }

	public boolean follows(int a, int b) { return following(a).contains(b); }

	public void follow(int a, int b, boolean on) {
		if (on) following(a).add(b);
		else following(a).remove(b);
	}

	public int fans(int uid) {
		int n = 0;
		for (Map.Entry<Integer, Set<Integer>> e : follows.entrySet()) if (e.getValue().contains(uid)) n++;
		return n;
	}

	public Msg message(int from, int to, String content) {
		Msg m = new Msg();
		m.id = next("msg");
		m.from = from;
		m.to = to;
		m.content = content;
		m.time = now();
		msgs.add(m);
		return m;
	}

	/** A system notice to uid (shown in the 系统 row of the messages tab). */
	public Msg notify(int uid, String html) { return message(0, uid, html); }

	// ---------------------------------------------------------------- threads and posts

	public Post firstPost(Topic t) { return posts.get(t.pid); }

	public String content(Topic t) {
		Post p = firstPost(t);
		return p == null ? "" : p.content;
	}

	/** Approved floors of a thread (not the thread text, not replies to floors). */
	public int floors(Topic t) {
		int n = 0;
		for (Post p : posts.values()) if (p.tid == t.tid && !p.first && p.parent == 0 && p.shenhe == 0) n++;
		return n;
	}

	public int threadsOf(int uid) {
		int n = 0;
		for (Topic t : topics.values()) if (t.uid == uid) n++;
		return n;
	}

	public int postsOf(int uid) {
		int n = 0;
		for (Post p : posts.values()) if (p.uid == uid && !p.first) n++;
		return n;
	}

	private static final Pattern IMG = Pattern.compile("<img[^>]*?src=[\"']?([^\"' >]+)", Pattern.CASE_INSENSITIVE);

	/** Absolute image URLs of a thread: its img list, else the pictures in its text. */
	public List<String> images(Topic t) {
		List<String> l = new ArrayList<>();
		for (String s : t.img) if (!s.isEmpty()) l.add(abs(s));
		if (l.isEmpty()) {
			Matcher m = IMG.matcher(content(t));
			while (m.find()) l.add(abs(m.group(1)));
		}
		return l;
	}

	/** Plain text of html, at most n characters. */
	public static String text(String html, int n) {
		String s = html == null ? "" : html.replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
		return s.length() > n ? s.substring(0, n) + "..." : s;
	}

	public String summary(Topic t) { return text(content(t), 100); }

	/** Saves uploaded bytes under upload/<dir>/f<id><ext> and records them; returns the relative path. */
	public Upload save(int uid, String kind, String dir, String fileName, byte[] data) {
		Upload u = new Upload();
		u.id = next("upload");
		u.uid = uid;
		u.kind = kind;
		u.name = fileName == null ? "" : fileName;
		String ext = "";
		int dot = u.name.lastIndexOf('.');
		if (dot >= 0 && u.name.length() - dot <= 6) ext = u.name.substring(dot).toLowerCase();
		if (ext.isEmpty()) ext = ".png";
		u.path = "upload/" + dir + "/f" + u.id + ext;
		u.time = now();
		files.put(u.path, data);
		uploads.add(u);
		return u;
	}

	static byte[] bytes(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		in.transferTo(o);
		return o.toByteArray();
	}
}
