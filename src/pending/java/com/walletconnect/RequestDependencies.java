/*
 * Bundles an executor, ConfigStore, Clock and WorkerExecutor into final fields, set once at
 * construction, so they travel as one argument.
 */
package com.walletconnect;

import java.util.concurrent.Executor;

public final class RequestDependencies
{
    public final Clock clock;
    public final Executor executor;
    public final ConfigStore configStore;
    public final WorkerExecutor logger;
    
    public RequestDependencies(final Executor executor, final ConfigStore configStore, final Clock clock, final WorkerExecutor logger) {
        this.executor = executor;
        this.configStore = configStore;
        this.clock = clock;
        this.logger = logger;
    }
}
