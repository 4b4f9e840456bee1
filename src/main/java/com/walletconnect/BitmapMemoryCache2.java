/*
 * Declares a memory cache keyed by Coil cache keys: read a value, store a bitmap with extras, trim
 * memory.
 */
package com.walletconnect;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapMemoryCache2 {
    MemoryCache.Value get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> map, int i);

    void trimMemory(int i);
}
