/*
 * Runnable that, when run, calls f on the zabq it was built with.
 */
package com.walletconnect;

import com.google.android.gms.common.api.internal.zabq;

public final class DelegatingRunnable implements Runnable {
    public final zabq owner;

    public DelegatingRunnable(zabq owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.f();
    }
}
