/*
 * Value record of a namespace key with an optional chains list and required accounts, methods and
 * events lists. It provides field-by-field equality, a matching hash and a multi-line text form.
 * The lists are stored by reference, and the record does no copying of its own.
 */
package com.walletconnect;

import java.util.List;

public final class GetNamespaces {
    public final String key;
    public final List<String> chains;
    public final List<String> accounts;
    public final List<String> methods;
    public final List<String> events;

    @Override
    public final int hashCode() {
        // For a key hash k and null chains, the value so far is (k*31 + 0)*31 = k*961. accounts
        // and methods are then folded in through HashUtils.combine with multiplier 31, and the
        // events hash is added last without a further multiply.
        int result = key.hashCode();
        result = result * 31;
        List<String> list = chains;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        result = HashUtils.combine(accounts, result, 31);
        result = HashUtils.combine(methods, result, 31);
        return events.hashCode() + result;
    }

    /**
     * chains is the only argument not passed to checkNotNullParameter, and hashCode and toString
     * both cope with it being null.
     */
    public GetNamespaces(String key, List<String> list, List<String> accounts, List<String> methods, List<String> events) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Intrinsics.checkNotNullParameter(methods, "methods");
        Intrinsics.checkNotNullParameter(events, "events");
        this.key = key;
        this.chains = list;
        this.accounts = accounts;
        this.methods = methods;
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetNamespaces)) {
            return false;
        }
        // Fields are compared in declaration order, and the first difference returns false.
        GetNamespaces otherNamespaces = (GetNamespaces) other;
        String otherKey = otherNamespaces.key;
        if (!Intrinsics.areEqual(key, otherKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(chains, otherNamespaces.chains)) {
            return false;
        }
        if (!Intrinsics.areEqual(accounts, otherNamespaces.accounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(methods, otherNamespaces.methods)) {
            return false;
        }
        if (!Intrinsics.areEqual(events, otherNamespaces.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return Strings2.trimMargin("\n  |GetNamespaces [\n  |  key: " + key + "\n  |  chains: " + chains + "\n  |  accounts: " + accounts + "\n  |  methods: " + methods + "\n  |  events: " + events + "\n  |]\n  ");
    }
}
