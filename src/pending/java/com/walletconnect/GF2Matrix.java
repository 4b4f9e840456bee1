/*
 * Holds a matrix over GF(2) with each row packed into 32-bit ints, column j sitting at bit j & 31
 * of word j >> 5. Instances come from a word array, a deep copy of another matrix, or a byte
 * encoding that toByteArray writes in the same layout. That encoding is an 8-byte header, rows at
 * offset 0 and columns at offset 4, followed by each row in (columns + 7) / 8 bytes. equals,
 * hashCode and toString read the packed words directly.
 */
package com.walletconnect;

import java.util.Arrays;

public final class GF2Matrix {

    public int numColumns;
    public int numRows;


    public final int[][] matrix;

    public final int rowLength;

    public GF2Matrix(int n, int[][] mat) {
        // n + 31 >> 5 parses as (n + 31) >> 5, the number of words needed for n bits; for example,
        // 40 columns need 2. Only the first row's length is checked.
        if (mat[0].length != (n + 31 >> 5)) {
            throw new ArithmeticException(
                    "Int array does not match given number of columns.");
        }
        numColumns = n;
        numRows = mat.length;
        rowLength = mat[0].length;
        // clear the unused bits in the last entry of all rows
        int bitmask = numColumns & 0x1f;
        // When the columns fill whole words there is no padding, so the mask keeps every bit;
        // otherwise 40 columns give 40 & 31 = 8 and a mask of 0xff.
        if (bitmask == 0) {
            bitmask = 0xffffffff;
        } else {
            // set bitmask bits to 1
            bitmask = (1 << bitmask) - 1;
        }

        for (int i = 0; i < numRows; i++) {
            // clear unused bits; note that rowLength is always > 0
            mat[i][rowLength - 1] &= bitmask;
        }
        matrix = mat;
    }

    public GF2Matrix(GF2Matrix source) {
        this.numColumns = source.numColumns;
        this.numRows = source.numRows;
        this.rowLength = source.rowLength;

        // Each row is copied, so the two matrices share no arrays.
        this.matrix = new int[source.matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            int[] v = source.matrix[i];
            int[] tmp = new int[v.length];
            System.arraycopy(v, 0, tmp, 0, v.length);
            matrix[i] = tmp;
        }

    }

    public GF2Matrix(byte[] enc) {
        // At least the 8-byte header plus one byte of row data is required.
        if (enc.length < 9) {
            throw new ArithmeticException(
                    "given array is not an encoded matrix over GF(2)");
        }
        numRows = CharsKt.c(0, enc);
        numColumns = CharsKt.c(4, enc);
        int rest;
        int i;
        int j;
        int ent = 8;
        rest = (numColumns + 7) >>> 3;
        // Each row takes ceil(columns / 8) bytes; 3 rows of 40 columns need 3 * 5 + 8 = 23 bytes,
        // and any other length is rejected.
        if ((numRows <= 0) || !(numRows * rest == enc.length - 8)) {
            throw new ArithmeticException(
                    "given array is not an encoded matrix over GF(2)");
        }
        rowLength = (numColumns + 31) >>> 5;
        matrix = new int[numRows][rowLength];
        // number of full words in a row:
        int full = numColumns >> 5;
        // remaining bits in the last word:
        rest = numColumns & 0x1f;
        i = 0;
        while (i < numRows) {
            j = 0;
            // Each full word takes 4 bytes of the encoding.
            while (j < full) {
                matrix[i][j] = CharsKt.c(ent, enc);
                j++;
                ent += 4;
            }
            int shift = 0;
            // Leftover columns are read a byte at a time, lowest bits first; 40 columns give one
            // full word of 4 bytes plus one byte here, the 5 bytes per row checked above.
            while (shift < rest) {
                matrix[i][full] ^= (enc[ent] & 0xff) << shift;
                shift += 8;
                ent++;
            }
            i++;
        }

    }

    public byte[] toByteArray() {
        int i;
        int j;
        int ent = 8;
        // The size and the layout follow the byte-array constructor: the header first, then full
        // words of 4 bytes, then leftover bits a byte at a time.
        byte[] enc = new byte[(((numColumns + 7) >>> 3) * numRows) + 8];
        CharsKt.b(numRows, 0, enc);
        CharsKt.b(numColumns, 4, enc);
        int full = numColumns >>> 5;
        int rest = numColumns & 0x1f;
        for (i = 0; i < numRows; i++) {
            for (j = 0; j < full; j++) {
                CharsKt.b(matrix[i][j], ent, enc);
                ent += 4;
            }
            for (int shift = 0; shift < rest; shift += 8) {
                enc[ent++] = (byte) ((matrix[i][full] >>> shift) & 0xff);
            }
        }
        return enc;
    }


    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GF2Matrix)) {
            return false;
        }
        GF2Matrix otherMatrix = (GF2Matrix) other;

        // rowLength follows from numColumns, but it is compared as well before the rows are
        // checked.
        if ((numRows != otherMatrix.numRows)
                || (numColumns != otherMatrix.numColumns)
                || (rowLength != otherMatrix.rowLength)) {
            return false;
        }
        for (int i = 0; i < numRows; i++) {
            if (!Arrays.equals(matrix[i], otherMatrix.matrix[i])) {
                return false;
            }
        }
        return true;
    }


    public int hashCode() {
        // The dimensions are folded in first with multiplier 31, then each row's hash, so equal
        // matrices hash alike.
        int hash = (((numRows * 31) + numColumns) * 31)
                + rowLength;

        for (int i = 0; i < numRows; i++) {
            hash = hash * 31
                    + ArrayHasher.hashInts(matrix[i]);
        }
        return hash;

    }

    public String toString() {
        int bitmask = numColumns & 0x1f;
        // ignore unused bits
        int length;
        // When the columns fill whole words, every word prints 32 bits and the final loop prints
        // none; otherwise the last word prints only its bitmask low bits. Bits print lowest first,
        // in column order.
        if (bitmask == 0) {
            length = rowLength;
        } else {
            length = rowLength - 1;
        }
        StringBuffer sbBuf = new StringBuffer();
        for (int i = 0; i < numRows; i++) {
            sbBuf.append(i + ": ");
            for (int j = 0; j < length; j++) {
                int rs = matrix[i][j];
                for (int k = 0; k < 32; k++) {
                    int bit = (rs >>> k) & 1;
                    if (bit == 0) {
                        sbBuf.append('0');
                    } else {
                        sbBuf.append('1');
                    }
                }
                sbBuf.append(' ');
            }
            int rs = matrix[i][rowLength - 1];
            for (int k = 0; k < bitmask; k++) {
                int bit = (rs >>> k) & 1;
                if (bit == 0) {
                    sbBuf.append('0');
                } else {
                    sbBuf.append('1');
                }
            }
            sbBuf.append('\n');
        }
        return sbBuf.toString();
    }
}
