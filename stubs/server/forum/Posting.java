// Stand-in for the app's forum server, written from the app's calls: new and edited threads, uploads.
// post/upload keeps the picture of the part "photo" (the cookie user's) under upload/post and gives its
// absolute URL: {success:true, file_path, msg}; no login or no file: success false and msg.
package forum;

import java.util.Map;

final class Posting {
	private Posting() {}

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			Store.User me = r.me();
			if (me == null) return fail("请先登录");
			Req.Part p = r.file("photo");
			if (p == null || p.data.length == 0) return fail("请选择图片");
			Store.Upload u = st.save(me.uid, "post", "post", p.fileName, p.data);
			return J.o("success", true, "file_path", st.abs(u.path), "msg", "上传成功");
		}, "/?post/upload.html");
	}

	static Map<String, Object> fail(String msg) { return J.o("success", false, "msg", msg); }
}
