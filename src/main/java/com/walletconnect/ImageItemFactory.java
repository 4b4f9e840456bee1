package com.walletconnect;

import com.android.app.media.picker.domain.MediaItem;

import java.io.File;
import java.util.Locale;

/**
 * A picker entry by the file's name: a GIF (type 10), a video (3) or a picture (1).
 */
public class ImageItemFactory implements MediaItemFactory {
    @Override
    public MediaItem create(File file) {
        MediaItem item = new MediaItem();
        item.itemType = MediaItem.TYPE_ITEM;
        item.path = file.getAbsolutePath();
        String name = file.getName().toLowerCase(Locale.US);
        item.mediaType = name.endsWith(".gif") ? MediaItem.GIF_TYPE
                : name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".webm") ? 3 : 1;
        return item;
    }
}
