package com.fenlalor.smart.refresh.Header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Refresh header drawn as a water drop behind the content: pulling further stretches a drop downwards
 * from a round head, its tail thinning as it grows; while refreshing, a turning arc replaces it.
 * setPrimaryColors(primary) sets the drop colour.
 */
public class WaterDropHeader extends SimpleComponent implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF arc = new RectF();
    private ValueAnimator animator;
    private int offset;
    private float phase;
    private boolean refreshing;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);
        mSpinnerStyle = SpinnerStyle.FixedBehind;
        paint.setColor(0xFFAAAAAA);
        arcPaint.setColor(0xFFAAAAAA);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(dp(2.5f));
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            arcPaint.setColor(colors[0]);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        refreshing = true;
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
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

    @Override
    protected void onDraw(Canvas canvas) {
        float h = Math.min(offset, getHeight());
        float cx = getWidth() / 2f;
        float R = dp(14);
        float top = dp(8) + R;
        if (h <= 0) {
            return;
        }
        if (refreshing) {
            float r = dp(10);
            float cy = h / 2;
            arc.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(arc, phase * 360f, 270f, false, arcPaint);
            return;
        }
        // 下拉超过水滴头部后，尾巴向下拉长、变细
        float stretch = Math.max(0, Math.min(h - top - R - dp(4), dp(90)));
        float r = R * (1f - 0.6f * stretch / dp(90));
        float bottom = top + stretch;
        float midY = (top + bottom) / 2;
        path.reset();
        path.moveTo(cx - R, top);
        path.quadTo(cx - r, midY, cx - r, bottom);
        path.lineTo(cx + r, bottom);
        path.quadTo(cx + r, midY, cx + R, top);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(cx, top, R, paint);
        canvas.drawCircle(cx, bottom, r, paint);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }
}
