/*
 * Ed25519 parameter object built from a private key and a context, with its algorithm name fixed
 * to "Ed25519".
 */
package com.walletconnect;

public final class Ed25519Signer extends Ed25519Params {
    public final String algorithm;

    public Ed25519Signer(KeyParams privateKey, KeyContext context) {
        super(privateKey, context);
        algorithm = "Ed25519";
    }
}
