/*
 * Declares a map in which each key holds a collection of values, with put, get, clear and size.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.Map;

public interface MultiValueMap<K, V> {
    Map<K, Collection<V>> asMap();

    boolean put(Enum key, Object value);

    void clear();

    Collection<V> get(K k);

    int size();
}
