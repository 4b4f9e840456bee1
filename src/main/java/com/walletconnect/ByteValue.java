/*
 * Declares one accessor that returns a single byte value.
 */
package com.walletconnect;

public interface ByteValue {

    byte getByte();
}
