package com.walletconnect;

/**
 * WebView settings; debugEnabled is set when the debug switch "WEB_VIEW_DEBUG" is on.
 */
public final class m82 {
    public static boolean debugEnabled;
}
