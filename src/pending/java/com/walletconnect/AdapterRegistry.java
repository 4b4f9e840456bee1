/*
 * Finds a RegisteredAdapter for a class; isSupported queries a type separately.
 */
package com.walletconnect;

public interface AdapterRegistry {
    boolean isSupported(Class<?> type);
    RegisteredAdapter getAdapter(Class<?> type);
}
