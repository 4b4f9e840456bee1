/*
 * Returns a StringBuilder holding path, then indexOfLabel in decimal, then label.
 */
package com.walletconnect;

public final class StringConcat2 {

    public static StringBuilder concat(String path, int indexOfLabel, String label){
        return new StringBuilder(path).append(indexOfLabel).append(label);
    }
}
