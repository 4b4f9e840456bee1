package com.walletconnect;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Page events of a WebViewHolder's WebView, handed to the screen that shows it.
 */
public interface WebViewListener {
    void onReceivedError();

    void onPageStarted();

    void onReceivedHttpError(WebResourceResponse errorResponse);

    void onProgressChanged(WebView webView, int newProgress);

    void onPageFinished(WebView webView, String url);
}
