package com.walletconnect;

import java.util.Comparator;

public final class SortableItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ((SortableItem) first).getClass();
        // both items are compared by the same fixed key
        Integer key = 0;
        ((SortableItem) second).getClass();
        return StringWiper.compareNullable(key, key);
    }
}
