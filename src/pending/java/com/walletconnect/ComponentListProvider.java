/*
 * On each invoke, builds a new ResultList holding the result of binding each component from the
 * source to the stored scope, in the source's iteration order.
 */
package com.walletconnect;

public final class ComponentListProvider implements Producer {
    public final ComponentSource source;
    public final TypeScope scope;

    public ComponentListProvider(ComponentSource componentSource, TypeScope typeScope) {
        this.source = componentSource;
        this.scope = typeScope;
    }

    @Override
    public final Object invoke() {
        ResultList results = new ResultList<>();
        for (FunctionDescriptor descriptor : this.source.getComponents()) {
            results.add(descriptor.bind(this.scope));
        }
        return results;
    }
}
