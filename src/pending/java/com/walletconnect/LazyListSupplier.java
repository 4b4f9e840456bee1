/*
 * Zero-argument function that resolves a list from the registry for the owner's current scope,
 * falling back to an empty list.
 */
package com.walletconnect;

import java.util.List;

public final class LazyListSupplier extends AbstractLambda implements Function0 {
    public final ViewModelOwner viewModelOwner;

    public final MessageLite messageLite;

    public final CallableKind callableKind;

    public LazyListSupplier(ViewModelOwner viewModelOwner, MessageLite messageLite, CallableKind callableKind) {
        super(0);
        this.viewModelOwner = viewModelOwner;
        this.messageLite = messageLite;
        this.callableKind = callableKind;
    }

    @Override
    public final Object invoke() {
        List list;
        Scope scope;
        // The labelled block exits early with the resolved list. Reaching its end, whether the
        // scope or the result was null, selects EmptyList, so invoke never returns null.
        resolved: {
            scope = this.viewModelOwner.get(this.viewModelOwner.koinContext.key);
            if (scope != null) {
                list = this.viewModelOwner.koinContext.koin.registry.resolve(scope, this.messageLite, this.callableKind);
                if (list != null) {
                    break resolved;
                }
            }

            list = EmptyList.INSTANCE;
        }

        return list;
    }
}
