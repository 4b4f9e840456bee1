/*
 * Thread-safe lazy value: a sentinel marks the unset state, and reads skip the lock once the
 * volatile field holds a value. The first caller under the lock runs the initializer once and then
 * drops it. Serialization writes an InitializedLazy holding the computed value.
 */
package com.walletconnect;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    private final Object writeReplace() {
        return new InitializedLazy(getValue());
    }

    public SynchronizedLazy(Function0<? extends T> function0) {
        RuntimeChecks.requireParam(function0, "initializer");
        this.initializer = function0;
        this.value = TransformUtils.NO_OP_LOCK_DEFAULT;
        this.lock = this;
    }

    @Override
    public final T getValue() {
        T t;
        T t2 = (T) this.value;
        TransformUtils transformUtils = TransformUtils.NO_OP_LOCK_DEFAULT;
        if (t2 != transformUtils) {
            return t2;
        }
        // Checked again under the lock because another thread may have set the value between the
        // first read and taking the lock.
        synchronized (lock) {
            t = (T) this.value;
            if (t == transformUtils) {
                Function0<? extends T> function0 = this.initializer;
                RuntimeChecks.requireNotNull(function0);
                t = (T) function0.invoke();
                this.value = t;
                this.initializer = null;
            }
        }
        return t;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != TransformUtils.NO_OP_LOCK_DEFAULT;
    }

    @Override
    public final String toString() {
        // Does not force initialization; an unset value prints a fixed message.
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
