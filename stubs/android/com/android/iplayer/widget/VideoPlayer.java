/*
 * Stand-in for iPlayer's VideoPlayer (not served by any registry): only the members this app calls,
 * written from its calls.
 * A MediaPlayer drawing into a TextureView. prepareAsync() prepares the source (through VideoCache)
 * and starts playing once ready, unless onPause() came first. Zoom models: 0 fits the whole picture in the view, 1 fills the view
 * (cropping the edges), 2 stretches it. There is no full-screen mode, so isBackPressed() is always
 * true (nothing to leave first). Leaving the window releases the player.
 */
package com.android.iplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.android.iplayer.controller.VideoController;
import com.android.iplayer.video.cache.VideoCache;

public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    private final TextureView texture;
    private MediaPlayer player;
    private Surface surface;
    private boolean prepared;
    private boolean wantPlay;
    private String source;
    private boolean loop;
    private int zoomModel;
    private int videoWidth, videoHeight;
    private VideoController controller;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public VideoController initController() {
        if (controller == null) {
            controller = new VideoController(getContext());
            controller.attach(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return controller;
    }

    public void setDataSource(String url) {
        source = url;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (player != null) {
            player.setLooping(loop);
        }
    }

    public void setZoomModel(int model) {
        zoomModel = model;
        applyZoom();
    }

    public void prepareAsync() {
        onRelease();
        wantPlay = true;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (wantPlay) {
                    mp.start();
                    state(VideoController.STATE_PLAYING);
                } else {
                    state(VideoController.STATE_PAUSED);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                applyZoom();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state(VideoController.STATE_COMPLETED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                state(VideoController.STATE_ERROR);
                return true;
            }
        });
        try {
            player.setDataSource(VideoCache.getInstance().getPlayUrl(source));
            player.setLooping(loop);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
            state(VideoController.STATE_PREPARING);
        } catch (Exception e) {
            state(VideoController.STATE_ERROR);
        }
    }

    public void onPause() {
        wantPlay = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            state(VideoController.STATE_PAUSED);
        }
    }

    public void onReset() {
        if (player != null) {
            player.reset();
            prepared = false;
        }
    }

    public void onRelease() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }

    public boolean isBackPressed() {
        return true;
    }

    /** Used by the controller's button: plays when paused or ended, pauses when playing. */
    public void togglePlay() {
        if (player == null || !prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            state(VideoController.STATE_PAUSED);
        } else {
            player.start();
            state(VideoController.STATE_PLAYING);
        }
    }

    private void state(int s) {
        if (controller != null) {
            controller.onStateChanged(s);
        }
    }

    private void applyZoom() {
        float w = texture.getWidth(), h = texture.getHeight();
        if (w == 0 || h == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        Matrix m = new Matrix();
        if (zoomModel != 2) {
            // The TextureView stretches the picture over the view; scale each axis back to the
            // picture's own proportions, fitted inside (0) or covering (1) the view.
            float fit = zoomModel == 1 ? Math.max(w / videoWidth, h / videoHeight) : Math.min(w / videoWidth, h / videoHeight);
            m.setScale(videoWidth * fit / w, videoHeight * fit / h, w / 2, h / 2);
        }
        texture.setTransform(m);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                applyZoom();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onRelease();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (player != null) {
            player.setSurface(surface);
        }
        applyZoom();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        applyZoom();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
