/*
 * Checks whether a byte range is well-formed UTF-8 in one forward pass over signed Java bytes. An
 * ASCII prefix is skipped first. Then each lead byte selects a two-, three- or four-byte check,
 * and any failure or cut-off sequence leaves a nonzero state, which makes the result false.
 * Example: for bytes 0x41, 0xC3, 0xA9 the ASCII 'A' is skipped. Lead -61 then takes the two-byte
 * path with continuation -87, index reaches 3, and the method returns true.
 */
package com.walletconnect;

public abstract class Utf8Validator {
    // Returns whether bytes[index, limit) is well-formed UTF-8.
    public static boolean isValidUtf8Range(int index, int limit, byte[] bytes) {
        // Fast path over non-negative bytes, which are single-byte ASCII; if it reaches limit, the
        // loop is skipped and the result is true. The only bounds checks are the array's own, so 0
        // <= index <= limit <= bytes.length is required.
        for (; index < limit && bytes[index] >= 0; index++) {}
        int state;
        done: {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    state = bytes[index];
                    advance: {
                        // A non-negative byte inside the loop is ASCII and moves straight on with
                        // index = next.
                        if (state < 0) {
                            invalid: {
                                // A lead below -32 (0xE0) starts a two-byte sequence. Leads -64
                                // and -63 (0xC0, 0xC1) fail the -62 test as overlong. A lead that
                                // is the last byte ends the scan with the lead itself as a nonzero
                                // state.
                                if (state < -32) {
                                    if (next >= limit) {
                                        break done;
                                    }
                                    if (state >= -62) {
                                        index = next + 1;
                                        // Continuation bytes are -128 to -65 (0x80 to 0xBF) as
                                        // signed values.
                                        if (bytes[next] <= -65) {
                                            continue;
                                        }
                                    }
                                } else {
                                    if (state < -16) {
                                        if (next < limit - 1) {
                                            int pos = next + 1;
                                            byte second = bytes[next];
                                            // After lead -32 (0xE0) the second byte must be at
                                            // least -96 (0xA0), which rejects overlong forms.
                                            // After lead -19 (0xED) it must be below -96, which
                                            // rejects surrogate code points. Example: the bytes
                                            // -32, -128, -128 fail here and the method returns
                                            // false.
                                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                                index = pos + 1;
                                                if (bytes[pos] <= -65) {
                                                    continue;
                                                }
                                            }
                                            break invalid;
                                        }
                                    } else if (next < limit - 2) {
                                        int pos = next + 1;
                                        int second = bytes[next];
                                        if (second <= -65) {
                                            second += 112;
                                            // Adding 112 (0x70) to the second byte and the lead's
                                            // low four bits shifted to the top gives zero in the
                                            // top two bits only for planes 1 to 16. This rejects
                                            // overlong four-byte forms and values above U+10FFFF.
                                            if (second + (state << 28) >> 30 == 0) {
                                                int pos2 = pos + 1;
                                                if (bytes[pos] <= -65) {
                                                    next = pos2 + 1;
                                                    if (bytes[pos2] <= -65) {
                                                        // A valid four-byte sequence leaves through break
                                                        // advance, so index becomes next, which already
                                                        // points past the fourth byte.
                                                        break advance;
                                                    }
                                                }
                                            }
                                        }
                                        break invalid;
                                    }
                                    // Sequence cut off by the end of the range
                                    Utf8Processor processor = Utf8Util.processor;
                                    state = bytes[next - 1];
                                    int remaining = limit - next;
                                    if (remaining != 0) {
                                        int shifted;
                                        if (remaining != 1) {
                                            if (remaining != 2) {
                                                throw new AssertionError();
                                            }
                                            byte second = bytes[next];
                                            byte third = bytes[next + 1];
                                            if (state <= -12 && second <= -65 && third <= -65) {
                                                state ^= second << 8;
                                                shifted = third << 16;
                                                state ^= shifted;
                                                break done;
                                            }
                                        } else {
                                            byte second = bytes[next];
                                            if (state <= -12 && second <= -65) {
                                                shifted = second << 8;
                                                state ^= shifted;
                                                break done;
                                            }
                                        }
                                    } else if (state <= -12) {
                                        break done;
                                    }
                                }
                            }
                            state = -1;
                            break done;
                        }
                    }
                    index = next;
                }
            }
            // Reached only when every sequence has completed before limit.
            state = 0;
        }
        return state == 0;
    }
}
