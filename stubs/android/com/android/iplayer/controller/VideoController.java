/*
 * Stand-in for iPlayer's VideoController (not served by any registry): only the members this app
 * calls, written from its calls.
 * The layer over a VideoPlayer's picture: the title along the top and, once the default controls are
 * bound, a centre button showing the state (loading, ▶ when paused or ended, the error) that plays or
 * pauses. setCanTouchInPortrait(true) also lets a tap anywhere on the picture play or pause.
 */
package com.android.iplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.iplayer.widget.VideoPlayer;

public class VideoController extends FrameLayout {

    public static final int STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSED = 3, STATE_COMPLETED = 4, STATE_ERROR = 5;

    private final TextView title;
    private final TextView centre;
    private VideoPlayer player;
    private boolean controls;
    private boolean canTouch = true;
    private int state;

    public VideoController(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setShadowLayer(2 * dp, 0, dp, Color.BLACK);
        title.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), 0);
        title.setVisibility(GONE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        centre = new TextView(context);
        centre.setTextColor(Color.WHITE);
        centre.setTextSize(18);
        centre.setGravity(Gravity.CENTER);
        centre.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        centre.setBackgroundColor(0x66000000);
        centre.setVisibility(GONE);
        centre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        addView(centre, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canTouch) {
                    toggle();
                }
            }
        });
    }

    public void attach(VideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setCanTouchInPortrait(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void showDefaultControls() {
        controls = true;
        onStateChanged(state);
    }

    /** Called by the player whenever its state changes. */
    public void onStateChanged(int state) {
        this.state = state;
        if (!controls) {
            return;
        }
        switch (state) {
            case STATE_PREPARING:
                centre.setText("加载中…");
                break;
            case STATE_PAUSED:
            case STATE_COMPLETED:
                centre.setText("▶");
                break;
            case STATE_ERROR:
                centre.setText("播放失败");
                break;
            default:
                centre.setVisibility(GONE);
                return;
        }
        centre.setVisibility(VISIBLE);
    }

    private void toggle() {
        if (player != null) {
            player.togglePlay();
        }
    }
}
