package com.walletconnect;

import com.android.app.media.picker.domain.MediaItem;

import java.io.File;

/**
 * Makes the picker entry of a file MediaAlbumLoader finds.
 */
public interface MediaItemFactory {
    MediaItem create(File file);
}
