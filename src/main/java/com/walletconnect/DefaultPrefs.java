package com.walletconnect;

import com.tencent.mmkv.MMKV;

/**
 * The app's default MMKV store, which logout wipes except for the device id.
 */
public final class DefaultPrefs {

    public static final MMKV mmkv = MMKV.defaultMMKV();

    /** The device id the server gave this install ("USER_DID"); "" when there is none yet. */
    public static String getDeviceId() {
        return mmkv.getString("USER_DID", "");
    }
}
