/*
 * Deferred factory call. Each invoke creates a new inner Provider of the stored owner for the
 * stored key and context.
 */
package com.walletconnect;

public final class ProviderLambda implements Function0 {
    public final ProviderFactory owner;
    public final ProviderKey key;
    public final ProviderContext context;

    public ProviderLambda(ProviderFactory providerFactory, ProviderKey providerKey, ProviderContext providerContext) {
        this.owner = providerFactory;
        this.key = providerKey;
        this.context = providerContext;
    }

    @Override // com.walletconnect.Function0
    public final Object invoke() {
        return this.owner.new Provider(this.key, this.context);
    }
}
