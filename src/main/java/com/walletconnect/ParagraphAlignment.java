package com.walletconnect;

/**
 * The horizontal alignment AccurateWidthTextView finds for its paragraphs: one of the three, or
 * MIXED when they differ.
 */
public enum ParagraphAlignment {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
