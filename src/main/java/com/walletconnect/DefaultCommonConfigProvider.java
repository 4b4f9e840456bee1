package com.walletconnect;

/**
 * The default common configuration provider (CommonConfigHolder.provider).
 */
public final class DefaultCommonConfigProvider {
}
