package com.vallerio.box.util;

import android.os.Build;

/**
 * Android version checks.
 */
public class AndroidVersionUtils {

    /** True on Android 5.0 (Lollipop) and later. */
    public static boolean overLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
