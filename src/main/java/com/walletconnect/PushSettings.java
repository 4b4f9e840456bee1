package com.walletconnect;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user lets the app post notifications; a push token is uploaded only then.
 */
public final class PushSettings {

    public boolean isEnabled() {
        return NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
    }
}
