// Stand-in for the app builder's runtime (the shared base of the view wrappers in i.runlibrary.app.v,
// with the nested ViewEvent type), written from the app's calls: a wrapper holds a real view in st.
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import i.app.iActivity;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.wj;

public class kongjian<T extends View> {
    private static final WeakHashMap<Activity, List<WeakReference<View>>> PAGES = new WeakHashMap<>();
    public final T st;
    public final ViewEvent sj;
    protected final AppInfo ai;

    public kongjian(AppInfo ai, T st) {
        this.ai = ai;
        this.st = st;
        this.sj = new ViewEvent(st);
    }

    /** Visibility: 0/"0"/"visible", 4/"4"/"invisible", 8/"8"/"gone". */
    public void kjd(Object v) {
        String s = String.valueOf(v).trim();
        st.setVisibility(s.equals("visible") ? View.VISIBLE : s.equals("invisible") ? View.INVISIBLE
                : s.equals("gone") ? View.GONE : Integer.parseInt(s));
    }

    public int kjd() {
        return st.getVisibility();
    }

    /** Starts the animation on the main thread (callers start it from workers too). */
    public void dh(gj.Animationx a) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) st.startAnimation(a.a);
        else new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> st.startAnimation(a.a));
    }

    /** Background: "#colour", resource id, drawable or "@asset". */
    public void bj(Object b) {
        if (b instanceof Number) st.setBackgroundResource(((Number) b).intValue());
        else if (b instanceof Drawable) st.setBackground((Drawable) b);
        else if (b != null && b.toString().startsWith("@")) st.setBackground(__asset(st.getContext(), b.toString().substring(1)));
        else if (__color(b) != null) st.setBackgroundColor(__color(b));
    }

    /** Top margin in px. */
    public void wbjsb(Object px) {
        ViewGroup.LayoutParams lp = st.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = Integer.parseInt(String.valueOf(px));
            st.setLayoutParams(lp);
        }
    }

    /** Ripple of that colour when pressed. */
    public void bwxgys(String color) {
        Integer c = __color(color);
        if (c == null) return;
        Drawable bg = st.getBackground();
        st.setBackground(new RippleDrawable(ColorStateList.valueOf(c), bg, bg == null ? new ColorDrawable(Color.WHITE) : null));
        st.setClickable(true);
    }

    public static class ViewEvent {
        private final View v;

        ViewEvent(View v) {
            this.v = v;
        }

        public void dj(View.OnClickListener l) {
            v.setOnClickListener(l);
        }

        public void cpca(View.OnLongClickListener l) {
            v.setOnLongClickListener(l);
        }

        public void wbgx(TextWatcher w) {
            ((TextView) v).addTextChangedListener(w);
        }
    }

    public static Integer __color(Object c) {
        try {
            return Color.parseColor(String.valueOf(c).trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** "20dp", "12sp", "30px" or "30" to px. */
    public static int __dim(Context c, String s) {
        s = s.trim().toLowerCase();
        int unit = TypedValue.COMPLEX_UNIT_PX;
        if (s.endsWith("dp") || s.endsWith("sp") || s.endsWith("px")) {
            unit = s.endsWith("dp") ? TypedValue.COMPLEX_UNIT_DIP : s.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : unit;
            s = s.substring(0, s.length() - 2);
        }
        return Math.round(TypedValue.applyDimension(unit, Float.parseFloat(s), c.getResources().getDisplayMetrics()));
    }

    static Drawable __asset(Context c, String name) {
        try (InputStream in = c.getAssets().open(name)) {
            return new BitmapDrawable(c.getResources(), BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            return null;
        }
    }

    /** Text for a view; "(html)..." is shown as HTML. */
    static CharSequence __text(Object v) {
        String s = String.valueOf(v);
        return s.startsWith("(html)") ? Html.fromHtml(s.substring(6), Html.FROM_HTML_MODE_LEGACY) : s;
    }

    /** Image: resource id, "@asset", URL, file path ("$x" too), drawable, bitmap; null, "" or "@null" clears. */
    public static void __img(ImageView iv, Object v) {
        if (v instanceof Number) {
            try {
                iv.setImageResource(((Number) v).intValue());
            } catch (Throwable noGifDecoder) { // GifImageView reads resources through its native decoder
                iv.setImageDrawable(iv.getContext().getDrawable(((Number) v).intValue()));
            }
        }
        else if (v instanceof Drawable) iv.setImageDrawable((Drawable) v);
        else if (v instanceof Bitmap) iv.setImageBitmap((Bitmap) v);
        else if (v == null || v.toString().isEmpty() || v.toString().equals("@null")) iv.setImageDrawable(null);
        else {
            String s = v.toString();
            Context c = iv.getContext();
            if (s.startsWith("@")) {
                Drawable d = null;
                if (s.endsWith(".gif")) {
                    try {
                        d = new pl.droidsonroids.gif.GifDrawable(c.getAssets(), s.substring(1));
                    } catch (Throwable ignored) {
                    }
                }
                iv.setImageDrawable(d != null ? d : __asset(c, s.substring(1)));
                return;
            }
            try {
                if (s.contains("://")) Glide.with(iv).load(s).into(iv);
                else {
                    File f = wj.__file(c, s);
                    Glide.with(iv).load(f).signature(new ObjectKey(f.lastModified())).into(iv);
                }
            } catch (Throwable e) {
                Log.w("iapp", "image " + s, e);
            }
        }
    }

    /** Remembers the root of a page or body added to a's screen, for lookups by id from a. */
    public static void __page(Activity a, View root) {
        synchronized (PAGES) {
            List<WeakReference<View>> l = PAGES.get(a);
            if (l == null) PAGES.put(a, l = new ArrayList<>());
            l.add(new WeakReference<>(root));
        }
    }

    /** A view by id in a's screen, else in its pages and bodies (newest first). */
    public static View __find(Activity a, int id) {
        View v = a.findViewById(id);
        if (v != null) return v;
        synchronized (PAGES) {
            List<WeakReference<View>> l = PAGES.get(a);
            if (l != null) for (int i = l.size() - 1; i >= 0 && v == null; i--) {
                View r = l.get(i).get();
                if (r != null) v = r.findViewById(id);
            }
        }
        return v;
    }

    /** Makes an instance of the screen class and embeds it on host with its root view. */
    static Object __embed(Class<?> c, Activity host, View root) {
        Object o = __make(c, host, root);
        if (o instanceof iActivity) ((iActivity) o)._$_viewAutomaticSettingEvent(((iActivity) o).__host(), root);
        return o;
    }

    /** An instance of c embedded on host with root, not yet wired. */
    static Object __make(Class<?> c, Activity host, View root) {
        Object o;
        try {
            o = c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (o instanceof iActivity) ((iActivity) o).__attach(host, root);
        return o;
    }
}
