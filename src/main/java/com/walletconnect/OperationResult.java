/*
 * Immutable outcome of an operation: a success flag, an optional message and an optional cause,
 * plus a shared SUCCESS instance with neither.
 */
package com.walletconnect;

public class OperationResult
{
    public static final OperationResult SUCCESS;
    public final Throwable throwable;
    public final String message;
    public final boolean success;
    
    /**
     * The cause parameter is typed Exception, though the field can hold any Throwable.
     */
    public OperationResult(final boolean success, final String message, final Exception throwable) {
        this.success = success;
        this.message = message;
        this.throwable = throwable;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    static {
        SUCCESS = new OperationResult(true, null, null);
    }
}
