/*
 * Exposes the share panel's R.id values as named constants, so code outside the R class can refer
 * to these four views.
 */
package com.walletconnect;

import com.meta.avive.R;

/**
 * The share panel's view ids by name.
 */
public final class ShareIds {
    public static final int share_cancel = R.id.share_cancel;
    public static final int share_platforms_container = R.id.share_platforms_container;
    public static final int share_platform_icon_iv = R.id.share_platform_icon_iv;
    public static final int share_platform_name_tv = R.id.share_platform_name_tv;
}
