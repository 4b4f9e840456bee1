/*
 * Recycles objects: acquire reuses a released one when the pool holds any, and otherwise calls
 * create.
 */
package com.walletconnect;

import java.util.ArrayDeque;

public abstract class ObjectPool<T extends Action> {
    private static final int POOL_SIZE = 20;

    public final ArrayDeque<T> pool = new ArrayDeque<>(POOL_SIZE);

    public abstract T create();

    public final T acquire() {
        T obj = pool.poll();

        if (obj == null) {
            obj = create();
        }

        return obj;
    }

    public final void release(T object) {
        // Once twenty objects are held, further released objects are simply not kept.
        if (pool.size() < POOL_SIZE) {
            pool.offer(object);
        }
    }
}
