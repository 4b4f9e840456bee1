/*
 * Three severity levels for a diagnostic: warning, error and hidden.
 */
package com.walletconnect;

public enum DiagnosticLevel {
    WARNING,
    ERROR,
    HIDDEN
}
