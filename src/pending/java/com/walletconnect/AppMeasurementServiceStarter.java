/*
 * Runnable that, when run, passes the host's zzjm and a ComponentName for the
 * AppMeasurementService class to zzjm.u.
 */
package com.walletconnect;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzjm;

public final class AppMeasurementServiceStarter implements Runnable {

    public final zzjl host;

    @Override // java.lang.Runnable
    public final void run() {
        zzjm service = this.host.c;
        // The package part of the ComponentName comes from service.a.a; the class name is fixed.
        zzjm.u(
            service,
            new ComponentName(service.a.a, "com.google.android.gms.measurement.AppMeasurementService")
        );
    }

    public AppMeasurementServiceStarter(zzjl host) {
        this.host = host;
    }
}
