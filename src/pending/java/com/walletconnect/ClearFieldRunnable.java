/*
 * Runnable that sets field j of the wrapped zzim object to null when it runs.
 */
package com.walletconnect;

import com.google.android.gms.measurement.internal.zzim;

public final class ClearFieldRunnable implements Runnable {
    public final zzim target;

    public ClearFieldRunnable(zzim target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.j = null;
    }
}
