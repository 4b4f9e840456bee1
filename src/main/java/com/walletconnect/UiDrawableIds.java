package com.walletconnect;

import com.meta.avive.R;

/**
 * The UI library's drawable ids by name.
 */
public final class UiDrawableIds {
    public static final int ui_recycler_diviver = R.drawable.ui_recycler_diviver;
}
