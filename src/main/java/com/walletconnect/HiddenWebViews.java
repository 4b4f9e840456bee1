package com.walletconnect;

import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;

/**
 * The hidden WebViews a page opened (MainBrowserBridge.openHiddenWebView): the container they
 * sit in, 1 x 1 px, and each one by its url.
 */
public final class HiddenWebViews {
    public final ViewGroup container;
    public final HashMap<String, WebView> byUrl = new HashMap<>();

    public HiddenWebViews(ViewGroup container) {
        this.container = container;
    }
}
