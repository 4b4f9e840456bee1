package com.walletconnect;

public final class WrappedStateException extends IllegalStateException {
    /**
     * Returned by getCause; it stays null when built from a message only.
     */
    public Throwable cause;

    public WrappedStateException(int i, String str, Exception exc) {
        super(str);
        this.cause = exc;
    }

    public WrappedStateException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
