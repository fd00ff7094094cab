// Stand-in for GSYVideoPlayer 6.x (com.shuyu:gsyVideoPlayer-java), written from the app's calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told about a player's playback events. With no engine here, only onPrepared happens.
 */
public interface VideoAllCallBack {
    /**
     * @param objects the title, then the player
     */
    void onPrepared(String url, Object... objects);
}
