package com.walletconnect;

import com.android.app.media.picker.domain.MediaItem;

import java.util.LinkedList;

/**
 * A named group of pictures (a folder, or all of them).
 */
public final class MediaAlbum {
    public final String name;
    public final LinkedList<MediaItem> items;

    public MediaAlbum(String name, LinkedList<MediaItem> items) {
        this.name = name;
        this.items = items;
    }
}
