/*
 * Resolver that, for each completer it is given, schedules the stored task after a fixed delay on
 * the task executor's scheduler.
 */
package com.walletconnect;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements CompletableScheduledFuture.Resolver {
    public final TaskExecutor executor;
    public final long delay;
    public final Runnable task;
    public final TimeUnit unit;

    public DelayedTaskScheduler( TaskExecutor taskExecutor, Runnable runnable, long delayTime, TimeUnit timeUnit ) {
        this.executor = taskExecutor;
        this.task = runnable;
        this.delay = delayTime;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule( CompletableScheduledFuture.Completer completer ) {
        // Each call schedules a new CompletingRunnable that pairs the task with this completer,
        // and returns the resulting ScheduledFuture so the caller can cancel or inspect it.
        return this.executor.scheduler.schedule( new CompletingRunnable( this.executor, this.task, completer ), this.delay, this.unit );
    }
}
