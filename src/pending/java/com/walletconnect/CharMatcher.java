/*
 * Tests single characters and scans a CharSequence for the first match. IsCharMatcher matches one
 * fixed char, NoneMatcher matches nothing, and FixedMatcher supplies a fixed toString text.
 */
package com.walletconnect;

public abstract class CharMatcher {

    public abstract boolean matches(char c);

    /**
     * Checks start against the length through PositionChecks, then scans forward from start. It
     * returns the first matching index, or -1 when none matches, including when start equals the
     * length.
     */
    public int indexIn(int start, CharSequence sequence) {
        int length = sequence.length();
        PositionChecks.checkPositionIndex(start, length);
        for (int i = start; i<length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public abstract static class FixedMatcher extends BaseMatcher {
        public final String description;

        public FixedMatcher() {
            // Every subclass reports this same text from toString.
            this.description = "CharMatcher.none()";
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public static final class IsCharMatcher extends BaseMatcher {
        public final char character;

        public IsCharMatcher(char c) {
            this.character = c;
        }

        @Override
        public final boolean matches(char c) {
            return c == this.character;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("CharMatcher.is('");
            char c = this.character;
            // Unicode escape: the last four slots receive the hex digits
            char[] cArr = {'\\', 'u', 0, 0, 0, 0};
            for (int i = 0; i < 4; i++) {
                cArr[5 - i] = "0123456789ABCDEF".charAt(c & 15);
                c = (char) (c >> 4);
            }
            sb.append(String.copyValueOf(cArr));
            sb.append("')");
            return sb.toString();
        }
    }

    public static final class NoneMatcher extends FixedMatcher {
        public static final NoneMatcher INSTANCE = new NoneMatcher();

        @Override
        public final boolean matches(char c) {
            return false;
        }

        @Override
        public final int indexIn(int i, CharSequence charSequence) {
            // Still validates the start index, but skips the scan because nothing can match.
            PositionChecks.checkPositionIndex(i, charSequence.length());
            return -1;
        }
    }

    public abstract static class BaseMatcher extends CharMatcher {
    }
}
