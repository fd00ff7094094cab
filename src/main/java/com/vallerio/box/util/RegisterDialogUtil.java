package com.vallerio.box.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one "logging in" progress dialog shown while a login or register request runs.
 */
public class RegisterDialogUtil {
    private static ProgressDialog sDialog;

    /**
     * Shows message in a new progress dialog, replacing one still open.
     */
    public static void showDialog(Context context, String message) {
        dismissDialog();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(message);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static boolean isShowing() {
        return sDialog != null && sDialog.isShowing();
    }

    public static void dismissDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
