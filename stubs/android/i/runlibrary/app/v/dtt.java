// Stand-in for the app builder's runtime (i.runlibrary.app.v.dtt, the animated image wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.widget.ImageView;

import i.runlibrary.app.AppInfo;

public class dtt extends kongjian<ImageView> {
    public dtt(AppInfo ai, ImageView v) {
        super(ai, v);
    }

    /** Image (GIF assets animate where the GIF decoder runs): resource id, "@asset", URL, file path. */
    public void tx(Object image) {
        __img(st, image);
    }
}
