/*
 * Stand-in for java-multibase's Base64 (JitPack only): the JDK's base64, URL-safe without padding
 * when encoding, either alphabet when decoding.
 */
package io.ipfs.multibase.binary;

public final class Base64 {

    private Base64() {
    }

    public static byte[] encodeBase64URLSafe(byte[] data) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encode(data);
    }

    public static byte[] decodeBase64(byte[] data) {
        String text = new String(data, java.nio.charset.StandardCharsets.US_ASCII).trim()
                .replace('-', '+').replace('_', '/');
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
