package com.walletconnect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pridadex.ui.main.badge.domains.Badge;

import java.io.File;

/**
 * The badge's share image arrived: it goes to the gallery and is shared with the badge's share
 * text and link.
 */
public final class BadgeImageDownloadCallback implements FileDownloader.Callback {
    public final BadgeDetailDialog dialog;

    public BadgeImageDownloadCallback(BadgeDetailDialog dialog) {
        this.dialog = dialog;
    }

    /** The image's gallery URI, or null when it could not be saved. */
    public static Uri saveToGallery(Context context, File file) {
        try {
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            return uri == null ? null : Uri.parse(uri);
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
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.getContext().startActivity(chooser);
    }

    @Override
    public void onFailed(Throwable error) {
        dialog.hideLoading();
        UiUtils.INSTANCE.showToastRes(com.meta.avive.R.string.try_again);
    }
}
