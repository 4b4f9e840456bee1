/*
 * Supplies one fixed adapter for exactly one raw type, and returns null for every other type token
 * so that other factories can be asked.
 */
package com.walletconnect;

public final class SingleTypeAdapterFactory implements m75 {
    public final Class rawType;
    public final l75 adapter;

    public SingleTypeAdapterFactory(Class cls, l75 typeAdapter) {
        this.rawType = cls;
        this.adapter = typeAdapter;
    }

    @Override
    public final <T> l75<T> a(jt1 gson, da5<T> typeToken) {
        // == compares Class identity, so subclasses and superclasses of rawType get null.
        if (typeToken.getRawType() == this.rawType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Factory[type=");
        ClassNames.appendName(this.rawType, builder, ",adapter=");
        // Yields Factory[type=, then the class name, then ,adapter= and the adapter's own string,
        // closed by ].
        return builder.append(this.adapter).append("]").toString();
    }
}
