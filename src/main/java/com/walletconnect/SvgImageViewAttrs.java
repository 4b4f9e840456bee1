/*
 * Holds the styleable attribute array for an SVG image view and each attribute's index in it.
 */
package com.walletconnect;

public final class SvgImageViewAttrs {
    public static final int SVGImageView_css = 0;
    public static final int SVGImageView_svg = 1;
    public static final int[] SVGImageView;

    static {
        SVGImageView = new int[]{2130969005, 2130969828};
    }
}
