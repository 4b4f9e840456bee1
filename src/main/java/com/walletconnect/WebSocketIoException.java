/*
 * An IOException subtype whose optional message is passed unchanged to IOException.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class WebSocketIoException extends IOException {
    public WebSocketIoException(@Nullable String str) {
        super(str);
    }
}
