/*
 * Static wrappers for two API 29 calls: one turns off a window's status-bar contrast enforcement
 * and one marks a shortcut as long-lived. Callers must check the API level before calling them.
 */
package com.walletconnect;

import android.content.pm.ShortcutInfo;
import android.view.Window;

public final class WindowApiHelper {

    public static void disableContrastEnforcement(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }
}
