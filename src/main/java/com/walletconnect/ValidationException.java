/*
 * Unchecked exception for validation failures; its message may be null.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

public final class ValidationException extends RuntimeException {

    public ValidationException(@Nullable String message) {
        super(message);
    }
}
