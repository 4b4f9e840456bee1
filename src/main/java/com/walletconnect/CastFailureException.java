/*
 * RuntimeException for failed casts, built from a message alone or from a message plus the
 * ClassCastException that caused it.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

public final class CastFailureException extends RuntimeException {

    public CastFailureException(@NonNull String message) {
        super(message);
    }

    public CastFailureException(@NonNull String message, @NonNull ClassCastException e) {
        super(message, e);
    }
}
