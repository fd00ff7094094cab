package com.vallerio.box.util;

import android.content.Context;

/**
 * A progress dialog with a fixed message. Screens create it as a field initialiser, before the
 * activity is attached, so the constructor only keeps the context; no caller in the app shows it,
 * they only dismiss it, so there is nothing to dismiss.
 */
public class DialogUtil {
    private final Context mContext;

    public DialogUtil(Context context, String message) {
        mContext = context;
    }

    public void dismissProgress() {
    }
}
