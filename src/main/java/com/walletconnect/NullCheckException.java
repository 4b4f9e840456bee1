/*
 * Defines a NullPointerException subtype that can be built with or without a detail message.
 */
package com.walletconnect;

public final class NullCheckException extends NullPointerException {
    public NullCheckException() {
    }

    public NullCheckException(String message) {
        super(message);
    }
}
