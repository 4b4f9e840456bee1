/*
 * Supplies byte, boolean, float and double access on top of the int and long reads and writes from
 * UnsafeAccessor. Byte and boolean writes go to UnsafeUtil helpers chosen by its bigEndian flag.
 * Floats and doubles are carried as their raw int or long bit patterns.
 */
package com.walletconnect;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeUtil.bigEndian) {
            UnsafeUtil.putByteBigEndian(target, offset, value);
        } else {
            UnsafeUtil.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeUtil.bigEndian) {
            UnsafeUtil.putByteBigEndian(target, offset, value ? (byte) 1 : 0);
        } else {
            UnsafeUtil.putByteLittleEndian(target, offset, value ? (byte) 1 : 0);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(getInt(offset, target));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(getLong(offset, target));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        putInt(Float.floatToIntBits(value), offset, target);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        putLong(offset, target, Double.doubleToLongBits(value));
    }

    // Reads the aligned int word containing the byte and extracts it according to byte order
    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeUtil.bigEndian) {
            // Big-endian order puts the lowest address in the top bits, so the shift uses the
            // inverted low two offset bits: offset 6 reads the word at 4 and shifts by 8.
            return (byte) ((UnsafeUtil.memoryAccessor.getInt(~3L & offset, target) >>> ((int) ((~offset & 3L) << 3))) & 0xff) != 0;
        }
        // Little-endian example: offset 6 reads the word at 4 and shifts by 16.
        return (byte) ((UnsafeUtil.memoryAccessor.getInt(~3L & offset, target) >>> ((int) ((offset & 3L) << 3))) & 0xff) != 0;
    }
}
