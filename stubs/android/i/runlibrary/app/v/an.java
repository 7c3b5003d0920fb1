// Stand-in for the app builder's runtime (i.runlibrary.app.v.an, the button wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.Button;

import i.runlibrary.app.AppInfo;

public class an extends kongjian<Button> {
    public final View v;

    public an(AppInfo ai, Button b) {
        super(ai, b);
        v = b;
    }

    public void qy(boolean enabled) {
        st.setEnabled(enabled);
    }

    public void zf(String text) {
        st.setText(text);
    }
}
