/*
 * Supplies the star text, which is "*" unless starText is reassigned.
 */
package com.walletconnect;

public final class StarProjection extends QrPatternFinder implements TextProvider {
    public String starText = "*";

    @Override
    public final String getStarText() {
        return this.starText;
    }
}
