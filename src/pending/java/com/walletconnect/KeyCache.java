/*
 * Defines a pooled lookup key made of an object plus a width and a height; equality and hashing
 * use all three. obtain polls the shared deque under its lock, or allocates a new key when the
 * deque is empty. It then sets the key object and resets both sizes to zero. KeyCache itself only
 * holds a RecycleQueueHandler.
 */
package com.walletconnect;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;

public final class KeyCache<A, B> {
    public final RecycleQueueHandler cache = new RecycleQueueHandler();

    @VisibleForTesting
    public static final class PooledKey<A> {
        /**
         * Shared by every key type; guarded by synchronizing on the deque itself.
         */
        public static final ArrayDeque pool;
        public A key;
        public int width;
        public int height;

        static {
            char[] chars = CharTable.chars;
            pool = new ArrayDeque(0);
        }

        @Override
        public final boolean equals(Object other) {
            boolean result;
            if (other instanceof PooledKey) {
                PooledKey that = (PooledKey)other;
                if (this.height == that.height && this.width == that.width && this.key.equals(that.key)) {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }

        @Override
        public final int hashCode() {
            // Example: height 2 and width 3 give (2*31+3)*31 = 2015, plus the key's own hash.
            return (this.height * 31 + this.width) * 31 + this.key.hashCode();
        }

        public static PooledKey obtain(Object key) {
            PooledKey entry;
            synchronized (pool) {
                entry = (PooledKey) pool.poll();
            }

            if (entry == null) {
                entry = new PooledKey();
            }
            entry.key = key;
            // Reset because a pooled entry may still carry sizes from its last use.
            entry.width = 0;
            entry.height = 0;
            return entry;
        }
    }
}
