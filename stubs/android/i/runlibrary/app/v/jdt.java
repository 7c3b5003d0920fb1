// Stand-in for the app builder's runtime (i.runlibrary.app.v.jdt, the progress bar wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.view.View;

import i.runlibrary.app.AppInfo;

public class jdt extends kongjian<View> {
    public jdt(AppInfo ai, View v) {
        super(ai, v);
    }
}
