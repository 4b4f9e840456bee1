/*
 * Joins ScheduledExecutorService with ListeningExecutor and narrows schedule and
 * scheduleAtFixedRate to return ScheduledTask, so callers get that type without a cast.
 */
package com.walletconnect;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public interface ScheduledExecutor extends ScheduledExecutorService, ListeningExecutor {
    ExecutorDecorators.ScheduledDecorator.ScheduledTask schedule(Runnable command, long delay, TimeUnit unit);
    ExecutorDecorators.ScheduledDecorator.ScheduledTask scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);
}
