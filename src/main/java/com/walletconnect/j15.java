package com.walletconnect;

/**
 * Requests of the Twitter task pages (TwitterTaskApi).
 */
public final class j15 extends ApiService<TwitterTaskApi> {
}
