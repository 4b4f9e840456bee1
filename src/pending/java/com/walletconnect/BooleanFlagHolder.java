/*
 * Subclass of PasswordToggleHelper whose constructor ignores its boolean argument.
 */
package com.walletconnect;

public class BooleanFlagHolder extends PasswordToggleHelper {
    public BooleanFlagHolder(boolean z) {
    }
}
