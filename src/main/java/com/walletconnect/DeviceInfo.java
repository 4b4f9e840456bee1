/*
 * Reads the app's version name and code from PackageManager into two static strings that callers
 * read after load has run.
 */
package com.walletconnect;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's version name (firstValue) and code (secondValue), read once.
 */
public final class DeviceInfo {
    /**
     * Both start as "", which is also what readers get before load or after a failed load.
     */
    public static String firstValue = "";
    public static String secondValue = "";

    public static void load(Context context) {
        try {
            // Flag 0 asks for no extra package data; the version fields are filled regardless.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no versionName yields "" rather than null.
            firstValue = info.versionName != null ? info.versionName : "";
            // The int code becomes text; for example, versionCode 42 is stored as "42".
            secondValue = String.valueOf(info.versionCode);
        } catch (Exception e) {
            // On failure, the trace is printed and the earlier values stay.
            e.printStackTrace();
        }
    }
}
