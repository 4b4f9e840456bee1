/*
 * Builds a binding of type T from a BindingInput.
 */
package com.walletconnect;

public interface BindingFactory<T extends Binding> {
    T inflate(BindingInput input);
}
