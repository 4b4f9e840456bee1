/*
 * Two modes, STRICT and LENIENT, with no fields or behavior.
 */
package com.walletconnect;

public enum ValidationMode {
    STRICT,
    LENIENT
}
