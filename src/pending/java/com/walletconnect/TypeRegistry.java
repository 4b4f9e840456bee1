/*
 * Keeps a registry of type paths keyed by TypeKey in an ArrayMap, with an AtomicReference slot for
 * a current key that can be swapped atomically. DEFAULT is a shared fallback whose single step
 * carries a StringWiper.
 */
package com.walletconnect;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {
    public final ArrayMap<TypeKey, TypePath<?, ?, ?>> entries = new ArrayMap<>();
    public final AtomicReference<TypeKey> currentKey = new AtomicReference<>();
    // a path over Object types with a single step
    public static final TypePath<?, ?, ?> DEFAULT = new TypePath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new TypePathStep(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new StringWiper(),
                    null)),
            null
    );
}
