package com.walletconnect;

import java.io.File;

/**
 * Whether the device looks rooted: a su binary, or a superuser app, on the system partition. The
 * requests send both under these keys.
 */
public final class RootDetection {
    public static final String firstPath = StringDecoder.decode("");
    public static final String secondPath = StringDecoder.decode("");
    public static final boolean hasRootTools = exists("/system/bin/su", "/system/xbin/su", "/sbin/su");
    public static final boolean hasExistingStoragePath = exists("/system/app/Superuser.apk");

    private static boolean exists(String... paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
