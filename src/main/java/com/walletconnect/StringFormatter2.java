/*
 * Formats with String.format over the first count args; a count above args.length pads with nulls,
 * and message labels the non-null check.
 */
package com.walletconnect;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatter2 {
    public static String formatString(Object[] args, int count, String format, String message) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return formatted;
    }
}
