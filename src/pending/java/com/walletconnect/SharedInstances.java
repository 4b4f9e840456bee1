/*
 * Holds one SharedResource, created at class initialisation, for reuse across the process.
 */
package com.walletconnect;

public final class SharedInstances {
    public static final SharedResource SHARED = SharedResourceProvider.INSTANCE.create();
}
