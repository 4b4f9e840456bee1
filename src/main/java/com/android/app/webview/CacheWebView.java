package com.android.app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's base WebView (FixedWebView extends it). Debug logging is off unless setDebug(true).
 */
public class CacheWebView extends WebView {
    public static boolean debug;

    public CacheWebView(Context context) {
        super(context);
    }

    public CacheWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
