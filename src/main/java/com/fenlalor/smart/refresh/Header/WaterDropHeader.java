/*
 * Draws the drop in onDraw from the pull distance in offset, clamped to the view height. The drop
 * is a head circle at a fixed height, a tail circle below it, and a curved band joining the two.
 * While refreshing, onDraw draws only a three-quarter arc whose start angle follows phase, centred
 * in the visible pull height. Both paints take the first colour given to setPrimaryColors.
 */
package com.fenlalor.smart.refresh.Header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Refresh header drawn as a water drop behind the content: pulling further stretches a drop downwards
 * from a round head, its tail thinning as it grows; while refreshing, a turning arc replaces it.
 * setPrimaryColors(primary) sets the drop colour.
 */
public class WaterDropHeader extends TurningHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF arc = new RectF();

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 800);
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
    protected void onDraw(Canvas canvas) {
        // Only the part of the pull inside the view is drawn, and nothing is drawn until the
        // content has moved.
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
            // The arc spans 270 degrees and starts at phase × 360, so it makes one full turn per
            // 800 ms period.
            canvas.drawArc(arc, phase * 360f, 270f, false, arcPaint);
            return;
        }
        // 下拉超过水滴头部后，尾巴向下拉长、变细
        float stretch = Math.max(0, Math.min(h - top - R - dp(4), dp(90)));
        // The tail radius shrinks linearly from R to 0.4 R at full stretch: with a stretch of 45
        // out of 90 (density 1), it is 14 × 0.7 = 9.8.
        float r = R * (1f - 0.6f * stretch / dp(90));
        float bottom = top + stretch;
        float midY = (top + bottom) / 2;
        path.reset();
        // The band runs from the head's left edge down a curve to the tail's left edge, across,
        // and back up the right side; the two circles then round off its ends.
        path.moveTo(cx - R, top);
        path.quadTo(cx - r, midY, cx - r, bottom);
        path.lineTo(cx + r, bottom);
        path.quadTo(cx + r, midY, cx + R, top);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(cx, top, R, paint);
        canvas.drawCircle(cx, bottom, r, paint);
    }
}
