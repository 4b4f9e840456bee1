/*
 * Saves an image given by path or URL. A path starting with lowercase "http" is first downloaded
 * into the app cache under a timestamped name while the view shows loading, and a
 * DownloadSaveListener gets the view, this saver and the callback. Any other path goes straight to
 * requestStoragePermission, which picks media permissions by SDK level and hands the path and
 * callback to a StoragePermissionCallback.
 */
package com.walletconnect;

import android.app.Activity;
import android.os.Build;

import com.meta.avive.R;

import com.simple.mvp.views.LoadingMvpView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageSaver {
    public static void requestStoragePermission(String url, Function1 finishCallback) {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        PermissionRequester sdcardPermission;
        // API 34 and up also asks for partial photo access, API 33 only for READ_MEDIA_IMAGES, and
        // older levels for the legacy external storage read and write pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            sdcardPermission = new MediaPermissionRequest(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sdcardPermission = new MediaPermissionRequest(new String[]{"android.permission.READ_MEDIA_IMAGES"});
        } else {
            sdcardPermission = new MediaPermissionRequest(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        }

        sdcardPermission.rationaleMessageRes = R.string.ui_permission_sdcard_tips;
        sdcardPermission.preferenceKey = "p_sdcard";
        sdcardPermission.grantedMessage = "p_sdcard_grant";
        sdcardPermission.deniedMessage = "p_sdcard_denied";
        sdcardPermission.alwaysRequest = true;
        // Uses whichever activity is current at call time, so the request is tied to that screen
        // rather than to any caller-supplied context.
        sdcardPermission.requestPermissions(currentActivity, new StoragePermissionCallback(url, finishCallback));
    }

    public final void saveImage(String imagePath, LoadingMvpView view, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (!StringsKt.startsWith(imagePath, "http", false)) {
            requestStoragePermission(imagePath, callback);
        } else {
            view.showLoading();
            // The millisecond timestamp makes the name differ per call, as in
            // <millis>_download_to_save.jpg, so downloads do not share one cache file.
            File file = new File(FileUtils.getCacheDirectory(AppContext.getContext()), System.currentTimeMillis() + "_download_to_save.jpg");
            ImageDownloader.getInstance().download(imagePath, file, new DownloadSaveListener(view, this, callback));
        }
    }
}
