package com.walletconnect;

import java.util.HashMap;
import java.util.Map;

/**
 * Which push SDK delivered each shown push id (and its Mi message id, if any).
 */
public final class PushSourceRegistry {
    public static final Map<String, String> sdkByPushId = new HashMap<>();
    public static final Map<String, String> miMessageIdByPushId = new HashMap<>();
}
