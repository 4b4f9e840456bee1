package com.walletconnect;

/**
 * Reads a value the app keeps hidden. This build holds no key for them: a value comes back as it
 * is kept.
 */
public final class StringDecoder {

    public static String decode(String value) {
        return value;
    }
}
