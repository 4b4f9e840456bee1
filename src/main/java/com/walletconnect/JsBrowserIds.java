package com.walletconnect;

import com.meta.avive.R;

/**
 * The view ids of the JS browser's layouts.
 */
public final class JsBrowserIds {
    public static final int js_fragment_container = R.id.js_fragment_container;
    public static final int loading_progressbar = R.id.loading_progressbar;
    public static final int content_layout = R.id.content_layout;
    public static final int loading_animation = R.id.loading_animation;
}
