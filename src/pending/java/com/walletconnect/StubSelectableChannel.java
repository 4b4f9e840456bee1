/*
 * A BaseSocketChannel whose close and blocking-mode hooks both throw AbstractMethodError when
 * called, so neither operation completes.
 */
package com.walletconnect;

public final class StubSelectableChannel extends BaseSocketChannel {
    protected void implCloseSelectableChannel() {
        throw new AbstractMethodError();
    }

    protected void implConfigureBlocking(boolean block) {
        throw new AbstractMethodError();
    }
}
