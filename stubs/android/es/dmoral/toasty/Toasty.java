/*
 * Stand-in for Toasty (not served by any registry): only the members this app calls, written from
 * its calls. Plain Toasts; withIcon puts a mark before the text (✖ error, ⚠ warning, ✔ success).
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, withIcon ? "✖ " : "", message, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, withIcon ? "⚠ " : "", message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, withIcon ? "✔ " : "", message, duration);
    }

    /**
     * This gives a plain Toast with only a text mark, unlike Toasty, which styles error, warning
     * and success toasts with a coloured background and a drawable icon.
     */
    private static Toast make(Context context, String mark, CharSequence message, int duration) {
        return Toast.makeText(context, mark + message, duration);
    }
}
