package com.walletconnect;

import com.tencent.mmkv.MMKV;

/**
 * The developer settings that DebugConfigDialog saves: the API host and scheme, the web host, the
 * proxy and WebView-debug switches and the log switch. They take effect at the next app start.
 */
public final class DebugPrefs {

    public static final MMKV mmkv = MMKV.mmkvWithID("debug_config");

    /** The API host chosen in the dialog, e.g. "api-dev.service.example"; "" when none is set. */
    public static String getServerHost() {
        return mmkv.getString("SERVER_HOST", "");
    }

    /** "http://" or "https://" as chosen in the dialog; "" when none is set. */
    public static String getServerScheme() {
        return mmkv.getString("HTTP_SCHEME", "");
    }
}
