/*
 * Task that asks the measurement service's client for user properties filtered by name and origin,
 * optionally including internal ones, and hands the callback to that request. On failure the
 * callback is given null instead.
 */
package com.walletconnect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzef;

public final class UserPropertiesTask extends AsyncTask2 {

    public final boolean includeInternal;
    public final String name;
    public final String origin;
    public final zzbz callback;
    public final zzef service;

    public UserPropertiesTask(zzef service,
                       String name, String origin, boolean includeInternal, zzbz callback) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        callback.s0(null);
    }

    @Override
    public final void run() {
        zzcc client = this.service.h;
        // `Preconditions.h` is applied to the client before the request is made.
        Preconditions.h(client);
        client.getUserProperties(this.name, this.origin, this.includeInternal, this.callback);
    }
}
