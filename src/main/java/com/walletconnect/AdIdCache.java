package com.walletconnect;

/**
 * The advertising id as the requests send it, kept in memory and under "adverting_id".
 */
public final class AdIdCache {
    public static final PreferenceStore2 prefs = new PreferenceStore2("adverting_id.pref");
    public static String advertisingId;
}
