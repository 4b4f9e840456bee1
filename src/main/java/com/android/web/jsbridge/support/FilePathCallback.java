/*
 * Delivers a finished screenshot on the main thread. takeScreenShot posts one of these through
 * BaseBridge's handler, and running it closes the loading dialog and answers the page.
 */
package com.android.web.jsbridge.support;

import com.walletconnect.JsCallback;
import com.walletconnect.JsonHelper;
import com.walletconnect.WebViewBridge;

import org.json.JSONObject;

public final class FilePathCallback implements Runnable {
    public final BaseBridge bridge;
    public final JsCallback callback;
    public final String filePath;

    public FilePathCallback(BaseBridge bridge, JsCallback callback, String filePath) {
        this.bridge = bridge;
        this.callback = callback;
        this.filePath = filePath;
    }

    /**
     * Replies with {"filePath": path} passed through wrapResult, the same shape fireFileCallback
     * builds.
     */
    @Override
    public void run() {
        bridge.hideLoading();
        JSONObject result = new JSONObject();
        JsonHelper.put(result, "filePath", filePath);
        BaseBridge.invokeCallback(WebViewBridge.wrapResult(result), callback);
    }
}
