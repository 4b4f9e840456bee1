/*
 * Task that logs one analytics event through the zzcc logger held by the zzef measurement service.
 * It is always built with realtime true and a null timestamp, so execute passes creationTime as
 * the event time.
 */
package com.walletconnect;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class LogEventTask extends AsyncTask2 {
    public final String name;
    public final zzef measurementService;
    public final boolean internal;
    public final Long timestamp;
    public final boolean realtime;
    public final String origin;
    public final Bundle params;

    public LogEventTask(zzef measurementService, String name, String origin, Bundle params, boolean internal) {
        super(measurementService, true);
        this.measurementService = measurementService;
        // No constructor sets a timestamp, so execute always falls back to creationTime.
        this.timestamp = null;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.internal = internal;
        this.realtime = true;
    }

    @Override
    public final void execute() {
        Long l = this.timestamp;
        if (l == null) {
            l = creationTime;
        }
        zzcc eventLogger = this.measurementService.h;
        Preconditions.h(eventLogger);
        // Arguments are passed in the order name, origin, params, internal, realtime, time.
        eventLogger.logEvent(this.name, this.origin, this.params, this.internal, this.realtime, l);
    }
}
