/*
 * Exception type that takes a message and, through the second constructor, an optional cause. Both
 * are passed up to AppException.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WalletException extends AppException {
    public WalletException(@NonNull String str) {
        super(str);
    }

    public WalletException(@NonNull String str, @Nullable Exception exc) {
        super(str, exc);
    }
}
