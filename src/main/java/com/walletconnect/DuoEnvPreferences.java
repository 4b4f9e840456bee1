/*
 * Preference store opened on the app context under the name "duo-env-preference".
 */
package com.walletconnect;

public final class DuoEnvPreferences extends PreferenceStore2 {
    public static volatile DuoEnvPreferences instance;

    public DuoEnvPreferences() {
        super(AppContext.getContext(), "duo-env-preference");
    }
}
