/*
 * Wraps a ComponentRegistrar as a ValueProvider; get returns the same registrar it was built with,
 * without creating anything.
 */
package com.walletconnect;

import com.google.firebase.components.ComponentRegistrar;

public final class ComponentProvider implements ValueProvider {
    public final ComponentRegistrar registrar;

    public ComponentProvider(ComponentRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        return registrar;
    }
}
