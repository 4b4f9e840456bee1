package com.walletconnect;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;
import java.util.Arrays;

public final class SeedKeySpec implements KeySpec {
    public final KeyContext key;

    /**
     * Constructs a new {@code SeedKeySpec}.
     * <p>
     * The seed must be of the length {@code bitlength/8}, all other parameters come from the
     * {@link Ed25519Params}.
     *
     * @param seed seed
     * @param params EdDSA parameter
     */
    public SeedKeySpec(byte[] seed, Ed25519Params params) {
        // The seed must be exactly bitLength/8 bytes; e.g. a 256-bit field needs 32.
        if (seed.length != params.curve.field.bitLength / 8) {
            throw new IllegalArgumentException("seed length is wrong");
        }
        try {
            MessageDigest hash = MessageDigest.getInstance(params.hashAlgorithm);
            int b = params.curve.field.bitLength;

            // H(k)
            byte[] buf = hash.digest(seed);
            // prune buffer
            buf[0] &= 248;
            // 63 clears the top two bits of the last byte and 64 then sets bit 6; with byte 0
            // masked by 248, the scalar is a multiple of 8.
            buf[b/8-1] &= 63;
            buf[b/8-1] |= 64;

            // Only the first b/8 digest bytes become the secret, so the digest must be at least
            // that long.
            byte[] secret = Arrays.copyOfRange(buf, 0, b / 8);
            key = params.keyFactory.createKey(secret);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("Unsupported hash algorithm");
        }
    }
}
