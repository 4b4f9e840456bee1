package com.walletconnect;

import org.json.JSONObject;

/**
 * Gives the callback the response's data object.
 */
public final class tz4 extends JsonConverter<JSONObject> {

    public tz4(int kind) {
        super(kind);
    }

    @Override
    public JSONObject parse(JSONObject data) {
        return data;
    }
}
