/*
 * Stand-in for the BlurView widget (not served by any registry): this app calls none of its own
 * members (it is found in a layout, clicked and passed around as a View), so a plain FrameLayout;
 * its look comes from the layout.
 */
package com.lumyuan.lt.seven.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
