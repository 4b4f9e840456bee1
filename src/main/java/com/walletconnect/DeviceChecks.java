package com.walletconnect;

import android.os.Build;

/**
 * Device checks.
 */
public final class DeviceChecks {

    /**
     * True on Huawei devices, whose WebView keeps its data in a directory of its own.
     */
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
