package com.walletconnect;

import com.meta.avive.R;

/**
 * The share panel's layout ids by name.
 */
public final class ShareLayouts {
    public static final int share_layout_bottom_panel = R.layout.share_layout_bottom_panel;
    public static final int share_platform_item = R.layout.share_platform_item;
}
