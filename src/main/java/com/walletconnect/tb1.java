package com.walletconnect;

/**
 * The horizontal alignment AccurateWidthTextView finds for its paragraphs: one of the three, or
 * MIXED when they differ.
 */
public enum tb1 {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
