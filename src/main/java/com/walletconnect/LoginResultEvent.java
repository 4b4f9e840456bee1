package com.walletconnect;

/**
 * Posted by the login screen when a platform sign-in ends: code 0 for success, -1 for failure.
 */
public final class LoginResultEvent {
    public final int code;

    public LoginResultEvent() {
        this(-1);
    }

    public LoginResultEvent(int code) {
        this.code = code;
    }
}
