/*
 * Shares one cached thread pool for background work across the app.
 */
package com.walletconnect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {

    /**
     * The threads are daemons and do not hold the process open; the pool reuses idle threads and
     * makes new ones on demand.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-background");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService background() {
        return BACKGROUND;
    }
}
