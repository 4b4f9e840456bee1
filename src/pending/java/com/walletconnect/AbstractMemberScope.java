/*
 * Base member scope that contributes nothing by default: each lookup null-checks its arguments and
 * returns an empty collection or null. Function and variable names are derived by asking
 * getContributedDescriptors for the matching kind with an accept-all name filter and keeping the
 * names of KeyRef results. A subclass that overrides only that one method therefore gets matching
 * name sets too.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractMemberScope implements DescriptorScope {
    @Override
    public Collection getContributedFunctions(Name name, LookupLocation location) {
        RuntimeChecks.requireParam(name, "name");
        RuntimeChecks.requireParam(location, "location");
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection getContributedVariables(Name name, LookupLocation location) {
        RuntimeChecks.requireParam(name, "name");
        RuntimeChecks.requireParam(location, "location");
        return EmptyList.INSTANCE;
    }

    @Override
    public ResultValue getContributedClassifier(Name name, LookupLocation location) {
        RuntimeChecks.requireParam(name, "name");
        RuntimeChecks.requireParam(location, "location");
        return null;
    }

    @Override
    public Collection<Declaration> getContributedDescriptors(KindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
        RuntimeChecks.requireParam(kindFilter, "kindFilter");
        RuntimeChecks.requireParam(nameFilter, "nameFilter");
        return EmptyList.INSTANCE;
    }

    @Override
    public Set<Name> getFunctionNames() {
        // With the default empty descriptor collection this yields an empty set; the LinkedHashSet
        // drops repeated names and keeps them in first-seen order.
        Collection<Declaration> contributedDescriptors = getContributedDescriptors(KindFilter.FUNCTIONS, AcceptAllNames.INSTANCE);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : contributedDescriptors) {
            // Declarations that are not KeyRef have no name to read here and are skipped.
            if (obj instanceof KeyRef) {
                Name name = ((KeyRef) obj).getName();
                RuntimeChecks.requireValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Set<Name> getVariableNames() {
        // Same derivation as getFunctionNames, but with the filter set to variables.
        Collection<Declaration> contributedDescriptors = getContributedDescriptors(KindFilter.VARIABLES, AcceptAllNames.INSTANCE);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : contributedDescriptors) {
            if (obj instanceof KeyRef) {
                Name name = ((KeyRef) obj).getName();
                RuntimeChecks.requireValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Set<Name> getClassifierNames() {
        return null;
    }
}
