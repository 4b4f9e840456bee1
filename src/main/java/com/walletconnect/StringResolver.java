package com.walletconnect;

/**
 * Three lookups keyed by the same int id.
 */
public interface StringResolver {
    boolean hasResource(int p0);

    String getName(int p0);

    String getString(int p0);
}
