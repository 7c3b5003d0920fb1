// Stand-in for the app's forum server, written from the app's calls: one request, parsed leniently.
// The app never URL-encodes: query and body are split on '&' (not on "\&", which it writes for a literal
// '&') and on the first '='; %XX is decoded only where valid, '+' stays '+' unless the whole text is clearly
// URL-encoded; multipart bodies give fields (params) and files (parts).
package forum;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
	/** An uploaded file part. */
	public static final class Part {
		public final String name, fileName, type;
		public final byte[] data;

		Part(String name, String fileName, String type, byte[] data) {
			this.name = name;
			this.fileName = fileName;
			this.type = type;
			this.data = data;
		}
	}

	/** A reply with its own status / content type. */
	public static final class Out {
		public final int status;
		public final String type;
		public final byte[] body;

		public Out(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	public final ForumServer server;
	public final Store store;
	public final HttpExchange ex;
	public final String method;
	/** Raw query as received (route part removed for "/?ctrl/act" forms; the multipart suffix stripped). */
	public final String rawQuery;
	/** Route key that matched, and the path segments after it (original case). */
	public String key = "";
	public final List<String> rest = new ArrayList<>();
	/** Query and body parameters merged (body wins); bare tokens ("qd") map to "". */
	public final Map<String, String> params = new LinkedHashMap<>();
	public final List<Part> parts = new ArrayList<>();
	/** The body as text (urlencoded or plain bodies). */
	public String body = "";
	final List<String> cookies = new ArrayList<>();

	Req(ForumServer server, HttpExchange ex, String rawQuery) {
		this.server = server;
		this.store = server.store();
		this.ex = ex;
		this.method = ex.getRequestMethod();
		this.rawQuery = rawQuery == null ? "" : rawQuery;
		form(this.rawQuery, params, true);
	}

	// ---------------------------------------------------------------- params

	public String p(String name) { return params.get(name); }

	public String p(String name, String def) {
		String v = params.get(name);
		return v == null ? def : v;
	}

	/** Trimmed parameter, "" when absent. */
	public String t(String name) { return p(name, "").trim(); }

	public boolean has(String name) { return params.containsKey(name); }

	/** Lenient int: the leading digits of the value, else def. */
	public int i(String name, int def) {
		Matcher m = Pattern.compile("^\\s*(-?\\d+)").matcher(p(name, ""));
		if (!m.find()) return def;
		try { return Integer.parseInt(m.group(1)); } catch (NumberFormatException e) { return def; }
	}

	/** Page number from pageid/page/page1id (at least 1). */
	public int page() {
		int n = i("pageid", i("page", i("page1id", 1)));
		return Math.max(1, n);
	}

	/** Everything after the first "name=" of the raw query (values that carry their own '?', '&'). */
	public String tail(String name) {
		String q = rawQuery;
		int at = q.startsWith(name + "=") ? 0 : q.indexOf("&" + name + "=");
		if (at < 0) return p(name);
		return dec(q.substring(at + (at == 0 ? 0 : 1) + name.length() + 1), false);
	}

	public Part file(String name) {
		for (Part p : parts) if (p.name.equals(name)) return p;
		return null;
	}

	public List<Part> files(String name) {
		List<Part> l = new ArrayList<>();
		for (Part p : parts) if (p.name.equals(name)) l.add(p);
		return l;
	}

	/** The first file part of any name. */
	public Part anyFile() { return parts.isEmpty() ? null : parts.get(0); }

	public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

	// ---------------------------------------------------------------- session

	/** The user of the HYBBS_HEX cookie (from any Cookie header), or null. */
	public Store.User me() {
		List<String> hs = ex.getRequestHeaders().get("Cookie");
		if (hs != null) for (String h : hs) for (String c : h.split(";")) {
			c = c.trim();
			if (c.startsWith("HYBBS_HEX=")) {
				Integer uid = store.sessions.get(c.substring(10).trim());
				Store.User u = uid == null ? null : store.user(uid);
				if (u != null) {
					u.seenTime = store.now();
					return u;
				}
			}
		}
		return null;
	}

	/** For reads: the cookie user, else the user named by user= or uid=. */
	public Store.User meOr() {
		Store.User u = me();
		if (u != null) return u;
		String n = t("user");
		if (!n.isEmpty() && (u = store.user(n)) != null) return u;
		return i("uid", 0) > 0 ? store.user(i("uid", 0)) : null;
	}

	/** Sets a cookie on the reply ("HYBBS_HEX=...; path=/"). */
	public void cookie(String c) { cookies.add(c); }

	public String base() { return server.base(); }

	// ---------------------------------------------------------------- replies

	public static Out html(String s) { return new Out(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }

	public static Out text(String s) { return new Out(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }

	public static Out bytes(String type, byte[] b) { return new Out(200, type, b); }

	public static Out status(int code, String s) { return new Out(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }

	// ---------------------------------------------------------------- parsing

	/** Fills params from a query string or urlencoded body. */
	static void form(String raw, Map<String, String> into, boolean overwrite) {
		if (raw == null || raw.isEmpty()) return;
		boolean plus = clearlyEncoded(raw);
		for (String tok : split(raw)) {
			if (tok.isEmpty()) continue;
			int eq = tok.indexOf('=');
			String k = dec(eq < 0 ? tok : tok.substring(0, eq), plus);
			String v = eq < 0 ? "" : dec(tok.substring(eq + 1).replace("\\&", "&"), plus);
			if (overwrite || !into.containsKey(k)) into.put(k, v);
		}
	}

	/** Splits on '&' that is not written "\&". */
	static List<String> split(String raw) {
		List<String> l = new ArrayList<>();
		int from = 0;
		for (int i = 0; i < raw.length(); i++) {
			if (raw.charAt(i) == '&' && (i == 0 || raw.charAt(i - 1) != '\\')) {
				l.add(raw.substring(from, i));
				from = i + 1;
			}
		}
		l.add(raw.substring(from));
		return l;
	}

	/** Index of the first unescaped '&', or -1. */
	static int amp(String raw) {
		for (int i = 0; i < raw.length(); i++) if (raw.charAt(i) == '&' && (i == 0 || raw.charAt(i - 1) != '\\')) return i;
		return -1;
	}

	private static final Pattern ENC = Pattern.compile("%[0-9A-Fa-f]{2}");

	/** True for text that a URL encoder wrote: a valid %XX and only characters an encoder leaves. */
	static boolean clearlyEncoded(String s) {
		return ENC.matcher(s).find() && s.matches("[A-Za-z0-9._~*'()!%+=&-]*");
	}

	private static boolean hex(char c) { return Character.digit(c, 16) >= 0; }

	/** Decodes valid %XX (and '+' when plus); invalid escapes and bad UTF-8 leave the text as given. */
	public static String dec(String s, boolean plus) {
		if (s == null) return null;
		if (s.indexOf('%') < 0 && !(plus && s.indexOf('+') >= 0)) return s;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) && hex(s.charAt(i + 2))) {
				b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c == '+' && plus) b.write(' ');
			else {
				int end = Character.isHighSurrogate(c) && i + 1 < s.length() ? i + 2 : i + 1;
				byte[] x = s.substring(i, end).getBytes(StandardCharsets.UTF_8);
				b.write(x, 0, x.length);
				i = end - 1;
			}
		}
		try {
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(b.toByteArray())).toString();
		} catch (CharacterCodingException e) {
			return s;
		}
	}

	/** Reads the body: multipart parts, or urlencoded / bare tokens into params (overriding the query). */
	void readBody(byte[] data) {
		String ct = header("Content-Type");
		if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(ct);
			if (m.find()) multipart(data, m.group(1).trim());
			return;
		}
		body = new String(data, StandardCharsets.UTF_8);
		String b = body;
		if (b.endsWith("\r\n")) b = b.substring(0, b.length() - 2);
		form(b, params, true);
	}

	private void multipart(byte[] d, String boundary) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = find(d, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < d.length && d[start] == '-' && d[start + 1] == '-') break;
			if (start < d.length && d[start] == '\r') start++;
			if (start < d.length && d[start] == '\n') start++;
			int he = find(d, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int skip = 4;
			if (he < 0) { he = find(d, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start); skip = 2; }
			if (he < 0) break;
			String heads = new String(d, start, he - start, StandardCharsets.UTF_8);
			int ds = he + skip;
			int next = find(d, delim, ds);
			if (next < 0) break;
			int de = next;
			if (de - 1 >= ds && d[de - 1] == '\n') de--;
			if (de - 1 >= ds && d[de - 1] == '\r') de--;
			byte[] data = Arrays.copyOfRange(d, ds, de);
			String name = attr(heads, "name"), fn = attr(heads, "filename"), type = null;
			Matcher tm = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(heads);
			if (tm.find()) type = tm.group(1);
			if (name == null) name = "";
			if (fn != null) parts.add(new Part(name, fn, type, data));
			else params.put(name, new String(data, StandardCharsets.UTF_8));
			pos = next;
		}
	}

	private static String attr(String heads, String a) {
		Matcher m = Pattern.compile("(?i)[; ]" + a + "=\"([^\"]*)\"").matcher(heads);
		if (m.find()) return m.group(1);
		m = Pattern.compile("(?i)[; ]" + a + "=([^;\\r\\n]*)").matcher(heads);
		return m.find() ? m.group(1).trim() : null;
	}

	private static int find(byte[] d, byte[] p, int from) {
		outer:
		for (int i = Math.max(0, from); i <= d.length - p.length; i++) {
			for (int j = 0; j < p.length; j++) if (d[i + j] != p[j]) continue outer;
			return i;
		}
		return -1;
	}
}
