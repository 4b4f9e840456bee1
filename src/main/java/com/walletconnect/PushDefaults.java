package com.walletconnect;

import java.util.HashMap;

/**
 * Default values of push data keys.
 */
public final class PushDefaults {
    public static final HashMap<String, String> defaults = new HashMap<>();
}
