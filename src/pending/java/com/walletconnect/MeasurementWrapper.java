/*
 * Wraps a required zzfr instance and exposes the accessors of MeasurementScope.
 */
package com.walletconnect;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzfr;

import org.checkerframework.dataflow.qual.Pure;

public class MeasurementWrapper implements MeasurementScope {
    public final zzfr service;

    /**
     * Reads the runner from the service's j field and hands it to zzfr.k before calling its g
     * method.
     */
    public void checkRunner() {
        zzfo runner = this.service.j;
        zzfr.k(runner);
        runner.g();
    }

    public MeasurementWrapper(zzfr service) {
        // The service is passed to Preconditions.h before it is stored, so the field is set only
        // when that call returns normally.
        Preconditions.h(service);
        this.service = service;
    }

    @Override
    @Pure
    public final zzfo getRunner() {
        throw null;
    }

    @Override
    @Pure
    public final zzeh getMonitor() {
        throw null;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final zzab getSettings() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }
}
