/*
 * Stand-in for BlurShadowImageView (not served by any registry): this app calls none of its own
 * members (it is only found in a layout), so a plain ImageView.
 */
package me.virtualiz.blurshadowimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BlurShadowImageView extends ImageView {

    public BlurShadowImageView(Context context) {
        super(context);
    }

    public BlurShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
