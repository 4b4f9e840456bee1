/*
 * A base entry-set view that takes its size, emptiness and clearing from a backing map. Bulk
 * removal first tries the generic set helpers, then falls back to entry-by-entry or key-based work
 * when those throw UnsupportedOperationException. The casts require every subclass to be the
 * multimap entries view.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class EntrySetView<K, V> extends SetHelpers.BaseSet<Map.Entry<K, V>> {
    @Override
    public abstract boolean contains(Object o);

    @Override
    public final boolean removeAll(Collection<?> collection) {
        try {
            Objects.requireNonNull(collection);
            // The null check runs inside the try, so a null collection throws NullPointerException
            // and never reaches the fallback.
            return SetHelpers.removeAllFrom(this, collection);
        } catch (UnsupportedOperationException e) {
            boolean changed = false;
            for (Object obj : collection) {
                // The fallback removes each element in turn. The result is true if any single
                // removal changed the set.
                changed |= ((MultimapBase.AsMapView.EntriesView) this).remove(obj);
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        try {
            Objects.requireNonNull(collection);
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // The fallback keeps the keys of the given entries that this set contains, then
            // retains only those keys in the backing map. For example, given entries a=1 and b=9
            // where only a=1 is present, only key a survives.
            HashSet<Object> keys = SetHelpers.newSizedHashSet(collection.size());
            for (Object obj : collection) {
                if (contains(obj)) {
                    keys.add(((Map.Entry) obj).getKey());
                }
            }
            return ((MultimapBase.AsMapView.EntriesView) this).map.keySet().retainAll(keys);
        }
    }

    @Override
    public final void clear() {
        ((MultimapBase.AsMapView.EntriesView) this).map.clear();
    }

    @Override
    public final boolean isEmpty() {
        return ((MultimapBase.AsMapView.EntriesView) this).map.isEmpty();
    }

    @Override
    public final int size() {
        // Each key in the backing map counts as one entry.
        return ((MultimapBase.AsMapView.EntriesView) this).map.size();
    }
}
