/*
 * Computes the factor that scales a source size to a destination size under a ScaleMode.
 */
package com.walletconnect;

import androidx.annotation.Px;

public final class ScaleCalculator {
    public static final double computeScale(@Px int srcWidth, @Px int srcHeight, @Px int dstWidth, @Px int dstHeight, ScaleMode scale) {
        // A 200x100 source into 100x100 gives ratios 0.5 and 1.0: FIT picks 0.5, FILL picks 1.0.
        double widthPercentage = (double) dstWidth / srcWidth;
        double heightPercentage= (double) dstHeight / srcHeight;
        switch (scale) {
            case FIT:
                return Math.min(widthPercentage, heightPercentage);
            case FILL:
                return Math.max(widthPercentage, heightPercentage);
            default:
                throw new UnmatchedBranchException();
        }
    }
}
