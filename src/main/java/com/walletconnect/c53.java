package com.walletconnect;

/**
 * The repository of a user's identity and NFTs (MintApi2).
 */
public final class c53 extends ApiService<MintApi2> {
}
