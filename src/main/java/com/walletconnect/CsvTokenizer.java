/*
 * Splits one line into fields on a chosen delimiter, returning one field per nextToken call while
 * hasMoreTokens reports whether the scan has reached the end. A delimiter inside double quotes, or
 * right after a backslash, does not split. Quote and backslash characters are kept in the returned
 * text.
 */
package com.walletconnect;

public final class CsvTokenizer {
    public final char delimiter;
    public final String input;
    public final StringBuffer buffer = new StringBuffer();
    /**
     * Index of the last delimiter consumed. It starts at -1 so the first scan begins at index 0,
     * and it equals the input length once the line is used up.
     */
    public int position = -1;

    public CsvTokenizer(final String line, final char separatorChar) {
        this.input = line;
        this.delimiter = separatorChar;
    }

    public final boolean hasMoreTokens() {
        return this.position != this.input.length();
    }

    public final String nextToken() {
        if (this.position == this.input.length()) {
            return null;
        }
        int p = this.position + 1;
        this.buffer.setLength(0);
        boolean inQuotes = false;
        boolean inEscape = false;
        for (; p != this.input.length(); p++) {
            final char c = this.input.charAt(p);
            if (c == '"') {
                // an escaped quote does not open or close a quoted section
                if (!inEscape) {
                    inQuotes = !inQuotes;
                }
                inEscape = false;
                this.buffer.append(c);
            } else if (inEscape || inQuotes) {
                // A backslash arms the escape only when none is armed, and the next character
                // disarms it, so a doubled backslash cancels itself.
                inEscape = !inEscape && c == '\\';
                this.buffer.append(c);
            } else if (c == this.delimiter) {
                break;
            } else {
                if (c == '\\')
                    inEscape = true;
                this.buffer.append(c);
            }
        }
        // Leaves position on the delimiter or at the end, so the next call starts just past it. A
        // trailing delimiter therefore yields a final empty token: "a," gives "a" and then "".
        this.position = p;
        return this.buffer.toString();
    }
}
