package com.walletconnect;

import com.meta.avive.R;

/**
 * The layouts of the JS browser screen and page.
 */
public final class JsBrowserLayouts {
    public static final int activity_js_browser = R.layout.activity_js_browser;
    public static final int layout_js_browser = R.layout.layout_js_browser;
}
