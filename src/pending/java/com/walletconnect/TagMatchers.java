/*
 * Holds UTF-8 encoded byte strings for the text <svg and for a lone < character.
 */
package com.walletconnect;

public final class TagMatchers {
    public static final ByteString2 SVG_TAG;
    public static final ByteString2 TAG_START;

    static {
        ByteString2 byteString2 = ByteString2.EMPTY;
        SVG_TAG = ByteString2.Companion.encodeUtf8("<svg");
        TAG_START = ByteString2.Companion.encodeUtf8("<");
    }
}
