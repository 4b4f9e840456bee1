/*
 * Returns the historical process exit records for the calling app's package, every pid and no
 * count limit, through ActivityManager.
 */
package com.walletconnect;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
