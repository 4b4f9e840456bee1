package com.walletconnect;

import org.json.JSONObject;

/**
 * Posted when a page closes a hidden WebView with its result (MainBrowserBridge.closeHiddenWebView).
 */
public final class xe3 {
    public final JSONObject a;
    public final boolean b;

    public xe3(JSONObject result, boolean isSuccess) {
        this.a = result;
        this.b = isSuccess;
    }
}
