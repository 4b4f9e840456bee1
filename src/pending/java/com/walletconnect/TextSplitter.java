package com.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Splits a character sequence into substrings using a pluggable {@link Strategy}.
 */
public final class TextSplitter {
    public final CharPredicate trimmer;
    public final boolean omitEmptyStrings;
    public final Strategy strategy;
    public final int limit;

    public TextSplitter(Strategy strategy) {
        // Defaults: keep empty strings, trim nothing, and no limit on the number of parts.
        this(strategy, false, CharPredicate.MatchNone.INSTANCE, Integer.MAX_VALUE);
    }

    public TextSplitter(Strategy strategy, boolean omitEmptyStrings, CharPredicate trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    /**
     * Returns an unmodifiable list of the substrings of {@code sequence} produced by this
     * splitter's strategy.
     *
     * @param sequence the sequence of characters to split
     * @return an unmodifiable list of the segments split from the parameter
     */
    public List<String> splitToList(CharSequence sequence) {
        // A null sequence fails here, before the strategy runs.
        Objects.requireNonNull(sequence);

        Iterator<String> iterator = strategy.split(this, sequence);
        List<String> result = new ArrayList<>();

        while (iterator.hasNext()) {
            result.add(iterator.next());
        }

        // The list is filled completely before it is returned, so it does not change with later
        // edits to the sequence.
        return Collections.unmodifiableList(result);
    }

    /**
     * Produces the substrings of a sequence for a given splitter.
     */
    public interface Strategy {
        Iterator<String> split(TextSplitter splitter, CharSequence toSplit);
    }

    /**
     * Each iterator copies the splitter's settings, so changing its limit or offset leaves the
     * splitter and other iterators untouched.
     */
    public abstract static class SplittingIterator extends ComputingIterator<String> {
        public final CharSequence toSplit;
        public final CharPredicate trimmer;
        public final boolean omitEmptyStrings;

        public abstract int separatorStart(int start);

        public abstract int separatorEnd(int separatorPosition);

        public int limit;

        public SplittingIterator(TextSplitter splitter, CharSequence toSplit) {
            trimmer = splitter.trimmer;
            omitEmptyStrings = splitter.omitEmptyStrings;
            limit = splitter.limit;
            this.toSplit = toSplit;
        }

        /**
         * Position where the next separator search starts.
         */
        public int offset = 0;
    }
}
