/*
 * Carries a push item and its launch intent through an image load; once the bitmap arrives,
 * `onLoaded` hands item, intent and bitmap to the handler's `postNotification`.
 */
package com.walletconnect;

import android.content.Intent;
import android.graphics.Bitmap;

import com.android.push.core.domain.PushItem;

public final class BitmapLoadCallback implements ImageCallback {
    public final PushItem item;
    public final Intent intent;
    public final PushNotificationHandler outer;

    public BitmapLoadCallback(PushNotificationHandler outer, PushItem item, Intent intent) {
        this.outer = outer;
        this.item = item;
        this.intent = intent;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // The bitmap is forwarded as received.
        outer.postNotification(item, intent, bitmap);
    }
}
