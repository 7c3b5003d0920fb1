/*
 * Stand-in for iPlayer's VideoCache (not served by any registry): only the members this app calls,
 * written from its calls.
 * startPreloadTask downloads an http(s) video on its own thread into "video-cache" under the temp
 * folder (on Android the app's cache folder); once complete, getPlayUrl gives that file's path,
 * until then the address itself. VideoPlayer plays what getPlayUrl gives.
 */
package com.android.iplayer.video.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

public class VideoCache {

    private static VideoCache instance;
    private final Set<String> running = new HashSet<>();

    public static synchronized VideoCache getInstance() {
        if (instance == null) {
            instance = new VideoCache();
        }
        return instance;
    }

    public String getPlayUrl(String url) {
        File f = file(url);
        return f != null && f.isFile() ? f.getAbsolutePath() : url;
    }

    public void startPreloadTask(final String url) {
        final File target = file(url);
        if (target == null || target.isFile()) {
            return;
        }
        synchronized (running) {
            if (!running.add(url)) {
                return;
            }
        }
        new Thread("VideoCache") {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".part");
                try {
                    target.getParentFile().mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[16384];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        conn.disconnect();
                    }
                    part.renameTo(target);
                } catch (Exception e) {
                    part.delete();
                } finally {
                    synchronized (running) {
                        running.remove(url);
                    }
                }
            }
        }.start();
    }

    private static File file(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : d) {
                name.append(String.format("%02x", b));
            }
            return new File(new File(System.getProperty("java.io.tmpdir"), "video-cache"), name.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
