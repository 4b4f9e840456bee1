/*
 * Defers a user-property lookup for an app id, event name and origin. When called, it runs
 * owner.a.e(), passes the store to zzkt.H, then returns the store's query result for the three
 * saved values.
 */
package com.walletconnect;

import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzkt;

import java.util.concurrent.Callable;

public final class UserPropertyQuery implements Callable {
    public final zzgj owner;
    public final String appId;
    public final String eventName;
    public final String origin;

    @Override
    public final Object call() {
        this.owner.a.e();
        UserPropertyStore store = this.owner.a.c;
        zzkt.H(store);
        return store.queryUserProperties(appId, eventName, origin);
    }

    public UserPropertyQuery(zzgj owner, String appId, String eventName, String origin) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.origin = origin;
    }
}
