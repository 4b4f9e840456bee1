/*
 * Holds a single final flag that every constructed instance sets to true.
 */
package com.walletconnect;

public final class EnabledFlag {

    public final boolean enabled;

    public EnabledFlag() {
        this.enabled = true;
    }
}
