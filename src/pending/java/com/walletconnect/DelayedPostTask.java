/*
 * Posts a DelayedPostRunnable, built around this object and its environment, to the main looper
 * after a delay, through one handler shared by all instances. scheduleDelayed first cancels any
 * pending post, records the schedule time from the environment's clock and then posts; cancel
 * clears that time and removes the post.
 */
package com.walletconnect;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzby;

public abstract class DelayedPostTask {
    /**
     * Created lazily with double-checked locking; volatile so other threads see the fully built
     * handler.
     */
    public static volatile zzby mainHandler;

    public final DelayedPostRunnable task;
    public final MeasurementEnvironment environment;
    public volatile long scheduledTime;

    public DelayedPostTask(MeasurementEnvironment dispatcher) {
        Preconditions.checkNotNull(dispatcher);
        this.environment = dispatcher;
        this.task = new DelayedPostRunnable(this, dispatcher);
    }

    public abstract void run();

    public final void scheduleDelayed(long delayMs) {
        cancel();
        // A negative delay only cancels, leaving scheduledTime at zero.
        if (delayMs >= 0) {
            this.scheduledTime = this.environment.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(this.task, delayMs)) {
                this.environment.getLogger().warn.log(delayMs, "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancel() {
        this.scheduledTime = 0L;
        getHandler().removeCallbacks(this.task);
    }

    public final Handler getHandler() {
        zzby handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedPostTask.class) {
            if (mainHandler == null) {
                mainHandler = new zzby(this.environment.getContext().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }
}
