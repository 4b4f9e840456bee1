/*
 * Theme choices, each carrying a lowercase string; Jackson serialises a value as that string
 * through toString.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ThemeMode {

    DARK("dark"), LIGHT("light"), CONTRAST("contrast");

    private final String theme;

    ThemeMode(String theme) {
        this.theme = theme;
    }


    public String getTheme() {
        return theme;
    }

    @JsonValue
    @NonNull
    @Override
    public String toString() {
        return theme;
    }
}
