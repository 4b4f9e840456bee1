/*
 * Wraps a private key held as a hex string, implementing Key so callers can read it either as hex
 * or as decoded bytes. Equality and hashing both depend only on that string, so two instances with
 * the same text act as the same map key.
 */
package com.walletconnect;

import com.walletconnect.foundation.common.model.Key;

public final class HexPrivateKey implements Key {

    public final String keyAsHex;

    public HexPrivateKey(String str) {
        this.keyAsHex = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof HexPrivateKey) {
            return Intrinsics.areEqual(this.keyAsHex, ((HexPrivateKey) obj).keyAsHex);
        }
        return false;
    }

    @Override // com.walletconnect.foundation.common.model.Key
    public final byte[] getKeyAsBytes() {
        // Decodes the hex string afresh on every call; no bytes are cached.
        return HexUtils.hexToBytes(getKeyAsHex());
    }

    @Override // com.walletconnect.foundation.common.model.Key
    public final String getKeyAsHex() {
        return this.keyAsHex;
    }

    @Override
    public final int hashCode() {
        return this.keyAsHex.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat(new StringBuilder("PrivateKey(keyAsHex="), this.keyAsHex, ")");
    }
}
