/*
 * Keeps one shared, mutable set of strings in a static, unsynchronized HashSet.
 */
package com.walletconnect;

import java.util.HashSet;

public final class StringSetRegistry {

    public static final HashSet entries = new HashSet<String>();
}
