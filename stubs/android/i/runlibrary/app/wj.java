// Stand-in for the app builder's runtime (i.runlibrary.app.wj, "文件"), written from the app's calls:
// files. "$x" is the app's files dir, "@x" an asset (read-only), "/storage/emulated/0/..." the
// external storage, other paths as given.
package i.runlibrary.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class wj {
    private static final String SD = "/storage/emulated/0";
    private final AppInfo ai;

    public wj(AppInfo ai) {
        this.ai = ai;
    }

    /** The real file for a runtime path ("$x", "/storage/emulated/0/x" or a plain path). */
    public static File __file(Context c, String path) {
        if (path.startsWith("$")) return new File(c.getFilesDir(), path.substring(1));
        if (path.equals(SD) || path.startsWith(SD + "/")) return new File(Environment.getExternalStorageDirectory(), path.substring(SD.length()));
        return new File(path);
    }

    static InputStream open(Context c, String path) throws IOException {
        if (path.startsWith("@")) return c.getAssets().open(path.substring(1));
        return new FileInputStream(__file(c, path));
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) o.write(b, 0, n);
            return o.toByteArray();
        }
    }

    static void copy(InputStream in, File to) throws IOException {
        to.getParentFile().mkdirs();
        try (InputStream i = in; OutputStream o = new FileOutputStream(to)) {
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) o.write(b, 0, n);
        }
    }

    public String dqwb(String path) {
        return dqwb(path, "utf-8");
    }

    public String dqwb(String path, String charset) {
        try {
            return new String(readAll(open(ai.ctx(), path)), Charset.forName(charset == null ? "utf-8" : charset));
        } catch (IOException e) {
            return null;
        }
    }

    public void xrwb(String path, Object text) {
        xrwb(path, String.valueOf(text), "utf-8");
    }

    public void xrwb(String path, String text, String charset) {
        File f = __file(ai.ctx(), path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            o.write(String.valueOf(text).getBytes(Charset.forName(charset == null ? "utf-8" : charset)));
        } catch (IOException e) {
            android.util.Log.w("iapp", "xrwb " + path, e);
        }
    }

    public boolean cz(String path) {
        if (path.startsWith("@")) {
            try (InputStream i = open(ai.ctx(), path)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return __file(ai.ctx(), path).exists();
    }

    /** Deletes a file or a folder with its contents; returns the number of entries deleted. */
    public int sc(Object path) {
        return delete(__file(ai.ctx(), String.valueOf(path)));
    }

    private static int delete(File f) {
        int n = 0;
        File[] in = f.listFiles();
        if (in != null) for (File c : in) n += delete(c);
        return f.delete() ? n + 1 : n;
    }

    /** Paths in a folder (with the sub-folders' contents when all is true); empty when it is missing. */
    public String[] lb(String path, boolean all) {
        List<String> out = new ArrayList<>();
        list(__file(ai.ctx(), path), all, out);
        return out.toArray(new String[0]);
    }

    private static void list(File dir, boolean all, List<String> out) {
        File[] in = dir.listFiles();
        if (in == null) return;
        for (File f : in) {
            out.add(f.getPath());
            if (all && f.isDirectory()) list(f, true, out);
        }
    }

    public File wj(String path) {
        return __file(ai.ctx(), path);
    }

    public void fz(String from, String to) {
        fz(from, to, true);
    }

    public void fz(String from, String to, boolean overwrite) {
        Context c = ai.ctx();
        File t = __file(c, to);
        if (t.exists() && !overwrite) return;
        try {
            copy(open(c, from), t);
        } catch (IOException e) {
            android.util.Log.w("iapp", "fz " + from, e);
        }
    }

    public void jy(String zip, String dir) {
        jy(zip, dir, true);
    }

    /** Unzips; returns 2 when done, 1 when extracting failed (not a zip: no entry), 0 when the zip is missing. */
    public int jy(String zip, String dir, boolean overwrite) {
        Context c = ai.ctx();
        File d = __file(c, dir);
        InputStream in;
        try {
            in = open(c, zip);
        } catch (IOException e) {
            return 0;
        }
        try (ZipInputStream z = new ZipInputStream(in)) {
            int entries = 0;
            for (ZipEntry e; (e = z.getNextEntry()) != null; entries++) {
                File f = new File(d, e.getName());
                if (e.isDirectory()) f.mkdirs();
                else if (overwrite || !f.exists()) {
                    f.getParentFile().mkdirs();
                    try (OutputStream o = new FileOutputStream(f)) {
                        byte[] b = new byte[8192];
                        for (int n; (n = z.read(b)) > 0; ) o.write(b, 0, n);
                    }
                }
            }
            return entries > 0 ? 2 : 1;
        } catch (IOException e) {
            return 1;
        }
    }

    public String hqml(String path) {
        return __file(ai.ctx(), path).getParent();
    }

    /** 1 for a file, 2 for a folder, 0 when missing. */
    public int lx(String path) {
        File f = __file(ai.ctx(), path);
        return f.isDirectory() ? 2 : f.exists() ? 1 : 0;
    }

    public long dx(String path) {
        return __file(ai.ctx(), path).length();
    }

    /** Opens the file with an app that can view it. */
    public void dk(Object path) {
        Context c = ai.ctx();
        File f = __file(c, String.valueOf(path));
        String ext = MimeTypeMap.getFileExtensionFromUrl(f.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        c.startActivity(i);
    }
}
