package com.walletconnect;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.android.web.jsbridge.support.BaseBridge;
import com.pridadex.ui.web.MainBrowserBridge;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MainBrowserBridge.retrieveHiddenContent, run after the page's delay: answers with the content
 * (the document's HTML) of the hidden WebView opened for param's url; an empty answer when there
 * is none.
 */
public final class RetrieveHiddenContentTask implements Runnable {
    public final MainBrowserBridge bridge;
    public final JSONObject param;
    public final int kind;
    public final JsCallback callback;

    public RetrieveHiddenContentTask(MainBrowserBridge bridge, JSONObject param, int kind, JsCallback callback) {
        this.bridge = bridge;
        this.param = param;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (bridge.isDetached()) {
            return;
        }
        String url = param != null ? param.optString("url") : "";
        WebView webView = TextUtils.isEmpty(url) ? null : bridge.getHiddenWebViews().byUrl.get(url);
        if (webView == null) {
            BaseBridge.callbackEmpty(callback);
            return;
        }
        webView.evaluateJavascript("document.documentElement.outerHTML", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String content = "";
                try {
                    // the value comes JSON-encoded
                    content = new JSONArray("[" + value + "]").optString(0, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONObject result = new JSONObject();
                JsonHelper.put(result, "content", content);
                BaseBridge.invokeCallback(WebViewBridge.wrapResult(result), callback);
            }
        });
    }
}
