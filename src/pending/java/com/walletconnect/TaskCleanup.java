/*
 * Continuation that removes its key from the cache's pendingRequests once the task completes, then
 * returns the task unchanged so later steps still see its result or failure.
 */
package com.walletconnect;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskCleanup implements Continuation {
    public final TokenRequestCache cache;
    public final String key;

    public TaskCleanup(TokenRequestCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TokenRequestCache requestCache = this.cache;
        String requestKey = this.key;
        // Locks the cache object itself, so any other code touching pendingRequests has to hold
        // that same monitor.
        synchronized (requestCache) {
            requestCache.pendingRequests.remove(requestKey);
        }
        return task;
    }
}
