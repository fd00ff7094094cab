// Stand-in for GSYVideoPlayer 6.x (com.shuyu:gsyVideoPlayer-java), written from the app's calls.
package com.shuyu.gsyvideoplayer.utils;

/**
 * How video is rendered. This stand-in renders nothing and reports the default, TEXTURE.
 */
public class GSYVideoType {

    public static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}
