package com.walletconnect;

import android.os.Bundle;

import com.android.push.core.domain.PushItem;
import com.android.push.core.domain.PushMessage;
import com.google.android.app.setup.push.PushExtra;

/**
 * Runs last in PushItem.fromBundle, for fields an app keeps beyond the common ones: the message's
 * text, which the notification shows as its ticker and content text.
 */
public final class PushItemFiller {

    public void populate(PushItem item, Bundle bundle) {
        PushExtra extra = new PushExtra();
        extra.extraData = bundle.getString(PushMessage.PUSH_PREVIEW, "");
        item.extraData = extra;
    }
}
