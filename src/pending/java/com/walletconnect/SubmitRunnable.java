/*
 * When run, wraps the stored runnable and callback in a new TaskRunnable, whose first argument is
 * 1, and hands it to the executor's backing executor. The work itself then runs wherever that
 * executor schedules it, not on the thread calling run.
 */
package com.walletconnect;

public final class SubmitRunnable implements Runnable {
    public final TaskExecutor executor;
    public final Runnable runnable;
    public final SerialExecutor.Callback callback;

    @Override
    public final void run() {
        TaskExecutor executor = this.executor;
        TaskRunnable task = new TaskRunnable(1, this.runnable, this.callback);
        executor.backingExecutor.execute(task);
    }

    public SubmitRunnable(TaskExecutor executor, Runnable runnable, SerialExecutor.Callback callback) {
        this.executor = executor;
        this.runnable = runnable;
        this.callback = callback;
    }
}
