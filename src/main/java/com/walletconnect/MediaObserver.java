package com.walletconnect;

import com.android.app.media.picker.domain.MediaItem;

import java.util.List;

/**
 * Told of each picture MediaAlbumLoader finds, then of the albums when the scan ends.
 */
public interface MediaObserver {
    void onItemAdded(MediaItem item);

    void onAlbumsLoaded(List<MediaAlbum> albums);
}
