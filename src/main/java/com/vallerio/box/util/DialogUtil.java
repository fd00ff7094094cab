package com.vallerio.box.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog with a fixed message. Screens create it as a field initialiser, before the
 * activity is attached, so the constructor only keeps the context and message; no caller in the
 * app shows it, they only dismiss it.
 */
public class DialogUtil {
    private final Context mContext;
    private final String mMessage;
    private ProgressDialog mDialog;

    public DialogUtil(Context context, String message) {
        mContext = context;
        mMessage = message;
    }

    public void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
