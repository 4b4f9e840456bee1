package com.walletconnect;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Sets up push at process start: the notification channel the app posts to, and the FCM token as
 * the token provider.
 */
public final class PushInitializer {

    public static void initialize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channel = context.getString(PushStrings.android_default_notification_channel);
            manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH));
        }
        PushSdkConfig.getInstance().tokenProvider = new FcmPushClient();
    }
}
