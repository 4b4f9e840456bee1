/*
 * The size-bounded LRU tier of BitmapMemoryCache, weighed in bitmap allocation bytes. Every entry
 * that leaves it, whether evicted, removed or replaced by put, is passed to the owner's weakCache.
 */
package com.walletconnect;

import androidx.collection.LruCache;

import coil.memory.MemoryCache;

public final class BitmapLruCache extends LruCache<MemoryCache.Key, BitmapMemoryCache.CacheValue> {
    public final BitmapMemoryCache memoryCache;

    public BitmapLruCache(int i, BitmapMemoryCache bitmapMemoryCache) {
        super(i);
        this.memoryCache = bitmapMemoryCache;
    }

    @Override // androidx.collection.LruCache
    public void entryRemoved(boolean evicted, MemoryCache.Key key, BitmapMemoryCache.CacheValue oldValue, BitmapMemoryCache.CacheValue newValue) {
        // newValue is ignored. On replacement the displaced value still goes to weakCache.
        this.memoryCache.weakCache.set(key, oldValue.bitmap, oldValue.extras, oldValue.size);
    }

    @Override // androidx.collection.LruCache
    public int sizeOf(MemoryCache.Key key, BitmapMemoryCache.CacheValue value) {
        // The precomputed byte count is used, so maxSize is in bytes.
        return value.size;
    }
}
