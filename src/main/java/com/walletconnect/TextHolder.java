/*
 * Mutable holder for a single string, null until a caller assigns it.
 */
package com.walletconnect;

public final class TextHolder {
    public String text;
}
