/*
 * Declares five enum constants, MISSING through LATEST, with no fields or behavior of their own.
 */
package com.walletconnect;

public enum BufferPolicy {
    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST,
}
