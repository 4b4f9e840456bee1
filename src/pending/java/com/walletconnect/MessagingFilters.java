/*
 * Bundles three unrelated single-method roles: a component factory delegating to
 * FirebaseMessagingRegistrar, a filter accepting Result.Matching values, and a two-argument filter
 * comparing Outcome values.
 */
package com.walletconnect;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class MessagingFilters implements Filter, ComponentFactory, BiFilter {
    @Override
    public Object createComponent(ExecutorSupplier executorSupplier) {
        return FirebaseMessagingRegistrar.a(executorSupplier);
    }

    @Override
    public boolean test(Object obj) {
        // Objects that are not Results make the cast throw ClassCastException.
        ResultTypes.Result result = (ResultTypes.Result) obj;
        Intrinsics.f(result, "");
        return result instanceof ResultTypes.Result.Matching;
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        return OutcomeComparator.compare((ShutdownState.Outcome) obj, (ShutdownState.Outcome) obj2);
    }
}
