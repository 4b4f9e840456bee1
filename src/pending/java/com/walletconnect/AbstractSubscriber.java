/*
 * Base stream subscriber that keeps only the first upstream subscription, stores it atomically and
 * at once requests an unbounded amount; dispose cancels whatever subscription is held.
 */
package com.walletconnect;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractSubscriber<T> implements StreamSubscriber<T>, Disposable2 {
    public final AtomicReference<UpstreamSubscription> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(UpstreamSubscription upstream) {
        AtomicReference<UpstreamSubscription> atomicReference = this.subscription;
        Class<?> cls = getClass();
        Objects.requireNonNull(upstream, "next is null");
        boolean z = false;
        // Retries only when the swap fails but the reference reads null again; a non-null value
        // means an upstream or the cancelled marker is already there.
        while (true) {
            if (atomicReference.compareAndSet(null, upstream)) {
                z = true;
                break;
            } else if (atomicReference.get() != null) {
                break;
            }
        }
        if (!z) {
            upstream.cancel();
            // The cancelled marker means dispose ran first, so the late upstream is cancelled
            // quietly; any other stored subscription means this instance was subscribed twice,
            // which is reported.
            if (atomicReference.get() != SubscriptionUtils.CANCELLED) {
                String name = cls.getName();
                ErrorHandlers.reportError(new SubscriptionViolationException(StringConcat.concat(
                        "It is not allowed to subscribe with a(n) ", name,
                        " multiple times. Please create a fresh instance of ", name,
                        " and subscribe that to the target source instead.")));
                return;
            }
            return;
        }
        requestMore();
    }

    /**
     * Reads the stored subscription without a null check, so it must run only after onSubscribe
     * has stored one.
     */
    public void requestMore() {
        this.subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        SubscriptionUtils.cancel(this.subscription);
    }
}
