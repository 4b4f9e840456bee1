/*
 * Calls j0 with the event and origin on connectionHelper's d field, then reports the returned
 * bytes to callback through B on the a.l field. The finally block makes that report happen on
 * every path, passing null when d is null or when j0 throws RemoteException.
 */
package com.walletconnect;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlb;

public final class SendEventRunnable implements Runnable {
    public final zzjm connectionHelper;
    public final zzcf callback;
    public final zzaw event;
    public final String origin;

    public SendEventRunnable(zzjm connectionHelper, zzaw event, String origin, zzcf callback) {
        this.connectionHelper = connectionHelper;
        this.event = event;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public final void run() {
        zzjm connectionHelper2 = connectionHelper;
        zzaw event2 = event;
        String origin2 = origin;
        zzcf callback2 = callback;

        // Stays null unless j0 returns, so the callback receives null on every failure path.
        byte[] byteArray = null;
        try {
            zzdx service = connectionHelper2.d;
            zzfr measurement = connectionHelper2.a;
            // With no d object nothing is sent: the message is logged, and the finally block still
            // answers the callback.
            if (service == null) {
                zzeh logger = measurement.i;
                zzfr.k(logger);
                logger.f.a("Discarding data. Failed to send event to service to bundle");
            } else {
                byteArray = service.j0(event2, origin2);
                // r() runs only after j0 returns without a RemoteException.
                connectionHelper2.r();
            }
        } catch (RemoteException e) {
            zzeh logger2 = connectionHelper2.a.i;
            zzfr.k(logger2);
            logger2.f.b(e, "Failed to send event to the service to bundle");
        } finally {
            zzlb utils = connectionHelper2.a.l;
            zzfr.i(utils);
            utils.B(callback2, byteArray);
        }
    }
}
