package com.walletconnect;

/**
 * Posted when a signed-in user's profile needs no more data; the login screen closes on it.
 */
public final class ProfileIncompleteEvent {
}
