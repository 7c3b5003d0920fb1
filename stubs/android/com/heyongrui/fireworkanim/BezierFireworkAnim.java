/*
 * Stand-in for BezierFireworkAnim (not served by any registry): only the members this app calls,
 * written from its calls. startAnim(view) gives the view a short burst: it swells to 1.4x while
 * flashing, then springs back to its size (about half a second).
 */
package com.heyongrui.fireworkanim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class BezierFireworkAnim {

    public BezierFireworkAnim(Context context) {
    }

    public void startAnim(View view) {
        if (view == null) {
            return;
        }
        AnimatorSet up = new AnimatorSet();
        up.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.4f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.4f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.6f));
        up.setDuration(150);
        AnimatorSet back = new AnimatorSet();
        back.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.4f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.4f, 1f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.6f, 1f));
        back.setDuration(350);
        back.setInterpolator(new OvershootInterpolator(3f));
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(up, back);
        all.start();
    }
}
