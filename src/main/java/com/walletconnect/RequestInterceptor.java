package com.walletconnect;

import android.webkit.WebResourceResponse;

/**
 * Answers a web request from the app instead of the network; null lets the request load.
 */
public interface RequestInterceptor {
    WebResourceResponse intercept(String url);
}
