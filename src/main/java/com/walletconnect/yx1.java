package com.walletconnect;

/**
 * Provides the common request parameters, built by its factory.
 */
public final class yx1 {
    public final ey1 factory;

    public yx1(ey1 factory) {
        this.factory = factory;
    }
}
