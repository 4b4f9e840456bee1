package com.walletconnect;

/**
 * Requests of the Twitter task pages (TwitterTaskApi).
 */
public final class TwitterTaskRepository extends ApiService<TwitterTaskApi> {
}
