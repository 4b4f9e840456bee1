/*
 * Value type for one namespace entry: a key, an optional chains list and required methods and
 * events lists. Equality and hashing both use all four fields.
 */
package com.walletconnect;

import java.util.List;

public final class ProposalNamespaces {
    public final String key;
    public final List<String> chains;
    public final List<String> methods;
    public final List<String> events;

    @Override
    public final int hashCode() {
        // The hash is built left to right with multiplier 31: for key "a" (hash 97) and null
        // chains, 97*31 = 3007 becomes (3007+0)*31 = 93217 before methods and events are folded
        // in.
        int keyHash = this.key.hashCode() * 31;
        List<String> chains = this.chains;
        int withChains = (keyHash + (chains == null ? 0 : chains.hashCode())) * 31;
        int withMethods = HashCodes.accumulate(this.methods, withChains, 31);
        return this.events.hashCode() + withMethods;
    }

    public ProposalNamespaces(String key, List<String> chains, List<String> methods, List<String> events) {
        // chains alone is left unchecked and may be null; hashCode counts a null chains as 0.
        RuntimeChecks.checkParameterNotNull(key, "key");
        RuntimeChecks.checkParameterNotNull(methods, "methods");
        RuntimeChecks.checkParameterNotNull(events, "events");
        this.key = key;
        this.chains = chains;
        this.methods = methods;
        this.events = events;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ProposalNamespaces)) return false;
        ProposalNamespaces other = (ProposalNamespaces) object;
        // Two instances are equal only when key, chains, methods and events all match, the same
        // four fields hashCode covers.
        if (!RuntimeChecks.areEqual(this.key, other.key)) return false;
        if (!RuntimeChecks.areEqual(this.chains, other.chains)) return false;
        if (!RuntimeChecks.areEqual(this.methods, other.methods)) return false;
        if (!RuntimeChecks.areEqual(this.events, other.events)) return false;
        return true;
    }

    /*
     * Converts a GetProposalNamespaces object to a human-readable string.
     */
    @Override
    public final String toString() {
        return Strings2.trimMargin("\n  |GetProposalNamespaces [\n  |  key: " + this.key + "\n  |  chains: " + this.chains + "\n  |  methods: " + this.methods + "\n  |  events: " + this.events + "\n  |]\n  ");
    }
}
