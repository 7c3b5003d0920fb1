// Stand-in for the app builder's runtime (i.runlibrary.app.st, "视图"), written from the app's calls:
// wraps the view of an id (inside a parent, else in the current layout: an embedded screen's own root
// first, then the host's screen), makes new views, and shows dialogs and snackbars.
package i.runlibrary.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.dtt;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.kongjian;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.rqxzq;
import i.runlibrary.app.v.tdt;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xlsxkj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.v.yylbj;

public class st {
    private final AppInfo ai;

    public st(AppInfo ai) {
        this.ai = ai;
    }

    private View find(Object parent, Integer id) {
        if (parent != null) return (parent instanceof kongjian ? ((kongjian<?>) parent).st : (View) parent).findViewById(id);
        View root = ai.root();
        View v = root != null ? root.findViewById(id) : null;
        return v != null ? v : kongjian.__find(ai.act(), id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T st(Integer id) {
        return (T) find(null, id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T st(Object parent, Integer id) {
        return (T) find(parent, id);
    }

    public tx tx(Integer id) {
        return tx(null, id);
    }

    public tx tx(Object parent, Integer id) {
        return new tx(ai, (ImageView) find(parent, id));
    }

    public dtt dtt(Integer id) {
        return dtt(null, id);
    }

    public dtt dtt(Object parent, Integer id) {
        return new dtt(ai, (ImageView) find(parent, id));
    }

    public wb wb(Integer id) {
        return wb(null, id);
    }

    public wb wb(Object parent, Integer id) {
        return new wb(ai, (TextView) find(parent, id));
    }

    /** A new edit box. */
    public bjk bjk() {
        return new bjk(ai, new EditText(ai.act()));
    }

    /** The edit box of an id, or the one given. */
    public bjk bjk(Object idOrBox) {
        return idOrBox instanceof bjk ? (bjk) idOrBox : bjk(null, (Integer) idOrBox);
    }

    public bjk bjk(Object parent, Integer id) {
        return new bjk(ai, (EditText) find(parent, id));
    }

    public an an(Integer id) {
        return an(null, id);
    }

    public an an(Object parent, Integer id) {
        return new an(ai, (Button) find(parent, id));
    }

    /** A new vertical linear layout. */
    public xxbj xxbj() {
        LinearLayout l = new LinearLayout(ai.act());
        l.setOrientation(LinearLayout.VERTICAL);
        return new xxbj(ai, l);
    }

    public xxbj xxbj(Integer id) {
        return xxbj(null, id);
    }

    public xxbj xxbj(Object parent, Integer id) {
        return new xxbj(ai, (LinearLayout) find(parent, id));
    }

    public xdbj xdbj(Integer id) {
        return xdbj(null, id);
    }

    public xdbj xdbj(Object parent, Integer id) {
        return new xdbj(ai, find(parent, id));
    }

    public kp kp(Integer id) {
        return kp(null, id);
    }

    public kp kp(Object parent, Integer id) {
        return new kp(ai, find(parent, id));
    }

    public v7lb v7lb(Integer id) {
        return v7lb(null, id);
    }

    public v7lb v7lb(Object parent, Integer id) {
        return new v7lb(ai, (RecyclerView) find(parent, id));
    }

    public hdct hdct(Integer id) {
        return hdct(null, id);
    }

    public hdct hdct(Object parent, Integer id) {
        return new hdct(ai, (ViewPager) find(parent, id));
    }

    public llq llq(Integer id) {
        return llq(null, id);
    }

    public llq llq(Object parent, Integer id) {
        return new llq(ai, (WebView) find(parent, id));
    }

    public kg kg(Integer id) {
        return kg(null, id);
    }

    public kg kg(Object parent, Integer id) {
        return new kg(ai, find(parent, id));
    }

    public jdt jdt(Integer id) {
        return new jdt(ai, find(null, id));
    }

    public gjlbj gjlbj(Integer id) {
        return new gjlbj(ai, find(null, id));
    }

    public yylbj yylbj(Object parent, Integer id) {
        return new yylbj(ai, (AppBarLayout) find(parent, id));
    }

    public rqxzq rqxzq(Object parent, Integer id) {
        return new rqxzq(ai, find(parent, id));
    }

    public tdt tdt(Integer id) {
        return new tdt(ai, (SeekBar) find(null, id));
    }

    public xlsxkj xlsxkj(Object parent, Integer id) {
        return new xlsxkj(ai, find(parent, id));
    }

    /** Builds and shows a dialog; body is text, a view or a wrapper; a null button text leaves the button out. */
    private AlertDialog dialog(Object title, Object body, Object positive, Object neutral, Object negative,
                               DialogInterface.OnClickListener lp, DialogInterface.OnClickListener ln, DialogInterface.OnClickListener lg) {
        AlertDialog.Builder b = new AlertDialog.Builder(ai.act());
        if (title != null) b.setTitle(String.valueOf(title));
        if (body instanceof kongjian) body = ((kongjian<?>) body).st;
        if (body instanceof View) {
            View v = (View) body;
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            b.setView(v);
        } else if (body != null) b.setMessage(String.valueOf(body));
        if (positive != null) b.setPositiveButton(String.valueOf(positive), lp);
        if (neutral != null) b.setNeutralButton(String.valueOf(neutral), ln);
        if (negative != null) b.setNegativeButton(String.valueOf(negative), lg);
        AlertDialog d = b.create();
        d.show();
        return d;
    }

    /**
     * Every tc overload in this stub ignores its icon argument, so the dialog never shows an icon,
     * although AlertDialog.Builder could set one.
     */
    public AlertDialog tc(Object icon, String title, Object body) {
        return dialog(title, body, null, null, null, null, null, null);
    }

    public AlertDialog tc(Object icon, String title, Object body, String button, DialogInterface.OnClickListener l) {
        return dialog(title, body, button, null, null, l, null, null);
    }

    public AlertDialog tc(Object icon, String title, Object body, Object button1, String button2,
                          DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2) {
        return dialog(title, body, button1, null, button2, l1, null, l2);
    }

    public AlertDialog tc(Object icon, Object title, Object body, String button1, String button2, String button3,
                          DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2, DialogInterface.OnClickListener l3) {
        return dialog(title, body, button1, button2, button3, l1, l2, l3);
    }

    /** A snackbar on the view of that id (duration as Snackbar's: 0 long, -1 short, -2 until dismissed), shown in
     *  the window that shows the view: an embedded page not yet in one (a pager's later tab) shows it once it is. */
    public void tctx(Integer id, Object text, Integer duration) {
        tctx(id, text, duration, null, null);
    }

    public void tctx(final Integer id, final Object text, final Integer duration, final String action, final View.OnClickListener l) {
        gj.main(() -> {
            final View v = find(null, id);
            final Runnable show = () -> {
                Snackbar s = Snackbar.make(v, String.valueOf(text), duration);
                if (action != null) s.setAction(action, l);
                s.show();
            };
            if (v.isAttachedToWindow()) show.run();
            else v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View w) {
                    w.removeOnAttachStateChangeListener(this);
                    show.run();
                }

                @Override
                public void onViewDetachedFromWindow(View w) {
                }
            });
        });
    }
}
