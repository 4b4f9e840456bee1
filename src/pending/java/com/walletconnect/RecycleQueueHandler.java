/*
 * Recycler that, on each release, puts the released PooledKey back into a shared ArrayDeque pool.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

// 定义回收处理器类
public final class RecycleQueueHandler extends BaseRecycler {
    public RecycleQueueHandler() {
        super(500L);
    }

    @Override
    public final void onRelease(@NonNull Object key, @Nullable Object value) {
        // 获取被回收的对象
        KeyCache.PooledKey pooledKey = (KeyCache.PooledKey) key;
        pooledKey.getClass();

        // 获取对象池
        ArrayDeque<KeyCache.PooledKey> pool = ((KeyCache.PooledKey) null).pool;

        // 加锁以确保线程安全
        synchronized (pool) {
            // 将回收的对象加入对象池
            pool.offer(pooledKey);
        }
    }
}
