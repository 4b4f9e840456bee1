package com.walletconnect;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The advertising id from Google Play services, kept under "aid".
 */
public final class AdvertisingIdProvider {
    public static String advertisingId;
    public static PreferenceStore2 prefs;

    /** Blocks; not on the main thread. Null when the user limits ad tracking. */
    public static String fetch(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return info.isLimitAdTrackingEnabled() ? null : info.getId();
    }
}
