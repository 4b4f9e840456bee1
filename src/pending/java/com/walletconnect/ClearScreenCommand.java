/*
 * Asks a session's service for the current screen name and passes the answer to a callback. If the
 * task reports an error, the same callback receives null instead, so it gets a value on both the
 * success path and the error path.
 */
package com.walletconnect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class ClearScreenCommand extends AsyncTask2 {
    public final zzbz screenCallback;
    public final zzef zefSession;

    public ClearScreenCommand(final zzef zefSession, final zzbz screenCallback) {
        super(zefSession, true);
        this.zefSession = zefSession;
        this.screenCallback = screenCallback;
    }

    @Override
    public final void execute() {
        // The service is read from the session at execution time, not at construction, so it
        // reflects whatever the session holds when the task runs.
        zzcc service = this.zefSession.h;
        Preconditions.h(service);
        service.getCurrentScreenName(this.screenCallback);
    }

    @Override
    public final void onError() {
        this.screenCallback.s0(null);
    }
}
