package com.walletconnect;

/**
 * Provides the common request parameters, built by its factory.
 */
public final class CommonParamsProvider {
    public final RequestParamsFactory factory;

    public CommonParamsProvider(RequestParamsFactory factory) {
        this.factory = factory;
    }
}
