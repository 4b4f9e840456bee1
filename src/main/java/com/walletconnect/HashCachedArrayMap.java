/*
 * Keeps the ArrayMap hash code in cachedHash and computes it on the first hashCode call. Each
 * overridden mutator zeroes the cache before changing the contents, so the next call recomputes
 * it. Zero also means "not computed", so a map whose real hash is zero is rehashed on every call.
 */
package com.walletconnect;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachedArrayMap<K, V> extends ArrayMap<K, V> {
    /**
     * The field is public and writable, so code outside this class can reset or overwrite the
     * cached value.
     */
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final V put(K k, V v) {
        this.cachedHash = 0;
        return super.put(k, v);
    }

    @Override
    public final void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
        this.cachedHash = 0;
        super.putAll(simpleArrayMap);
    }

    @Override
    public final V removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public final V setValueAt(int i, V v) {
        this.cachedHash = 0;
        return super.setValueAt(i, v);
    }
}
