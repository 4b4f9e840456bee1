/*
 * A status holding a message and an optional numeric code. hasCode tells whether a code was
 * supplied, because the two-argument constructor stores 0.
 */
package com.walletconnect;

public final class StatusMessage extends StatusBase {
    public final String message;
    public final int code;
    public final boolean hasCode;

    public StatusMessage(int state, int code, String message) {
        super(state);
        this.hasCode = true;
        this.code = code;
        this.message = message;
    }

    public StatusMessage(int state, String message) {
        super(state);
        this.hasCode = false;
        this.code = 0;
        this.message = message;
    }
}
