// Stand-in for the app builder's runtime (i.runlibrary.app.视图), written from the app's calls: the
// Chinese-named alias of st.
package i.runlibrary.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class 视图 {
    private final st st;

    public 视图(AppInfo ai) {
        st = new st(ai);
    }

    public AlertDialog 弹窗(Object icon, String title, String message, String button1, String button2,
                          DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2) {
        return st.tc(icon, title, message, button1, button2, l1, l2);
    }
}
