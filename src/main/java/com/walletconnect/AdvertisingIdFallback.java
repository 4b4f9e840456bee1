package com.walletconnect;

import android.content.Context;
import android.provider.Settings;

/**
 * The id sent when there is no advertising id: the device's Android id.
 */
public final class AdvertisingIdFallback {

    public static String read(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
