/*
 * Orders Timed objects by their time field, leaving null handling to StringWiper.compareNullable.
 */
package com.walletconnect;

import java.util.Comparator;

public final class FieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return StringWiper.compareNullable(((Timed)o1).time, ((Timed)o2).time);
    }
}
