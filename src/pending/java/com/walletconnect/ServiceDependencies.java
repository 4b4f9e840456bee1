/*
 * Plain holder for an Android context and two time sources, primary and secondary.
 */
package com.walletconnect;

import android.content.Context;

public final class ServiceDependencies {
    public final Context context;

    public final TimeSource primary;

    public final TimeSource secondary;

    public ServiceDependencies(Context context, TimeSource timeSource, TimeSource timeSource2) {
        this.context = context;
        this.primary = timeSource;
        this.secondary = timeSource2;
    }
}
