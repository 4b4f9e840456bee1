/*
 * Holds one ServiceProvider reference, fixed at construction.
 */
package com.walletconnect;

public final class ProviderHolder {
    public final ServiceProvider provider;

    public ProviderHolder(ServiceProvider provider) {
        this.provider = provider;
    }
}
