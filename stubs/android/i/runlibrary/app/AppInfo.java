// Stand-in for the app builder's runtime (i.runlibrary.app.AppInfo), written from the app's calls:
// the handle that binds the runtime helpers to a screen (or, without one, to the screen on top).
package i.runlibrary.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import i.app.iActivity;

public class AppInfo {
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static Context app;
    private final Activity self;

    public AppInfo(Activity self) {
        this.self = self;
    }

    /** Records the screen that was created or resumed last. */
    public static void __top(Activity a) {
        top = new WeakReference<>(a);
        app = a.getApplicationContext();
    }

    /** The activity the helpers act on: the host of an embedded screen, the screen itself, or the top one. */
    public Activity act() {
        if (self instanceof iActivity && ((iActivity) self).__host() != null) return ((iActivity) self).__host();
        return self != null ? self : top.get();
    }

    /** Root view of an embedded screen (null for a screen of its own). */
    public View root() {
        return self instanceof iActivity ? ((iActivity) self).__root() : null;
    }

    public Context ctx() {
        Activity a = act();
        return a != null ? a : app;
    }

    public static Context __ctx() {
        Activity a = top.get();
        return a != null ? a : app;
    }
}
