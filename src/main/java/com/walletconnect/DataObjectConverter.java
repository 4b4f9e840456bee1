package com.walletconnect;

import org.json.JSONObject;

/**
 * Gives the callback the response's data object.
 */
public final class DataObjectConverter extends JsonConverter<JSONObject> {

    public DataObjectConverter(int kind) {
        super(kind);
    }

    @Override
    public JSONObject parse(JSONObject data) {
        return data;
    }
}
