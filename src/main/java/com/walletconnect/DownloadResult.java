/*
 * Enumerates six named outcomes that a download attempt can report.
 */
package com.walletconnect;

public enum DownloadResult {
    COMPLETED,
    ERROR,
    CANCELED,
    FILE_BUSY,
    SAME_TASK_BUSY,
    PRE_ALLOCATE_FAILED
}
