package com.walletconnect;

import android.os.Bundle;

import com.android.push.core.domain.PushItem;

/**
 * Runs last in PushItem.fromBundle, for fields an app keeps beyond the common ones; this app keeps
 * none.
 */
public final class PushItemFiller {

    public void populate(PushItem item, Bundle bundle) {
    }
}
