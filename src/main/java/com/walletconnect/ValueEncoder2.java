package com.walletconnect;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encodes a non-null value into a given context; encoding may fail with IOException.
 */
public interface ValueEncoder2<TValue, TContext> {
    void encode(@NonNull TValue value, @NonNull TContext context) throws IOException;
}
