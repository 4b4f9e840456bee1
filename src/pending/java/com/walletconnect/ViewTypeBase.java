/*
 * An abstract BaseCodeWriter subclass whose default margin is fixed at 9.
 */
package com.walletconnect;

public abstract class ViewTypeBase extends BaseCodeWriter {
    @Override
    public final int getDefaultMargin() {
        return 9;
    }
}
