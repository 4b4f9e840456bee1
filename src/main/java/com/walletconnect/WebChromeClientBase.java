/*
 * Forwards the WebView's load progress to an optional listener after the platform's own handling.
 * While no listener is set, progress goes nowhere.
 */
package com.walletconnect;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page's load progress to the holder's listener.
 */
public class WebChromeClientBase extends WebChromeClient {
    public WebViewListener listener;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }
}
