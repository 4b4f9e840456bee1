package com.walletconnect;

import com.android.web.jsbridge.support.BaseBridge;
import com.android.web.jsbridge.support.FilePathCallback;

/**
 * The screenshot callback of the bridge's takeScreenShot: back on the main thread it hides the
 * loading dialog and answers the page with the file's path.
 */
public final class ScreenshotPathCallback implements WebScreenshot.Callback {
    public final BaseBridge bridge;
    public final JsCallback callback;

    public ScreenshotPathCallback(BaseBridge bridge, JsCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onScreenshot(String path) {
        bridge.mainHandler2.post(new FilePathCallback(bridge, callback, path));
    }
}
