/*
 * Enumerates the three lifetimes a service can have: Singleton, Factory and Scoped.
 */
package com.walletconnect;

public enum ServiceLifetime {
    Singleton,
    Factory,
    Scoped
}
