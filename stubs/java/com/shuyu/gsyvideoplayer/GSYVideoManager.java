// Stand-in for GSYVideoPlayer 6.x (com.shuyu:gsyVideoPlayer-java), written from the app's calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Knows the one player that is playing (or paused) and its list position and tag; -22 is the
 * position when none is.
 */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYBaseVideoPlayer listener;
    private int playPosition = -22;
    private String playTag = "";

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYBaseVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * Stops the current player, which goes back to its normal (not started) state.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.listener;
        manager.listener = null;
        manager.playPosition = -22;
        manager.playTag = "";
        if (player != null) {
            player.onCompletion();
        }
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    /**
     * Makes the player the current one, without touching the one before.
     */
    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }
}
