/*
 * Hands out the parts of a string one period-separated segment at a time, keeping the scan offset
 * in position between calls.
 */
package com.walletconnect;

public final class DotSplitter {
    public final String input;
    public int position;

    public DotSplitter(String text) {
        this.input = text;
        this.position = 0;
    }

    public final String nextSegment() {
        // A position of -1 marks exhaustion, so "a.b." yields "a", then "b", then the empty tail
        // after the last period, then null.
        if (this.position == -1) {
            return null;
        }
        // Character 46 is the period; the search starts at the current offset.
        int indexOf = this.input.indexOf(46, this.position);
        if (indexOf == -1) {
            String substring = this.input.substring(this.position);
            this.position = -1;
            return substring;
        }
        String substring2 = this.input.substring(this.position, indexOf);
        this.position = indexOf + 1;
        return substring2;
    }
}
