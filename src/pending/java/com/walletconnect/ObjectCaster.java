/*
 * Returns its argument cast to Annotated; null passes through, and other types throw
 * ClassCastException.
 */
package com.walletconnect;

public final class ObjectCaster implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return (Annotated) obj;
    }
}
