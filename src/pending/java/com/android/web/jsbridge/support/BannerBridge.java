package com.android.web.jsbridge.support;

import android.webkit.WebView;

import com.walletconnect.gc2;

import org.json.JSONObject;

public class BannerBridge extends BrowserBridge {
    public BannerBridge(final String name, final WebView webView) {
        super(name, webView);
    }

    public void showBanner(final JSONObject param, final gc2 gc) {
        dispatchJsMethod("showBanner", param, gc);
        callbackEmpty(gc);
    }

    public void hideBanner(final JSONObject param, final gc2 gc) {
        dispatchJsMethod("hideBanner", param, gc);
        callbackEmpty(gc);
    }
}
