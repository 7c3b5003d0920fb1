// Stand-in for the app builder's runtime (i.runlibrary.app.xt, "系统"), written from the app's calls:
// status bar, permissions, device info, time, installed apps, clipboard, keyboard.
package i.runlibrary.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class xt {
    static final int PERMISSION_REQUEST = 60542;
    private final AppInfo ai;

    public xt(AppInfo ai) {
        this.ai = ai;
    }

    public pm pm() {
        return new pm(ai.act());
    }

    public qxgl qxgl() {
        return new qxgl(ai.act());
    }

    public sbxx sbxx() {
        return new sbxx(ai);
    }

    /** Current time: a String is a format pattern for it (e.g. "%1$tY"); mode 4 gives epoch ms, any other mode "yyyy-MM-dd HH:mm:ss". */
    public String sj(Object how) {
        Date now = new Date();
        if (how instanceof Number) {
            return ((Number) how).intValue() == 4 ? String.valueOf(now.getTime())
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now);
        }
        return String.format(Locale.getDefault(), String.valueOf(how), now);
    }

    public void jqbxr(String text) {
        ClipboardManager cm = (ClipboardManager) ai.ctx().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void ycxnjp() {
        Activity a = ai.act();
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** Installed apps (system apps too when all is true). */
    public yylb[] yylb(boolean all) {
        PackageManager pm = ai.ctx().getPackageManager();
        List<yylb> out = new ArrayList<>();
        for (PackageInfo p : pm.getInstalledPackages(0)) {
            if (!all && p.applicationInfo != null && (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
            out.add(new yylb(pm, p));
        }
        return out.toArray(new yylb[0]);
    }

    public static class yylb {
        public final String bt, bb, bm;
        public final Drawable tb;
        public final PackageInfo bxx;

        yylb(PackageManager pm, PackageInfo p) {
            bxx = p;
            bm = p.packageName;
            bb = p.versionName;
            bt = p.applicationInfo == null ? p.packageName : String.valueOf(p.applicationInfo.loadLabel(pm));
            tb = p.applicationInfo == null ? null : p.applicationInfo.loadIcon(pm);
        }
    }

    /** Status bar: field ztl is its height in px (0 if unknown); ztl(..) colours it. */
    public static class pm {
        public final int ztl;
        private final Activity a;

        pm(Activity a) {
            this.a = a;
            int id = a.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ztl = id > 0 ? a.getResources().getDimensionPixelSize(id) : 0;
        }

        /** Draws the screen under the status bar, in the colour given; mode 1 gives dark icons. */
        public void ztl(String color, Integer mode) {
            Window w = a.getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor(color));
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (mode != null && mode == 1 && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            w.getDecorView().setSystemUiVisibility(flags);
        }

        /** true: transparent status bar over the screen; false: back to the normal bar. */
        public void ztl(boolean immersive) {
            if (immersive) ztl("#00000000", 0);
            else a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public static class qxgl {
        private final Activity a;

        qxgl(Activity a) {
            this.a = a;
        }

        public boolean qx(String permission) {
            return ContextCompat.checkSelfPermission(a, permission) == PackageManager.PERMISSION_GRANTED;
        }

        public void qqqx(String[] permissions) {
            ActivityCompat.requestPermissions(a, permissions, PERMISSION_REQUEST);
        }
    }

    public static class sbxx {
        public final String pp = Build.BRAND, xh = Build.MODEL;
        private final AppInfo ai;

        sbxx(AppInfo ai) {
            this.ai = ai;
        }

        /** ANDROID_ID, or an id generated once and kept in the app's files. */
        public String id() {
            Context c = ai.ctx();
            String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null && !id.isEmpty()) return id;
            wj w = new wj(ai);
            id = w.dqwb("$.device_id");
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                w.xrwb("$.device_id", id);
            }
            return id;
        }
    }
}
