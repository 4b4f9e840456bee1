package com.walletconnect;

/**
 * Holds the running send-code countdown, so its screen can cancel it.
 */
public final class SendCodeCountdownHolder {
    public SendCodeCountdown countdown;
}
