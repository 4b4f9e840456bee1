/*
 * Extends PasswordToggleHelper and stores the given string as its final details field.
 */
package com.walletconnect;

public class DetailedError extends PasswordToggleHelper {
    public final String details;

    public DetailedError(boolean z, String str) {
        this.details = str;
    }
}
