/*
 * Parses JSON into the given class through one shared Gson instance; null JSON yields null.
 */
package com.walletconnect;

import com.google.gson.Gson;

public final class CommonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
