// Stand-in for the channel SDK com.mt.w, written from the app's calls.
package com.mt.w;

import android.content.Context;

/**
 * Reads values packed into the APK by the channel tool. No channel is packed into this build, so
 * every key answers null.
 */
public class ChannelManager {

    public static String getStringV1(Context context, String key) {
        return null;
    }
}
