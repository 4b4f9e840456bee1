/*
 * A DetectionResult that also carries an ellipsized flag and line bounds. Note that the
 * constructor takes maxLines before minLines.
 */
package com.walletconnect;

public final class LayoutSpec extends DetectionResult {
    public final boolean ellipsized;
    public final int maxLines;
    public final int minLines;

    public LayoutSpec(BitMatrix matrix, ResultPoint[] resultPoints, boolean ellipsized, int maxLines, int minLines) {
        super(matrix, resultPoints);
        this.minLines = minLines;
        this.ellipsized = ellipsized;
        this.maxLines = maxLines;
    }
}
