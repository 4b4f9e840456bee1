/*
 * Passes a content description straight to the platform setter on a notification's big-picture
 * style.
 */
package com.walletconnect;

import android.app.Notification;

public final class BigPictureStyleHelper {
    public static void applyContentDescription(
            Notification.BigPictureStyle bigPictureStyle,
            CharSequence contentDescription) {
        bigPictureStyle.setContentDescription(contentDescription);
    }
}
