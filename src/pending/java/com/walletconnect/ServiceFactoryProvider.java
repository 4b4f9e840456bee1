/*
 * On each get call, resolves a Context and ServiceDependencies from its two injected providers and
 * returns a new ComparisonDependencies built from them.
 */
package com.walletconnect;

import android.content.Context;

public final class ServiceFactoryProvider implements Provider3 {

    public final ProviderRef<ServiceDependencies> configProvider;
    public final ProviderRef<Context> contextProvider;


    public ServiceFactoryProvider(ContextProvider contextProvider, ServiceDependenciesProvider serviceDeps) {
        this.contextProvider = contextProvider;
        this.configProvider = serviceDeps;
    }

    @Override
    public Object get() {
        return new ComparisonDependencies(contextProvider.get(), configProvider.get());
    }
}
