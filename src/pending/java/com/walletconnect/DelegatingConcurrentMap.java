/*
 * Adds the four atomic ConcurrentMap operations to DelegatingMap. Each one casts this to
 * MapWrappers.ConcurrentWrapper, calls the same method on its delegate, and returns that result
 * unchanged.
 */
package com.walletconnect;

import java.util.concurrent.ConcurrentMap;

// Every instance is a MapWrappers.ConcurrentWrapper; each call goes to its backing map.
public abstract class DelegatingConcurrentMap<K, V> extends DelegatingMap<K, V> implements ConcurrentMap<K, V> {

    @Override
    public final V putIfAbsent(K k, V v) {
        // A subclass that is not a ConcurrentWrapper fails here with a ClassCastException.
        return (V) ((MapWrappers.ConcurrentWrapper) this).delegate.putIfAbsent(k, v);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        return ((MapWrappers.ConcurrentWrapper) this).delegate.remove(obj, obj2);
    }

    @Override
    public final V replace(K k, V v) {
        return (V) ((MapWrappers.ConcurrentWrapper) this).delegate.replace(k, v);
    }

    @Override
    public final boolean replace(K k, V v, V v2) {
        return ((MapWrappers.ConcurrentWrapper) this).delegate.replace(k, v, v2);
    }
}
