/*
 * Caches the map's entry-set and values views, creating each on first request and returning the
 * same object afterwards. The entry set is built as a ValueGroups.GroupMap inner class, so
 * entrySet throws ClassCastException unless this instance is a ValueGroups.GroupMap.
 */
package com.walletconnect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MapViewsBase<K, V> extends AbstractMap<K, V> {
    /**
     * Transient, so the cached view is skipped by serialization and rebuilt lazily afterwards.
     */
    public transient ValueGroups.GroupMap.GroupEntrySet entrySetView;

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        ValueGroups.GroupMap.GroupEntrySet ret = this.entrySetView;
        if(ret == null) {
            ret = ((ValueGroups.GroupMap)this).new GroupEntrySet();
            this.entrySetView = ret;
        }

        return ((Set)ret);
    }

    public transient MapValuesView valuesView;

    @Override
    public final Collection<V> values() {
        MapValuesView view = this.valuesView;
        if(view == null) {
            view = new MapValuesView<>(this);
            this.valuesView = view;
        }

        return ((Collection)view);
    }
}
