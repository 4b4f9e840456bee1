/*
 * Supplies one shared JSON converter from a concurrent cache. A converter stored under
 * delegateGson wins; otherwise a default that serializes nulls and leaves HTML characters
 * unescaped is built once and reused.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentHashMap;

public final class GsonUtils {
    public static final ConcurrentHashMap<String, JsonConverter> cache = new ConcurrentHashMap<>();

    public static JsonConverter getGson() {
        JsonConverter g = cache.get("delegateGson");
        if (g != null) {
            return g;
        } else {
            g = cache.get("defaultGson");
            // Concurrent first calls can each build a default; the last put is the one kept.
            if (g == null) {
                JsonConverterBuilder builder = new JsonConverterBuilder();
                builder.serializeNulls = true;
                builder.escapeHtmlChars = false;
                g = builder.create();
                cache.put("defaultGson", g);
            }

            return g;
        }
    }

    public static <T> T fromJson(String json, @NonNull Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        JsonConverter gsonInstance = getGson();
        return gsonInstance.toJson(object);
    }
}
