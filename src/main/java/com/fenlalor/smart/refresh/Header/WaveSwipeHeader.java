/*
 * Redraws one closed path on every onDraw, from the pull distance, the refresh flag and the phase
 * set by the base class. While pulling, the path is the top strip closed by a quadratic curve
 * whose ends sit at half the visible height. While refreshing, the lower edge becomes a sine wave
 * that shifts with phase, and a three-quarter ring turns in the band above it. setPrimaryColors
 * takes the wave colour first and the ring colour second; missing entries keep the current
 * colours.
 */
package com.fenlalor.smart.refresh.Header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Refresh header drawn as a wave behind the content: while pulling, a band of the primary colour
 * hangs from the top and bulges down with the pull; while refreshing, its lower edge ripples and a
 * ring in the accent colour turns in it. setPrimaryColors(primary, accent) sets both colours.
 */
public class WaveSwipeHeader extends TurningHeader {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF ring = new RectF();

    public WaveSwipeHeader(Context context) {
        this(context, null);
    }

    public WaveSwipeHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 1000);
        wavePaint.setColor(0xFF2DCEE2);
        ringPaint.setColor(0xFFFFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(dp(2.5f));
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
        if (colors.length > 1) {
            ringPaint.setColor(colors[1]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        // Clamped to the view height; nothing is drawn before the view is laid out or before any
        // pull.
        float h = Math.min(offset, getHeight());
        if (w <= 0 || h <= 0) {
            return;
        }
        path.reset();
        path.moveTo(0, 0);
        if (refreshing) {
            // 底边是一条随 phase 平移的正弦波
            float base = h * 0.8f;
            // The ripple is 10% of the height, capped at 6 dp: at density 1 and h = 100, base = 80
            // and amp = 6.
            float amp = Math.min(dp(6), h * 0.1f);
            path.lineTo(0, base);
            // Samples every 4 dp; x / w × 1.5 puts one and a half wavelengths across the width,
            // and adding phase shifts the wave by one whole wavelength per period.
            for (float x = 0; x <= w; x += dp(4)) {
                path.lineTo(x, base + amp * (float) Math.sin(2 * Math.PI * (x / w * 1.5f + phase)));
            }
            // Closes at the right edge at base height, since the sampling can stop short of w.
            path.lineTo(w, base);
            path.lineTo(w, 0);
            path.close();
            canvas.drawPath(path, wavePaint);
            // The ring sits in the middle of the band above base, with its radius capped at a
            // third of base so it fits: h = 30 gives base 24 and r = 8 at density 1.
            float r = Math.min(dp(10), base / 3);
            ring.set(w / 2 - r, base / 2 - r, w / 2 + r, base / 2 + r);
            canvas.drawArc(ring, phase * 360f, 270f, false, ringPaint);
        } else {
            // 两侧停在一半高度，中间的曲线顶点正好到达下拉位置
            float base = h * 0.5f;
            path.lineTo(0, base);
            // At its middle, a quadratic sits at a quarter of each end plus half the control
            // point: with both ends at 0.5h and the control at 1.5h, that is 0.125h + 0.75h +
            // 0.125h = h, the pull position.
            path.quadTo(w / 2, 2 * h - base, w, base);
            path.lineTo(w, 0);
            path.close();
            canvas.drawPath(path, wavePaint);
        }
    }
}
