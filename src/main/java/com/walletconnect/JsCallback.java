package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * The answer channel of one call from the page. The page names a callback id (the port of its
 * ndb:// prompt URI); onResult hands the result to the page's NDB.onFinish under that id.
 */
public final class JsCallback {
    public final WeakReference<WebView> webViewRef;
    public final String callbackId;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public JsCallback(WebView webView, String callbackId) {
        this.webViewRef = new WeakReference<>(webView);
        this.callbackId = callbackId;
    }

    public void onResult(JSONObject result) {
        final WebView webView = webViewRef.get();
        if (webView == null || TextUtils.isEmpty(callbackId) || "null".equalsIgnoreCase(callbackId)) {
            return;
        }
        final String script = String.format("javascript:NDB.onFinish('%s', %s);", callbackId, String.valueOf(result));
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }
}
