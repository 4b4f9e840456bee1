/*
 * Enumerates five origins that loaded data can be reported as coming from.
 */
package com.walletconnect;

public enum DataSource {LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE,}
