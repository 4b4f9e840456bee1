/*
 * Names the four places a loaded value can come from.
 */
package com.walletconnect;

public enum DataSourceType {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
