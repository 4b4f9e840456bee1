/*
 * Unchecked exception with no message or state of its own.
 */
package com.walletconnect;

public final class InternalRuntimeException extends RuntimeException {
}
