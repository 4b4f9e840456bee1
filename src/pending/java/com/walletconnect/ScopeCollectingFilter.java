/*
 * A GraphWalker node handler. For each ClassNode other than the root with a StaticClassScope, it
 * adds the collector's results to a caller-supplied set. Because that set is shared and mutated in
 * place, duplicates across classes collapse, and the caller reads results from the set.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.Set;

public final class ScopeCollectingFilter extends GraphWalker.NodeHandler
{
    public final ClassNode root;
    
    public final Set<Object> collected;
    
    public final Function1<Scope, Collection<Object>> collector;
    
    public ScopeCollectingFilter(final LazyClassNode root, final Set collected, final Function1 collector) {
        this.root = root;
        this.collected = collected;
        this.collector = collector;
    }
    
    @Override
    public final Object result() {
        // The walk itself yields no value; everything found ends up in collected.
        return Unit.a;
    }
    
    // Collects the static scope members of every class other than the root and stops descending there.
    @Override
    public final boolean beforeChildren(final Object node) {
        final ClassNode current = (ClassNode)node;
        Intrinsics.f((Object)current, "current");
        // The root is compared by identity, so it is always descended into even when it has a
        // static class scope.
        if (current != this.root) {
            final Scope staticScope = current.getStaticScope();
            Intrinsics.e((Object)staticScope, "current.staticScope");
            if (staticScope instanceof StaticClassScope) {
                final Collection<Object> collection = this.collector.invoke(staticScope);
                this.collected.addAll(collection);
                return false;
            }
        }
        // True for the root and for scopes that are not StaticClassScope, so the walk goes on
        // below them.
        return true;
    }
}
