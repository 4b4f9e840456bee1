/*
 * Adapts a java.util.concurrent Lock to the Lockable interface by forwarding lock and unlock. The
 * int constructor ignores its argument and wraps a new ReentrantLock; the other rejects a null
 * lock.
 */
package com.walletconnect;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockWrapper implements Lockable {
    public final Lock lock;

    public LockWrapper(int ignored) {
        this(new ReentrantLock());
    }

    public LockWrapper(Lock lock) {
        NullChecks.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public final void unlock() {
        lock.unlock();
    }
}
