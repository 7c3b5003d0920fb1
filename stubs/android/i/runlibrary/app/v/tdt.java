// Stand-in for the app builder's runtime (i.runlibrary.app.v.tdt, the seek bar wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.widget.SeekBar;

import i.runlibrary.app.AppInfo;

public class tdt extends kongjian<SeekBar> {
    public tdt(AppInfo ai, SeekBar v) {
        super(ai, v);
    }
}
