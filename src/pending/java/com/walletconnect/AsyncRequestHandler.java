/*
 * Single-method contract that runs a FilterChain on a worker thread and returns a Response.
 */
package com.walletconnect;

import androidx.annotation.WorkerThread;

public interface AsyncRequestHandler {
    @WorkerThread
    Response execute(FilterChain chain);
}
