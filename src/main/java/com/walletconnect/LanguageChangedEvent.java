package com.walletconnect;

/**
 * The app language changed; screens built in the old language close.
 */
public final class LanguageChangedEvent {
}
