/*
 * Receives push messages, drops repeats by push id, records which push SDK each message came from,
 * and turns the message data into a `PushItem` for display. `showPushNotification` builds the
 * launch intent and then resolves an image. Items without an image get a bundled placeholder;
 * otherwise the configured image loader is used, and its callback reaches `postNotification`
 * later. `postNotification`, `onInit` and `openActivity` are empty here and non-final, so nothing
 * is shown unless a subclass overrides them. The duplicate filter and image loader live on the
 * shared `PushSdkConfig` instance, and SDK bookkeeping goes into static maps on
 * `PushSourceRegistry`.
 */
package com.walletconnect;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.android.push.core.domain.PushItem;
import com.android.push.core.domain.PushMessage;
import com.pridadex.ui.splash.SplashActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PushNotificationHandler implements PushHandler {
    public final Context context;
    public final NotificationManager notificationManager;
    public final Class<?> activityClass;
    /**
     * Always true from the constructor, and passed on to `PushItem.fromBundle`.
     */
    public final boolean ignoreDuplicates;
    public final List<String> tags;

    @Override
    public final void handleMessage(PushMessage pushMessage) {
        try {
            PushSdkConfig config = PushSdkConfig.getInstance();
            // Created lazily on the first message and kept on the config singleton, so the seen-id
            // set is shared by every handler using that config.
            if (config.duplicateFilter == null) {
                config.duplicateFilter = new DuplicateFilter();
            }

            DuplicateFilter filter = config.duplicateFilter;
            boolean isDupe;
            // Messages without a push id are never treated as duplicates. An id is added to the
            // set even when already present, which leaves the set unchanged.
            if (TextUtils.isEmpty(pushMessage.getPushId())) {
                isDupe = false;
            } else {
                String pushId = pushMessage.getPushId();
                Set seenIds = (Set) filter.seenIds;
                isDupe = seenIds.contains(pushId);
                seenIds.add(pushId);
            }
            if (!isDupe) {
                BaseBundle data = pushMessage.getData();
                String pushId = pushMessage.getPushId();
                String sdk = data.getString("push_sdk");
                // Stored even when `push_sdk` is absent, keyed by the push id.
                PushSourceRegistry.sdkByPushId.put(pushId, sdk);
                if (data.containsKey("mi_msg_id")) {
                    String miMessageId = data.getString("mi_msg_id");
                    PushSourceRegistry.miMessageIdByPushId.put(pushId, miMessageId);
                }

                PushItem pushItem = PushItem.fromBundle(pushMessage.getData(), this.ignoreDuplicates);
                this.showPushNotification(pushItem);
            }
        } catch (Exception e) {
            // In debug mode any failure becomes an `IllegalStateException` carrying only the class
            // name. Otherwise the stack trace is printed and the message is dropped.
            if (PushSdkConfig.getInstance().debug) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " => push handle error !!!!");
            }

            e.printStackTrace();
        }

    }

    public final void showPushNotification(PushItem pushItem) {
        Context context = this.context;
        // The time-based data URI gives each intent distinct data, so `Intent.filterEquals` does
        // not match it to earlier notification intents. The whole `PushItem` travels as an extra.
        Intent intent = (new Intent(context, activityClass)).putExtra("push_id", pushItem.pushId)
                .putExtra("key_push_item", pushItem)
                .setPackage(context.getPackageName())
                .setData(Uri.parse("push://" + System.currentTimeMillis()));

        if (TextUtils.isEmpty(pushItem.pushImg)) {
            // With no image URL, a bundled placeholder is decoded and the notification is posted
            // at once.
            Bitmap plhBitmap = BitmapFactory.decodeResource(context.getResources(), PushDrawables.push_loading_image);
            this.postNotification(pushItem, intent, plhBitmap);
        } else {
            PushSdkConfig config = PushSdkConfig.getInstance();
            String pushImg = pushItem.pushImg;
            // The callback keeps the item and intent so `postNotification` can run after the image
            // loads.
            BitmapLoadCallback callback = new BitmapLoadCallback(this, pushItem, intent);
            PushCallback imageLoader = config.imageLoader;
            if (imageLoader != null) {
                imageLoader.loadImage(pushImg, callback);
            } else {
                // Without a loader, the notification is posted with a null bitmap.
                this.postNotification(pushItem, intent, null);
            }
        }
    }

    public void postNotification(PushItem item, Intent intent, Bitmap bitmap) {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void openActivity(Intent intent) {
    }

    public PushNotificationHandler(String... tags) {
        this.ignoreDuplicates = true;
        this.tags = Arrays.asList(tags);
        this.activityClass = SplashActivity.class;
        this.context = AppContext.getContext();
        // Requires `AppContext` to already hold a context, since the notification manager is
        // fetched from it here.
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
