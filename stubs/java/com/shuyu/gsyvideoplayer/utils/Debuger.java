// Stand-in for GSYVideoPlayer 6.x (com.shuyu:gsyVideoPlayer-java), written from the app's calls.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfLog(String log) {
        Log.i("GSYVideoPlayer", log);
    }
}
