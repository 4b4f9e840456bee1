/*
 * Appends two strings to a caller-supplied builder and returns the builder's entire content,
 * including anything it already held.
 */
package com.walletconnect;

public final class StringConcat {
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
