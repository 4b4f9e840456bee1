package com.walletconnect;

import android.app.Notification;

/**
 * Sets whether the system may add generated contextual actions to a notification.
 */
public final class NotificationApi {
    /**
     * Notification.Builder has this method only from API level 29, so callers must gate on the SDK
     * version.
     */
    public static void setContextualActionsAllowed(Notification.Builder builder,
                                                   boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }
}
