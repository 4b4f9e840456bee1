package com.walletconnect;

/**
 * Asks a server for its time; the callback gets the server's timestamp in seconds.
 */
public interface TimeSyncSource {
    void syncTimestamp(int deviceTimestamp, RequestCallback callback);
}
