// Stand-in for the app builder's runtime (i.runlibrary.app.v.xxbj, the linear layout wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import i.runlibrary.app.AppInfo;

public class xxbj extends kongjian<LinearLayout> {
    public xxbj(AppInfo ai, LinearLayout v) {
        super(ai, v);
    }

    /** Inflates each layout into this layout, embeds an instance of its screen class on it, returns the roots. */
    public View[] jm(Class[] screens, int[] layouts) {
        Activity host = ai.act();
        View[] roots = new View[layouts.length];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = LayoutInflater.from(host).inflate(layouts[i], st, false);
            st.addView(roots[i]);
            __page(host, roots[i]);
            __embed(screens[i], host, roots[i]);
        }
        return roots;
    }
}
