/*
 * Holds a fixed number of byte buffers, one per block, and expands them into a scaled
 * two-dimensional byte matrix. currentIndex starts at -1, so it must be set to a valid index
 * before currentBlock is called, or the array access throws.
 */
package com.walletconnect;

import java.lang.reflect.Array;

public final class BlockLayout {
    public final ByteArrayBuffer[] blocks;
    public final int blockCount;
    public final int blockWidth;
    public int currentIndex;

    public BlockLayout(int dataSize, int symbolSize) {
        this.blocks = new ByteArrayBuffer[dataSize];
        for (int i = 0; i < this.blocks.length; i++) {
            // Each buffer gets (symbolSize + 4) * 17 + 1 bytes, for example 103 for symbolSize 2,
            // while blockWidth is only symbolSize * 17 = 34.
            this.blocks[i] = new ByteArrayBuffer((symbolSize + 4) * 17 + 1);
        }
        this.blockWidth = symbolSize * 17;
        this.blockCount = dataSize;
        this.currentIndex = -1;
    }

    public final ByteArrayBuffer currentBlock() {
        return this.blocks[this.currentIndex];
    }

    // Scales every block by maxX horizontally and maxY vertically, filling rows from the bottom up
    public final byte[][] expand(int maxX, int maxY) {
        int rowCount = this.blockCount * maxY;
        byte[][] matrix = (byte[][]) Array.newInstance(byte.class, rowCount, this.blockWidth * maxX);
        for (int row = 0; row < this.blockCount * maxY; row++) {
            // With blockCount 3 and maxY 2, rows 0 and 1 take block 0 and land at y 5 and 4, while
            // rows 4 and 5 take block 2 and land at y 1 and 0.
            int y = ((this.blockCount * maxY) - row) - 1;
            byte[] buffer = this.blocks[row / maxY].buffer;
            // Row length comes from the buffer's length, so each row is buffer.length * maxX bytes
            // and replaces the row allocated above.
            byte[] item = new byte[(buffer.length * maxX)];
            for (int col = 0; col < item.length; col++) {
                item[col] = buffer[col / maxX];
            }
            matrix[y] = item;
        }
        return matrix;
    }
}
