/*
 * Holds the standard Base64 alphabet of A to Z, a to z, 0 to 9, plus and slash as UTF-8 bytes,
 * built once when the class initializes.
 */
package com.walletconnect;

public final class Base64Alphabets
{
    public static final byte[] STANDARD_ALPHABET;

    static
    {
        // reading the field makes sure ByteString2 is initialized first
        ByteString2 empty = ByteString2.EMPTY;
        STANDARD_ALPHABET = ByteString2.Factory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString2.Factory.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
