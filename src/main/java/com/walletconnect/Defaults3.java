/*
 * Holds a single integer constant, ZERO, restricted to library-group use.
 */
package com.walletconnect;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class Defaults3 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Defaults3();
    }
}
