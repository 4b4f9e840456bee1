package com.walletconnect;

/**
 * The mint repository (MintApi2).
 */
public final class yd extends ApiService<MintApi2> {
}
