/*
 * Holds string constants that StringDecoder.decode computes once, when the class is first
 * initialized, in field declaration order. It also holds a shared ConcurrentHashMap and a mutable
 * static int counter.
 */
package com.walletconnect;

import java.util.concurrent.ConcurrentHashMap;

public final class StringConstants {
    /**
     * Shared through a static field. ConcurrentHashMap accepts concurrent access but rejects null
     * keys and values.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    /**
     * Each constant is computed during class initialization. An exception here fails that
     * initialization, and later access to the class then throws NoClassDefFoundError.
     */
    public static final String textB =
            StringDecoder.decode("");
    public static final String textC =
            StringDecoder.decode("");
    public static final String textD =
            StringDecoder.decode("");
    public static final String textE =
            StringDecoder.decode("");
    public static final String textF =
            StringDecoder.decode("");
    public static final String textG =
            StringDecoder.decode("");
    public static final String textH =
            StringDecoder.decode("");
    public static final String textI =
            StringDecoder.decode("");
    public static final String textJ =
            StringDecoder.decode("");
    public static final String textK =
            StringDecoder.decode("");
    public static final String textL =
            StringDecoder.decode("");
    public static final String textM =
            StringDecoder.decode("");
    public static final String textN =
            StringDecoder.decode("");
    public static final String textO =
            StringDecoder.decode("");
    public static final String textP =
            StringDecoder.decode("");
    public static final String textQ =
            StringDecoder.decode("");
    public static final String textR =
            StringDecoder.decode("");
    public static final String textS =
            StringDecoder.decode("");
    public static final String textT =
            StringDecoder.decode("");
    public static final String textU =
            StringDecoder.decode("");
    public static final String textV =
            StringDecoder.decode("");
    public static final String textW =
            StringDecoder.decode("");
    public static final String textX =
            StringDecoder.decode("");
    public static final String textY =
            StringDecoder.decode("");
    public static final String textZ =
            StringDecoder.decode("");
    /**
     * textA is declared after textZ, so declaration order, not the name, puts its decode call
     * between textZ and textBB.
     */
    public static final String textA =
            StringDecoder.decode("");
    public static final String textBB =
            StringDecoder.decode("");
    public static final String textCC =
            StringDecoder.decode("");
    /**
     * Mutable static field starting at zero, shared by every user of the class.
     */
    public static int counter = 0;
}
