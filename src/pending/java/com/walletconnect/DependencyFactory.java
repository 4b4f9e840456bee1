/*
 * Builds an UploadWorker from nine providers. Seven come from the constructor, while the wall-time
 * and uptime providers are fixed to their factories' shared instances. Every get call asks each
 * provider again and constructs a new worker, so the worker receives whatever the providers return
 * at that moment.
 */
package com.walletconnect;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DependencyFactory implements Provider3 {
    public final ProviderRef<Context> contextProvider;
    public final ProviderRef<KeyedLookup> lookupProvider;
    public final ProviderRef<BackendLookup> backendProvider;
    public final ProviderRef<TaskScheduler> schedulerProvider;
    public final ProviderRef<Executor> executorProvider;
    public final ProviderRef<GuardedSection> guardProvider;
    public final ProviderRef<TimeSource> wallTimeProvider;
    public final ProviderRef<TimeSource> uptimeProvider;
    public final ProviderRef<HealthStore> healthStoreProvider;

    @Override
    public final Object get() {
        // Providers are read in the order of the worker's constructor arguments; wallTime and
        // uptime share the TimeSource type, so swapping them in the call below would still compile
        // but would pass each clock in the other's place.
        Context context = contextProvider.get();
        KeyedLookup keyedLookup = lookupProvider.get();
        BackendLookup backendLookup = backendProvider.get();
        TaskScheduler taskScheduler = schedulerProvider.get();
        Executor executor = this.executorProvider.get();
        GuardedSection guardedSection = guardProvider.get();
        TimeSource wallTime = wallTimeProvider.get();
        TimeSource uptime = uptimeProvider.get();
        HealthStore healthStore = healthStoreProvider.get();
        return new UploadWorker(context, keyedLookup, backendLookup, taskScheduler, executor, guardedSection,
                wallTime, uptime, healthStore);
    }

    /**
     * Takes raw ProviderRef types, so the fields' element types are not checked at compile time;
     * the scheduler argument must be a SchedulerProvider.
     */
    public DependencyFactory(ProviderRef contextProvider, ProviderRef lookupProvider, ProviderRef backendProvider,
            SchedulerProvider schedulerProvider, ProviderRef executorProvider, ProviderRef guardProvider,
            ProviderRef healthStoreProvider) {
        WallTimeFactory wallTime = WallTimeFactory.InstanceHolder.INSTANCE;
        UptimeFactory uptime = UptimeFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.lookupProvider = lookupProvider;
        this.backendProvider = backendProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.wallTimeProvider = wallTime;
        this.uptimeProvider = uptime;
        this.healthStoreProvider = healthStoreProvider;
    }
}
