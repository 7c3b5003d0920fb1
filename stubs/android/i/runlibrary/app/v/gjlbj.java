// Stand-in for the app builder's runtime (i.runlibrary.app.v.gjlbj, the toolbar layout wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import i.runlibrary.app.AppInfo;

public class gjlbj extends kongjian<View> {
    public gjlbj(AppInfo ai, View v) {
        super(ai, v);
    }

    /** The toolbar in this layout, made the host's action bar so that its options menu shows. */
    public gjl gjl() {
        return new gjl(ai.act(), toolbar(st));
    }

    private static Toolbar toolbar(View v) {
        if (v instanceof Toolbar) return (Toolbar) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            Toolbar t = toolbar(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    public static class gjl {
        private final Toolbar t;
        private final ActionBar ab;

        gjl(Activity a, Toolbar t) {
            this.t = t;
            ActionBar b = null;
            if (a instanceof AppCompatActivity) {
                try {
                    ((AppCompatActivity) a).setSupportActionBar(t);
                    b = ((AppCompatActivity) a).getSupportActionBar();
                } catch (IllegalStateException e) {
                    android.util.Log.w("iapp", "toolbar", e);
                }
            }
            ab = b;
        }

        /** Left (navigation) button enabled. */
        public void zanky(boolean on) {
            if (ab != null) ab.setHomeButtonEnabled(on);
        }

        /** Left button shown. */
        public void zanxs(boolean on) {
            arrow(on);
        }

        /** Left button shows the back arrow. */
        public void zanxjt(boolean on) {
            arrow(on);
        }

        private void arrow(boolean on) {
            if (ab != null) ab.setDisplayHomeAsUpEnabled(on);
            else if (!on) t.setNavigationIcon(null);
            else {
                TypedArray a = t.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
                t.setNavigationIcon(a.getDrawable(0));
                a.recycle();
            }
        }

        public void zanjtsj(View.OnClickListener l) {
            t.setNavigationOnClickListener(l);
        }

        public void bt(Object title) {
            if (ab != null) ab.setTitle(String.valueOf(title));
            else t.setTitle(String.valueOf(title));
        }
    }
}
