/*
 * Adapts platform MediaBrowser subscription callbacks to a BaseListView. Loaded children and
 * errors are forwarded to that view, and the parent id string is dropped.
 */
package com.walletconnect;

import android.media.browse.MediaBrowser;
import android.support.v4.media.MediaBrowserCompat;

import androidx.annotation.NonNull;

import java.util.List;

public class MediaSubscriptionCallback<T extends BaseListView> extends MediaBrowser.SubscriptionCallback {
    public final T listView;

    public MediaSubscriptionCallback(MediaBrowserCompat.i.a callback) {
        super();
        // T erases to BaseListView, so a callback that is not a BaseListView makes this
        // constructor throw ClassCastException.
        this.listView = (T) callback;
    }

    @Override
    public final void onChildrenLoaded(@NonNull String str, List<MediaBrowser.MediaItem> list) {
        this.listView.onChildrenLoaded(list);
    }

    @Override
    public final void onError(@NonNull String str) {
        this.listView.onError();
    }
}
