package com.walletconnect;

public final class StringBuilders {

    /** A builder holding first, number and last, e.g. ("i = ", 3, ", ") holds "i = 3, ". */
    public static StringBuilder of(String first, int number, String last) {
        return new StringBuilder(first).append(number).append(last);
    }
}
