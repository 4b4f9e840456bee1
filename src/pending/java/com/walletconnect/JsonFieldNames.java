/*
 * Builds once a JsonReader2 option set from five JSON field names, in the order given.
 */
package com.walletconnect;

public final class JsonFieldNames {
    public static final JsonReader2.JsonOptions FIELD_NAMES = JsonReader2.JsonOptions.of("nm", "c", "o", "tr", "hd");
}
