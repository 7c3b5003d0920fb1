// Stand-in for the app builder's runtime (i.runlibrary.app.v.kg, the switch wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.Checkable;

import i.runlibrary.app.AppInfo;

public class kg extends kongjian<View> {
    public kg(AppInfo ai, View v) {
        super(ai, v);
    }

    public boolean xzzt() {
        return ((Checkable) st).isChecked();
    }

    public void xzzt(Boolean checked) {
        ((Checkable) st).setChecked(checked);
    }
}
