package com.walletconnect;

public final class FixedKeyHolder extends PasswordToggleHelper {
    public final byte[] keyBytes;

    /**
     * Copies the first 32 bytes of {@code keyBytes}.
     */
    public FixedKeyHolder(final byte[] keyBytes) {
        // The input must hold at least 32 bytes, or arraycopy throws.
        this.keyBytes = new byte[32];
        System.arraycopy(keyBytes, 0, this.keyBytes, 0, 32);
    }

}
