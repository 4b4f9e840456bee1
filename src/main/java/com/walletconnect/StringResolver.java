/*
 * Looks up resource names and strings by integer id, with an existence check.
 */
package com.walletconnect;

public interface StringResolver {
    boolean hasResource(int id);

    String getName(int id);

    String getString(int id);
}
