package com.walletconnect;

import com.meta.avive.R;

/**
 * String ids of the permission prompts.
 */
public final class Strings3 {
    public static final int ui_permission_gps_tips = R.string.ui_permission_gps_tips;
    public static final int ui_permission_sdcard_tips = R.string.ui_permission_sdcard_tips;
}
