// Stand-in for the app's forum server, written from the app's calls (notes/server-api-a.md, -b.md).
// A small program on the JDK's HttpServer, loopback only, state in memory (Store, seeded from seed.json);
// Front, on the public port, mends what HttpServer would refuse and hands every request on.
// Routing: case-insensitive; GET and POST alike; "/api/x", "/api/x.html", "/api/x.html/multipart/form-data",
// "/?s=ctrl/act", "/?ctrl/act.html" and "/?t/<tid>.html" all reach one route key ("api/x", "ctrl/act", "t");
// path segments after a key are Req.rest (pairs also become params), "/api/updapp/page=2" gives page=2.
// Areas register handlers by route: each area class has static register(ForumServer), listed in areas().
package forum;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class ForumServer {
	/** A route handler: returns a Map/List (JSON), a String (html text), a Req.Out, or null (404). */
	public interface Handler {
		Object handle(Req r) throws Exception;
	}

	private final Map<String, Handler> routes = new HashMap<>();
	private Store store;
	private HttpServer http;
	private Front front;
	private ExecutorService pool;

	private ForumServer() {}

	/** The areas: each adds its routes. */
	private void areas() {
		Start.register(this);
		Accounts.register(this);
		Feeds.register(this);
		Social.register(this);
		Threads.register(this);
		Posting.register(this);
		Boards.register(this);
		Profiles.register(this);
		Chat.register(this);
		Wallet.register(this);
		Dress.register(this);
		AppStore.register(this);
		Tools.register(this);
		Moderation.register(this);
	}

	/** Starts on loopback (port 0 = a free port), seeded from seed.json. */
	public static ForumServer start(int port) throws Exception { return start(port, Store.readSeed()); }

	/** Starts with the given seed text (same shape as seed.json). */
	public static ForumServer start(int port, String seed) throws Exception {
		ForumServer s = new ForumServer();
		s.pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "forum-server");
			t.setDaemon(true);
			return t;
		});
		s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		s.front = new Front(port, s.http.getAddress().getPort(), s.pool);
		s.store = new Store(s, seed);
		s.areas();
		s.http.setExecutor(s.pool);
		s.http.createContext("/", s::serve);
		s.http.start();
		return s;
	}

	/** The port the app talks to (Front, which hands each request on to the HttpServer). */
	public int port() { return front.port(); }

	public String base() { return "http://127.0.0.1:" + port(); }

	public Store store() { return store; }

	public void stop() {
		front.close();
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		ForumServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(s.base());
	}

	/** Registers a handler under each route ("/api/login", "/?user/add.html", "/app/cxapp.php" ...). */
	public void on(Handler h, String... paths) {
		for (String p : paths) {
			String k = key(p);
			if (routes.containsKey(k)) throw new IllegalStateException("route registered twice: " + k);
			routes.put(k, h);
		}
	}

	/** The route key of a path as the app writes it. */
	public static String key(String p) {
		String q = null;
		int qm = p.indexOf('?');
		if (qm >= 0) { q = p.substring(qm + 1); p = p.substring(0, qm); }
		return route(p, q)[0].toLowerCase();
	}

	private static final String MP = "/multipart/form-data";

	private static String stripMp(String s) {
		while (s != null && s.toLowerCase().endsWith(MP)) s = s.substring(0, s.length() - MP.length());
		return s;
	}

	/** {route, remaining raw query}: "/?s=a/b&x=1" gives {"a/b", "x=1"}, "/api/x.html" gives {"api/x", q}. */
	static String[] route(String path, String q) {
		path = stripMp(path == null ? "" : path);
		q = stripMp(q);
		String r = path;
		if ((path.isEmpty() || path.equals("/") || path.equalsIgnoreCase("/index.php")) && q != null && !q.isEmpty()) {
			int a = Req.amp(q);
			String first = a < 0 ? q : q.substring(0, a), after = a < 0 ? "" : q.substring(a + 1);
			if (first.regionMatches(true, 0, "s=", 0, 2)) { r = first.substring(2); q = after; }
			else if (first.indexOf('=') < 0) { r = first; q = after; }
			else r = "";
		}
		r = Req.dec(r, false);
		while (r.startsWith("/")) r = r.substring(1);
		while (r.endsWith("/")) r = r.substring(0, r.length() - 1);
		if (r.toLowerCase().endsWith(".html")) r = r.substring(0, r.length() - 5);
		return new String[]{r, q};
	}

	private void serve(HttpExchange ex) {
		try {
			String rawPath = ex.getRequestURI().getRawPath(), rawQuery = ex.getRequestURI().getRawQuery();
			String[] rq = route(rawPath, rawQuery);
			Req r = new Req(this, ex, rq[1]);
			r.readBody(Store.bytes(ex.getRequestBody()));
			Handler h = match(r, rq[0]);
			Object res;
			if (h == null) res = staticFile(Req.dec(stripMp(rawPath), false));
			else synchronized (store) { res = h.handle(r); }
			reply(ex, r, res);
		} catch (Throwable e) {
			e.printStackTrace();
			try { reply(ex, null, Req.status(500, String.valueOf(e))); } catch (Throwable ignored) {}
		} finally {
			ex.close();
		}
	}

	/** Exact key, then with "a=b" segments taken as params, then the longest registered prefix. */
	private Handler match(Req r, String route) {
		Handler h = routes.get(route.toLowerCase());
		if (h != null) { r.key = route.toLowerCase(); return h; }
		String[] segs = route.split("/");
		java.util.List<String> keep = new java.util.ArrayList<>();
		for (String s : segs) {
			int eq = s.indexOf('=');
			if (eq > 0 && !s.toLowerCase().contains(".php")) r.params.putIfAbsent(s.substring(0, eq), s.substring(eq + 1));
			else keep.add(s);
		}
		for (int n = keep.size(); n > 0; n--) {
			String k = String.join("/", keep.subList(0, n)).toLowerCase();
			if ((h = routes.get(k)) != null) {
				r.key = k;
				r.rest.addAll(keep.subList(n, keep.size()));
				if (r.rest.size() % 2 == 0)
					for (int i = 0; i < r.rest.size(); i += 2) r.params.putIfAbsent(r.rest.get(i), r.rest.get(i + 1));
				return h;
			}
		}
		return null;
	}

	private void reply(HttpExchange ex, Req r, Object res) throws Exception {
		Req.Out out;
		if (res == null) out = Req.status(404, "404 Not Found");
		else if (res instanceof Req.Out) out = (Req.Out) res;
		else if (res instanceof String) out = Req.html((String) res);
		else if (res instanceof byte[]) out = Req.bytes("application/octet-stream", (byte[]) res);
		else out = new Req.Out(200, "application/json; charset=utf-8", J.str(res).getBytes(StandardCharsets.UTF_8));
		if (r != null) for (String c : r.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
		ex.getResponseHeaders().set("Content-Type", out.type);
		boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
		ex.sendResponseHeaders(out.status, out.body.length == 0 || head ? -1 : out.body.length);
		if (!head && out.body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(out.body); }
	}

	// ---------------------------------------------------------------- static files

	/** Stored files (uploads, seeded music), else a generated picture for image names; else 404. */
	private Object staticFile(String path) {
		while (path.startsWith("/")) path = path.substring(1);
		byte[] b;
		synchronized (store) { b = store.files.get(path); }
		String low = path.toLowerCase();
		if (b != null) return Req.bytes(type(low), b);
		if (low.matches(".*\\.(png|jpg|jpeg|gif|webp|bmp|ico)")) return Req.bytes("image/png", png(path));
		if (low.matches(".*\\.(wav|mp3|m4a|ogg)")) return Req.bytes("audio/wav", wav());
		return null;
	}

	static String type(String low) {
		if (low.endsWith(".png")) return "image/png";
		if (low.endsWith(".jpg") || low.endsWith(".jpeg")) return "image/jpeg";
		if (low.endsWith(".gif")) return "image/gif";
		if (low.endsWith(".wav")) return "audio/wav";
		if (low.endsWith(".mp4")) return "video/mp4";
		if (low.endsWith(".txt")) return "text/plain; charset=utf-8";
		if (low.endsWith(".html")) return "text/html; charset=utf-8";
		return "application/octet-stream";
	}

	private static final Map<String, byte[]> PNGS = new HashMap<>();

	/** A small one-colour PNG (colour from the name), generated once per name. */
	public static synchronized byte[] png(String name) {
		return PNGS.computeIfAbsent(name, n -> {
			try {
				BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
				g.fillRect(0, 0, 48, 48);
				g.dispose();
				ByteArrayOutputStream o = new ByteArrayOutputStream();
				ImageIO.write(img, "png", o);
				return o.toByteArray();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** A quarter second of silence (8 kHz, 8-bit mono WAV). */
	public static byte[] wav() {
		int n = 2000;
		byte[] b = new byte[44 + n];
		System.arraycopy("RIFF".getBytes(StandardCharsets.US_ASCII), 0, b, 0, 4);
		le(b, 4, 36 + n);
		System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, b, 8, 8);
		le(b, 16, 16);
		b[20] = 1;
		b[22] = 1;
		le(b, 24, 8000);
		le(b, 28, 8000);
		b[32] = 1;
		b[34] = 8;
		System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, b, 36, 4);
		le(b, 40, n);
		Arrays.fill(b, 44, b.length, (byte) 0x80);
		return b;
	}

	private static void le(byte[] b, int at, int v) {
		for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
	}
}
