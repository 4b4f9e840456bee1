package com.walletconnect;

import com.meta.avive.R;

/**
 * The picture preview's view ids by name.
 */
public final class PreviewIds {
    public static final int imageView = R.id.imageView;
    public static final int progressBar = R.id.progressBar;
}
