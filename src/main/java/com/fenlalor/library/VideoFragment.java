/*
 * Shows one video page: it inflates the layout set through setLayout, and each time it resumes it
 * sets up its VideoPlayer with DouYinPagerView's current url and title. setLayout and setView must
 * both be called before any fragment is created, because layout feeds inflate and onLayoutView is
 * called directly on resume. Each resume also records this player as the shared static one and
 * takes over DouYinPagerView's page listener.
 */
package com.fenlalor.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.iplayer.controller.VideoController;
import com.android.iplayer.video.cache.VideoCache;
import com.android.iplayer.widget.VideoPlayer;
import com.android.iplayer.widget.WidgetFactory;
import com.fenlalor.library.ViewPager2.UaoanRepeatFragment;

public class VideoFragment extends UaoanRepeatFragment {
    /**
     * Static fields, shared by every VideoFragment instance.
     */
    private static int layout;
    private static OnLayoutView onLayoutView;
    private static VideoPlayer player;

    public interface OnLayoutView {
        void onView(View view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(layout, container, false);
        final VideoPlayer mVideoPlayer = view.findViewById(R.id.video_player);
        // Setup is deferred to resume so that it reads the url and title of the page selected at
        // that moment.
        setResume(new UaoanRepeatFragment.OnResume() {
            @Override
            public void onResume() {
                VideoFragment.setVideoPlay(mVideoPlayer);
                VideoFragment.onLayoutView.onView(view);
                // Each resume replaces the listener, so only the most recently resumed player
                // hears page changes. For example, swiping to position 2 resets that player and
                // then pauses it, while position 0 only pauses it.
                DouYinPagerView.setOnPageSelected(new DouYinPagerView.OnPageSelected() {
                    @Override
                    public void onPageSelected(int position) {
                        if (position != 0) {
                            mVideoPlayer.onReset();
                        }
                        mVideoPlayer.onPause();
                    }
                });
                VideoController mController = mVideoPlayer.initController();
                WidgetFactory.bindDefaultControls(mController);
                mController.setTitle(DouYinPagerView.title);
                mController.setCanTouchInPortrait(false);
                mVideoPlayer.setLoop(true);
                // Starts a preload for the same url that the player is then given as its data
                // source.
                VideoCache.getInstance().getPlayUrl(DouYinPagerView.url);
                VideoCache.getInstance().startPreloadTask(DouYinPagerView.url);
                mVideoPlayer.setDataSource(DouYinPagerView.url);
                mVideoPlayer.setZoomModel(1);
                mVideoPlayer.prepareAsync();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private static void setVideoPlay(VideoPlayer mVideoPlayers) {
        player = mVideoPlayers;
    }

    /**
     * Returns the player of the most recently resumed fragment, or null before any fragment has
     * resumed.
     */
    public static VideoPlayer getVideoPlayer() {
        return player;
    }

    public static void setView(OnLayoutView onLayoutViews) {
        onLayoutView = onLayoutViews;
    }

    /**
     * Stores the id for later inflates and returns the same value unchanged.
     */
    public static int setLayout(int layouts) {
        layout = layouts;
        return layouts;
    }
}
