package com.walletconnect;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Short stable keys for longer texts.
 */
public final class KeyUtils {

    /**
     * MD5 of the text as 32 hex digits; "" when the text is empty or the digest fails.
     */
    public static String md5Hex(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
