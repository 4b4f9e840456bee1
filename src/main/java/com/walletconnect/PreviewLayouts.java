package com.walletconnect;

import com.meta.avive.R;

/**
 * The picture preview's layout ids by name.
 */
public final class PreviewLayouts {
    public static final int image_preview_image_item = R.layout.image_preview_image_item;
}
