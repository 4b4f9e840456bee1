/*
 * Exception for a request whose topic, method or params are empty or whose chain id is not CAIP-2
 * compliant, always carrying one fixed message.
 */
package com.walletconnect;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class EmptyRequestException extends WalletConnectException {
    public final String message;

    public EmptyRequestException() {
        super("Request topic, method and params fields cannot be empty. ChainId must be CAIP-2 compliant");
        // The same text is kept in a field so the getMessage override can return it directly.
        this.message = "Request topic, method and params fields cannot be empty. ChainId must be CAIP-2 compliant";
    }

    @Override // java.lang.Exception, java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
