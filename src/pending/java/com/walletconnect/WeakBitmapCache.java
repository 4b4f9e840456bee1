/*
 * Weak-reference bitmap cache keyed by MemoryCache.Key. Each key holds a list of entries ordered
 * by descending priority, and get returns the first one whose bitmap is still reachable. get and
 * set share a counter, and every eleventh call sweeps out entries whose bitmaps were collected,
 * along with keys left with none. All public access is synchronized on the instance, and
 * trimCollected relies on its callers here holding that lock.
 */
package com.walletconnect;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

import coil.memory.MemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeakBitmapCache implements BitmapMemoryCache2 {
    public final LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>> entriesByKey = new LinkedHashMap();
    /**
     * Counts get and set calls since the last sweep. When it reads 10 before incrementing, that is
     * the eleventh call, and trimCollected runs and resets it to 0.
     */
    public int putCount;

    @VisibleForTesting
    public static final class CacheEntry {
        public final WeakReference<Bitmap> bitmapRef;
        /**
         * Kept so that set can cheaply rule out a different bitmap before dereferencing the weak
         * reference.
         */
        public final int identityHash;
        public final Map<String, Object> extras;
        public final int priority;

        public CacheEntry(int i, WeakReference<Bitmap> weakReference, Map<String, ? extends Object> map, int i2) {
            this.identityHash = i;
            this.bitmapRef = weakReference;
            this.extras = (Map<String, Object>) map;
            this.priority = i2;
        }
    }

    /**
     * Drops entries whose bitmaps have been garbage collected and removes keys left without entries.
     */
    @VisibleForTesting
    public final void trimCollected() {
        this.putCount = 0;
        LinkedHashMap<MemoryCache.Key, ArrayList<CacheEntry>> linkedHashMap = this.entriesByKey;
        Iterator<ArrayList<CacheEntry>> it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ArrayList<CacheEntry> next = it.next();
            // A list with at most one entry is kept only if that entry exists and its bitmap is
            // alive, so empty lists are removed too.
            if (next.size() <= 1) {
                CacheEntry cacheEntry = (CacheEntry) CollectionUtils.firstOrNull(next);
                Bitmap bitmap = null;
                if (cacheEntry != null) {
                    Reference<Bitmap> reference = cacheEntry.bitmapRef;
                    if (reference != null) {
                        bitmap = reference.get();
                    }
                }
                if (bitmap != null) {
                    continue;
                }
            } else {
                int size = next.size();
                int i = 0;
                for (int i2 = 0; i2 < size; i2++) {
                    // i counts removals so far, and i2 - i is the current index after earlier
                    // removals shifted the list left.
                    if (next.get(i2 - i).bitmapRef.get() == null) {
                        next.remove(i2 - i);
                        i++;
                    }
                }
                if (!next.isEmpty()) {
                    continue;
                }
            }
            it.remove();
        }
    }

    @Override
    public final synchronized MemoryCache.Value get(MemoryCache.Key key) {
        ArrayList<CacheEntry> arrayList;
        MemoryCache.Value value = null;
        arrayList = this.entriesByKey.get(key);
        if (arrayList == null) {
            return null;
        }
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            CacheEntry cacheEntry = arrayList.get(i2);
            Bitmap bitmap = cacheEntry.bitmapRef.get();
            MemoryCache.Value candidate;
            if (bitmap == null) {
                candidate = null;
            } else {
                candidate = new MemoryCache.Value(bitmap, cacheEntry.extras);
            }
            if (candidate != null) {
                value = candidate;
                break;
            }
        }
        // Lookups count toward the sweep as well, not only stores.
        if (this.putCount++ >= 10) {
            trimCollected();
        }
        return value;
    }

    @Override
    public final synchronized void set(MemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> map, int priority) {
        ArrayList<CacheEntry> arrayList;
        CacheEntry cacheEntry;
        int size;
        int i;
        arrayList = this.entriesByKey.get(key);
        if (arrayList == null) {
            ArrayList arrayList2 = new ArrayList();
            this.entriesByKey.put(key, arrayList2);
            arrayList = arrayList2;
        }
        int identityHashCode = System.identityHashCode(bitmap);
        CacheEntry weakBitmapCache$CacheEntry = new CacheEntry(identityHashCode, new WeakReference(bitmap), map, priority);
        size = arrayList.size();
        i = 0;
        // Skips entries with higher priority, then at the first entry with equal or lower priority
        // either replaces it if it holds the same bitmap, or inserts before it. For example,
        // inserting priority 5 into priorities [9, 5, 1] lands at index 1.
        while (true) {
            if (i >= size) {
                arrayList.add(weakBitmapCache$CacheEntry);
                break;
            }
            cacheEntry = arrayList.get(i);
            if (priority < cacheEntry.priority) {
                i++;
            } else if (cacheEntry.identityHash == identityHashCode && cacheEntry.bitmapRef.get() == bitmap) {
                arrayList.set(i, weakBitmapCache$CacheEntry);
                break;
            } else {
                arrayList.add(i, weakBitmapCache$CacheEntry);
                break;
            }
        }
        if (this.putCount++ >= 10) {
            trimCollected();
        }
    }

    @Override
    public final synchronized void trimMemory(int level) {
        // Only levels from 10 up, except exactly 20, trigger a sweep. Even then, live entries are
        // never evicted, because the cache holds only weak references.
        if (level >= 10 && level != 20) {
            trimCollected();
        }
    }
}
