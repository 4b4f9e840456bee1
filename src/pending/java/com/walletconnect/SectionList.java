/*
 * A raw List that adds entry insertion, indexed lookup, an item list and a descriptor.
 */
package com.walletconnect;

import java.util.List;

public interface SectionList extends List {
    void addEntry(SectionEntry entry);

    UnknownFieldSet getEntry(int i);

    List<?> getItems();

    SectionListView getDescriptor();
}
