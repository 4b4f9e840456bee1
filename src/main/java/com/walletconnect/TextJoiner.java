/*
 * Concatenates three strings; a null argument appears as the text "null".
 */
package com.walletconnect;

public final class TextJoiner {

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
