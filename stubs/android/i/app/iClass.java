// Stand-in for the app builder's runtime (i.app.iClass), written from the app's calls: the base of the
// app's helper classes, with the runtime helpers bound to the AppInfo it is given.
package i.app;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iClass {
    public final gj gj;
    public final st st;
    public final zf zf = new zf();
    public final wj wj;
    public final wl wl;
    public final xt xt;

    public iClass(AppInfo info) {
        if (info == null) info = new AppInfo(null);
        gj = new gj(info);
        st = new st(info);
        wj = new wj(info);
        wl = new wl(info);
        xt = new xt(info);
    }

    public iClass() {
        this(null);
    }
}
