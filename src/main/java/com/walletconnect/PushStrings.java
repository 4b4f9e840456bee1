package com.walletconnect;

import com.meta.avive.R;

/**
 * The string ids the push module uses.
 */
public final class PushStrings {
    public static final int app_name = R.string.app_name;
    public static final int android_default_notification_channel = R.string.android_default_notification_channel;
}
