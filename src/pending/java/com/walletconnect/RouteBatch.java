/*
 * For a list of route entries, builds two lists parallel to it: a RouteWrapper around each entry's
 * info.routes, and each entry's source identifier. Index i in all three lists refers to the same
 * entry, and the entry list is kept as given.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;

public final class RouteBatch {
    public final List<RouteEntry> entries;
    public final ArrayList wrappers;
    public final ArrayList identifiers;

    public RouteBatch(List<RouteEntry> list) {
        this.entries = list;
        this.wrappers = new ArrayList(list.size());
        this.identifiers = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            this.wrappers.add(new RouteWrapper((List) list.get(i).info.routes));
            this.identifiers.add(list.get(i).source.identifier());
        }
    }
}
