/*
 * Holds a copied list of items with an index and a `locked` flag. The constructor always sets
 * `locked` to false. Equality and hash use only the items and `locked`, so two groups with
 * different indexes but the same items compare equal.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class ItemGroup {
    public final ArrayList items;
    public final int index;
    public final boolean locked;

    public ItemGroup(int index, ArrayList items) {
        // The list is copied, so later changes to the caller's list do not reach this group.
        this.items = new ArrayList(items);
        this.index = index;
        this.locked = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ItemGroup)) {
            return false;
        } else {
            ItemGroup other = (ItemGroup) o;
            return this.items.equals(other.items) && this.locked == other.locked;
        }
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.locked).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
