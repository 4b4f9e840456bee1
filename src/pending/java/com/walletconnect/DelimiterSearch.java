/*
 * Two-argument function that searches a character sequence from a start index for the first of a
 * set of delimiter characters, with optional case-insensitive matching. It returns the match
 * position with length one, or null when no delimiter occurs.
 */
package com.walletconnect;

public final class DelimiterSearch extends AbstractLambda implements SuspendFunction2 {

    public final char[] delimiters;

    public final boolean ignoreCase;

    @Override
    public final Object invoke(Object receiver, Object startIndex) {
        CharSequence sequence = (CharSequence) receiver;
        int start = ((Number) startIndex).intValue();
        Intrinsics.f(sequence, "$this$$receiver");
        int n = StringSuffixUtils.indexOfAny(start, sequence, this.ignoreCase, this.delimiters);
        RouteEntry routeEntry;
        if (n < 0) {
            routeEntry = null;
        } else {
            // Each match covers exactly one character, so the length is fixed at 1.
            routeEntry = new RouteEntry<>(n, 1);
        }
        return routeEntry;
    }

    public DelimiterSearch(char[] delimiters, boolean ignoreCase) {
        super(2);
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }
}
