package com.walletconnect;

import android.media.MediaMetadataRetriever;

import com.android.app.media.picker.domain.MediaItem;

import java.io.File;

/**
 * Reads a video's length from the file itself.
 */
public final class Validator {

    /** In seconds; 0 when the file can't be read. */
    public static long readVideoDuration(File file, MediaItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis != null ? Long.parseLong(millis) / 1000 : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing was opened.
            }
        }
    }
}
