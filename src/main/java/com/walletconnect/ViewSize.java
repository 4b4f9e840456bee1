/*
 * Enum of view sizes whose JSON and string form is the lowercase value held in size.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Represents the possible sizes of the view.
 */
public enum ViewSize {
    INVISIBLE("invisible"),
    NORMAL("normal"),
    COMPACT("compact");

    private final String size;

    ViewSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    @JsonValue
    @NonNull
    @Override
    public String toString() {
        return size;
    }
}
