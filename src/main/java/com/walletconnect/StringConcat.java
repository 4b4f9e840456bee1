package com.walletconnect;

public final class StringConcat {
    /**
     * Appends both strings to the caller's builder, which keeps the change, and returns its whole
     * content.
     */
    public static String concat(StringBuilder str, String str2, String str3) {
        str.append(str2);
        str.append(str3);
        return str.toString();
    }
}
