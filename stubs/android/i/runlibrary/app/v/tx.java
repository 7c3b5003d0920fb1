// Stand-in for the app builder's runtime (i.runlibrary.app.v.tx, the image view wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.widget.ImageView;

import i.runlibrary.app.AppInfo;

public class tx extends kongjian<ImageView> {
    public tx(AppInfo ai, ImageView v) {
        super(ai, v);
    }

    /** Image: resource id, "@asset", URL, file path; null or "@null" clears it. */
    public void tx(Object image) {
        __img(st, image);
    }
}
