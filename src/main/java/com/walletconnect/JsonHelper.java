package com.walletconnect;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    /** Puts the value; a null object is skipped and a JSON error is only printed. */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
