/*
 * Holds prebuilt JSON name options: one for "ef", and one for "ty" and "v".
 */
package com.walletconnect;

public final class JsonNames {

    public static final JsonTokenReader.JsonOptions efNames = JsonTokenReader.JsonOptions.of("ef");

    public static final JsonTokenReader.JsonOptions tyVNames = JsonTokenReader.JsonOptions.of("ty", "v");
}
