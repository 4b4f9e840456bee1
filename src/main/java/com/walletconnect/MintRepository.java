package com.walletconnect;

/**
 * The mint repository (MintApi2).
 */
public final class MintRepository extends ApiService<MintApi2> {
}
