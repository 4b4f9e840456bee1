/*
 * Resolves a call from a semantic factory, container and context, or yields null.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

public interface CallResolver {
    @Nullable
    ResolvedCall resolve(SemanticFactory semanticFactory, Container container, ResolutionContext context);
}
