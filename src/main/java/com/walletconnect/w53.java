package com.walletconnect;

/**
 * App facts sent with requests: the hash of the signing certificate.
 */
public final class w53 {
    public final String signatureHash;

    public w53(String signatureHash) {
        this.signatureHash = signatureHash;
    }
}
