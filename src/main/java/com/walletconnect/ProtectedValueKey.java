package com.walletconnect;

/**
 * The key of the app's protected values. decryptKey(key) takes the key in the form the code keeps it and
 * returns it as MSDK.decrypt takes it; this build holds no key, so it returns it unchanged.
 */
public final class ProtectedValueKey {

    public static String decryptKey(String key) {
        return key;
    }
}
