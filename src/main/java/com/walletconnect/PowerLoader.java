package com.walletconnect;

/**
 * Requests of the power stone and gift box pages (MintApi).
 */
public final class PowerLoader extends ApiService<MintApi> {
}
