/*
 * One-shot encoder that forwards exactly one value to an EncoderDispatcher, using the
 * fieldDescriptor and inline settings the caller puts on the public fields beforehand. A second
 * value of either type throws CastFailureException, because nothing here clears encoded.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class ValueEncoderContext implements ValueEncoder {
    public boolean encoded = false;
    public boolean inline = false;
    public FieldDescriptor fieldDescriptor;
    public final EncoderDispatcher dispatcher;

    public ValueEncoderContext(EncoderDispatcher encoderDispatcher) {
        dispatcher = encoderDispatcher;
    }

    @Override
    @NonNull
    public final ValueEncoder encodeString(@Nullable String str) throws IOException {
        if (!encoded) {
            encoded = true;
            dispatcher.encodeString(fieldDescriptor, str, inline);
            return this;
        }
        throw new CastFailureException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    @NonNull
    public final ValueEncoder encodeBoolean(boolean z) throws IOException {
        if (!encoded) {
            encoded = true;
            // A boolean goes through the dispatcher's integer path, as 1 for true and 0 for false.
            dispatcher.encodeInt(fieldDescriptor, z ? 1 : 0, inline);
            return this;
        }
        throw new CastFailureException("Cannot encode a second value in the ValueEncoderContext");
    }
}
