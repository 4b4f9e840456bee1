/*
 * Declares the operations a message schema performs on untyped message objects: creation, merging,
 * parsing from a byte range, serialization, equality, hashing and initialization checks.
 */
package com.walletconnect;

public interface SchemaAccessor<T> {
    int getSerializedSize(Object obj);

    void makeImmutable(Object obj);

    int hashCodeOf(Object obj);

    Object newInstance();

    void mergeFrom(Object obj, Object obj2);

    void mergeFromBytes(Object obj, byte[] bArr, int i, int i2, ParseRegisters registers);

    boolean messagesEqual(Object obj, Object obj2);

    void writeTo(Object obj, FieldWriterAdapter fieldWriterAdapter);

    boolean isInitialized(Object obj);
}
