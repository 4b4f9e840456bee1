/*
 * Set view of a map's keys whose contains, isEmpty and size query the backing map directly, so
 * they always reflect its current contents.
 */
package com.walletconnect;

import java.util.Map;
import java.util.Objects;

public class KeySetView<K, V> extends SetBase.AbstractKeySet<K> {
    public final Map<K, V> backingMap;

    public KeySetView(Map<K, V> map) {
        Objects.requireNonNull(map);
        this.backingMap = map;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
