package com.walletconnect;

public final class StringCodec {

    /** The value as digested: a missing value counts as empty. */
    public static String encode(String value) {
        return value != null ? value : "";
    }
}
