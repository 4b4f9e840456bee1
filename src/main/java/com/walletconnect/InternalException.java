/*
 * Error that carries only a message and extends Throwable directly, not Exception.
 */
package com.walletconnect;

public final class InternalException extends Throwable {
    public InternalException(String message) {
        super(message);
    }
}
