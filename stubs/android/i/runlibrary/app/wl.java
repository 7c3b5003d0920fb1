// Stand-in for the app builder's runtime (i.runlibrary.app.wl, "网络"), written from the app's calls:
// HTTP requests with one cookie store shared by every request, downloads, uploads, opening URLs, and
// the TCP client.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import i.app.ServerSocket;

public class wl {
    private static final CookieManager COOKIES = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    private static final String KEEP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~:/?#[]@!$&'()*+,;=%";
    private final AppInfo ai;

    public wl(AppInfo ai) {
        this.ai = ai;
    }

    /** The URL with every character that may not stand in a URL percent-encoded as UTF-8. */
    public static String __url(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i = s.offsetByCodePoints(i, 1)) {
            int cp = s.codePointAt(i);
            if (cp < 128 && KEEP.indexOf(cp) >= 0) b.append((char) cp);
            else for (byte x : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) b.append(String.format("%%%02X", x & 0xff));
        }
        return b.toString();
    }

    /** The stored cookies for the URL as one Cookie header value ("" when none). */
    public static String __cookie(String u) {
        try {
            List<String> l = COOKIES.get(new URI(__url(u)), Collections.emptyMap()).get("Cookie");
            return l == null || l.isEmpty() ? "" : String.join("; ", l);
        } catch (Exception e) {
            return "";
        }
    }

    /** Opens a connection carrying the headers ("Name=Value||Name=Value") and the cookies. */
    static HttpURLConnection open(String u, String cookie, String headers, int connect, int read) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(__url(u)).openConnection();
        c.setConnectTimeout(connect);
        c.setReadTimeout(read);
        if (headers != null) for (String h : headers.split("\\|\\|")) {
            int i = h.indexOf('=');
            if (i > 0) c.setRequestProperty(h.substring(0, i).trim(), h.substring(i + 1));
        }
        String ck = cookie != null && !cookie.isEmpty() ? cookie : __cookie(u);
        if (!ck.isEmpty() && c.getRequestProperty("Cookie") == null) c.setRequestProperty("Cookie", ck);
        return c;
    }

    static InputStream response(HttpURLConnection c) throws Exception {
        InputStream in = c.getInputStream();
        COOKIES.put(c.getURL().toURI(), c.getHeaderFields());
        return in;
    }

    static Charset cs(String charset) {
        return Charset.forName(charset == null || charset.isEmpty() ? "utf-8" : charset);
    }

    /** The stored cookie string for the URL; "del cookie" clears the store. */
    public String hq(String u) {
        if ("del cookie".equals(u)) {
            COOKIES.getCookieStore().removeAll();
            return "";
        }
        return __cookie(u);
    }

    public String hq(String u, String charset) {
        return hq(u, null, charset, null, true, null, 20000, 20000, null);
    }

    public String hq(String u, Object data, String charset) {
        return hq(u, data, charset, null, true, null, 20000, 20000, null);
    }

    public String hq(String u, Object data, String charset, String cookie, boolean keep) {
        return hq(u, data, charset, cookie, keep, null, 20000, 20000, null);
    }

    /** GET when data is null or "", else a form POST of data (String, or String[] of "k=v"); null on any failure. */
    public String hq(Object u, Object data, String charset, String cookie, Boolean keep, String headers, Integer connect, Integer read, Object unused) {
        try {
            HttpURLConnection c = open(String.valueOf(u), cookie, headers, connect == null ? 20000 : connect, read == null ? 20000 : read);
            String body = data instanceof String[] ? String.join("&", (String[]) data) : data == null ? "" : String.valueOf(data);
            if (!body.isEmpty()) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                if (c.getRequestProperty("Content-Type") == null) c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body.getBytes(cs(charset)));
                }
            }
            return new String(wj.readAll(response(c)), cs(charset));
        } catch (Throwable e) {
            return null;
        }
    }

    /** Downloads url to path: 0 saved, 1 already there (overwrite false), -1 failed. */
    public int xz(Object u, String path, boolean overwrite) {
        File f = wj.__file(ai.ctx(), path);
        if (f.exists() && !overwrite) return 1;
        try {
            File tmp = new File(f.getPath() + ".part");
            wj.copy(response(open(String.valueOf(u), null, null, 20000, 60000)), tmp);
            return tmp.renameTo(f) || (f.delete() && tmp.renameTo(f)) ? 0 : -1;
        } catch (Throwable e) {
            return -1;
        }
    }

    /** Multipart POST: fields are "k=v", files "field\npath" (a bare path is sent as field "file"). */
    public String scwj(String u, String[] fields, String[] files, String charset, String headers) {
        try {
            Charset ch = cs(charset);
            String bd = "----iapp" + System.nanoTime();
            HttpURLConnection c = open(u, null, headers, 20000, 60000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + bd);
            try (OutputStream o = c.getOutputStream()) {
                if (fields != null) for (String f : fields) {
                    int i = f.indexOf('=');
                    String name = i < 0 ? f : f.substring(0, i), value = i < 0 ? "" : f.substring(i + 1);
                    o.write(("--" + bd + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n").getBytes(ch));
                }
                if (files != null) for (String f : files) {
                    int i = f.indexOf('\n');
                    String name = i < 0 ? "file" : f.substring(0, i);
                    File file = wj.__file(ai.ctx(), i < 0 ? f : f.substring(i + 1));
                    o.write(("--" + bd + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(ch));
                    o.write(wj.readAll(new FileInputStream(file)));
                    o.write("\r\n".getBytes(ch));
                }
                o.write(("--" + bd + "--\r\n").getBytes(ch));
            }
            return new String(wj.readAll(response(c)), ch);
        } catch (Throwable e) {
            return null;
        }
    }

    public void fw(Object u) {
        Context c = ai.ctx();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(u)));
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public ServerSocket tjz(String host, Integer port, Integer timeout, ServerSocket.OnMessagesListener l) {
        return new ServerSocket(host, port, timeout == null ? 0 : timeout, l);
    }
}
