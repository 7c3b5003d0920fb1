// Stand-in for the app builder's runtime (xz.dow), written from the app's calls: downloads a URL to a
// file on a worker thread, reporting progress and the end on the main thread.
package xz;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;

public class dow {
    public interface ondow {
        /** Progress: total bytes (-1 if unknown) and bytes so far. */
        void dowing(int total, int done);

        /** The end: "下载完成" when the file is saved, "下载失败" otherwise. */
        void dowok(String result);
    }

    private ondow listener;

    public void setondow(ondow l) {
        listener = l;
    }

    public void dowmFile(final String url, final String path) {
        final Handler main = new Handler(Looper.getMainLooper());
        gj.__start(new Thread(() -> {
            String result = "下载失败";
            try {
                File f = wj.__file(AppInfo.__ctx(), path);
                if (f.getParentFile() != null) f.getParentFile().mkdirs();
                HttpURLConnection c = (HttpURLConnection) new URL(wl.__url(url)).openConnection();
                String cookie = wl.__cookie(url);
                if (!cookie.isEmpty()) c.setRequestProperty("Cookie", cookie);
                c.setConnectTimeout(20000);
                c.setReadTimeout(60000);
                final int total = c.getContentLength();
                try (InputStream in = c.getInputStream(); OutputStream o = new FileOutputStream(f)) {
                    byte[] b = new byte[8192];
                    int done = 0, shown = -1;
                    for (int n; (n = in.read(b)) > 0; ) {
                        o.write(b, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100L / total) : done >> 16;
                        if (percent != shown) {
                            shown = percent;
                            final int d = done;
                            main.post(() -> {
                                if (listener != null) listener.dowing(total, d);
                            });
                        }
                    }
                }
                result = "下载完成";
            } catch (Exception e) {
                android.util.Log.w("iapp", "dow " + url, e);
            }
            final String r = result;
            main.post(() -> {
                if (listener != null) listener.dowok(r);
            });
        }));
    }
}
