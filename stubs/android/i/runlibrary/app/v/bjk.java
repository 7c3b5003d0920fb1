// Stand-in for the app builder's runtime (i.runlibrary.app.v.bjk, the edit box wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import i.runlibrary.app.AppInfo;

public class bjk extends wb {
    public final EditText st;

    public bjk(AppInfo ai, EditText v) {
        super(ai, v);
        st = v;
    }

    public void tszf(Object hint) {
        st.setHint(String.valueOf(hint));
    }

    public void gbys(String color) {
        Integer c = __color(color);
        if (c == null || Build.VERSION.SDK_INT < 29) return;
        GradientDrawable d = new GradientDrawable();
        d.setColor(c);
        d.setSize(__dim(st.getContext(), "2dp"), 0);
        st.setTextCursorDrawable(d);
    }

    public void id() {
        st.setId(View.generateViewId());
    }

    /** Margins as "20dp"-style sizes. */
    public void wbj(String left, String top, String right, String bottom) {
        ViewGroup.LayoutParams lp = st.getLayoutParams();
        ViewGroup.MarginLayoutParams m = lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp
                : new ViewGroup.MarginLayoutParams(lp != null ? lp : new ViewGroup.LayoutParams(-1, -2));
        m.setMargins(__dim(st.getContext(), left), __dim(st.getContext(), top), __dim(st.getContext(), right), __dim(st.getContext(), bottom));
        st.setLayoutParams(m);
    }

    public int xzwzjw() {
        return st.getSelectionEnd();
    }

    public int xzwzks() {
        return st.getSelectionStart();
    }

    public void xzwz(int position) {
        st.setSelection(position);
    }
}
