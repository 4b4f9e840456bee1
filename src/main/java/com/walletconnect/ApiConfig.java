package com.walletconnect;

import android.text.TextUtils;

/**
 * Where the app's REST API lives: the production host, or the host and scheme saved in DebugPrefs.
 */
public final class ApiConfig {

    public static final String baseHost = "api.service.example";

    /** The base URL the repositories use, read from the debug settings each time it is asked for. */
    public static String getBaseUrl() {
        String scheme = DebugPrefs.getServerScheme();
        String host = DebugPrefs.getServerHost();
        return (TextUtils.isEmpty(scheme) ? "https://" : scheme)
                + (TextUtils.isEmpty(host) ? baseHost : host) + "/";
    }
}
