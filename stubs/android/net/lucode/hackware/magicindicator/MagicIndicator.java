/*
 * Stand-in for MagicIndicator (not served by any registry): this app calls none of its own members,
 * it only finds it in a layout and hands it to xg.db, which fills it; so a plain FrameLayout.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This view lacks the library's setNavigator and its onPageScrolled and onPageSelected page
 * callbacks.
 */
public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
