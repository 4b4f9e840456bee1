package com.walletconnect;

import android.text.TextUtils;

import com.simple.mvp.views.LoadingMvpView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An image downloaded to be saved: loading ends, and the saved copy goes on to the gallery (with
 * the storage permission); a failed download ends the save with "".
 */
public final class DownloadSaveListener implements FileTask.Callback {
    public final LoadingMvpView view;
    public final ImageSaver saver;
    public final Function1<? super String, Unit> callback;

    public DownloadSaveListener(LoadingMvpView view, ImageSaver saver, Function1<? super String, Unit> callback) {
        this.view = view;
        this.saver = saver;
        this.callback = callback;
    }

    @Override
    public void onComplete(String path) {
        view.hideLoading();
        if (TextUtils.isEmpty(path)) {
            callback.invoke("");
            return;
        }
        ImageSaver.requestStoragePermission(path, callback);
    }
}
