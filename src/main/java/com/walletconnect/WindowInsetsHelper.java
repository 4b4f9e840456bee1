/*
 * Sets a window's system bars to behavior 2, WindowInsetsController's
 * BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, on API 30 and above.
 */
package com.walletconnect;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static void setSwipeBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
