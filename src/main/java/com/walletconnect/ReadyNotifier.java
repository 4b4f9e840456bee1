package com.walletconnect;

import android.webkit.WebView;

/**
 * Runs on the main thread when the page connects to a bridge (WebViewBridge.onReady) and tells
 * the page that the bridge is there.
 */
public final class ReadyNotifier implements Runnable {
    public final WebViewBridge bridge;
    public final int kind;

    public ReadyNotifier(WebViewBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebView webView = bridge.getWebView();
        if (webView != null) {
            webView.loadUrl("javascript:try{NDB.onReady();}catch(e){}");
        }
    }
}
