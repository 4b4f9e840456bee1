/*
 * Helpers for a map field held as zzsh: one totals an encoded size over all entries, and the other
 * merges one map into another and returns the map that received the entries.
 */
package com.walletconnect;

import com.google.android.gms.internal.recaptcha.zzqj;
import com.google.android.gms.internal.recaptcha.zzsg;
import com.google.android.gms.internal.recaptcha.zzsh;

import java.util.Map;
import java.util.Set;

public final class MapFieldHelper {
    public static final int computeMapFieldSize(int n, Object m, Object p) {
        zzsh map = (zzsh) m;
        zzsg metadata = (zzsg) p;
        int i = 0;
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // getClass() throws NullPointerException when metadata is null, for a non-empty
                // map before any size is added.
                metadata.getClass();
                int tagSize = zzqj.f(n);
                int entrySize = zzsg.a(metadata.a, key, value);
                // For each entry this adds zzqj.f of the field number, zzqj.g of the entry's size
                // from zzsg.a, and that size itself; an empty map totals 0.
                i += tagSize + zzqj.g(entrySize) + entrySize;
            }
        }
        return i;
    }


    public static final zzsh mergeMaps(Object o, Object p) {
        zzsh target = (zzsh) o;
        zzsh source = (zzsh) p;
        // An empty source returns the target as is; otherwise the target may be replaced by
        // target.a() when its flag a is false, so callers must use the returned map.
        if (!source.isEmpty()) {
            if (!target.a) {
                target = target.a();
            }
            target.d();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
