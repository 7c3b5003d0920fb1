// Stand-in for the app's forum server, written from the app's calls: accounts, the me tab and the settings pages.
// Login sets the one cookie HYBBS_HEX; registration and password reset check the e-mail code that
// Store.sendCode "sent" (kept in Store.mails); QQ sign-in and QQ binding always refuse.
package forum;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import forum.Store.Log;
import forum.Store.Post;
import forum.Store.Topic;
import forum.Store.User;

final class Accounts {
	private Accounts() {}

	/** Daily check-in reward. */
	static final int SIGN_GOLD = 5, SIGN_CREDITS = 2;

	static Map<String, Object> err(String key, String text) { return J.o("error", false, key, text); }

	static Map<String, Object> ok(String key, String text) { return J.o("error", true, key, text); }

	static boolean email(String e) { return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			String name = r.t("user"), pass = r.p("pass", "");
			if (name.isEmpty() || pass.isEmpty()) return err("msg", "请输入用户名和密码");
			User u = st.user(name);
			if (u == null) return err("msg", "用户不存在");
			if (!u.pass.equals(pass)) return err("msg", "密码错误");
			if (u.banLoginUntil > st.now()) return err("msg", "账号已被禁止登录,解封时间:" + Store.date(u.banLoginUntil));
			if (!r.t("sbid").isEmpty()) u.sbid = r.t("sbid");
			r.cookie("HYBBS_HEX=" + st.login(u) + "; path=/");
			return J.o("error", true, "msg", "登录成功",
					"data", J.o("user", J.o("uid", u.uid, "user", u.user, "avatar", J.o("a", st.avatarAbs(u)))));
		}, "/api/login");

		// QQ sign-in is a plain stand-in: never bound, never signs in, never binds.
		s.on(r -> Req.text("false"), "/api/cxqqlogin");
		s.on(r -> err("msg", "QQ登录暂不可用"), "/api/qqlogin");
		s.on(r -> Req.text("QQ绑定暂不可用"), "/api/bdqq");

		s.on(r -> {
			String e = r.t("email");
			if (!email(e)) return err("info", "邮箱格式不正确");
			if (st.userByEmail(e) != null) return err("info", "该邮箱已被注册");
			st.sendCode(e, "add");
			return ok("info", "验证码已发送到" + e);
		}, "/?user/getaddemailcode.html");

		s.on(r -> {
			String e = r.t("email"), name = r.t("user"), p1 = r.p("pass1", ""), p2 = r.p("pass2", "");
			if (name.isEmpty()) return err("info", "请填写用户名");
			if (name.length() > 18) return err("info", "用户名不能超过18个字符");
			if (!name.matches("[^\\s&<>\"'/\\\\]+")) return err("info", "用户名含有非法字符");
			if (st.user(name) != null) return err("info", "用户名已存在");
			if (!email(e)) return err("info", "邮箱格式不正确");
			if (st.userByEmail(e) != null) return err("info", "该邮箱已被注册");
			if (p1.length() < 6) return err("info", "密码不能少于6位");
			if (!p1.equals(p2)) return err("info", "两次输入的密码不一致");
			if (!st.useCode(e, "add", r.p("codec"))) return err("info", "邮箱验证码错误或已过期");
			User u = new User();
			u.uid = st.next("uid");
			u.user = name;
			u.pass = p1;
			u.email = e;
			u.emailState = 1;
			u.sbid = r.t("sbid");
			u.regTime = u.seenTime = st.now();
			u.avatar = "upload/avatar/" + u.uid + ".png";
			st.users.put(u.uid, u);
			return ok("info", "注册成功");
		}, "/?user/add.html");

		s.on(r -> {
			String e = r.t("email");
			if (st.userByEmail(e) == null) return err("info", "该邮箱没有绑定账号");
			st.sendCode(e, "reset");
			return ok("info", "验证码已发送到" + e);
		}, "/?user/recode.html");

		s.on(r -> {
			String e = r.t("email"), p1 = r.p("pass1", ""), p2 = r.p("pass2", "");
			User u = st.userByEmail(e);
			if (u == null) return err("info", "该邮箱没有绑定账号");
			if (p1.length() < 6) return err("info", "密码不能少于6位");
			if (!p1.equals(p2)) return err("info", "两次输入的密码不一致");
			if (!st.useCode(e, "reset", r.p("code"))) return err("info", "邮箱验证码错误或已过期");
			u.pass = p1;
			st.dropSessions(u.uid);
			return ok("info", "密码重置成功");
		}, "/?user/recode2.html");

		s.on(r -> {
			User u = st.userByEmail(r.t("email"));
			return u == null ? err("info", "") : ok("info", u.user);
		}, "/api/zhyhm");

		s.on(r -> {
			User u = st.user(r.i("uid", 0));
			return Req.text(u == null ? "" : u.user);
		}, "/api/uidzuser", "/api/ssuouid");

		s.on(Accounts::user, "/api/user");

		s.on(r -> {
			User me = r.me();
			if (me == null) return err("info", "请先登录");
			User u = me;
			if (r.i("uid", me.uid) != me.uid) {
				if (!st.admin(me)) return err("info", "无权修改他人资料");
				if ((u = st.user(r.i("uid", 0))) == null) return err("info", "用户不存在");
			}
			if (r.has("age")) u.age = r.t("age").equals("null") ? "" : r.t("age");
			if (r.has("sex")) u.sex = Math.max(0, Math.min(2, r.i("sex", u.sex)));
			if (r.has("city")) u.city = r.t("city").equals("null") ? "" : r.t("city");
			if (r.has("sign")) u.ps = r.p("sign");
			if (r.has("qqVisible")) u.qqVisible = r.t("qqVisible").equals("false") ? "false" : "true";
			return ok("info", "资料修改成功");
		}, "/api/modify");

		s.on(r -> {
			User me = r.me();
			if (me == null) return err("info", "请先登录");
			String gn = r.t("gn");
			if (gn.equals("user")) {
				String n = r.t("user");
				if (n.isEmpty()) return err("info", "用户名不能为空");
				if (n.length() > 18 || !n.matches("[^\\s&<>\"'/\\\\]+")) return err("info", "用户名含有非法字符");
				if (n.equals(me.user)) return err("info", "用户名没有变化");
				if (st.user(n) != null) return err("info", "用户名已存在");
				me.user = n;
				st.dropSessions(me.uid);
				return ok("info", "用户名修改成功");
			}
			if (gn.equals("pass")) {
				if (!me.pass.equals(r.p("pass0", ""))) return err("info", "原密码错误");
				String p1 = r.p("pass1", "");
				if (p1.length() < 6) return err("info", "密码不能少于6位");
				if (!p1.equals(r.p("pass2", ""))) return err("info", "两次输入的密码不一致");
				me.pass = p1;
				st.dropSessions(me.uid);
				return ok("info", "密码修改成功");
			}
			return err("info", "未知操作");
		}, "/?user/edit.html");

		s.on(r -> {
			User me = r.me();
			String t;
			if (me == null) t = "请先登录";
			else {
				Req.Part f = r.file("photo") != null ? r.file("photo") : r.anyFile();
				if (f == null || f.data.length == 0) t = "上传失败,没有收到图片";
				else {
					me.avatar = st.save(me.uid, "avatar", "avatar", f.fileName, f.data).path;
					t = "头像上传成功";
				}
			}
			return Req.html("<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body>" + t + "</body></html>");
		}, "/?user/ava.html");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Req.text("请先登录");
			Req.Part f = r.file("file") != null ? r.file("file") : r.anyFile();
			if (f == null || f.data.length == 0) return Req.text("上传失败,没有收到图片");
			me.bj = st.save(me.uid, "bj", "bj", f.fileName, f.data).path;
			return Req.text("背景上传成功");
		}, "/api/bjt");

		s.on(r -> {
			User me = r.me();
			if (me == null) return err("info", "请先登录");
			String u = r.t("url").replace('\\', '/');
			String f = u.substring(u.lastIndexOf('/') + 1);
			if (f.isEmpty()) return err("info", "请选择背景图");
			me.bj = "Plugin/nd_user_img/img/" + f;
			return ok("info", "背景更换成功");
		}, "/?user/user_img.html");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Req.text("请先登录");
			if (me.emailState == 1) return Req.text("邮箱已经验证过了");
			if (!email(me.email)) return Req.text("请先绑定邮箱");
			st.sendCode(me.email, "activate");
			return Req.text("验证邮件已发送到" + me.email + ",请前往邮箱完成验证");
		}, "/api/Activate_mail");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Req.text("请先登录");
			String e = r.t("email");
			if (!email(e)) return Req.text("邮箱格式不正确");
			User o = st.userByEmail(e);
			if (o != null && o != me) return Req.text("该邮箱已被其他账号绑定");
			me.email = e;
			me.emailState = 0;
			return Req.text("邮箱修改成功,请重新验证");
		}, "/api/gh_mail");

		// Daily check-in: the me tab posts the bare token "qd" (JSON reply); the check-in WebView GETs the page.
		s.on(r -> {
			User me = r.me();
			if (!r.has("qd")) return signPage(st, me);
			if (me == null) return err("info", "请先登录");
			String today = st.today();
			if (today.equals(me.lastSign)) return err("info", "今天已经签到过了");
			me.signDays = Store.day(st.now() - 86400000L).equals(me.lastSign) ? me.signDays + 1 : 1;
			me.signTotal++;
			me.lastSign = today;
			st.log(me.uid, SIGN_GOLD, SIGN_CREDITS, "每日签到");
			return ok("info", "签到成功,获得" + SIGN_GOLD + "金币," + SIGN_CREDITS + "经验");
		}, "/?plugins/sign.html");
		pages(s);
	}

	/** The pages the settings screen opens in the browser: help, reward rules, change log, privacy policy. */
	static void pages(ForumServer s) {
		Store st = s.store();
		s.on(r -> page("帮助", "<p>忘记密码:在登录页点\"忘记密码\",用注册时的QQ邮箱收取验证码后设置新密码。</p>"
				+ "<p>修改资料:我的 → 编辑资料,可更换头像、背景、签名、生日和邮箱。</p>"), "/bz.html");
		s.on(r -> page("奖励规则", "<p>每日签到:" + SIGN_GOLD + "金币," + SIGN_CREDITS + "经验。</p><p>经验决定等级,金币可在兑换商城使用。</p>"),
				"/app/jligz.html");
		s.on(r -> page("更新日志", "<p>当前版本 " + st.config.get("version") + "</p>"), "/gxrz.html");
		s.on(r -> page("隐私政策", "<p>我们只保存你注册时填写的用户名、密码和邮箱,以及你发布的内容;不会向第三方提供。</p>"), "/yszc.html");
	}

	static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}

	private static String signPage(Store st, User me) {
		String body;
		if (me == null) body = "<p>请先登录</p>";
		else if (st.today().equals(me.lastSign)) body = "<p>今日已签到</p><p>连续签到" + me.signDays + "天,累计签到" + me.signTotal + "天</p>";
		else body = "<p>今日未签到</p><form method=\"post\"><input type=\"hidden\" name=\"qd\" value=\"1\"><button>签到</button></form>";
		return "<html><head><meta charset=\"utf-8\"><title>签到</title></head><body>" + body + "</body></html>";
	}

	/** /api/user, by type: index (profile), message (conversations), thread, post, log. */
	static Object user(Req r) {
		Store st = r.store;
		String type = r.t("type");
		User me = r.me();
		if (type.equals("message")) {
			if (me == null) return err("info", "未登录");
			return J.o("error", true, "data", J.o("friend_list", Social.conversations(st, me)));
		}
		String name = r.t("user");
		User u = name.isEmpty() ? me : st.user(name);
		if (u == null) return err("info", name.isEmpty() ? "未登录" : "用户不存在");
		int page = r.page(), from = (page - 1) * Store.PAGE;
		if (type.equals("thread")) {
			List<Object> l = new ArrayList<>();
			List<Topic> ts = new ArrayList<>();
			for (Topic t : st.topics.values()) if (t.uid == u.uid && (t.shenhe == 0 || u == me || st.admin(me))) ts.add(t);
			ts.sort((a, b) -> Long.compare(b.time, a.time));
			for (Topic t : page(ts, from)) l.add(threadRow(st, t));
			return J.o("error", true, "data", J.o("thread_data", l));
		}
		if (type.equals("post")) {
			List<Post> ps = new ArrayList<>();
			for (Post p : st.posts.values()) if (p.uid == u.uid && !p.first && (p.shenhe == 0 || u == me)) ps.add(p);
			ps.sort((a, b) -> Long.compare(b.time, a.time));
			List<Object> l = new ArrayList<>();
			for (Post p : page(ps, from)) {
				Topic t = st.topics.get(p.tid);
				l.add(J.o("pid", String.valueOf(p.pid), "tid", String.valueOf(p.tid), "title", t == null ? "" : t.title,
						"content", p.content, "atime", st.ago(p.time), "user", u.user, "tx", st.avatarAbs(u),
						"avatar", st.avatarAbs(u)));
			}
			return J.o("error", true, "data", J.o("post_data", l));
		}
		if (type.equals("log")) {
			if (me == null) return err("info", "未登录");
			if (u != me && !st.admin(me)) u = me;
			List<Log> ls = new ArrayList<>();
			for (Log g : st.logs) if (g.uid == u.uid) ls.add(g);
			Collections.reverse(ls);
			List<Object> l = new ArrayList<>();
			for (Log g : page(ls, from))
				l.add(J.o("gold", (g.gold >= 0 ? "+" : "") + g.gold, "credits", (g.credits >= 0 ? "+" : "") + g.credits,
						"content", g.content, "atime", Store.date(g.time)));
			return J.o("error", true, "data", J.o("log_data", l));
		}
		return J.o("error", true, "data", J.o("data", profile(st, u, me)));
	}

	/** A thread_data row (user type=thread, wdsc): the thread with its author, likers and first floors. */
	static Map<String, Object> threadRow(Store st, Topic t) {
		User u = st.user(t.uid);
		List<String> likers = new ArrayList<>();
		for (int id : t.likes) likers.add(st.name(id));
		List<Object> pl = new ArrayList<>();
		for (Post p : st.posts.values())
			if (p.tid == t.tid && !p.first && p.parent == 0 && p.shenhe == 0 && pl.size() < 3)
				pl.add(J.o("user", st.name(p.uid), "content", p.content));
		Store.Board b = st.boards.get(t.fid);
		return J.o("tid", String.valueOf(t.tid), "title", t.title, "summary", st.summary(t),
				"img", String.join(",", st.images(t)), "avatar", J.o("a", st.avatarAbs(u)), "user", st.name(t.uid),
				"shenhe", String.valueOf(t.shenhe), "fname", b == null ? "" : b.name,
				"posts", String.valueOf(st.floors(t)), "goods", String.valueOf(t.likes.size()),
				"dianzan_list", String.join(",", likers), "PostList", J.o("list", pl));
	}

	static <T> List<T> page(List<T> all, int from) {
		return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Store.PAGE));
	}

	/** The profile (UI) of u as seen by viewer (null = guest). */
	static Map<String, Object> profile(Store st, User u, User viewer) {
		boolean fol = viewer != null && st.follows(viewer.uid, u.uid);
		boolean signedIn = st.today().equals(u.lastSign);
		boolean streak = signedIn || Store.day(st.now() - 86400000L).equals(u.lastSign);
		int threads = st.threadsOf(u.uid), posts = st.postsOf(u.uid);
		return J.o("uid", u.uid, "user", u.user, "avatar", J.o("a", st.avatarAbs(u)),
				"yhzname", st.groupName(u), "gid", String.valueOf(u.gid), "ps", u.ps, "sign", signedIn ? "已签到" : "签到",
				"gold", u.gold, "credits", u.credits, "lv", u.lv(),
				"follow", st.following(u.uid).size(), "fans", st.fans(u.uid), "threads", threads, "posts", posts,
				"sex", u.sex, "rz", u.rz.isEmpty() ? "暂无认证" : "<font color=#29ab91>" + u.rz + "</font>", "rzname", u.rz,
				"Avatarframe", u.avatarFrame, "blistk", u.listFrame, "medals", Feeds.medals(st, u),
				"vip_expiry_date", u.vipUntil > 0 ? Store.day(u.vipUntil) : "",
				"email", u.email, "email_state", u.emailState, "qqVisible", u.qqVisible,
				"city", u.city, "age", age(u.age), "zsage", u.age,
				"zcsj", Math.max(0, (st.now() - u.regTime) / 86400000L), "zctime", Store.day(u.regTime),
				"zxtime", st.online(u) ? "在线" : st.ago(u.seenTime), "bj", st.abs(u.bj),
				"sfgz", fol ? "取消关注" : "加关注", "friend_state", fol,
				"yxhs", "发表主题" + threads + "篇,回复" + posts + "条",
				"sign_leiji", "累计签到" + u.signTotal + "天", "signin-days", "连续签到" + (streak ? u.signDays : 0) + "天");
	}

	/** Whole years since a yyyy-MM-dd birth date, "" when there is none. */
	static String age(String birth) {
		try {
			return String.valueOf(Period.between(LocalDate.parse(birth.trim()), LocalDate.now()).getYears());
		} catch (Exception e) {
			return "";
		}
	}
}
