/*
 * Finishes a badge share after its image downloads: loading is hidden, the file is copied into the
 * shared image collection, and a chooser opens with the badge's share text, a space, and its link.
 * When the copy fails the share goes out as plain text only. A failed download just hides loading
 * and shows a retry toast.
 */
package com.walletconnect;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pridadex.ui.main.badge.domains.Badge;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The badge's share image arrived: it goes to the gallery and is shared with the badge's share
 * text and link.
 */
public final class BadgeImageDownloadCallback implements FileDownloader.Callback {
    public final BadgeDetailDialog dialog;

    public BadgeImageDownloadCallback(BadgeDetailDialog dialog) {
        this.dialog = dialog;
    }

    /** Copies the image into the gallery (MediaStore); its URI there, or null when it could not be saved. */
    public static Uri saveToGallery(Context context, File file) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            // Inserting the row first gives the URI the bytes are then written to; a null URI
            // means the store refused the insert.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            // Both streams close through try-with-resources; any failure, including a null output
            // stream, lands in the outer catch and yields null.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return uri;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDownloaded(File file) {
        dialog.hideLoading();
        Badge badge = dialog.badge;
        Intent intent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, badge.getShareText() + " " + badge.getShareLink());
        Uri image = saveToGallery(dialog.getContext(), file);
        if (image != null) {
            // The read grant lets the receiving app open the image URI.
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        // NEW_TASK lets the chooser start from a context that is not an activity.
        Intent chooser = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.getContext().startActivity(chooser);
    }

    @Override
    public void onFailed(Throwable error) {
        dialog.hideLoading();
        UiUtils.INSTANCE.showToastRes(com.meta.avive.R.string.try_again);
    }
}
