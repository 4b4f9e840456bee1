/*
 * Enumerates three modes, named for subtyping, incorporation and inference from an expression.
 */
package com.walletconnect;

public enum InferenceMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
