package com.walletconnect;

/**
 * App facts sent with requests: the hash of the signing certificate.
 */
public final class AppSignatureInfo {
    public final String signatureHash;

    public AppSignatureInfo(String signatureHash) {
        this.signatureHash = signatureHash;
    }
}
