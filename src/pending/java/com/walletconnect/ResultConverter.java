/*
 * Narrows the value encoder contract to encoders whose context is an ObjectEncoderContext, adding
 * no members of its own.
 */
package com.walletconnect;

public interface ResultConverter<T> extends ValueEncoder2<T, ObjectEncoderContext> {
}
