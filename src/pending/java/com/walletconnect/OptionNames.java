/*
 * Holds JsonReader2 key selectors for the key "ef" and for the keys "nm" and "v", plus mutable
 * header and edge field slots.
 */
package com.walletconnect;

public final class OptionNames {
    public static final JsonReader2.JsonOptions efKey= JsonReader2.JsonOptions.of("ef");
    public static final JsonReader2.JsonOptions nmVKey= JsonReader2.JsonOptions.of("nm","v");
    public HeaderField stringField;
    public EdgeField leftEg;
    public EdgeField rightEg;
    public EdgeField minEg;
    public EdgeField maxEg;
}
