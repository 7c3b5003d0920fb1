// Stand-in for the app builder's runtime (i.runlibrary.app.zf, "字符"), written from the app's calls:
// string tests and edits, and a small wrapper over org.json.
package i.runlibrary.app;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;
import java.util.regex.Pattern;

public class zf {
    private static final Random RANDOM = new Random();

    private static String s(Object o) {
        return o == null ? null : o.toString();
    }

    /** Equal: same object, or same string form; a missing value (null, JSON null) equals only null. */
    public boolean dy(Object a, Object b) {
        if (a == null || b == null) return a == b || (a != null && a.equals(null)) || (b != null && b.equals(null));
        return a.equals(b) || a.toString().equals(b.toString());
    }

    public boolean cz(Object text, Object part) {
        return text != null && part != null && text.toString().contains(part.toString());
    }

    public String th(Object text, String from, Object to) {
        return text == null ? null : text.toString().replace(from, String.valueOf(to));
    }

    /** Text between the two markers (null start = from the beginning, null end = to the end); null when a marker is missing. */
    public String qc(Object text, String start, String end) {
        if (text == null) return null;
        String t = text.toString();
        int b = 0;
        if (start != null) {
            b = t.indexOf(start);
            if (b < 0) return null;
            b += start.length();
        }
        int e = t.length();
        if (end != null) {
            e = t.indexOf(end, b);
            if (e < 0) return null;
        }
        return t.substring(b, e);
    }

    public String[] fg(Object text, String sep) {
        if (text == null || text.toString().isEmpty()) return new String[0];
        return text.toString().split(Pattern.quote(sep));
    }

    public String qctwkg(Object text) {
        return text == null ? null : text.toString().trim();
    }

    public int cd(Object text) {
        return text == null ? 0 : text.toString().length();
    }

    public boolean cjw(Object text, String end) {
        return text != null && end != null && text.toString().endsWith(end);
    }

    public boolean ckt(String text, String start) {
        return text != null && start != null && text.startsWith(start);
    }

    public long sjs(int a, int b) {
        return a + (long) (RANDOM.nextDouble() * ((long) b - a + 1));
    }

    public json json(Object text) {
        return new json(text);
    }

    /** Parsed JSON text; field json is the root object (null when the text is not a JSON object). */
    public static class json {
        public final JSONObject json;

        json(Object text) {
            JSONObject j = null;
            try {
                j = text instanceof JSONObject ? (JSONObject) text : new JSONObject(String.valueOf(text));
            } catch (Exception ignored) {
            }
            json = j;
        }

        private static JSONObject obj(Object o) {
            if (o instanceof JSONObject) return (JSONObject) o;
            if (o == null || o == JSONObject.NULL) return null;
            try {
                return new JSONObject(o.toString());
            } catch (Exception e) {
                return null;
            }
        }

        public Object hq(Object o, String key) {
            JSONObject j = obj(o);
            Object v = j == null ? null : j.opt(key);
            return v == JSONObject.NULL ? null : v;
        }

        public int cd(Object o) {
            if (o instanceof JSONArray) return ((JSONArray) o).length();
            JSONObject j = obj(o);
            return j == null ? 0 : j.length();
        }

        public JSONObject dx(Object o, int i) {
            if (o instanceof JSONArray) return ((JSONArray) o).optJSONObject(i);
            JSONObject j = obj(o);
            return j == null ? null : j.optJSONObject(String.valueOf(i));
        }

        public JSONArray dxlb(Object o, String key) {
            JSONObject j = obj(o);
            return j == null ? null : j.optJSONArray(key);
        }
    }
}
