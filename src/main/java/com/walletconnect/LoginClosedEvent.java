package com.walletconnect;

/**
 * Posted on the event bus to close the sign-in screen.
 */
public final class LoginClosedEvent {
}
