/*
 * Writes a list of BlockEntry records to a RandomAccessFile as little-endian binary, starting at
 * the file's current pointer. The layout is an 8-byte size value, then for each entry an 8-byte
 * length, a 4-byte type and its payload bytes, then the size value again and two fixed 8-byte
 * constants.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public final class BlockFileWriter {
    public final ArrayList entries;

    public BlockFileWriter() {
        this.entries = new ArrayList();
    }

    public final long write(RandomAccessFile file) throws IOException {
        // The size is 24 plus, for each entry, the payload length + 4 (type) + 8 (length field).
        // For example, a single 5-byte payload gives 24 + 17 = 41, which is also the return value.
        long totalSize = 3 * 8;
        for (int i = 0; i < entries.size(); i++) {
            BlockEntry blockEntry = (BlockEntry) entries.get(i);
            ByteBuffer data = blockEntry.data;
            // Copies only the bytes between position and limit from the backing array, so the
            // buffer must be array-backed, and its position is left untouched.
            byte[] array2 = Arrays.copyOfRange(data.array(), data.arrayOffset() + data.position(), data.arrayOffset() + data.limit());
            totalSize += array2.length + 4 + 8;
        }

        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(totalSize);
        ((Buffer) buffer).flip();
        file.write(buffer.array());

        for (int i = 0; i < entries.size(); i++) {
            BlockEntry blockEntry = (BlockEntry) entries.get(i);
            ByteBuffer data = blockEntry.data;
            byte[] array = Arrays.copyOfRange(data.array(), data.arrayOffset() + data.position(), data.arrayOffset() + data.limit());

            ByteBuffer partBuffer = ByteBuffer.allocate(8);
            partBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // The length field counts the 4-byte type plus the payload, not itself: a 5-byte
            // payload writes 9.
            partBuffer.putLong(4 + array.length);
            ((Buffer) partBuffer).flip();
            file.write(partBuffer.array());

            ByteBuffer partBuffer2 = ByteBuffer.allocate(4);
            partBuffer2.order(ByteOrder.LITTLE_ENDIAN);
            partBuffer2.putInt(blockEntry.type);
            ((Buffer) partBuffer2).flip();
            file.write(partBuffer2.array());

            file.write(array);
        }

        ByteBuffer buffer2 = ByteBuffer.allocate(8);
        buffer2.order(ByteOrder.LITTLE_ENDIAN);
        buffer2.putLong(totalSize);
        ((Buffer) buffer2).flip();
        file.write(buffer2.array());

        ByteBuffer buffer4 = ByteBuffer.allocate(8);
        buffer4.order(ByteOrder.LITTLE_ENDIAN);
        buffer4.putLong(2334950737559900225L);
        ((Buffer) buffer4).flip();
        file.write(buffer4.array());

        ByteBuffer buffer5 = ByteBuffer.allocate(8);
        buffer5.order(ByteOrder.LITTLE_ENDIAN);
        buffer5.putLong(3617552046287187010L);
        ((Buffer) buffer5).flip();
        file.write(buffer5.array());

        return totalSize;
    }
}
