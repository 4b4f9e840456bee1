package com.walletconnect;

/** Builds the gui data-binding mapper's error messages: the message followed by the tag it got. */
public final class InvalidTagMessage {
    private InvalidTagMessage() {
    }

    public static String of(Object value, String message) {
        return message + value;
    }
}
