/*
 * Value provider whose getValue always throws a ProviderException carrying the message given at
 * construction.
 */
package com.walletconnect;

public final class ThrowingProvider implements ValueProvider<Object> {
    public final String message;

    public ThrowingProvider(String message) {
        this.message = message;
    }

    @Override public final Object getValue() {
        throw new ProviderException(message);
    }
}
