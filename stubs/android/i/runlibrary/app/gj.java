// Stand-in for the app builder's runtime (i.runlibrary.app.gj, "工具"), written from the app's calls:
// threads, toasts, screen jumps, logging, media playback, animations, notifications.
package i.runlibrary.app;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import i.runlibrary.app.v.kongjian;

public class gj {
    private static final List<Thread> WORKERS = new ArrayList<>();
    private final AppInfo ai;

    public gj(AppInfo ai) {
        this.ai = ai;
    }

    /** Starts a worker thread and records it, so that tests can join every worker. */
    public static void __start(Thread t) {
        synchronized (WORKERS) {
            WORKERS.removeIf(w -> w.getState() == Thread.State.TERMINATED);
            WORKERS.add(t);
        }
        t.start();
    }

    /** Snapshot of the worker threads started so far (those not yet seen finished). */
    public static List<Thread> workers() {
        synchronized (WORKERS) {
            return new ArrayList<>(WORKERS);
        }
    }

    static void main(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public void xc(Thread t) {
        __start(t);
    }

    public void jmxc(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void ts(Object text) {
        ts(String.valueOf(text), 0);
    }

    public void ts(String text, int ms) {
        final Context c = ai.ctx();
        // Toast offers only LENGTH_SHORT and LENGTH_LONG, so this stub gives the short toast for
        // any ms up to 2000 and the long one above that; any other requested time is lost.
        main(() -> Toast.makeText(c, text, ms > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    public void sc(Object o) {
        Log.i("iapp", o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
    }

    public void zt(Object ms) {
        try {
            Thread.sleep(Long.parseLong(String.valueOf(ms).trim()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void gb() {
        final Activity a = ai.act();
        if (a != null) main(a::finish);
    }

    static Intent intent(Context c, Object target) {
        Intent i = new Intent();
        if (target instanceof Class) i.setClass(c, (Class<?>) target);
        else {
            String n = String.valueOf(target);
            i.setClassName(c, n.contains(".") ? n : "com.ixteria." + n);
        }
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    static void extras(Intent i, String[] keys, Object values) {
        if (keys == null || values == null) return;
        for (int k = 0; k < keys.length && k < Array.getLength(values); k++) {
            i.putExtra(keys[k], String.valueOf(Array.get(values, k)));
        }
    }

    public void tz(Object target) {
        tz(target, null, null);
    }

    public void tz(Object target, String[] keys, Object values) {
        Context c = ai.ctx();
        Intent i = intent(c, target);
        extras(i, keys, values);
        c.startActivity(i);
    }

    public void ftz(Object title, Object text, String ticker, int icon, Object unused, Class target, String[] keys, Object[] values) {
        Context c = ai.ctx();
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) nm.createNotificationChannel(new NotificationChannel("iapp", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        Intent i = intent(c, target);
        extras(i, keys, values);
        PendingIntent pi = PendingIntent.getActivity(c, (int) System.currentTimeMillis(), i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(c, "iapp") : new Notification.Builder(c);
        b.setContentTitle(String.valueOf(title)).setContentText(String.valueOf(text)).setTicker(ticker)
                .setSmallIcon(icon).setContentIntent(pi).setAutoCancel(true);
        try {
            nm.notify((int) (System.currentTimeMillis() & 0xffff), b.build());
        } catch (SecurityException e) {
            sc(e);
        }
    }

    public dh dh() {
        return new dh();
    }

    public mtbf mtbf(Object source) {
        return new mtbf(ai.ctx(), source, null);
    }

    public mtbf mtbf(Object source, MediaPlayer.OnCompletionListener l) {
        return new mtbf(ai.ctx(), source, l);
    }

    public txcl txcl(Object image) {
        return new txcl(ai.ctx(), image);
    }

    public static class dh {
        public Animationx wzyd(int fromX, int toX, int fromY, int toY) {
            return new Animationx(new TranslateAnimation(fromX, toX, fromY, toY));
        }

        public Animationx jbss(int fromX, int toX, int fromY, int toY, int pxType, double px, int pyType, double py) {
            return new Animationx(new ScaleAnimation(fromX, toX, fromY, toY, pxType, (float) px, pyType, (float) py));
        }

        public Animatorx dl(Object target, String property, int[] values) {
            float[] f = new float[values.length];
            for (int i = 0; i < f.length; i++) f[i] = values[i];
            View v = target instanceof kongjian ? ((kongjian<?>) target).st : (View) target;
            return new Animatorx(ObjectAnimator.ofFloat(v, property, f));
        }
    }

    public static class Animationx {
        public final Animation a;

        Animationx(Animation a) {
            this.a = a;
        }

        public void cxsc(int ms) {
            a.setDuration(ms);
        }

        public void dhsj(Animation.AnimationListener l) {
            a.setAnimationListener(l);
        }

        public void yczx(int ms) {
            a.setStartOffset(ms);
        }
    }

    public static class Animatorx {
        public final Animator a;

        Animatorx(Animator a) {
            this.a = a;
        }

        public void ks() {
            a.start();
        }

        public void cxsc(int ms) {
            a.setDuration(ms);
        }

        public void dhjtsj(Animator.AnimatorListener l) {
            a.addListener(l);
        }

        public void qx() {
            a.cancel();
        }
    }

    /** Media player on a raw resource id, a URL or a file path; any failure leaves it silent. */
    public static class mtbf {
        private MediaPlayer mp;
        private boolean prepared, wanted, release;

        mtbf(Context c, Object source, final MediaPlayer.OnCompletionListener l) {
            try {
                if (source instanceof Number) {
                    mp = MediaPlayer.create(c, ((Number) source).intValue());
                    prepared = mp != null;
                } else {
                    String s = String.valueOf(source);
                    mp = new MediaPlayer();
                    mp.setDataSource(c, s.contains("://") ? Uri.parse(s) : Uri.fromFile(wj.__file(c, s)));
                    mp.setOnPreparedListener(p -> {
                        prepared = true;
                        if (wanted) p.start();
                    });
                    mp.prepareAsync();
                }
                if (mp != null) mp.setOnCompletionListener(p -> {
                    if (l != null) l.onCompletion(p);
                    if (release) tz();
                });
            } catch (Throwable e) {
                mp = null;
            }
        }

        public void ks() {
            try {
                if (prepared) mp.start();
                else wanted = true;
            } catch (Throwable ignored) {
            }
        }

        public void zdsf() {
            release = true;
        }

        /** 1 while playing (or waiting to play), 0 otherwise. */
        public int bfzt() {
            try {
                return mp != null && (mp.isPlaying() || (wanted && !prepared)) ? 1 : 0;
            } catch (Throwable e) {
                return 0;
            }
        }

        public void zt() {
            try {
                if (mp != null) mp.pause();
            } catch (Throwable ignored) {
            }
        }

        public void tz() {
            try {
                if (mp != null) {
                    mp.stop();
                    mp.release();
                }
            } catch (Throwable ignored) {
            }
            mp = null;
            wanted = false;
        }
    }

    public static class txcl {
        private final Bitmap bm;
        private final Context c;

        txcl(Context c, Object image) {
            this.c = c;
            Bitmap b = null;
            if (image instanceof Bitmap) b = (Bitmap) image;
            else if (image instanceof BitmapDrawable) b = ((BitmapDrawable) image).getBitmap();
            else if (image instanceof Drawable) {
                Drawable d = (Drawable) image;
                b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, b.getWidth(), b.getHeight());
                d.draw(new Canvas(b));
            } else if (image != null) b = BitmapFactory.decodeFile(wj.__file(c, String.valueOf(image)).getPath());
            bm = b;
        }

        public boolean bc(String path, int quality) {
            if (bm == null) return false;
            File f = wj.__file(c, path);
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) {
                return bm.compress(Bitmap.CompressFormat.PNG, quality, o);
            } catch (Throwable e) {
                return false;
            }
        }
    }
}
