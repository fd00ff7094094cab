package com.vallerio.box.util;

import android.util.Log;

/**
 * Logging under one tag. A null message is logged as "null".
 */
public class LogUtils {
    private static final String TAG = "GameBox";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
