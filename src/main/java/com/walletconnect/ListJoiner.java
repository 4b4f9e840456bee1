/*
 * Joins the elements of an iterable into one string, putting a fixed separator between neighbours
 * and never before the first or after the last element. join collects the output through
 * appendAll, which turns each element into text with toCharSequence.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class ListJoiner {

    public final String separator;

    public ListJoiner(ListJoiner prototype) {
        this.separator = prototype.separator;
    }

    public final String join(final Iterable<?> parts) {
        final StringBuilder builder = new StringBuilder();
        try {
            appendAll(builder, parts.iterator());
        } catch (IOException e) {
            // Appending to a StringBuilder does not throw IOException, so reaching this line means
            // an invariant broke.
            throw new AssertionError(e);
        }
        return builder.toString();
    }

    public CharSequence toCharSequence(Object part) {
        // A null element throws NullPointerException and aborts the whole join.
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    public ListJoiner(String separator) {
        this.separator = separator;
    }

    public void appendAll(Appendable appendable, Iterator<?> parts) throws IOException {
        // For a, b, c with ", " this writes "a, b, c"; an empty iterator writes nothing.
        if (parts.hasNext()) {
            while (true) {
                appendable.append(toCharSequence(parts.next()));
                if (!parts.hasNext()) {
                    break;
                }
                appendable.append(this.separator);
            }
        }
    }
}
