/*
 * Prebuilt JSON option set for the five keys nm, p, s, r and hd, in that order.
 */
package com.walletconnect;

public final class TransformJsonKeys {
    public static final JsonReader2.JsonOptions OPTIONS = JsonReader2.JsonOptions.of("nm", "p", "s", "r", "hd");
}
