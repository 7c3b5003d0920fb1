// Stand-in for the app builder's runtime (i.runlibrary.app.v.xdbj, the relative layout wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.view.View;
import android.view.ViewGroup;

import i.runlibrary.app.AppInfo;

public class xdbj extends kongjian<View> {
    public xdbj(AppInfo ai, View v) {
        super(ai, v);
    }

    /** Height in px. */
    public void g(int px) {
        ViewGroup.LayoutParams lp = st.getLayoutParams();
        lp.height = px;
        st.setLayoutParams(lp);
    }
}
