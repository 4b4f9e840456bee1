/*
 * Decoder contract: handles reports whether a source can be decoded with the given options. decode
 * produces a Resource for a requested width and height, or null, and both may throw IOException.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
  boolean handles(@NonNull T source, @NonNull DecodeOptions options) throws IOException;

  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull DecodeOptions options) throws IOException;
}
