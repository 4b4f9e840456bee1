/*
 * Bridge subclass that exposes showBanner and hideBanner to the page. Each one passes its own
 * name, the arguments and the callback to dispatchToBus, then answers the callback straight away
 * with sendEmptyResult.
 */
package com.brivotec.jsbridge.support;

import bridgecore.JsCallback;

import android.webkit.WebView;

import org.json.JSONObject;

public class BannerBridge extends BrowserBridge {

    public BannerBridge(String targetUrl, WebView webView) {
        super(targetUrl, webView);
    }

    public void showBanner(JSONObject jsonObject, JsCallback jsCallback) {
        dispatchToBus("showBanner", jsonObject, jsCallback);
        sendEmptyResult(jsCallback);
    }

    public void hideBanner(JSONObject jsonObject, JsCallback jsCallback) {
        dispatchToBus("hideBanner", jsonObject, jsCallback);
        sendEmptyResult(jsCallback);
    }
}
