/*
 * Runnable that, when run, wraps the task and callback in a CallbackRunnable with first argument 0
 * and hands it to the executor's delegate.
 */
package com.walletconnect;

public final class DispatchRunnable4 implements Runnable {
    public final TaskExecutor executor;
    public final Runnable task;
    public final SerialExecutor.Callback callback;

    public DispatchRunnable4(TaskExecutor executor, Runnable task, SerialExecutor.Callback callback) {
        super();
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TaskExecutor executor = this.executor;
        // Throws if executor is null, before anything is submitted.
        executor.getClass();
        CallbackRunnable task = new CallbackRunnable(0, this.task, this.callback);
        executor.delegate.execute(task);
    }
}
