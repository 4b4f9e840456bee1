package com.walletconnect;

/**
 * Receives the deep links a page handler routes to it while its owner is alive.
 */
public interface DeepLinkListener {
    void handle(DeepLinkData deepLinkData);
}
