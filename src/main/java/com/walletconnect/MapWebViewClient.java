/*
 * Relays the map WebView's page lifecycle and error callbacks to the listener of the owning
 * MapWebFragment. The listener is read from the fragment on each event, so it can be set, replaced
 * or cleared at any time, and a null listener means the event is dropped. Each URL request is
 * first offered to the interceptor held by InterceptorRegistry. A non-null response from it is
 * served as is, and any other request falls back to the base class. The WebResourceConfig
 * singleton is created lazily on the first intercepted request.
 */
package com.walletconnect;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MapWebViewClient extends BaseWebViewClient {
    public final MapWebFragment fragment;

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        // Throws if either argument is null. The base class is not called here, so its own finish
        // handling does not run.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        WebViewListener webViewListener = this.fragment.listener;
        if (webViewListener != null) {
            webViewListener.onPageFinished(view, url);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The base class handles the start first, then the listener is told.
        super.onPageStarted(webView, url, favicon);
        WebViewListener webViewListener = this.fragment.listener;
        if (webViewListener != null) {
            webViewListener.onPageStarted();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Failures of analytics requests are not reported
        if (!TextUtils.isEmpty(failingUrl) && StringsKt.startsWith(failingUrl, "https://www.google-analytics.com", false)) {
            return;
        }
        Log.e("", "##$$ webview onReceivedError , errorCode : " + errorCode + ", desc : " + description + ", failingUrl : " + failingUrl);
        WebViewListener webViewListener = this.fragment.listener;
        if (webViewListener != null) {
            webViewListener.onReceivedError();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onReceivedHttpError(view, request, errorResponse);
        WebViewListener webViewListener = this.fragment.listener;
        if (webViewListener != null) {
            // The raw error response goes to the listener, which can read the status code from it.
            webViewListener.onReceivedHttpError(errorResponse);
        }
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        RequestInterceptor interceptor = InterceptorRegistry.INSTANCE.interceptor;
        // A null interceptor counts the same as one that returns no response.
        WebResourceResponse response = interceptor != null ? interceptor.intercept(url) : null;
        if (response != null) {
            return response;
        }
        if (WebResourceConfig.instance == null) {
            // Double-checked locking, because shouldInterceptRequest runs on WebView worker
            // threads. Two concurrent first requests still create only one config.
            synchronized (WebResourceConfig.class) {
                if (WebResourceConfig.instance == null) {
                    WebResourceConfig.instance = new WebResourceConfig();
                }
            }
        }
        if (WebResourceConfig.instance.source != null) {
            TextUtils.isEmpty(url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onReceivedError(view, request, error);
        String string = String.valueOf(request != null ? request.getUrl() : null);
        if (!TextUtils.isEmpty(string)) {
            StringsKt.startsWith(string, "https://www.google-analytics.com", false);
        }
    }

    public MapWebViewClient(Context context, MapWebFragment mapWebFragment) {
        // The context is used only by the base class.
        super(context);
        this.fragment = mapWebFragment;
    }
}
