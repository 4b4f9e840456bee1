/*
 * Mutable holder for one download's timing, byte progress and retry count.
 */
package com.walletconnect;

public final class DownloadStats {
    public long endTime;
    public long loadedBytes;
    public int retryCount;
    public long startTime;
    public long totalBytes;
}
