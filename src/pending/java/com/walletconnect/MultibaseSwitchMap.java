/*
 * Maps each MultibaseEncoding constant's ordinal to a fixed case number from 1 to 17, so a switch
 * branches on that number rather than on the ordinal. The array is sized from values(). Each entry
 * is filled in its own try block that ignores NoSuchFieldError, so a constant missing at run time
 * leaves its slot at 0 instead of failing class setup.
 */
package com.walletconnect;

/**
 * Switch indices for the constants of {@link MultibaseEncoding}.
 */
public final class MultibaseSwitchMap {
    /**
     * Indexed by ordinal; any slot not assigned below stays 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$walletconnect$MultibaseEncoding = new int[MultibaseEncoding.values().length];

    static {
        try {
            // Example: if Base58BTC has ordinal 0, slot 0 holds 1, and the switch reaches case 1
            // even if the enum's constants are reordered.
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base58BTC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base16.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base16Upper.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32Pad.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32PadUpper.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32Upper.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32Hex.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32HexPad.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32HexPadUpper.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base32HexUpper.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base36.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base36Upper.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base64Url.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base64Pad.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // Base64UrlPad takes the last number, 17. A constant added to the enum needs its own
            // entry here, or its slot stays 0.
            $SwitchMap$com$walletconnect$MultibaseEncoding[MultibaseEncoding.Base64UrlPad.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
