/*
 * An IllegalStateException whose getCause returns its own field. The field is set only by the
 * three-argument constructor and stays null with the message-only constructor.
 */
package com.walletconnect;

public final class WrappedStateException extends IllegalStateException {
    public Throwable cause;

    public WrappedStateException(int i, String message, Exception wrapped) {
        super(message);
        this.cause = wrapped;
    }

    public WrappedStateException(String message) {
        super(message);
    }

    /**
     * Returns the field rather than Throwable's built-in cause, so initCause has no effect on what
     * callers see.
     */
    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
