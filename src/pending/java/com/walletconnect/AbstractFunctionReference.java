/*
 * Abstract function-reference base whose three constructors pass nothing, a receiver, or a
 * receiver with owner class, name, signature and flags to its parent.
 */
package com.walletconnect;

public abstract class AbstractFunctionReference extends FunctionReferenceBase implements AbstractFunctionReference2 {
    public AbstractFunctionReference() {
    }

    public AbstractFunctionReference(Object receiver) {
        super(receiver);
    }

    public AbstractFunctionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
