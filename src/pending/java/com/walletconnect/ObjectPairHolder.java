/*
 * PairBase fixed to Object for both types; the int goes to the superclass unchanged.
 */
package com.walletconnect;

public final class ObjectPairHolder extends PairBase<Object, Object> {
    public ObjectPairHolder(int i) {
        super(i);
    }
}
