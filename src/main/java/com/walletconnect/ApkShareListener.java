/*
 * Runs once the share image download finishes. It hides the bridge's loading state, then, only if
 * the APK file still exists, adds the APK's absolute path and the image path to the original
 * parameters and dispatches them.
 */
package com.walletconnect;

import com.android.web.jsbridge.support.BaseBridge;

import java.io.File;

import org.json.JSONObject;

/**
 * Gets the share image of BaseBridge.shareApk once downloaded, and hands the APK with it to the
 * screen's "shareApk" handler.
 */
public final class ApkShareListener implements FileTask.Callback {
    public final BaseBridge bridge;
    public final JSONObject param;
    public final File apkFile;
    public final JsCallback callback;

    public ApkShareListener(BaseBridge bridge, JSONObject param, File apkFile, JsCallback callback) {
        this.bridge = bridge;
        this.param = param;
        this.apkFile = apkFile;
        this.callback = callback;
    }

    @Override
    public void onComplete(String path) {
        bridge.hideLoading();
        // A null or deleted APK ends the share silently; loading has already been hidden above, so
        // the screen is never left spinning.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        JsonHelper.put(param, "filePath", apkFile.getAbsolutePath());
        JsonHelper.put(param, "imgPath", path);
        BaseBridge.dispatchJsMethod("shareApk", param, callback);
    }
}
