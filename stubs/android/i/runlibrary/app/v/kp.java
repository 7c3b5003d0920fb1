// Stand-in for the app builder's runtime (i.runlibrary.app.v.kp, the card wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.view.View;

import androidx.cardview.widget.CardView;

import i.runlibrary.app.AppInfo;

public class kp extends kongjian<View> {
    public kp(AppInfo ai, View v) {
        super(ai, v);
    }

    public void kpbjys(Object color) {
        Integer c = __color(color);
        if (c == null) return;
        if (st instanceof CardView) ((CardView) st).setCardBackgroundColor(c);
        else st.setBackgroundColor(c);
    }

    public void yyzdgd(String size) {
        if (st instanceof CardView) ((CardView) st).setMaxCardElevation(__dim(st.getContext(), size));
    }

    public void kpyydx(String size) {
        if (st instanceof CardView) ((CardView) st).setCardElevation(__dim(st.getContext(), size));
        else st.setElevation(__dim(st.getContext(), size));
    }
}
