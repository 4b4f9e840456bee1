/*
 * Indices into the TickerView attribute array, used to read a ticker view's styled attributes;
 * each constant gives the position of one attribute.
 */
package com.walletconnect;

public final class TickerViewStyleable {
    public static final int TickerView_android_gravity = 4;
    public static final int TickerView_android_shadowColor = 6;
    public static final int TickerView_android_shadowDx = 7;
    public static final int TickerView_android_shadowDy = 8;
    public static final int TickerView_android_shadowRadius = 9;
    public static final int TickerView_android_text = 5;
    public static final int TickerView_android_textAppearance = 0;
    public static final int TickerView_android_textColor = 3;
    public static final int TickerView_android_textSize = 1;
    public static final int TickerView_android_textStyle = 2;
    public static final int TickerView_ticker_animateMeasurementChange = 10;
    public static final int TickerView_ticker_animationDuration = 11;
    public static final int TickerView_ticker_defaultCharacterList = 12;
    public static final int TickerView_ticker_defaultPreferredScrollingDirection = 13;
    /**
     * Element i must match the constant whose value is i: the first ten positions hold the android
     * attributes and the last four hold the ticker ones.
     */
    public static final int[] TickerView = new int[]{16842804, 16842901, 16842903, 16842904, 16842927, 16843087, 16843105, 16843106, 16843107, 16843108, 2130969953, 2130969954, 2130969955, 2130969956};
}
