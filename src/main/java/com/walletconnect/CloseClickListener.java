/*
 * Only kind 0 does anything; other kinds ignore the click. Kind 0 casts target to
 * BadgeDetailDialog, downloads the badge's large icon to a timestamped cache file, copies the file
 * to the gallery and shows a toast with the outcome.
 */
package com.walletconnect;

import android.view.View;

import java.io.File;

/**
 * A click listener whose kind picks the target's action; kind 0: BadgeDetailDialog's download
 * button saves the badge image to the gallery.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            final BadgeDetailDialog dialog = (BadgeDetailDialog) target;
            dialog.showLoading();
            // The millisecond timestamp in the name keeps repeated downloads from overwriting each
            // other's file.
            File file = new File(FileUtils.getCacheDirectory(AppContext.getContext()), System.currentTimeMillis() + "_badge.jpg");
            FileDownloader.getInstance().download(dialog.badge.getIconBig(), file, new FileDownloader.Callback() {
                @Override
                public void onDownloaded(File file) {
                    dialog.hideLoading();
                    // The save counts as successful when saveToGallery returns non-null. This path
                    // and the download failure both hide the loading indicator first, and both
                    // failures show try_again.
                    boolean saved = BadgeImageDownloadCallback.saveToGallery(dialog.getContext(), file) != null;
                    UiUtils.INSTANCE.showToastRes(saved ? com.meta.avive.R.string.badge_saved : com.meta.avive.R.string.try_again);
                }

                @Override
                public void onFailed(Throwable error) {
                    dialog.hideLoading();
                    UiUtils.INSTANCE.showToastRes(com.meta.avive.R.string.try_again);
                }
            });
        }
    }
}
