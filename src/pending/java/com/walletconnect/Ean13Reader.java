/*
 * Decodes an EAN-13 barcode row after the start guard. Six left-half digits are read with L and G
 * patterns, the leading digit is taken from which of them used G parity, then the middle guard is
 * located and six right-half digits are read with L patterns. All 13 digits are appended to
 * resultString and the offset after the last digit is returned. The counters array is one per
 * instance and is reset at the start of each call.
 */
package com.walletconnect;

public final class Ean13Reader extends OneDReader2 {
    /**
     * Indexed by leading digit; bit 5 stands for the first left digit. If digits two, three and
     * five use G, bits 4, 3 and 1 give 16+8+2=26, which sits at index 9, so the leading digit is
     * 9.
     */
    public static final int[] FIRST_DIGIT_PARITIES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    public final int[] counters = new int[4];

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }

    @Override
    public final int decodeDigits(BinaryBitmap2 row, int[] startRange, StringBuilder resultString)
            throws NotFoundException {

        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;

        int width = row.size;
        int rowOffset = startRange[1];
        int lgPatternFound = 0;

        for (int x = 0; x < 6 && rowOffset < width; x++) {
            int bestMatch = OneDReader2.decodeDigit(row, counters, rowOffset, OneDReader2.L_AND_G_PATTERNS);
            // A G-pattern match comes back as 10 or more, so modulo 10 yields the digit either
            // way.
            resultString.append((char) ('0' + bestMatch % 10));
            // Moves past every element width decodeDigit measured for this digit.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Shifts by 5 - x, so the first digit sets the highest of the six bits.
                lgPatternFound |= 1 << 5 - x;
            }
        }

        // The parity pattern of the first six digits encodes the leading digit.
        for (int i = 0; i < 10; i++) {
            if (lgPatternFound == FIRST_DIGIT_PARITIES[i]) {
                resultString.insert(0, (char) ('0' + i));

                int[] middleRange = OneDReader2.findGuardPattern(row, rowOffset, true, OneDReader2.MIDDLE_PATTERN, new int[5]);
                rowOffset = middleRange[1];

                for (int x = 0; x < 6 && rowOffset < width; x++) {
                    int bestMatch = OneDReader2.decodeDigit(row, counters, rowOffset, OneDReader2.L_PATTERNS);
                    resultString.append((char) ('0' + bestMatch));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                }

                return rowOffset;
            }
        }

        // Reached when the parity pattern matches none of the ten entries, so the row is rejected.
        throw NotFoundException.c;
    }
}
