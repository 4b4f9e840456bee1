/*
 * Unchecked exception that only carries the given message.
 */
package com.walletconnect;

public final class UnexpectedStateException extends RuntimeException {

    public UnexpectedStateException(String message) {
        super(message);
    }

}
