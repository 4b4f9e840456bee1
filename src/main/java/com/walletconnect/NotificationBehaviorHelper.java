/*
 * Sets the foreground service behavior flag on a notification builder.
 */
package com.walletconnect;

import android.app.Notification;

public final class NotificationBehaviorHelper {
    public static void setServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }
}
