package com.walletconnect;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.web.jsbridge.support.BrowserBridge;
import com.android.web.jsbridge.webview.FixedWebView;

/**
 * Builds a WebView at runtime together with its bridge ("browser"), chrome client and page
 * client, and wires the screen's listener into them. attach builds a new WebView each time it
 * runs; the screen destroys the old one (JSBrowserFragment.onDestroyView).
 */
public class WebViewHolder {
    /** the activity the WebView was attached to */
    public Context context;
    /** the WebView's own context: wraps the activity, pointed at the application when destroyed */
    public MutableContextWrapper contextWrapper;
    public Context webViewContext;
    public WebView webView;
    public BrowserBridge bridge;
    public WebViewListener listener;
    public JsBridgeChromeClient chromeClient;
    public WebViewClient webViewClient;
    public WebViewListenerHolder listenerHolder;

    public void attach(Activity activity, WebViewListener listener) {
        this.context = activity;
        this.listener = listener;
        contextWrapper = new MutableContextWrapper(activity);
        webViewContext = contextWrapper;
        webView = createWebView();
        setupWebView(activity);
        bridge = createBrowserBridge();
        bridge.attach(activity);
        setupChromeClient();
        setupWebViewClient(activity);
    }

    public WebView createWebView() {
        return new FixedWebView(webViewContext);
    }

    public void setupWebView(Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // the debug dialog's "WebView debug" switch (WebViewConfig.debugEnabled, set at the app's start)
        WebView.setWebContentsDebuggingEnabled(WebViewConfig.debugEnabled);
    }

    public BrowserBridge createBrowserBridge() {
        return new BrowserBridge("browser", webView);
    }

    public void setupChromeClient() {
        chromeClient = new JsBridgeChromeClient(bridge);
        chromeClient.listener = listener;
        webView.setWebChromeClient(chromeClient);
    }

    public void setupWebViewClient(Context context) {
        listenerHolder = new WebViewListenerHolder(context, listener);
        webViewClient = listenerHolder;
        webView.setWebViewClient(webViewClient);
    }
}
