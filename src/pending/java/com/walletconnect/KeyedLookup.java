/*
 * Looks up a LookupEntry by string key; implementations may return null.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

public interface KeyedLookup {

    @Nullable
    LookupEntry get(String key);
}
