/*
 * Decodes the five-digit supplement that follows a UPC/EAN code on one row, starting at the end of
 * a found start guard. Each digit is matched against the L and G patterns. The digits that used G
 * form a five-bit mask, and that mask's position in `PARITY_PATTERNS` must equal the checksum of
 * the digits. A valid read returns the digits and two row points, plus a suggested price in
 * metadata when one is derived.
 */
package com.walletconnect;

import java.util.EnumMap;

public final class UpcEanExtensionReader {
    /**
     * Entry d is the G/L mask that encodes check value d, with bit 4 for the first digit. For
     * example, 0x14 sets bits 4 and 2, so digits one and three are G-coded and the check must be
     * 1.
     */
    public static final int[] PARITY_PATTERNS = {0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05};
    public final int[] counters = new int[4];
    /**
     * Both buffers are reused across calls, so `decodeRow` clears them first.
     */
    public final StringBuilder resultBuffer = new StringBuilder();

    public final DecodeResult decodeRow(int rowNumber, BinaryBitmap2 row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder result = resultBuffer;
        result.setLength(0);

        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = extensionStartRange[1];

        int checkParity = 0;

        // Stops early if the row runs out; the length check below then rejects a partial read.
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = OneDReader2.decodeDigit(row, counters, rowOffset, OneDReader2.L_AND_G_PATTERNS);
            // G patterns occupy indexes 10–19, so `% 10` yields the digit for either set.
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                // Advances past the four bars and spaces just measured.
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 4 − x, so the first digit is the high bit.
                checkParity |= 1 << (4 - x);
            }
            if (x != 4) {
                // Read off separator if not last
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }

        if (result.length() != 5) {
            throw NotFoundException.INSTANCE;
        }

        // The index of the matching mask is the expected check value.
        for (int parityDigit = 0; parityDigit < 10; parityDigit++) {
            if (checkParity == PARITY_PATTERNS[parityDigit]) {
                String extensionData = result.toString();

                // Primitive Check Digit Calculation 
                int sum = 0;
                int ruleDigit = 0;
                int length = extensionData.length();
                // After the two multiplications, digits at indexes 3 and 1 weigh 9 and those at 4,
                // 2 and 0 weigh 3. For 12345 that is 9·6 + 3·9 = 81, check 1, matching mask 0x14.
                for (int i = length - 2; i >= 0; i -= 2) {
                    ruleDigit = extensionData.charAt(i) - '0';
                    sum += ruleDigit;
                }
                sum *= 3;
                for (int i = length - 1; i >= 0; i -= 2) {
                    ruleDigit = extensionData.charAt(i) - '0';
                    sum += ruleDigit;
                }
                sum *= 3;

                if (sum % 10 != parityDigit) {
                    throw NotFoundException.INSTANCE;
                }

                EnumMap<ResultMetadataType, Object> extensionResultMetadata = null;
                String extensionString = result.toString();
                if (extensionString.length() == 5) {
                    String value = null;
                    String currency = "";
                    boolean fixedValue = false;
                    // A leading 5 means a dollar price. A leading 9 has three reserved codes, and
                    // 90000 yields no price at all.
                    switch (extensionString.charAt(0)) {
                        case '5': {
                            currency = "$";
                            break;
                        }
                        case '9': {
                            switch (extensionString) {
                                case "90000":
                                    // No suggested retail price
                                    fixedValue = true;
                                    break;
                                case "99991":
                                    fixedValue = true;
                                    value = "0.00";
                                    break;
                                case "99990":
                                    fixedValue = true;
                                    value = "Used";
                                    break;
                            }
                            break;
                        }
                    }
                    if (!fixedValue) {
                        // The last four digits are hundredths: 51299 gives $12.99 and 50005 gives
                        // $0.05, with cents padded to two places.
                        int rand = Integer.parseInt(extensionString.substring(1));
                        value = currency;
                        value += rand / 100;
                        value += '.';
                        int cents = rand % 100;
                        value += cents < 10 ? "0".concat(String.valueOf(cents)) : String.valueOf(cents);
                    }
                    if (value != null) {
                        extensionResultMetadata = new EnumMap<>(ResultMetadataType.class);
                        extensionResultMetadata.put(ResultMetadataType.SUGGESTED_PRICE, value);
                    }
                }

                // The points span from the middle of the start guard to the end of the last digit.
                ResultPoint[] resultPoints = {
                        new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
                        new ResultPoint(rowOffset, rowNumber),
                };
                DecodeResult result1 = new DecodeResult(
                        extensionString,
                        null,
                        resultPoints,
                        BarcodeFormat.UPC_EAN_EXTENSION);
                if (extensionResultMetadata != null) {
                    result1.putAllMetadata(extensionResultMetadata);
                }
                return result1;
            }
        }

        // No mask matched the G/L sequence that was read.
        throw NotFoundException.INSTANCE;
    }
}
