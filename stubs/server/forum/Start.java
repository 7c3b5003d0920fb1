// Stand-in for the app's forum server, written from the app's calls: the start-up routes.
// main.gx asks /sqapp.php?id=1112 for the server root (plain text), then /Updatesv6.php for the config;
// index asks /bfm.php for the home music.
package forum;

import java.util.Map;
import java.util.Random;

final class Start {
	private Start() {}

	private static final Random RND = new Random();

	static void register(ForumServer s) {
		Store st = s.store();
		s.on(r -> Req.text(st.sqapp != null ? st.sqapp : r.base()), "/sqapp.php");
		s.on(r -> {
			Map<String, Object> m = J.o();
			for (String k : st.config.keySet()) m.put(k, st.conf(k));
			if (!m.containsKey("Appurl")) m.put("Appurl", r.base());
			return m;
		}, "/Updatesv6.php");
		s.on(r -> {
			if (st.music.isEmpty()) return J.o("code", 404, "url", "", "name", "", "picurl", "");
			String[] m = st.music.get(RND.nextInt(st.music.size()));
			return J.o("code", 200, "url", st.abs(m[1]), "name", m[0], "picurl", st.abs("upload/music/cover.png"));
		}, "/bfm.php");
	}
}
