/*
 * Runs one store query as a Callable on whichever thread executes it. call invokes service.a.e()
 * and passes the store held in service.a.c to zzkt.H. It then returns store.query with the origin,
 * event name and category given at construction.
 */
package com.walletconnect;

import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzkt;

import java.util.concurrent.Callable;

public final class MeasurementQueryTask implements Callable {
    public final zzgj service;
    public final String origin;
    public final String eventName;
    public final String category;

    public MeasurementQueryTask(zzgj r, String source, String name, String category) {
        this.service = r;
        this.origin = source;
        this.eventName = name;
        this.category = category;
    }

    @Override
    public final Object call() {
        zzgj service = this.service;
        service.a.e();
        MeasurementStore store = service.a.c;
        zzkt.H(store);
        String str = this.category;
        return store.query(this.origin, this.eventName, str);
    }
}
