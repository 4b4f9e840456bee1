/*
 * Declares one callback that receives a single log record; it is annotated to run on a worker
 * thread.
 */
package com.walletconnect;

import androidx.annotation.WorkerThread;

import java.util.Map;

@WorkerThread
public interface LogCallback {
    void onLogRecord(String sessionId, int logLevel, Throwable t, byte[] data, Map attributes);
}
