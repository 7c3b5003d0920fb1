/*
 * Base class for refresh headers that draw themselves. The refresh layout reports the pull
 * distance through onMoving, starts the refresh animation through onStartAnimator and ends it
 * through onFinish. These calls set three protected fields that a subclass's onDraw reads, and
 * each call invalidates so the header redraws. This class owns a single looping ValueAnimator that
 * drives phase; stopAnimator runs before a new one starts, on finish and on detach, so at most one
 * runs.
 */
package com.fenlalor.smart.refresh.Header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * What the drawn refresh headers share: they sit behind the content and redraw as it is pulled (offset);
 * while refreshing, phase turns from 0 to 1 once per period, and the subclass draws from offset,
 * phase and refreshing.
 */
abstract class TurningHeader extends SimpleComponent implements RefreshHeader {

    private final long period;
    private ValueAnimator animator;
    protected int offset;
    protected float phase;
    protected boolean refreshing;

    TurningHeader(Context context, AttributeSet attrs, long period) {
        super(context, attrs, 0);
        this.period = period;
        // Needed because layouts skip onDraw by default.
        setWillNotDraw(false);
        // Keeps the header fixed behind the content, which slides over it.
        mSpinnerStyle = SpinnerStyle.FixedBehind;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        refreshing = true;
        // Cancels any animator left from an earlier refresh before a new one is made.
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(period);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // Values run from 0 to 1 over period, then restart; with period 800, phase is 0.5
                // after 400 ms.
                phase = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        stopAnimator();
        refreshing = false;
        invalidate();
        // The returned 300 is the time in milliseconds the layout waits before closing the header.
        return 300;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }
}
