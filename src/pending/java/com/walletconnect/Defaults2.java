/*
 * Declares FLAG_NONE as zero, assigned in a static initializer.
 */
package com.walletconnect;

public final class Defaults2 extends ProviderMap {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
