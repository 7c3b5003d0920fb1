// Stand-in for the app builder's runtime (i.runlibrary.app.v.wb, the text view wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.text.Html;
import android.widget.TextView;

import i.runlibrary.app.AppInfo;

public class wb extends kongjian<TextView> {
    public wb(AppInfo ai, TextView v) {
        super(ai, v);
    }

    public String zf() {
        return st.getText().toString();
    }

    public void zf(Object text) {
        st.setText(String.valueOf(text));
    }

    public void zfys(String color) {
        Integer c = __color(color);
        if (c != null) st.setTextColor(c);
    }

    public void zfhtml(Object html) {
        st.setText(Html.fromHtml(String.valueOf(html), Html.FROM_HTML_MODE_LEGACY));
    }
}
