/*
 * Lets the page show or hide a banner. Each call is forwarded through dispatchJsMethod to the
 * handlers registered in JsMethodBus, and the page gets an empty result at once. Every
 * BrowserBridge action is inherited.
 */
package com.android.web.jsbridge.support;

import android.webkit.WebView;

import com.walletconnect.JsCallback;

import org.json.JSONObject;

public class BannerBridge extends BrowserBridge {
    public BannerBridge(final String name, final WebView webView) {
        super(name, webView);
    }

    public void showBanner(final JSONObject param, final JsCallback jsCallback) {
        dispatchJsMethod("showBanner", param, jsCallback);
        callbackEmpty(jsCallback);
    }

    public void hideBanner(final JSONObject param, final JsCallback jsCallback) {
        dispatchJsMethod("hideBanner", param, jsCallback);
        callbackEmpty(jsCallback);
    }
}
