/*
 * Picks the AI prefix by value: below 10000 it writes (3202) and keeps the value; otherwise it
 * writes (3203) and subtracts 10000, so 12345 becomes 2345.
 */
package com.walletconnect;

public final class WeightAiDecoder extends AbstractWeightDecoder {
    public WeightAiDecoder(BinaryBitmap2 bits) {
        super(bits);
    }

    @Override
    public final void appendAiPrefix(StringBuilder sb, int i) {
        sb.append(i < 10000 ? "(3202)" : "(3203)");
    }

    @Override
    public final int stripAiPrefix(int i) {
        return i < 10000 ? i : i - 10000;
    }
}
