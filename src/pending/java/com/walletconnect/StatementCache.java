/*
 * An LRU cache of prepared statements that closes a statement only when LruCache reports it
 * evicted, as for size limits or evictAll, leaving removed or replaced ones open.
 */
package com.walletconnect;

import android.util.LruCache;

public final class StatementCache extends LruCache {

    public StatementCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        AndroidStatement oldStatement = (AndroidStatement) oldValue;
        Intrinsics.checkNotNullParameter(oldStatement, "oldValue");
        if (evicted) {
            oldStatement.close();
        }
    }
}
