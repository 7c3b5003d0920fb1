/*
 * Draws a rounded download button that, once started, shrinks in height into a track whose filled
 * part follows a 0–100 progress value, with a centred label on top. start() runs a 300 ms
 * ValueAnimator that moves morph from 0 to 1 and redraws on every frame; onDraw derives the bar
 * height from morph and the fill width from progress. progress and text are volatile and redrawn
 * through postInvalidate, so other threads may set them, while started and morph are written only
 * by start() and its animator callbacks.
 */
package com.zaltano.downloadprogress.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download button that turns into a progress bar. Before start() it is a filled rounded button
 * labelled "下载"; start() shows "0%" and narrows it into a progress track (about 300 ms) and then calls
 * startComplete(). setProgress(0..100) fills the track and setText() sets the label drawn on it; both
 * may be called from any thread.
 */
public class DownloadView extends View {

    public interface OnCompleteListener {
        void startComplete();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private volatile int progress;
    private volatile String text = "下载";
    private boolean started;
    /**
     * Animation fraction from 0 (full button height) to 1 (track at 65% of the height); onDraw
     * reads it only while started is true.
     */
    private float morph;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE6E6E6);
        barPaint.setColor(0xFF2DCEE2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void start(final OnCompleteListener listener) {
        // started is never set back to false, so after the first start() the view always draws as
        // a track.
        started = true;
        progress = 0;
        text = "0%";
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                morph = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the end value explicitly so the last frame drawn is the fully narrowed
                // track before the listener runs.
                morph = 1f;
                invalidate();
                if (listener != null) {
                    listener.startComplete();
                }
            }
        });
        animator.start();
    }

    public void setProgress(int progress) {
        // Clamps into 0..100: 150 becomes 100 and -5 becomes 0, so onDraw never fills past the
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 120 × 36 dp; resolveSize keeps an EXACTLY spec and caps at an AT_MOST one, e.g.
        // density 2 wants 240 × 72 px, but AT_MOST 200 gives width 200.
        setMeasuredDimension(resolveSize((int) (120 * d), widthMeasureSpec), resolveSize((int) (36 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // 开始动画：高度从整个按钮收成中间的进度条
        float barH = started ? h - (h * 0.35f) * morph : h;
        // With h = 100 and morph = 1, barH = 65, top = 17.5 and radius = 32.5, so the track sits
        // vertically centred.
        float top = (h - barH) / 2;
        float radius = barH / 2;
        rect.set(0, top, w, top + barH);
        if (!started) {
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, trackPaint);
            // The fill is never narrower than barH, so its rounded ends stay a full circle: w =
            // 300, barH = 65 and progress 10 give 30, widened to 65.
            rect.right = Math.max(barH, w * progress / 100f);
            // At 0% nothing is filled, since the minimum width would otherwise still show a round
            // dot.
            if (progress > 0) {
                canvas.drawRoundRect(rect, radius, radius, barPaint);
            }
        }
        String label = text == null ? "" : text;
        textPaint.setColor(started ? 0xFF333333 : Color.WHITE);
        // ascent is negative, so this centres the glyph box on h/2: ascent -30 and descent 8 put
        // the baseline 11 px below the middle.
        float baseline = h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(label, w / 2, baseline, textPaint);
    }
}
