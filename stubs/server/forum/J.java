// Stand-in for the app's forum server, written from the app's calls: compact JSON with literal UTF-8.
// Replies are built from LinkedHashMap/ArrayList (o(...), a(...)) and written here: no spaces, no \\uXXXX
// for text above U+001F, no "\/" (the app tests raw reply text for words such as 成功 and 未登录).
package forum;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class J {
	private J() {}

	/** Object from key/value pairs: o("a", 1, "b", "x"). */
	public static Map<String, Object> o(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	public static List<Object> a(Object... items) {
		List<Object> l = new ArrayList<>();
		for (Object x : items) l.add(x);
		return l;
	}

	public static String str(Object v) {
		StringBuilder b = new StringBuilder();
		w(b, v);
		return b.toString();
	}

	private static void w(StringBuilder b, Object v) {
		if (v == null || v == JSONObject.NULL) b.append("null");
		else if (v instanceof String || v instanceof Character) q(b, v.toString());
		else if (v instanceof Boolean) b.append(v);
		else if (v instanceof Number) num(b, (Number) v);
		else if (v instanceof Map) {
			b.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				if (!first) b.append(',');
				first = false;
				q(b, String.valueOf(e.getKey()));
				b.append(':');
				w(b, e.getValue());
			}
			b.append('}');
		} else if (v instanceof Iterable) {
			b.append('[');
			boolean first = true;
			for (Object x : (Iterable<?>) v) {
				if (!first) b.append(',');
				first = false;
				w(b, x);
			}
			b.append(']');
		} else if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			Map<String, Object> m = new LinkedHashMap<>();
			for (Iterator<String> it = o.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, o.opt(k));
			}
			w(b, m);
		} else if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			List<Object> l = new ArrayList<>();
			for (int i = 0; i < a.length(); i++) l.add(a.opt(i));
			w(b, l);
		} else if (v.getClass().isArray()) {
			List<Object> l = new ArrayList<>();
			for (int i = 0; i < Array.getLength(v); i++) l.add(Array.get(v, i));
			w(b, l);
		} else q(b, v.toString());
	}

	private static void num(StringBuilder b, Number n) {
		if (n instanceof Double || n instanceof Float) {
			double d = n.doubleValue();
			if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) b.append((long) d);
			else b.append(d);
		} else b.append(n);
	}

	private static void q(StringBuilder b, String s) {
		b.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '"': b.append("\\\""); break;
				case '\\': b.append("\\\\"); break;
				case '\n': b.append("\\n"); break;
				case '\r': b.append("\\r"); break;
				case '\t': b.append("\\t"); break;
				case '\b': b.append("\\b"); break;
				case '\f': b.append("\\f"); break;
				default:
					if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
					else b.append(c);
			}
		}
		b.append('"');
	}
}
