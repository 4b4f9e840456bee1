package com.walletconnect;

import android.app.Dialog;
import android.util.Log;

/**
 * Shows and dismisses dialogs, and writes the app's log while logging is on (the "OPEN_LOG" debug
 * setting).
 */
public final class DialogUtils {
    public static boolean logEnabled;

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void log(String tag, String msg) {
        if (logEnabled) Log.i(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (logEnabled) Log.d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (logEnabled) Log.e(tag, msg);
    }
}
