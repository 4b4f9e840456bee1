/*
 * Signals a WalletConnect error for a method not allowed on a chain; getMessage returns a field
 * that holds the same fixed text passed to the superclass.
 */
package com.walletconnect;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class UnauthorizedMethodException extends WalletConnectException {
    public final String message = "Unauthorized method is not authorized for given chain";

    @Override
    public final String getMessage() {
        return this.message;
    }

    public UnauthorizedMethodException() {
        super("Unauthorized method is not authorized for given chain");
    }
}
