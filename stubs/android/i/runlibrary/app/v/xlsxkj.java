// Stand-in for the app builder's runtime (i.runlibrary.app.v.xlsxkj, the pull-to-refresh wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import i.runlibrary.app.AppInfo;

public class xlsxkj extends kongjian<View> {
    public xlsxkj(AppInfo ai, View v) {
        super(ai, v);
    }

    /** Refreshing indicator on (true / "true") or off. */
    public void kg(Object on) {
        ((SwipeRefreshLayout) st).setRefreshing(Boolean.parseBoolean(String.valueOf(on)));
    }
}
