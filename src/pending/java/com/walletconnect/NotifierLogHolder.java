/*
 * Holds one shared TaggedLogger with the tag "InvalidModuleNotifier".
 */
package com.walletconnect;

public final class NotifierLogHolder {

    public static final TaggedLogger LOGGER = new TaggedLogger("InvalidModuleNotifier");
}
