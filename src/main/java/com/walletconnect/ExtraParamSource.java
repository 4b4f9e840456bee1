package com.walletconnect;

/**
 * An extra value the requests carry; empty unless one is set.
 */
public final class ExtraParamSource {
    public static String value = "";

    public static String get() {
        return value != null ? value : "";
    }
}
