// Stand-in for the app builder's runtime (i.runlibrary.app.v.rqxzq, the date picker wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.DatePicker;

import java.util.Locale;

import i.runlibrary.app.AppInfo;

public class rqxzq extends kongjian<View> {
    public rqxzq(AppInfo ai, View v) {
        super(ai, v);
    }

    public int n() {
        return ((DatePicker) st).getYear();
    }

    /** The chosen date as "yyyy-MM-dd". */
    public String rq() {
        DatePicker d = (DatePicker) st;
        return String.format(Locale.US, "%d-%02d-%02d", d.getYear(), d.getMonth() + 1, d.getDayOfMonth());
    }
}
