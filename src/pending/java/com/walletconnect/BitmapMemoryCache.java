/*
 * Keeps decoded bitmaps in two tiers. The strong tier is an LRU bounded in bytes, and anything
 * that leaves it is passed to the weakCache given at construction. set sends a bitmap larger than
 * the whole LRU straight to weakCache. get only consults the LRU. trimMemory frees LRU space
 * according to the trim level.
 */
package com.walletconnect;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public final class BitmapMemoryCache implements StrongMemoryCache {
    public final BitmapLruCache strongCache;
    public final BitmapMemoryCache2 weakCache;

    public BitmapMemoryCache(int i, BitmapMemoryCache2 bitmapMemoryCache2) {
        this.weakCache = bitmapMemoryCache2;
        // weakCache is assigned first, because the LRU calls back into this object on every
        // removal.
        this.strongCache = new BitmapLruCache(i, this);
    }

    @Override // com.walletconnect.StrongMemoryCache
    public MemoryCache.Value get(MemoryCache.Key key) {
        CacheValue cacheValue = (CacheValue) this.strongCache.get(key);
        // A miss returns null and does not look in weakCache.
        if (cacheValue != null) {
            return new MemoryCache.Value(cacheValue.bitmap, cacheValue.extras);
        }
        return null;
    }

    @Override // com.walletconnect.StrongMemoryCache
    public void set(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> map) {
        int size = BitmapUtils.getAllocationSize(bitmap);
        // With maxSize 1000, a 1200-byte bitmap skips the LRU. Any older entry under the same key
        // is removed first, which also passes it to weakCache through entryRemoved.
        if (size <= this.strongCache.maxSize()) {
            this.strongCache.put(key, new CacheValue(bitmap, map, size));
        } else {
            this.strongCache.remove(key);
            this.weakCache.set(key, bitmap, map, size);
        }
    }

    @Override // com.walletconnect.StrongMemoryCache
    public void trimMemory(int level) {
        // Level 40 or above empties the LRU. A level from 10 to 19 halves it, for example 800
        // bytes down to 400. Every other level leaves it unchanged.
        if (level >= 40) {
            this.strongCache.evictAll();
        } else {
            if (10 <= level && level < 20) {
                BitmapLruCache bitmapLruCache = this.strongCache;
                bitmapLruCache.trimToSize(bitmapLruCache.size() / 2);
            }
        }
    }

    public static final class CacheValue {
        public final Bitmap bitmap;
        public final Map<String, Object> extras;
        /**
         * Stored so that sizeOf does not recompute the allocation size.
         */
        public final int size;

        public CacheValue(Bitmap bitmap, Map<String, ? extends Object> map, int i) {
            this.bitmap = bitmap;
            this.extras = (Map<String, Object>) map;
            this.size = i;
        }
    }
}
