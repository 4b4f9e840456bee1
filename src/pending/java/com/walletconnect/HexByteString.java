/*
 * Wire value that wraps a non-null byte array. Equality compares content only against another
 * HexByteString, the hash folds in every byte, and the text form is '#' followed by two characters
 * from HexCodec's encoder table for each byte. canonicalize wraps the same array in an
 * ImmutableBytes.
 */
package com.walletconnect;

import java.io.ByteArrayOutputStream;

public abstract class HexByteString extends WireValue {

    public final byte[] bytes;

    public HexByteString(byte[] string) {
        super();
        if (string == null) {
            // The array is stored without copying, so later changes by the caller affect equality,
            // the hash and the text form.
            throw new NullPointerException("string cannot be null");
        }
        bytes = string;
    }

    @Override
    public final boolean isEqualTo(WireValue value) {
        if (!(value instanceof HexByteString)) return false;
        final HexByteString hexByteString = (HexByteString) value;

        // Only another HexByteString can be equal; other wire values holding the same bytes are
        // not.
        return ByteArrayUtils.arraysEqual(bytes, hexByteString.bytes);
    }

    @Override
    public final int hashCode() {
        final byte[] data = bytes;
        int result;
        if (data == null) result = 0;
        else {
            int i = data.length;
            // The hash starts at length + 1 and folds the bytes from last to first, multiplying by
            // 257 and XORing each signed byte. For {1} this gives 2*257 ^ 1 = 515, and an empty
            // array gives 1.
            result = i + 1;
            while (--i >= 0) {
                result = result * 257 ^ data[i];
            }
        }
        return result;
    }

    @Override
    public final WireValue canonicalize() {
        return new ImmutableBytes(bytes);
    }

    @Override
    public final String toString() {
        final StringBuilder string = new StringBuilder("#");
        final HexEncoder encoder = HexCodec.encoder;
        final byte[] input = bytes;
        final int length = input.length;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i;
        try {
            i = 0;
            // Each byte becomes two hex digits taken from the encoder's table.
            for (int k = 0; k < length; k++) {
                final int value = input[k] & 0xff;
                // The high nibble is written first, so byte 0x3c writes table[3] and then
                // table[12].
                out.write(encoder.encodingTable[value >>> 4]);
                out.write(encoder.encodingTable[value & 0xf]);
            }
        } catch (Exception ex) {
            // Any failure while writing is rethrown as HexEncodingException, with the original
            // exception kept as the cause.
            throw new HexEncodingException(1, "exception encoding Hex string: " + ex.getMessage(), ex);
        }

        final byte[] data = out.toByteArray();
        final int limit = ByteStrings.LIMIT;
        int j = data.length;
        char[] result = new char[j];

        // i was set to 0 inside the try, so this loop copies every encoded byte as one char. The
        // output is twice the input length, so 3 bytes give 6 chars after '#'.
        for (; i != j; i++) {
            result[i] = (char)(data[i] & 0xff);
        }

        string.append(new String(result));
        return string.toString();
    }
}
