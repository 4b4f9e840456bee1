package com.walletconnect;

/**
 * Holds the push settings store, created on first use.
 */
public final class PushSettingsManager {
    private static final PushSettingsManager instance = new PushSettingsManager();
    public SettingsStore settings;

    public static PushSettingsManager getInstance() {
        return instance;
    }
}
