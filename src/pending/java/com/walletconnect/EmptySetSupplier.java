/*
 * Supplier whose get returns Collections' shared, immutable empty set each time.
 */
package com.walletconnect;

import java.util.Collections;

public final class EmptySetSupplier implements Supplier {

    @Override
    public final Object get() {
        return Collections.emptySet();
    }
}
