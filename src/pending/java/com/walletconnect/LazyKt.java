/*
 * Factory for lazy values. lazyWithMode picks the implementation that matches the thread-safety
 * mode, and lazySynchronized always builds the synchronized one.
 */
package com.walletconnect;

public class LazyKt {
    public static final <T> Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Lazy bm;
        // A null mode or initializer is rejected before any lazy object is created.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED:
                bm = new SynchronizedLazy<>(initializer);
                break;
            case PUBLICATION:
                bm = new SafePublicationLazy<>(initializer);
                break;
            case NONE:
                bm = new UnsafeLazy<>(initializer);
                break;
            default:
                // Reached only for a mode value other than the three constants handled above.
                throw new UnknownRuntimeException();
        }
        return bm;
    }

    public static final SynchronizedLazy lazySynchronized(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazy<>(initializer);
    }
}
