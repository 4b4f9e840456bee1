/*
 * Scheduler that runs work on a caller-supplied Executor. Direct delayed scheduling uses the
 * executor's own timer when it is a ScheduledExecutorService. Otherwise the shared
 * delegateScheduler handles the wait, and an ExecuteTask then hands the job to the executor.
 * Workers from createWorker serialize their tasks through a lock-free queue drained by one run()
 * at a time, counted by wip. Every path that hits RejectedExecutionException reports it to
 * ErrorHandler and returns EmptyDisposable.INSTANCE.
 */
package com.walletconnect;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorScheduler extends Scheduler {
    public final Executor executor;
    public static final Scheduler delegateScheduler = SchedulerHolder.DEFAULT;

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Each call builds a fresh worker with its own queue and task set, all sharing the one
        // executor.
        return new ExecutorWorker(this.executor);
    }

    @Override
    public final Disposable2 schedule2(Runnable run, long delay, TimeUnit unit) {
        Disposable2 disposable2;
        Executor e = this.executor;
        if (e instanceof ScheduledExecutorService) {
            try {
                ScheduledDirectTask sch = new ScheduledDirectTask(run);
                ScheduledFuture<?> f = ((ScheduledExecutorService) e).schedule(sch, delay, unit);
                sch.setFuture(f);
                disposable2 = sch;
            } catch (RejectedExecutionException ex) {
                ErrorHandler.onError(ex);
                disposable2 = EmptyDisposable.INSTANCE;
            }
            return disposable2;
        }
        // Two-stage path: the delegate waits out the delay, then ExecuteTask submits dr to the
        // executor. Disposing the returned dr cancels whichever stage holds it.
        DelayedRunnable dr = new DelayedRunnable(run);
        Disposable2 delayed = delegateScheduler.schedule2(new ExecuteTask(dr), delay, unit);
        SequentialDisposable seq = dr.timerTask;
        // The timer's handle goes into timerTask so dispose() can cancel the pending delay.
        DisposableHelper.replace(seq, delayed);
        return dr;
    }

    /**
     * Holds the job as its own atomic value; a null value means it has finished or been disposed.
     * timerTask tracks the delay stage and executorTask the execution stage.
     */
    public static final class DelayedRunnable
            extends AtomicReference<Runnable>
            implements Runnable,
            Disposable2 {
        public final SequentialDisposable executorTask;
        public final SequentialDisposable timerTask;

        @Override
        public final void dispose() {
            // Only the call that swaps out a non-null job disposes both stages, so repeated
            // dispose calls do nothing more.
            if (this.getAndSet(null) != null) {
                DisposableHelper.dispose(this.timerTask);
                DisposableHelper.dispose(this.executorTask);
            }
        }

        @Override
        public final void run() {
            Runnable runnable = this.get();
            if (runnable != null) {
                try {
                    runnable.run();
                } catch (Throwable ex) {
                    // On failure the same cleanup runs before rethrowing, so a throwing job still
                    // ends up disposed with both stages marked.
                    this.lazySet(null);
                    this.timerTask.lazySet(DisposableHelper.DISPOSED);
                    this.executorTask.lazySet(DisposableHelper.DISPOSED);
                    throw ex;
                }
                this.lazySet(null);
                this.timerTask.lazySet(DisposableHelper.DISPOSED);
                this.executorTask.lazySet(DisposableHelper.DISPOSED);
            }
        }

        public DelayedRunnable(Runnable run) {
            super(run);
            this.timerTask = new SequentialDisposable();
            this.executorTask = new SequentialDisposable();
        }
    }

    public final class ExecuteTask
            implements Runnable {
        public final DelayedRunnable delayed;

        // Hands the delayed task over to the executor once its delay has elapsed.
        @Override
        public final void run() {
            DelayedRunnable dr = this.delayed;
            SequentialDisposable executorTask = dr.executorTask;
            Executor e = ExecutorScheduler.this.executor;
            Disposable2 d;
            try {
                // An ExecutorService yields a Future to cancel; a plain Executor gets an
                // ImmediateTask, whose dispose only stops it if it has not started.
                if (e instanceof ExecutorService) {
                    ScheduledDirectTask task = new ScheduledDirectTask(dr);
                    d = task;
                    task.setFuture(((ExecutorService) e).submit(task));
                } else {
                    ExecutorWorker.ImmediateTask task = new ExecutorWorker.ImmediateTask(dr);
                    d = task;
                    e.execute(task);
                }
            } catch (RejectedExecutionException ex) {
                ErrorHandler.onError(ex);
                d = EmptyDisposable.INSTANCE;
            }
            // Stores the execution-stage handle so DelayedRunnable.dispose can reach it; after a
            // rejection that handle is EmptyDisposable.INSTANCE.
            DisposableHelper.replace(executorTask, d);
        }

        public ExecuteTask(DelayedRunnable delayed) {
            super();
            this.delayed = delayed;
        }
    }

    public static final class ExecutorWorker
            extends Scheduler.Worker
            implements Runnable {
        public final Executor executor;
        public volatile boolean disposed;
        public final ConcurrentLinkedQueue<Runnable> queue;
        /**
         * wip counts pending drain requests: schedule3 starts a drain only on the 0-to-1 step, and
         * run() subtracts what it has handled.
         */
        public final AtomicInteger wip;
        public final CompositeDisposable tasks;

        @Override
        public final Disposable2 schedule2(Runnable run, long delay, TimeUnit unit) {
            // Zero or negative delays skip the timer and go straight onto the queue.
            if (delay <= 0L) {
                return this.schedule3(run);
            }
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            SequentialDisposable firstTask = new SequentialDisposable();
            // task wraps firstTask and is what the caller gets back; once the timer fires,
            // WorkerTask swaps the queued task's disposable into task.
            SequentialDisposable task = new SequentialDisposable(firstTask);
            ErrorHandler.checkNotNull(run);
            // WorkerTask re-enters schedule3 when the delay elapses, so the job still runs on this
            // worker's serialized queue rather than on the timer thread.
            ScheduledRunnable sr = new ScheduledRunnable(new WorkerTask(task, run), this.tasks);
            this.tasks.add(sr);
            Executor e = this.executor;
            if (e instanceof ScheduledExecutorService) {
                try {
                    Future<?> f = ((ScheduledExecutorService) e).schedule((Callable) sr, delay, unit);
                    sr.setFuture(f);
                } catch (RejectedExecutionException ex) {
                    // A rejection disposes the whole worker, so later schedule calls return
                    // EmptyDisposable.INSTANCE at once.
                    this.disposed = true;
                    ErrorHandler.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            } else {
                // Without a scheduled executor the delegate scheduler handles the wait, and its
                // handle is wrapped so sr can cancel it like a Future.
                Disposable2 d = delegateScheduler.schedule2(sr, delay, unit);
                DisposableWrapper disposableWrapper = new DisposableWrapper(d);
                sr.setFuture(disposableWrapper);
            }
            DisposableHelper.replace(firstTask, sr);
            return task;
        }

        @Override
        public final Disposable2 schedule3(Runnable run) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ErrorHandler.checkNotNull(run);
            ImmediateTask task = new ImmediateTask(run);
            this.queue.offer(task);
            // Only the caller that raises wip from 0 starts a drain; others just leave their task
            // queued for the drain already running.
            if (this.wip.getAndIncrement() == 0) {
                try {
                    this.executor.execute(this);
                } catch (RejectedExecutionException ex) {
                    this.disposed = true;
                    // The worker is marked disposed and queued tasks are dropped, including ones
                    // other threads had added.
                    this.queue.clear();
                    ErrorHandler.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }
            return task;
        }

        @Override
        public final void dispose() {
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
                // The queue is cleared here only if no drain is running; otherwise the running
                // drain sees disposed and clears it itself.
                if (this.wip.getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public final void run() {
            ConcurrentLinkedQueue localQueue = this.queue;
            int missed = 1;
            // Example: a drain starts with missed 1 while two more schedule3 calls raise wip to 3.
            // After the queue empties, addAndGet(-1) gives 2, so it loops; the next pass subtracts
            // 2 and reaches 0, then returns.
            while (!this.disposed) {

                Runnable runnable;
                do {
                    if ((runnable = (Runnable) localQueue.poll()) == null) break;
                    runnable.run();
                    // Disposal is checked after each task, so a task that disposes the worker
                    // stops the drain and drops the tasks behind it.
                    if (!this.disposed) continue;
                    localQueue.clear();
                    return;
                } while (true);
                if (this.disposed) {
                    localQueue.clear();
                    return;
                }
                int w = this.wip.addAndGet(-missed);
                if (w == 0) return;
                missed = w;
            }
            localQueue.clear();
        }

        public ExecutorWorker(Executor executor) {
            super();
            this.executor = executor;
            this.queue = new ConcurrentLinkedQueue<Runnable>();
            this.wip = new AtomicInteger();
            this.tasks = new CompositeDisposable();
        }

        public static final class ImmediateTask
                extends AtomicBoolean
                implements Runnable,
                Disposable2 {
            public final Runnable delegate;

            @Override
            public final void dispose() {
                this.lazySet(true);
            }

            @Override
            public final void run() {
                if (this.get()) {
                    return;
                }
                try {
                    this.delegate.run();
                } finally {
                    // Set even when the delegate throws, so the task is never run again through
                    // this object.
                    this.lazySet(true);
                }
            }

            public ImmediateTask(Runnable delegate) {
                this.delegate = delegate;
            }
        }

        public final class WorkerTask
                implements Runnable {
            public final SequentialDisposable sequential;
            public final Runnable decorated;

            @Override
            public final void run() {
                Disposable2 d = ExecutorWorker.this.schedule3(this.decorated);
                DisposableHelper.replace(this.sequential, d);
            }

            public WorkerTask(SequentialDisposable sequential, Runnable decorated) {
                this.sequential = sequential;
                this.decorated = decorated;
            }
        }
    }
}
