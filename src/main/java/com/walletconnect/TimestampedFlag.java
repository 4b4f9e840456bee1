/*
 * Holds a named boolean flag and a long timestamp in final fields. The constructor takes the
 * timestamp first, then the name and enabled.
 */
package com.walletconnect;

public final class TimestampedFlag {
    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public TimestampedFlag(long timestamp,String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
