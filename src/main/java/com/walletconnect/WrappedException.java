/*
 * Checked exception that carries a message together with the exception that caused it.
 */
package com.walletconnect;

public final class WrappedException extends Exception {
    public WrappedException(String msg, Exception exception) {
        super(msg, exception);
    }
}
