/*
 * Receiver value for the given element type with a null second argument, printed as "{Transient} :
 * " followed by its type.
 */
package com.walletconnect;

public final class TransientDescriptor extends AbstractReceiverValue {
    public TransientDescriptor(KotlinType elementType) {
        super(elementType, null);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + this.getType();
    }
}
