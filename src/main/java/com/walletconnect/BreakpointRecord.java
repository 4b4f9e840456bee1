/*
 * Holds one breakpoint row read from a database Cursor, taking its id, start offset, content
 * length and current offset by column name from the cursor's current row, so the query must
 * include all four columns.
 */
package com.walletconnect;

import android.database.Cursor;

public final class BreakpointRecord {
    public final long contentLength;
    public final long currentOffset;
    public final int breakpointId;
    public final long startOffset;

    public BreakpointRecord(Cursor cursor) {
        this.breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
        this.startOffset = cursor.getLong(cursor.getColumnIndex("start_offset"));
        this.contentLength = cursor.getLong(cursor.getColumnIndex("content_length"));
        this.currentOffset = cursor.getLong(cursor.getColumnIndex("current_offset"));
    }
}
