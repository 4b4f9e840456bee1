/*
 * Turns a random UUID into a 22-character Base64 id whose first byte carries the fixed high nibble
 * 0111.
 */
package com.walletconnect;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    @NonNull
    public static String generateId() {
        UUID randomUUID = UUID.randomUUID();
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Byte 0 is copied to the spare 17th byte before its high nibble is overwritten. The 22
        // kept characters cover 132 bits, which is bytes 0 to 15 plus the top four bits of byte
        // 16, so the replaced nibble still appears at the end.
        array[16] = array[0];
        array[0] = (byte) ((array[0] & VERSION_MASK) | VERSION_FLAG);
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
