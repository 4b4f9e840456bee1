/*
 * Stateless one-argument function, shared through INSTANCE, that rejects a null KeyEntry and
 * converts the entry's key with the shared EntryConverters converter.
 */
package com.walletconnect;

public final class EntryMapper extends Lambda implements Function1 {
    public static final EntryMapper INSTANCE = new EntryMapper();

    public EntryMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        KeyEntry it = (KeyEntry) o;
        Intrinsics.checkNotNullParameter(it, "entry");
        return EntryConverters.converter.convert(it.key);
    }
}
