package com.walletconnect;

/**
 * The user's push settings.
 */
public final class SettingsStore {
}
