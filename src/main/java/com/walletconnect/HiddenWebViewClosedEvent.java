package com.walletconnect;

import org.json.JSONObject;

/**
 * Posted when a page closes a hidden WebView with its result (MainBrowserBridge.closeHiddenWebView):
 * the VerifyResultEvent the task detail hears, the result as the text it sends to verify the task.
 */
public final class HiddenWebViewClosedEvent extends VerifyResultEvent {

    public HiddenWebViewClosedEvent(JSONObject result, boolean isSuccess) {
        super(isSuccess, result.toString());
    }
}
