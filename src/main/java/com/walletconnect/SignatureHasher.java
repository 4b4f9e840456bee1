package com.walletconnect;

import java.security.MessageDigest;

/**
 * Hash helpers.
 */
public final class SignatureHasher {

    /**
     * SHA-1 of the bytes (the signing certificate) as lower-case hex; "" when the digest fails.
     */
    public static String hash(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte value : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", value));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
