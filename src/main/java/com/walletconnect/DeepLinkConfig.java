package com.walletconnect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The deep-link store: preferences "_deeplink_config" (set up by DPLInitializeProvider) where a
 * deep link waits ("saved_deeplink") until the map page takes it.
 */
public final class DeepLinkConfig {
    public static final DeepLinkConfig instance = new DeepLinkConfig();

    public Context context;
    public SharedPreferences preferences;

    public static DeepLinkConfig getInstance() {
        return instance;
    }
}
