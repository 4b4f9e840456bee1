package com.walletconnect;

/**
 * Builds the common request parameters (used through CommonParamsProvider).
 */
public final class RequestParamsFactory {
}
