// Stand-in for the app builder's runtime (i.runlibrary.app.v.yylbj, the app bar layout wrapper), written from the app's calls.
package i.runlibrary.app.v;

import com.google.android.material.appbar.AppBarLayout;

import i.runlibrary.app.AppInfo;

public class yylbj extends kongjian<AppBarLayout> {
    public yylbj(AppInfo ai, AppBarLayout v) {
        super(ai, v);
    }
}
