/*
 * Interface for anything that returns a PendingTask from provide().
 */
package com.walletconnect;

public interface ValueProvider {
    PendingTask provide();
}
