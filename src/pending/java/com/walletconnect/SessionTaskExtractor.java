/*
 * Shared stateless function that reads the value from a KotlinType's descriptor and returns it as
 * a CallableDescriptor, or returns null when the value is of any other kind.
 */
package com.walletconnect;

public final class SessionTaskExtractor extends AbstractLambda implements Function1 {
    public static final SessionTaskExtractor INSTANCE = new SessionTaskExtractor();

    public SessionTaskExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a KotlinType, or the cast throws ClassCastException.
        ResultValue value = ((KotlinType) obj).getDescriptor().getValue();
        return value instanceof CallableDescriptor ? (CallableDescriptor) value : null;
    }
}
