package com.walletconnect;

import com.meta.avive.R;

/**
 * Style ids by name.
 */
public final class StyleIds {
    public static final int loading_dialog_style = R.style.loading_dialog_style;
}
