/*
 * Builds an AsyncResponseDispatcher on demand. Each get call pulls the current value from five
 * injected providers (executor, keyed lookup, task scheduler, event storage and worker executor)
 * and passes them to a new dispatcher. Nothing is cached, so every call returns a separate
 * instance.
 */
package com.walletconnect;

import java.util.concurrent.Executor;

public final class TsServiceFactory implements Provider3 {
   public final ProviderRef<Executor> executorProvider;
   public final ProviderRef<EventStorage> eventStorageProvider;
   public final ProviderRef<WorkerExecutor> workerExecutorProvider;
   public final ProviderRef<KeyedLookup> keyedLookupProvider;
   public final ProviderRef<TaskScheduler> taskSchedulerProvider;

   /**
    * The parameter order differs from the field order: callers must pass executor, keyed lookup,
    * scheduler, event storage, then worker executor.
    */
   public TsServiceFactory(ProviderRef executorProvider, ProviderRef keyedLookupProvider, TaskSchedulerProvider taskSchedulerProvider, ProviderRef eventStorageProvider, ProviderRef workerExecutorProvider) {
      this.executorProvider = executorProvider;
      this.keyedLookupProvider = keyedLookupProvider;
      this.taskSchedulerProvider = taskSchedulerProvider;
      this.eventStorageProvider = eventStorageProvider;
      this.workerExecutorProvider = workerExecutorProvider;
   }

   @Override
   public final Object get() {
      // The providers are queried in this fixed order on every call, so providers with side
      // effects run once per dispatcher.
      Executor executor = this.executorProvider.get();
      KeyedLookup keyedLookup = this.keyedLookupProvider.get();
      TaskScheduler taskScheduler = this.taskSchedulerProvider.get();
      EventStorage eventStorage = this.eventStorageProvider.get();
      WorkerExecutor workerExecutor = this.workerExecutorProvider.get();
      return new AsyncResponseDispatcher(executor, keyedLookup, taskScheduler, eventStorage, workerExecutor);
   }
}
