/*
 * Captures a loader and a media item, so running it on any executor calls the loader's
 * dispatchItem with that item.
 */
package com.walletconnect;

import com.android.app.media.picker.domain.MediaItem;

public final class MediaItemRunnable implements Runnable {
    public final MediaAlbumLoader handler;
    public final MediaItem item;

    public MediaItemRunnable(MediaAlbumLoader handler, MediaItem item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void run() {
        handler.dispatchItem(item);
    }
}
