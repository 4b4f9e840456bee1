/*
 * Builds and posts a system notification for each push item. createBuilder sets options common to
 * every push. postNotification fills in the title, text and large icon, and adds a tap intent that
 * opens the activity. It also adds a delete intent aimed at PushClearReceiver, then posts under an
 * id taken from the clock and logs a show event. openActivity launches the configured
 * activityClass. context, activityClass and notificationManager come from PushNotificationHandler.
 */
package com.walletconnect;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.android.push.core.domain.PushItem;
import com.android.push.core.receivers.PushClearReceiver;
import com.google.android.app.setup.push.PushExtra;
import com.meta.avive.R;

import java.util.Calendar;

public final class NotificationPusher extends PushNotificationHandler
{
    @Override
    public void onInit() {
    }
    
    @Override
    public void openActivity(final Intent intent) {
        // Without an intent, a configured activity class or a context, nothing is launched.
        if (intent == null || this.activityClass == null) {
            return;
        }
        final Context context = this.context;
        if (context == null) {
            return;
        }
        intent.setClass(context, (Class)this.activityClass);
        // NEW_TASK is required when an activity is started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    public final NotificationCompat.Builder createBuilder() {
        // Field 11 is Calendar.HOUR_OF_DAY, which runs from 0 to 23, so value < 0 never holds and
        // only value >= 8 matters. At 07:59 n stays 1; from 08:00 n becomes 0.
        final int value = Calendar.getInstance().get(11);
        // Between midnight and 8 am the notification stays quiet
        int n = 1;
        if (value < 0 || value >= 8) {
            n = 0;
        }
        final Context context = this.context;
        final NotificationCompat.Builder autoCancel = new NotificationCompat.Builder(context).setAutoCancel(true);
        // The 48-hour-ahead timestamp set here is replaced by the current time further down, so
        // the posted time is always now.
        autoCancel.setShowWhen(true).setSmallIcon(PushDrawables.push_statusbar_icon_21).setWhen(System.currentTimeMillis() + 172800000L);
        if (n == 0) {
            // Priority 2 is PRIORITY_MAX and defaults -1 is DEFAULT_ALL (sound, vibration,
            // lights). Both apply only in daytime hours.
            autoCancel.setPriority(2).setDefaults(-1);
        }
        // Each builder gets a group key from the current millisecond, so two pushes join the same
        // group only if built in the same millisecond.
        autoCancel.setGroup(String.valueOf(System.currentTimeMillis()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel to be shown.
            autoCancel.setChannelId(context.getString(PushStrings.android_default_notification_channel));
        }
        autoCancel.setWhen(System.currentTimeMillis());
        return autoCancel;
    }
    
    @Override
    public void postNotification(final PushItem pushItem, final Intent intent, final Bitmap bitmap) {
        final Context context = this.context;
        // The clock value is truncated to int, keeping its low 32 bits. The same number is the
        // notification id and travels in both intents, so the tap and clear handlers can identify
        // this notification.
        final int n = (int)System.currentTimeMillis();
        intent.putExtra("notify_id", n);
        NotificationCompat.Builder builder = null;
        NotificationCompat.Builder builder2;
        PendingIntent activity;
        String extra;
        Notification build;
        try {
            builder = this.createBuilder();
            // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, and IMMUTABLE
            // is required when targeting Android 12 or later.
            activity = PendingIntent.getActivity(context, (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder2 = builder.setContentIntent(activity);
            if (bitmap != null) {
                builder2.setLargeIcon(bitmap);  
            }
            extra = "";
            Parcelable extraData = pushItem.extraData;
            // The ticker and body text stay empty unless the item carries a PushExtra.
            PushExtra pushExtra = extraData == null ? null : (PushExtra) extraData;
            if (pushExtra != null) {
                extra = pushExtra.extraData;
            }
        
            String pushTitle = pushItem.pushTitle;
            if (builder2 != null) {
                builder2.setTicker(extra);
                // TextUtils.isEmpty treats null like an empty string, so a missing title falls
                // back to the app name.
                String title = TextUtils.isEmpty(pushTitle) ?
                    context.getString(PushStrings.app_name) : pushTitle;
                builder2.setContentTitle(title).setContentText(extra);
            }
            build = builder2.build();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // If building fails, build stays null. The next block then throws at
            // build.deleteIntent and catches it, so nothing is posted or logged.
            build = null;
        }
        try {
            // When the user dismisses the notification, PushClearReceiver gets the id as both
            // notify_id and push_id.
            final Intent intent2 = new Intent(context, (Class)PushClearReceiver.class);
            intent2.putExtra("notify_id", n);
            intent2.putExtra("push_id", n);
            build.deleteIntent = PendingIntent.getBroadcast(context, (int)System.currentTimeMillis(), intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            this.notificationManager.notify(n, build);
            final Handler handler = MainHandler.handler;
            // The push_show analytics event is logged only after notify has returned without
            // throwing.
            if (pushItem != null) {
                AnalyticsTracker.getInstance().logEvent(MainHandler.buildEvent(pushItem, "show_at", "push"), "push_show");
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
