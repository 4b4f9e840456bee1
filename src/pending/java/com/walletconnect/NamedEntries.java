/*
 * Holds a name with its list of NamespaceEntry items, both stored by reference, and a NO_FLAGS
 * constant equal to 0.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedEntries {
    public static final int NO_FLAGS;

    public final String name;
    public final List<NamespaceEntry> entries;

    static {
        NO_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedEntries(String name, List<NamespaceEntry> entries) {
        this.name = name;
        this.entries = entries;
    }
}
