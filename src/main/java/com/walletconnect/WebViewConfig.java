package com.walletconnect;

/**
 * WebView settings; debugEnabled is set when the debug switch "WEB_VIEW_DEBUG" is on.
 */
public final class WebViewConfig {
    public static boolean debugEnabled;
}
