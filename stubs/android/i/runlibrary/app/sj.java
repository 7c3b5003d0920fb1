// Stand-in for the app builder's runtime (i.runlibrary.app.sj, "数据"), written from the app's calls:
// the starting intent's extras, the data of list rows, conversions, content Uris, md5.
package i.runlibrary.app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import i.runlibrary.app.v.v7lb;

public class sj {
    private final AppInfo ai;

    public sj(AppInfo ai) {
        this.ai = ai;
    }

    /** An extra of the (host's) starting intent as text; null when absent. */
    public String hqtz(String key) {
        android.os.Bundle b = ai.act().getIntent().getExtras();
        Object v = b == null ? null : b.get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** The list row that holds the view. */
    public lb lb(View view) {
        return new lb(v7lb.__row(view));
    }

    public zh zh(Object value) {
        return new zh(value);
    }

    /** A file path for a Uri: its own path for file:, the media path, or a copy in the cache folder. */
    public String hquri(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Context c = ai.ctx();
        try (Cursor cu = c.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cu != null && cu.moveToFirst() && cu.getString(0) != null) return cu.getString(0);
        } catch (Exception ignored) {
        }
        try {
            String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
            File f = new File(c.getCacheDir(), "uri/" + name);
            wj.copy(c.getContentResolver().openInputStream(uri), f);
            return f.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    public String md5(long value) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(String.valueOf(value).getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Data of one list row, read through any view inside it. */
    public static class lb {
        private final v7lb.UserAdapter.H row;

        lb(v7lb.UserAdapter.H row) {
            this.row = row;
        }

        public Object lbcfsj(Integer key) {
            return row == null ? null : row.data(key);
        }

        public int lbcfwz() {
            return row == null ? -1 : row.pos;
        }

        public View lbxmst() {
            return row == null ? null : row.itemView;
        }
    }

    public static class zh {
        private final Object v;

        zh(Object v) {
            this.v = v;
        }

        public String zstring() {
            return v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : String.valueOf(v);
        }

        public int zint(int def) {
            try {
                return (int) Double.parseDouble(String.valueOf(v).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }
}
