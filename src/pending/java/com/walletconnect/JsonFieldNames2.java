/*
 * Holds one shared set of three JSON field-name options for JsonReader2.
 */
package com.walletconnect;

public final class JsonFieldNames2 {
    public static final JsonReader2.JsonOptions FIELD_NAMES = JsonReader2.JsonOptions.of("nm", "mm", "hd");
}
