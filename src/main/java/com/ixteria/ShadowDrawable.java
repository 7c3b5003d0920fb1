/*
 * Paints a rounded rectangle twice on the same rectangle: first with a paint carrying a blurred,
 * offset shadow layer, then in plain background colour on top. The top pass covers the shadow
 * everywhere except where it spills past the shape. onBoundsChange works out that rectangle from
 * the view bounds and shadow settings, and draw only reads it. The static setShadowDrawable is the
 * entry point, and it also switches the view to a software layer.
 */
package com.ixteria;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 带阴影的圆角背景：填充色的圆角矩形，下面垫一层模糊阴影。
 * The shape is inset so that it and its shadow stay inside the view.
 */
public class ShadowDrawable extends Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private final RectF rect = new RectF();

    /**
     * Private, so instances are made only through setShadowDrawable, which also sets the layer
     * type.
     */
    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The shadow paint also fills with the background colour, so the top pass covers its body
        // exactly.
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /**
     * 给 view 设置阴影背景
     * @param bgColor 背景色
     * @param shapeRadius 圆角半径（px，过大时为两端全圆）
     * @param shadowColor 阴影色
     * @param shadowRadius 阴影模糊半径（px）
     * @param offsetX 阴影横向偏移（px）
     * @param offsetY 阴影纵向偏移（px）
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        // 软件层才能画出 setShadowLayer 的阴影
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // 阴影 = 形状平移 (offsetX, offsetY) 再向外扩 shadowRadius；两者都留在 bounds 内
        rect.set(bounds.left + Math.max(0, shadowRadius - offsetX), bounds.top + Math.max(0, shadowRadius - offsetY),
                bounds.right - Math.max(0, shadowRadius + offsetX), bounds.bottom - Math.max(0, shadowRadius + offsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        // The corner radius is capped at half the shorter side: a 200 × 40 rectangle with
        // shapeRadius 50 gets radius 20, giving fully round ends.
        float r = Math.min(shapeRadius, Math.min(rect.width(), rect.height()) / 2f);
        canvas.drawRoundRect(rect, r, r, shadowPaint);
        canvas.drawRoundRect(rect, r, r, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter go to both paints, so the shadow and the fill fade and tint
        // together.
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the blurred edges and rounded corners leave pixels
        // partly covered.
        return PixelFormat.TRANSLUCENT;
    }
}
