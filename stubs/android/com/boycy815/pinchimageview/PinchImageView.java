/*
 * Stand-in for PinchImageView (not served by any registry): only its constructor is called by this
 * app, written from its calls. An ImageView (fit-centre) that zooms between 1x and 4x with two
 * fingers, pans with one finger while zoomed, and resets on a double tap.
 */
package com.boycy815.pinchimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PinchImageView extends ImageView {

    private static final float MAX = 4f;
    private final ScaleGestureDetector scaler;
    private final GestureDetector gestures;
    private float scale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(scale * d.getScaleFactor());
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    pan(getTranslationX() - dx, getTranslationY() - dy);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(1f);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        return true;
    }

    private void zoom(float s) {
        scale = Math.max(1f, Math.min(MAX, s));
        setScaleX(scale);
        setScaleY(scale);
        pan(getTranslationX(), getTranslationY());
    }

    /** Keeps the zoomed picture covering the view: at most half the extra size each way. */
    private void pan(float x, float y) {
        float limitX = getWidth() * (scale - 1f) / 2f;
        float limitY = getHeight() * (scale - 1f) / 2f;
        setTranslationX(Math.max(-limitX, Math.min(limitX, x)));
        setTranslationY(Math.max(-limitY, Math.min(limitY, y)));
    }
}
