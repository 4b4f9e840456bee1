/*
 * Turns a state into a CachedState holding a mapper. An incoming CachedState for the same source
 * that already has a result is returned unchanged. Otherwise the source is resolved to a key,
 * mapped through the transformer, and wrapped in a new CachedState.
 */
package com.walletconnect;

public final class CachedTransformer implements StateTransformer {
    public final SourceProvider source;
    public final ElementMapper transformer;

    @Override
    public final TransformState transform(TransformState state) {
        CachedState cached;
        if (state instanceof CachedState) {
            cached = (CachedState) state;
        } else {
            cached = null;
        }
        SourceProvider source = this.source;
        // Reuse the previous result while it belongs to the same source
        if (cached != null && cached.source == source && cached.result != null) {
            return cached;
        }
        // Reached for any other state type, a source that is not the same instance, or a missing
        // result.
        ElementKey key = (ElementKey) source.resolve().value;
        ElementMapper mapped = transformer.mapFor(key);
        CachedState next = new CachedState();
        next.source = source;
        next.result = mapped;
        return next;
    }

    public CachedTransformer(SourceProvider source, ElementMapper transformer) {
        this.source = source;
        this.transformer = transformer;
    }
}
