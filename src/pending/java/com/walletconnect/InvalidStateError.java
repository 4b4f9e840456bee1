/*
 * Unchecked error whose message is checked for null after the superclass stores it.
 */
package com.walletconnect;

public final class InvalidStateError extends Error {
    public InvalidStateError(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
