/*
 * Runnable that carries a handler and two long values. When run, it fetches a scheduler through
 * the handler's owner, passes the scheduler to zzfr.k, and queues a new zzjw built from this
 * object, so that task can reach the handler and both values.
 */
package com.walletconnect;

import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzjw;

public final class TaskDispatcher implements Runnable {
    public final MeasurementHandler handler;
    public final long first;
    public final long second;

    public TaskDispatcher(MeasurementHandler handler, long first, long second) {
        this.handler = handler;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        zzfo scheduler = this.handler.owner.a.j;
        zzfr.k(scheduler);
        scheduler.o(new zzjw(this));
    }
}
