/*
 * Appends four strings to a StringBuilder, in argument order.
 */
package com.walletconnect;

public final class StringBuilderUtil {
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }
}
