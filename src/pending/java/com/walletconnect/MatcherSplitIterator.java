/*
 * Supplies a TextSplitter piece iterator with separator bounds, taken from the BaseCodeWriter held
 * as its matcher.
 */
package com.walletconnect;

public final class MatcherSplitIterator extends TextSplitter.PieceIterator {
    public final BaseCodeWriter matcher;

    public MatcherSplitIterator(TextSplitter splitter, CharSequence charSequence, CodePattern.Writer writer) {
        super(splitter, charSequence);
        this.matcher = writer;
    }

    @Override
    public final int separatorStart(int i) {
        // Ignores i and returns the matcher's type code as the start.
        return this.matcher.getTypeCode();
    }

    @Override
    public final int separatorEnd(int i) {
        BaseCodeWriter matcher = this.matcher;
        // Returns -1 in place of an end offset when the matcher does not support index i.
        return matcher.supportsLength(i) ? matcher.getCount() : -1;
    }
}
