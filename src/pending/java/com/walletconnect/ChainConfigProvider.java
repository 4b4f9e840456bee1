/*
 * Zero-argument function that, when invoked, loads configuration from ConfigStore using the
 * headers of the CacheResponse given at construction.
 */
package com.walletconnect;

public final class ChainConfigProvider extends Lambda implements Function0 {
    public final CacheResponse config;
    @Override
    public final Object invoke() {
        ConfigStore store = ConfigStore.INSTANCE;
        return store.load(config.headers);

    }

    public ChainConfigProvider(CacheResponse value) {
        // 0 is the arity given to Lambda, matching Function0.
        super(0);
        this.config = value;
    }
}
