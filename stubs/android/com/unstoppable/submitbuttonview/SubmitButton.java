/*
 * Stand-in for SubmitButton (not served by any registry): only the member this app calls, written
 * from its calls (the click listener and visibility are Button's own).
 * A tap puts it into a waiting state ("…", disabled); doResult(true / false) shows ✔ on green or ✖ on
 * red, and 1.5 seconds later it goes back to its own text and colour.
 */
package com.unstoppable.submitbuttonview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

public class SubmitButton extends Button {

    private CharSequence idleText;
    private ColorStateList idleTint;

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (idleText == null) {
            idleText = getText();
            idleTint = getBackgroundTintList();
            setText("…");
            setEnabled(false);
        }
        return super.performClick();
    }

    public void doResult(boolean success) {
        if (idleText == null) {
            idleText = getText();
            idleTint = getBackgroundTintList();
        }
        setText(success ? "✔" : "✖");
        setBackgroundTintList(ColorStateList.valueOf(success ? Color.parseColor("#4CAF50") : Color.parseColor("#F44336")));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setText(idleText);
                setBackgroundTintList(idleTint);
                setEnabled(true);
                idleText = null;
            }
        }, 1500);
    }
}
