package com.walletconnect;

import com.meta.avive.R;

/**
 * The share panel's style ids by name.
 */
public final class ShareStyles {
    public static final int sharesdk_dialog_fragment_theme = R.style.sharesdk_dialog_fragment_theme;
}
