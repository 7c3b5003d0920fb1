/*
 * Stand-in for WebToFile (not served by any registry): only the members this app calls, written from
 * its calls.
 * getSrc() (blocking; call it off the main thread) downloads the page at the address and saves its
 * HTML as <outDir>/<host>/index.html; it answers whether that worked (an HTTP 2xx reply, saved).
 * An outDir under /storage/emulated/0 is taken relative to this device's external storage.
 */
package com.yyz.webtozip.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebToFile {

    private final String outDir;
    private final String url;

    public WebToFile(String outDir, String url) {
        this.outDir = outDir;
        this.url = url;
    }

    public boolean getSrc() {
        try {
            URL u = new URL(url);
            File dir = new File(storage(outDir), u.getHost().isEmpty() ? "page" : u.getHost());
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setInstanceFollowRedirects(true);
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    return false;
                }
                try (InputStream in = conn.getInputStream();
                     OutputStream out = new FileOutputStream(new File(dir, "index.html"))) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                return true;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return false;
        }
    }

    private static File storage(String path) {
        String sd = "/storage/emulated/0";
        if (path.startsWith(sd) && !new File(sd).exists()) {
            return new File(Environment.getExternalStorageDirectory(), path.substring(sd.length()));
        }
        return new File(path);
    }
}
