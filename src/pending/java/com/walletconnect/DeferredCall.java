/*
 * A Runnable that calls target.apply with flag, which the only constructor fixes at false.
 */
package com.walletconnect;

public final class DeferredCall implements Runnable {
    public final BlockEntryTarget target;
    public final boolean flag;

    public DeferredCall(BlockEntryTarget target) {
        this.target = target;
        this.flag = false;
    }

    @Override
    public final void run() {
        this.target.apply(this.flag);
    }
}
