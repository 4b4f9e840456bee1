package com.walletconnect;

import java.security.GeneralSecurityException;

/** Exception type that indicates a failure during key creation. */
public final class KeyCreationException extends RuntimeException {

    /**
     * Wraps the checked cause so callers need not declare it.
     */
    public KeyCreationException(GeneralSecurityException e) {
        super("Creating a LegacyProtoKey failed", e);
    }

    public KeyCreationException(String message) {
        super(message);
    }
}
