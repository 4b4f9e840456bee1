package com.android.web.jsbridge.support;

import com.walletconnect.gc2;
import com.walletconnect.je;
import com.walletconnect.k92;

import org.json.JSONObject;

public final class FilePathCallback implements Runnable {
    public final BaseBridge bridge;
    public final gc2 callback;
    public final String filePath;

    public FilePathCallback(BaseBridge bridge, gc2 callback, String filePath) {
        this.bridge = bridge;
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        bridge.hideLoading();
        JSONObject result = new JSONObject();
        je.d(result, "filePath", filePath);
        BaseBridge.invokeCallback(k92.a(result), callback);
    }
}
