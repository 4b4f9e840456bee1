/*
 * Deletes events older than a cutoff from an SQLite database and returns the number of deleted
 * rows as an Integer. Before deleting, it counts those rows per transport_name and passes the
 * cursor with that count to the store.
 */
package com.walletconnect;

import android.database.sqlite.SQLiteDatabase;

public final class OldEventDeleter implements v74.a {
    public final v74 store;
    public final long cutoffTimestampMs;

    public OldEventDeleter(v74 store, long cutoffTimestampMs) {
        this.store = store;
        this.cutoffTimestampMs = cutoffTimestampMs;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        v74 eventStore = store;
        String[] args = {String.valueOf(cutoffTimestampMs)};
        v74.n(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new f74(eventStore));
        // Uses the same condition and argument as the count query; events stamped exactly at the
        // cutoff are kept.
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
    }
}
