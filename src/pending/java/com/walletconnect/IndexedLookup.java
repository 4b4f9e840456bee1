/*
 * Maps an integer key to a lookup value: a cached entry comes first, then the array element at
 * that index, then LookupValue.DEFAULT.
 */
package com.walletconnect;

import java.util.Map;

public final class IndexedLookup extends Lambda implements Function1 {

    public final LookupCache cache;
    public final LookupValue[] values;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; anything else throws ClassCastException, and null throws
        // NullPointerException.
        int intValue = ((Number) obj).intValue();
        LookupCache cache = this.cache;
        LookupValue value = null;
        // Either the cache or its map may be null; both cases fall through to the array.
        if (cache != null) {
            Map<Integer, LookupValue> entries = cache.entries;
            if (entries != null) {
                value = entries.get(intValue);
            }
        }
        if (value != null) {
            return value;
        }
        // Example: with three values, index 2 returns values[2], while 3 or -1 return DEFAULT.
        if (intValue >= 0 && intValue <= this.values.length - 1) {
            return this.values[intValue];
        }
        return LookupValue.DEFAULT;
    }

    public IndexedLookup(LookupCache cache, LookupValue[] lookupValues) {
        super(1);
        this.cache = cache;
        this.values = lookupValues;
    }
}
